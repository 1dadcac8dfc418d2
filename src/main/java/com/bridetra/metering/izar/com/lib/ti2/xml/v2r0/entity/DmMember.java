package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

/**
 * Member text of a user group record: the element's text content.
 */
@Root(name = "DmMember")
public class DmMember {

    @Text(required = false)
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(final String value) {
        this.value = value;
    }
}
