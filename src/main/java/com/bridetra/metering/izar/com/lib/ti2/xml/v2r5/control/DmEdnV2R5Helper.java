/*
 * Builds a version 2.5 HyTertiary message whose EDN section announces one key for either a single
 * data concentrator or a single device. Each generator creates the outer message with the caller's
 * info block. It then nests a DmEDN, a DmDevices holder, one identified entry and one DmKey
 * holding the key bytes as HexString text. The two generators differ only in which DmDevices list
 * receives the entry. Neither touches instance state, so each call returns a new object tree apart
 * from the passed-in info.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.control;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmDevices;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmEDN;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmInfo;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmKey;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.HyTertiary;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;

public final class DmEdnV2R5Helper {

    /**
     * Single shared instance; the private constructor below stops callers from creating others.
     */
    public static final DmEdnV2R5Helper INSTANCE = new DmEdnV2R5Helper();

    private DmEdnV2R5Helper() {
    }

    // create a HyTertiary message carrying a new DataConcentrator key
    public final HyTertiary generateEdn4DataConcentrator(DmInfo dmInfo, String dataConcentratorId, byte[] code) {
        HyTertiary result = new HyTertiary();
        result.setVersion("2.5");
        result.setInfo(dmInfo);

        DmEDN dmEDN = new DmEDN();
        // The EDN part carries its own version attribute, set to the same value as the outer
        // message.
        dmEDN.setVersion("2.5");
        DmDevices dmDevices = new DmDevices();
        DmDevices.DataConcentrator dmDataConcentrator = new DmDevices.DataConcentrator();
        dmDataConcentrator.setDataConcentratorId(dataConcentratorId);
        DmKey dmKey = new DmKey();
        // The key is held as the HexString text form of the bytes, not as a byte array.
        dmKey.setCode(HexString.getString(code));
        dmDataConcentrator.getKeys().add(dmKey);
        dmDevices.getDataConcentrator().add(dmDataConcentrator);
        dmEDN.setDevices(dmDevices);

        result.setEdn(dmEDN);
        return result;
    }

    // create a HyTertiary message carrying a new device key
    public final HyTertiary generateEdn4Device(DmInfo dmInfo, String deviceId, byte[] code) {
        HyTertiary result = new HyTertiary();
        result.setVersion("2.5");
        result.setInfo(dmInfo);

        DmEDN dmEDN = new DmEDN();
        dmEDN.setVersion("2.5");
        DmDevices dmDevices = new DmDevices();
        DmDevices.Device dmDevice = new DmDevices.Device();
        dmDevice.setDeviceId(deviceId);
        DmKey dmKey = new DmKey();
        dmKey.setCode(HexString.getString(code));
        dmDevice.getKeys().add(dmKey);
        dmDevices.getDevice().add(dmDevice);
        dmEDN.setDevices(dmDevices);

        result.setEdn(dmEDN);
        return result;
    }

}
