/*
 * Builds version 2.3 HyTertiary documents that carry one AES128 key for either one data
 * concentrator or one device. Both methods run the same steps: wrap the given info in a new
 * HyTertiary, add an EDN holding a single device-list entry, attach the key encoded through
 * HexString, and return the tree. The helper keeps no state, so the shared INSTANCE serves any
 * caller and each call builds a fresh object graph.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.control;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmDevices;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmEDN;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmInfo;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmKey;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmKeytype;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.HyTertiary;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;

public final class DmEdnV2R3Helper {

    public static final DmEdnV2R3Helper INSTANCE = new DmEdnV2R3Helper();

    private DmEdnV2R3Helper() {
        // ensure singleton
    }

    public final HyTertiary generateEdn4DataConcentrator(final DmInfo info, final String idDC, final byte[] key) {
        HyTertiary ht = new HyTertiary();
        // The version string is set twice per method, on the outer document and on the EDN, so a
        // change has to touch both.
        ht.setVersion("2.3");
        ht.setInfo(info);

        DmEDN edn = new DmEDN();
        edn.setVersion("2.3");
        DmDevices devices = new DmDevices();

        DmDevices.DataConcentrator pt = new DmDevices.DataConcentrator();
        pt.setDataConcentratorId(idDC);
        DmKey pt_key = new DmKey();
        String pt_key_code = HexString.getString(key);
        pt_key.setCode(pt_key_code);
        // Every key is tagged AES128; the length of the byte array is not checked here.
        pt_key.setType(DmKeytype.AES128);
        pt.getKeys().add(pt_key);

        devices.getDataConcentrator().add(pt);

        edn.setDevices(devices);
        ht.setEdn(edn);

        return ht;
    }

    public final HyTertiary generateEdn4Device(final DmInfo info, final String idDevice, final byte[] key) {
        HyTertiary ht = new HyTertiary();
        ht.setVersion("2.3");
        ht.setInfo(info);

        DmEDN edn = new DmEDN();
        edn.setVersion("2.3");
        DmDevices devices = new DmDevices();

        // Same steps as the concentrator method, but the entry goes into the device list and is
        // keyed by a device id.
        DmDevices.Device pt = new DmDevices.Device();
        pt.setDeviceId(idDevice);
        DmKey pt_key = new DmKey();
        String pt_key_code = HexString.getString(key);
        pt_key.setCode(pt_key_code);
        pt_key.setType(DmKeytype.AES128);
        pt.getKeys().add(pt_key);

        devices.getDevice().add(pt);

        edn.setDevices(devices);
        ht.setEdn(edn);

        return ht;
    }
}
