/*
 * Maps a radio filter rule as four required children written in the order id, type, value, mode.
 * The type and mode are read from enum constant names, and the value is free text.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmRadioFilter")
@Order(elements = {"id", "type", "value", "mode"})
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmRadioFilter {

    public Byte getId() {
        return id;
    }

    public DmRadioFilterMode getMode() {
        return mode;
    }

    public DmRadioFilterType getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public void setId(Byte id) {
        this.id = id;
    }

    public void setMode(DmRadioFilterMode mode) {
        this.mode = mode;
    }

    public void setType(DmRadioFilterType type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    // Byte holds -128 to 127, so ids outside that range cannot be read.
    @Namespace(reference = "http://www.bridetra-metering.com/")
    @Element(name = "id", required = true)
    private Byte id;

    // Must be a DmRadioFilterMode constant name, PASS or DROP, in exact case.
    @Namespace(reference = "http://www.bridetra-metering.com/")
    @Element(name = "mode", required = true)
    private DmRadioFilterMode mode;

    @Namespace(reference = "http://www.bridetra-metering.com/")
    @Element(name = "type", required = true)
    private DmRadioFilterType type;

    // Kept as text. Nothing here checks it against the chosen filter type.
    @Namespace(reference = "http://www.bridetra-metering.com/")
    @Element(name = "value", required = true)
    private String value;

}
