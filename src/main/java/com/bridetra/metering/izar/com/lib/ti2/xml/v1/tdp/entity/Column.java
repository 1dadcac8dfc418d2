/*
 * Maps a column element with two optional string attributes, written userLabel then textKey. Both
 * are stored verbatim and stay null when absent. The class binds no children, and nothing here
 * resolves textKey to another value.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v1.tdp.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "column")
@Order(elements = {}, attributes = {"userLabel", "textKey"})
public class Column {
        
    @Attribute(name="userLabel", required=false)
    private String userLabel;
    
    @Attribute(name="textKey", required=false)
    private String textKey;
    
// Default/Generated implementation *
//----------------------------------------
    public String getTextKey() {
        return this.textKey;
    }
    public String getUserLabel() {
        return this.userLabel;
    }
    public void setTextKey(String textKey) {
        this.textKey = textKey;
    }
    public void setUserLabel(String userLabel) {
        this.userLabel = userLabel;
    }
// END - Default/Generated implementation *
//----------------------------------------
}
