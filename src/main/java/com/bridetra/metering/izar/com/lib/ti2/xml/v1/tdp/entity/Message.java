/*
 * Maps a message element with two optional string attributes. The output writes messageClass
 * before furtherDescription, even though the fields are declared the other way round. messageClass
 * is plain text, so no class or enum is resolved from it, and either attribute may be null.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v1.tdp.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "message")
@Order(elements = {}, attributes = {"messageClass", "furtherDescription"})
public class Message {
        
    @Attribute(name="furtherDescription", required=false)
    private String furtherDescription;
    
    @Attribute(name="messageClass", required=false)
    private String messageClass;
    
// Default/Generated implementation *
//----------------------------------------
    public String getFurtherDescription() {
        return this.furtherDescription;
    }
    public String getMessageClass() {
        return this.messageClass;
    }
    public void setFurtherDescription(String furtherDescription) {
        this.furtherDescription = furtherDescription;
    }
    public void setMessageClass(String messageClass) {
        this.messageClass = messageClass;
    }
// END - Default/Generated implementation *
//----------------------------------------
}
