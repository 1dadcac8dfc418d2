/*
 * Builds fresh version 2.2 HyTertiary documents that carry one AES-128 key, for either a data
 * concentrator or a single device. Each method assembles the same tree: it creates the root,
 * attaches the given info and creates the edn and devices nodes. It then adds one entry holding
 * one key and links the pieces upward. The class has no fields besides its single shared instance.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.control;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmDevices;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmEDN;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmInfo;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmKey;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmKeytype;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.HyTertiary;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;

public final class DmEdnV2R2Helper {

    /**
     * This is the only instance, since the constructor is private; no state is kept, so callers
     * share nothing through it.
     */
    public static final DmEdnV2R2Helper INSTANCE = new DmEdnV2R2Helper();

    private DmEdnV2R2Helper() {
    }

    /**
     * Returns a new document whose one data concentrator entry uses the given parameter as its id
     * and the byte array, rendered as text, as its only key.
     */
    public final HyTertiary generateEdn4DataConcentrator(final DmInfo dmInfo, final String dataConcentratorParameter,
            final byte[] codeAsBytesArray) {
        HyTertiary hyTertiary;
        DmEDN dmEDN;
        DmDevices dmDevices;
        DmDevices.DataConcentrator dataConcentrator;
        DmKey dmKey;

        // <hyTertiary version="2.2">
        hyTertiary = new HyTertiary();
        // The version is hard-coded on both the root and the edn element, so both must change
        // together if the schema version changes.
        hyTertiary.setVersion("2.2");

        // <hyTertiary><info>..</info></hyTertiary>
        hyTertiary.setInfo(dmInfo);

        // <hyTertiary><edn>...</edn></hyTertiary>
        dmEDN = new DmEDN();
        dmEDN.setVersion("2.2");

        // <hyTertiary><edn><devices>...</devices></edn></hyTertiary>
        dmDevices = new DmDevices();

        // <hyTertiary><edn><devices><dataConcentrator>...</dataConcentrator></devices></edn></hyTertiary>
        dataConcentrator = new DmDevices.DataConcentrator();
        dataConcentrator.setDataConcentratorId(dataConcentratorParameter);

        dmKey = new DmKey();
        // The key type is set to AES128 whatever the array length, so the caller must supply bytes
        // that fit that type.
        dmKey.setCode(HexString.getString(codeAsBytesArray));
        dmKey.setType(DmKeytype.AES128);

        // Entries are added through the lists the getters return, so those lists must belong to
        // the objects for the additions to reach the output.
        dataConcentrator.getKeys().add(dmKey);
        dmDevices.getDataConcentrator().add(dataConcentrator);
        dmEDN.setDevices(dmDevices);
        hyTertiary.setEdn(dmEDN);

        return hyTertiary;
    }

    /**
     * This is the same build as the data concentrator variant, but the key is placed under a
     * device entry in the device list.
     */
    public final HyTertiary generateEdn4Device(final DmInfo dmInfo, final String deviceParameter, final byte[] codeAsBytesArray) {
        HyTertiary hyTertiary;
        DmEDN dmEDN;
        DmDevices dmDevices;
        DmDevices.Device dmDevice;
        DmKey dmKey;

        // <hyTertiary version="2.2">
        hyTertiary = new HyTertiary();
        hyTertiary.setVersion("2.2");

        // <hyTertiary><info>..</info></hyTertiary>
        hyTertiary.setInfo(dmInfo);

        // <hyTertiary><edn>...</edn></hyTertiary>
        dmEDN = new DmEDN();
        dmEDN.setVersion("2.2");

        // <hyTertiary><edn><devices>...</devices></edn></hyTertiary>
        dmDevices = new DmDevices();

        // <hyTertiary><edn><devices><device>...</device></devices></edn></hyTertiary>
        dmDevice = new DmDevices.Device();
        dmDevice.setDeviceId(deviceParameter);

        dmKey = new DmKey();
        dmKey.setCode(HexString.getString(codeAsBytesArray));
        dmKey.setType(DmKeytype.AES128);

        dmDevice.getKeys().add(dmKey);
        dmDevices.getDevice().add(dmDevice);
        dmEDN.setDevices(dmDevices);
        hyTertiary.setEdn(dmEDN);

        return hyTertiary;
    }
}
