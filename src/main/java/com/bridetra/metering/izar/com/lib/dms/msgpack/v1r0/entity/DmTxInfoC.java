/*
 * Carries the C-variant transmit settings as four attributes of a DmTxInfoC element. Simple XML
 * reads them into these fields and writes them from the fields, and the accessors pass values
 * through unchanged.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmTxInfoC")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {"ff", "direction", "band", "responseDelayMode"})

public class DmTxInfoC {
    // ff, direction and band are required, so a document missing any of them fails to read, and a
    // null value fails the write.
    @Attribute(name = "ff", required = true)
    private DmFrameFormat ff;

    @Attribute(name = "direction", required = true)
    private DmDirection direction;

    @Attribute(name = "band", required = true)
    private DmRadioBand band;

    // Optional: it stays null when the attribute is absent and is then left out when written.
    @Attribute(name = "responseDelayMode", required = false)
    private DmResponseDelayModeC responseDelayMode;

    public DmRadioBand getBand() {
        return band;
    }

    public DmDirection getDirection() {
        return direction;
    }

    public DmFrameFormat getFf() {
        return ff;
    }

    public DmResponseDelayModeC getResponseDelayMode() {
        return responseDelayMode;
    }

    public void setBand(DmRadioBand band) {
        this.band = band;
    }

    public void setDirection(DmDirection direction) {
        this.direction = direction;
    }

    public void setFf(DmFrameFormat ff) {
        this.ff = ff;
    }

    public void setResponseDelayMode(DmResponseDelayModeC responseDelayMode) {
        this.responseDelayMode = responseDelayMode;
    }
}
