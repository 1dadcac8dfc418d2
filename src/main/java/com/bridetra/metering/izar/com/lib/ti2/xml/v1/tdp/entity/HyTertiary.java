/*
 * Root of the tdp XML document: a hyTertiary element with an optional version attribute, an
 * optional info child and a mandatory tdp child. @Order writes info before tdp. The accessors only
 * read and store references, with no copying or validation.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v1.tdp.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "hyTertiary")
@Order(elements = {"info", "tdp"}, attributes = {"version"})
public class HyTertiary {
    
    @Attribute(name="version", required=false)
    private String version;
    
    @Element(name="info", required=false)
    private Info info;
    
    // Because required=true, reading a hyTertiary with no tdp child fails, while a missing version
    // or info leaves that field null.
    @Element(name="tdp", required=true)
    private Tdp tdp;
    
// Default/Generated implementation *
//----------------------------------------
    public Info getInfo() {
        return this.info;
    }
    public Tdp getTdp() {
        return this.tdp;
    }
    public String getVersion() {
        return this.version;
    }
    public void setInfo(Info info) {
        this.info = info;
    }
    public void setTdp(Tdp tdp) {
        this.tdp = tdp;
    }
    public void setVersion(String version) {
        this.version = version;
    }
// END - Default/Generated implementation *
//----------------------------------------
}
