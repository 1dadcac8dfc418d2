/*
 * Binds one historicValue element to five optional string attributes. Unlike Man, value and
 * timestamp stay strings here. No numeric or date conversion happens, and malformed text is read
 * without error, so callers must parse these values themselves.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v1.mdp.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Attributes are written as value, acqType, timestamp, semanticId, unit, not in field order.
 */
@Order(
        elements = { },
        attributes = { "value", "acqType", "timestamp", "semanticId", "unit" }
)
@Root(
        name = "historicValue"
)
public class HistoricValue {
    @Attribute(
            name = "acqType",
            required = false
    )
    private String acqType;

    @Attribute(
            name = "semanticId",
            required = false
    )
    private String semanticId;

    @Attribute(
            name = "timestamp",
            required = false
    )
    private String timestamp;

    @Attribute(
            name = "unit",
            required = false
    )
    private String unit;

    // value keeps its exact text; for example, a reading of 12.50 stays "12.50" and is not turned
    // into a number.
    @Attribute(
            name = "value",
            required = false
    )
    private String value;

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

    public String getValue() {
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

    public void setValue(String value) {
        this.value = value;
    }

}
