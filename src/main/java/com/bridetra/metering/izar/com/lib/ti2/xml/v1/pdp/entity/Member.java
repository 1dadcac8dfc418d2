package com.bridetra.metering.izar.com.lib.ti2.xml.v1.pdp.entity;

import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

/**
 * The member element of a user group, kept as the plain text of the document.
 */
@Root(name = "member")
public class Member {

    @Text(required = false)
    private String value;

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
