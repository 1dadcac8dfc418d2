/*
 * Builds version 2.0 HyTertiary documents that hand over a single AES128 key for one device or one
 * data concentrator. The helper is used through the shared INSTANCE, because the constructor is
 * private. Both methods attach the caller's info block, then build an EDN with a one-entry device
 * list whose key is the given bytes turned into text by HexString.getString. The methods differ
 * only in the entry type and the list it is added to. Key length is not checked here; the type is
 * set to AES128 whatever bytes are passed.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.control;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity.DmDevices;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity.DmEDN;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity.DmInfo;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity.DmKey;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity.DmKeytype;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity.HyTertiary;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;

public final class DmEdnV2R0Helper {
    public static final DmEdnV2R0Helper INSTANCE = new DmEdnV2R0Helper();

    private DmEdnV2R0Helper() {
    }

    /**
     * Puts the id and key under the data concentrator list. The caller's DmInfo object is attached
     * by reference, not copied.
     */
    public final HyTertiary generateEdn4DataConcentrator(final DmInfo info, final String devId, final byte[] key) {
        HyTertiary hyTertiary = new HyTertiary();
        // The version string "2.0" is set on both the outer document and the inner EDN element.
        hyTertiary.setVersion("2.0");
        hyTertiary.setInfo(info);

        DmEDN dmEDN = new DmEDN();
        dmEDN.setVersion("2.0");

        DmDevices deviceList = new DmDevices();
        DmDevices.DataConcentrator dataConcentrator = new DmDevices.DataConcentrator();
        dataConcentrator.setDataConcentratorId(devId);
        DmKey dmKey = new DmKey();
        dmKey.setCode(HexString.getString(key));
        dmKey.setType(DmKeytype.AES128);
        // The key is appended through the list returned by getKeys(), so no separate setter call
        // is made.
        dataConcentrator.getKeys().add(dmKey);

        deviceList.getDataConcentrator().add(dataConcentrator);
        dmEDN.setDevices(deviceList);
        hyTertiary.setEdn(dmEDN);
        return hyTertiary;
    }

    /**
     * Same structure as generateEdn4DataConcentrator, but the entry is a Device and goes into the
     * device list.
     */
    public final HyTertiary generateEdn4Device(final DmInfo info, final String devId, final byte[] key) {
        HyTertiary hyTertiary = new HyTertiary();
        hyTertiary.setVersion("2.0");
        hyTertiary.setInfo(info);

        DmEDN dmEDN = new DmEDN();
        dmEDN.setVersion("2.0");

        DmDevices deviceList = new DmDevices();
        DmDevices.Device device = new DmDevices.Device();
        device.setDeviceId(devId);
        DmKey dmKey = new DmKey();
        dmKey.setCode(HexString.getString(key));
        dmKey.setType(DmKeytype.AES128);
        device.getKeys().add(dmKey);

        deviceList.getDevice().add(device);
        dmEDN.setDevices(deviceList);
        hyTertiary.setEdn(dmEDN);
        return hyTertiary;
    }
}
