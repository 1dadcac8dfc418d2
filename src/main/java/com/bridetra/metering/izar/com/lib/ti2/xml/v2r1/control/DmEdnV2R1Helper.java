/*
 * Builds a version 2.1 HyTertiary document that registers a single data concentrator or a single
 * device together with its AES-128 key. Both methods follow the same path: attach the caller's
 * info block, create a DmEDN also tagged 2.1, add one entry with its id and one key to a fresh
 * DmDevices, then attach the devices to the EDN and the EDN to the document. Each call builds new
 * objects, so the shared INSTANCE keeps no state between calls.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.control;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity.DmDevices;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity.DmEDN;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity.DmInfo;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity.DmKey;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity.DmKeytype;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity.HyTertiary;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;

public final class DmEdnV2R1Helper {

    public static final DmEdnV2R1Helper INSTANCE = new DmEdnV2R1Helper();

    private DmEdnV2R1Helper() {
    }

    /**
     * The key bytes are stored as hex text through HexString and labelled AES128 without checking
     * the array length; only the data concentrator list gets an entry.
     */
    public final HyTertiary generateEdn4DataConcentrator(final DmInfo info, final String dataConcentratorId, final byte[] gatewayKey) {
        final HyTertiary hyTertiary = new HyTertiary();
        hyTertiary.setVersion("2.1");
        hyTertiary.setInfo(info);
        DmEDN edn = new DmEDN();
        edn.setVersion("2.1");
        DmDevices devices = new DmDevices();
        DmDevices.DataConcentrator newgateway = new DmDevices.DataConcentrator();
        newgateway.setDataConcentratorId(dataConcentratorId);
        DmKey key = new DmKey();
        key.setCode(HexString.getString(gatewayKey));
        key.setType(DmKeytype.AES128);
        newgateway.getKeys().add(key);
        devices.getDataConcentrator().add(newgateway);
        edn.setDevices(devices);
        hyTertiary.setEdn(edn);
        return hyTertiary;
    }

    /**
     * Same construction as generateEdn4DataConcentrator, but the single entry goes into the device
     * list of DmDevices instead of the data concentrator list.
     */
    public final HyTertiary generateEdn4Device(final DmInfo info, final String deviceId, final byte[] deviceKey) {
        final HyTertiary hyTertiary = new HyTertiary();
        hyTertiary.setVersion("2.1");
        hyTertiary.setInfo(info);
        DmEDN edn = new DmEDN();
        edn.setVersion("2.1");
        DmDevices devices = new DmDevices();
        DmDevices.Device newdev = new DmDevices.Device();
        newdev.setDeviceId(deviceId);
        DmKey key = new DmKey();
        key.setCode(HexString.getString(deviceKey));
        key.setType(DmKeytype.AES128);
        newdev.getKeys().add(key);
        devices.getDevice().add(newdev);
        edn.setDevices(devices);
        hyTertiary.setEdn(edn);
        return hyTertiary;
    }
}
