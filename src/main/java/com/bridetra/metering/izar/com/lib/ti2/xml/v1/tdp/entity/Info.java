/*
 * Header element of the tdp document, carrying four optional string attributes and no children.
 * @Order writes them as time, source, target, subtype. time is not parsed, so any date format in
 * the XML is stored and written back unchanged.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v1.tdp.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "info")
@Order(elements = {}, attributes = {"time", "source", "target", "subtype"})
public class Info {
        
    // A missing attribute leaves the field null, and the matching getter returns null, not an
    // empty string.
    @Attribute(name="time", required=false)
    private String time;
    
    @Attribute(name="source", required=false)
    private String source;
    
    @Attribute(name="target", required=false)
    private String target;
    
    @Attribute(name="subtype", required=false)
    private String subtype;
    
// Default/Generated implementation *
//----------------------------------------
    public String getSource() {
        return this.source;
    }
    public String getSubtype() {
        return this.subtype;
    }
    public String getTarget() {
        return this.target;
    }
    public String getTime() {
        return this.time;
    }
    public void setSource(String source) {
        this.source = source;
    }
    public void setSubtype(String subtype) {
        this.subtype = subtype;
    }
    public void setTarget(String target) {
        this.target = target;
    }
    public void setTime(String time) {
        this.time = time;
    }
// END - Default/Generated implementation *
//----------------------------------------
}
