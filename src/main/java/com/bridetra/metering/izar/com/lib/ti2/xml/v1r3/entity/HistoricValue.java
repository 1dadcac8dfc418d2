/*
 * Holds one entry of a historicValue XML element for Simple XML, with every datum carried as an
 * attribute and no child elements. Getters and setters pass the fields through unchanged.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v1r3.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "historicValue")
@Order(elements = {}, attributes = { "value", "acqType", "timestamp", "semanticId", "unit" })
public class HistoricValue {

    // The only optional attribute here; when it is absent from the input it stays null.
    @Attribute(name = "acqType", required = false)
    private String acqType;
    @Attribute(name = "semanticId", required = true)
    private String semanticId;
    @Attribute(name = "timestamp", required = true)
    private String timestamp;
    @Attribute(name = "unit", required = true)
    private String unit;
    // Parsed into a Double, so a non-numeric value attribute fails the read, while timestamp is
    // kept as a raw string.
    @Attribute(name = "value", required = true)
    private Double value;

    public String getAcqType() {
        return acqType;
    }

    public String getSemanticId() {
        return semanticId;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getUnit() {
        return unit;
    }

    public Double getValue() {
        return value;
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

    public void setValue(Double value) {
        this.value = value;
    }

}
