/*
 * Describes a set-system-time request: a required time value and an optional time zone, both in
 * the bridetra namespace.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmActionSetSystemTime")
@Order(elements = {
        "time",
        "tz"
})
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmActionSetSystemTime {

    // Both values are kept as raw strings. This class does no parsing or format checks, so
    // whatever text is set here is written unchanged.
    @Element(name = "time", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String time;

    // tz is optional. When it is null, the element is left out and the request carries only time.
    @Element(name = "tz", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String tz;

    public String getTime() {
        return time;
    }

    public String getTz() {
        return tz;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTz(String tz) {
        this.tz = tz;
    }
}
