/*
 * Name/value pair mapped to XML with the Simple framework, written as a name element followed by a
 * value element, both in the namespace given by @Namespace.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = { "name", "value" })
@Root(name = "DmOption")
public class DmOption {
    @Element(name = "name", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String name;
    // Optional, so an option may carry only a name; a null value is left out when writing and
    // reads back as null.
    @Element(name = "value", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String value;

    public String getName() {
        return this.name;
    }

    public String getValue() {
        return this.value;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setValue(final String value) {
        this.value = value;
    }
}
