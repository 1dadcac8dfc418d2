/*
 * Gives a timer interval as a value paired with a unit, both required elements for Simple XML.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmTimerInterval")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "value", "unit" })
public class DmTimerInterval {

    @Element(name = "unit", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmTimerUnit unit;

    // As a Byte, value holds numbers from -128 to 127.
    @Element(name = "value", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Byte value;

    public DmTimerInterval() {
    }

    public DmTimerUnit getUnit() {
        return unit;
    }

    public Byte getValue() {
        return value;
    }

    public void setUnit(final DmTimerUnit unit) {
        this.unit = unit;
    }

    public void setValue(final Byte value) {
        this.value = value;
    }
}
