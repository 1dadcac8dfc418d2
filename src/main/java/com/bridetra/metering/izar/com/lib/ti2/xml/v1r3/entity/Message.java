/*
 * Maps a message element that has only attributes and no children. Reading fails without
 * meassageClass, which is required, while a missing furtherDescription leaves its field null.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v1r3.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "message")
@Order(attributes = { "furtherDescription", "meassageClass" }, elements = {})
public class Message {

    @Attribute(name = "furtherDescription", required = false)
    private String furtherDescription;
    // The XML name here must match the attribute spelling in the documents exactly, so renaming it
    // breaks reading.
    @Attribute(name = "meassageClass", required = true)
    private String meassageClass;

    public String getFurtherDescription() {
        return furtherDescription;
    }

    public String getMeassageClass() {
        return meassageClass;
    }

    public void setFurtherDescription(String furtherDescription) {
        this.furtherDescription = furtherDescription;
    }

    public void setMeassageClass(String meassageClass) {
        this.meassageClass = meassageClass;
    }

}
