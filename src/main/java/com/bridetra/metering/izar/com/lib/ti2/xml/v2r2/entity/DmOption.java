/*
 * Maps a name/value pair written name first. The name is required and the value is optional.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmOption")
@Order(elements = {"name", "value"})
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmOption {

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Namespace(reference = "http://www.bridetra-metering.com/")
    @Element(name = "name", required = true)
    private String name;

    // May be absent, so an option can carry only a name, in which case getValue returns null.
    @Namespace(reference = "http://www.bridetra-metering.com/")
    @Element(name = "value", required = false)
    private String value;

}
