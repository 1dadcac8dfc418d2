/*
 * Describes one timer for XML mapping: a required id, optional interval and time-point settings,
 * and an optional free-text description.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmTimer")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "id", "interval", "timePoint", "description" })
public class DmTimer {

    @Element(name = "description", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String description;

    // id is required and, as a Byte, holds values from -128 to 127.
    @Element(name = "id", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Byte id;

    // interval and timePoint are independent optional elements. Nothing here stops both or neither
    // from being set, and either one reads back as null when absent.
    @Element(name = "interval", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmTimerInterval interval;

    @Element(name = "timePoint", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmTimerTimePoint timePoint;

    public DmTimer() {
    }

    public String getDescription() {
        return description;
    }

    public Byte getId() {
        return id;
    }

    public DmTimerInterval getInterval() {
        return interval;
    }

    public DmTimerTimePoint getTimePoint() {
        return timePoint;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public void setId(final Byte id) {
        this.id = id;
    }

    public void setInterval(final DmTimerInterval interval) {
        this.interval = interval;
    }

    public void setTimePoint(final DmTimerTimePoint timePoint) {
        this.timePoint = timePoint;
    }
}
