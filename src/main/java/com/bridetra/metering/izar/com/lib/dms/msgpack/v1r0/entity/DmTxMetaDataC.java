/*
 * Holds the C transmit meta-data as two attributes of a DmTxMetaDataC element, a required radio
 * band and an optional response delay mode, written in that order.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmTxMetaDataC")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {"band", "responseDelayMode"})

public class DmTxMetaDataC {

    @Attribute(name = "band", required = true)
    private DmRadioBand band;

    // Optional: it stays null when the attribute is absent and is then omitted on write.
    @Attribute(name = "responseDelayMode", required = false)
    private DmCTOResponseDelayModeC responseDelayMode;

    public DmRadioBand getBand() {
        return band;
    }

    public DmCTOResponseDelayModeC getResponseDelayMode() {
        return responseDelayMode;
    }

    public void setBand(DmRadioBand band) {
        this.band = band;
    }

    public void setResponseDelayMode(DmCTOResponseDelayModeC responseDelayMode) {
        this.responseDelayMode = responseDelayMode;
    }
}
