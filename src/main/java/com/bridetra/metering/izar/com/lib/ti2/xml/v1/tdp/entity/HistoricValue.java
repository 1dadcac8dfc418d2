/*
 * Maps one historicValue reading with five optional string attributes. Field declaration order
 * does not decide the output: @Order writes value, acqType, timestamp, semanticId, unit. A reading
 * with timestamp and value set therefore comes out with value first. Nothing is parsed, so
 * timestamp, value and unit stay raw text, and any numeric or date handling falls to callers.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v1.tdp.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "historicValue")
@Order(elements = {}, attributes = {"value", "acqType", "timestamp", "semanticId", "unit"})
public class HistoricValue {
        
    @Attribute(name="timestamp", required=false)
    private String timestamp;
    
    // Kept as a string, so a value such as 12.50 keeps its trailing zero instead of being turned
    // into a number.
    @Attribute(name="value", required=false)
    private String value;
    
    @Attribute(name="unit", required=false)
    private String unit;
    
    @Attribute(name="semanticId", required=false)
    private String semanticId;
    
    @Attribute(name="acqType", required=false)
    private String acqType;
    
// Default/Generated implementation *
//----------------------------------------
    public String getAcqType() {
        return this.acqType;
    }
    public String getSemanticId() {
        return this.semanticId;
    }
    public String getTimestamp() {
        return this.timestamp;
    }
    public String getUnit() {
        return this.unit;
    }
    public String getValue() {
        return this.value;
    }
    public void setAcqType(String acqType) {
        this.acqType = acqType;
    }
    public void setSemanticId(String semanticId) {
        this.semanticId = semanticId;
    }
    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
    public void setUnit(String unit) {
        this.unit = unit;
    }
    public void setValue(String value) {
        this.value = value;
    }
// END - Default/Generated implementation *
//----------------------------------------
}
