/*
 * Root of the pdp XML document for the Simple XML framework. It is a hyTertiary element with an
 * optional version attribute, an optional info child and a mandatory pdp child. @Order makes a
 * serializer write info before pdp. The getters and setters only read and store the references,
 * with no copying or validation.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v1.pdp.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "hyTertiary")
@Order(elements = {"info", "pdp"}, attributes = {"version"})
public class HyTertiary {
        
    @Attribute(name="version", required=false)
    private String version;
    
    @Element(name="info", required=false)
    private Info info;
    
    // Because required=true, reading a hyTertiary that lacks a pdp child fails, while a missing
    // version or info simply leaves that field null.
    @Element(name="pdp", required=true)
    private Pdp pdp;
    
// Default/Generated implementation *
//----------------------------------------
    public Info getInfo() {
        return this.info;
    }
    public Pdp getPdp() {
        return this.pdp;
    }
    public String getVersion() {
        return this.version;
    }
    public void setInfo(Info info) {
        this.info = info;
    }
    public void setPdp(Pdp pdp) {
        this.pdp = pdp;
    }
    public void setVersion(String version) {
        this.version = version;
    }
// END - Default/Generated implementation *
//----------------------------------------
}
