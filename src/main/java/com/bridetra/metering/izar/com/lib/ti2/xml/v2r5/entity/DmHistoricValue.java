package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * A historic value with its timestamp and semantic ID.
 */
@Root(name = "DmHistoricValue")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {}, attributes = {"value", "ts", "semanticId"})
public class DmHistoricValue {

    /** The semantic ID. */
    @Attribute(name = "semanticId", required = true)
    private String semanticId;

    /** The timestamp of the historic value. */
    @Attribute(name = "ts", required = true)
    private String ts;

    /** The value. */
    @Attribute(name = "value", required = true)
    private Double value;

    /**
     * @return the semanticId
     */
    public String getSemanticId() {
        return semanticId;
    }

    /**
     * @return the ts
     */
    public String getTs() {
        // Kept as the raw attribute string; no date parsing or format check happens here.
        return ts;
    }

    /**
     * @return the value
     */
    public Double getValue() {
        // Boxed Double. All three attributes are required, so reading without value fails, but a
        // new instance returns null here until it is set.
        return value;
    }

    /**
     * @param semanticId the semanticId to set
     */
    public void setSemanticId(final String semanticId) {
        this.semanticId = semanticId;
    }

    /**
     * @param ts the ts to set
     */
    public void setTs(final String ts) {
        this.ts = ts;
    }

    /**
     * @param value the value to set
     */
    public void setValue(final Double value) {
        this.value = value;
    }

}
