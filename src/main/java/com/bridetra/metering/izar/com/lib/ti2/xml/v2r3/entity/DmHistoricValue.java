/*
 * One reading held entirely in three required attributes, written value, ts, semanticId as @Order
 * sets. The element has no child elements.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Order(attributes = {"value", "ts", "semanticId"}, elements = {})
@Root(name = "DmHistoricValue")
public class DmHistoricValue {
    // Kept as an opaque string; nothing here checks its form.
    @Attribute(name = "semanticId", required = true)
    private String semanticId;

    @Attribute(name = "ts", required = true)
    private String ts;

    // The attribute text must convert to a Double; a missing or non-numeric value fails the whole
    // read.
    @Attribute(name = "value", required = true)
    private Double value;

    public String getSemanticId() {
        return semanticId;
    }

    public String getTs() {
        return ts;
    }

    public Double getValue() {
        return value;
    }

    public void setSemanticId(String semanticId) {
        this.semanticId = semanticId;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public void setValue(Double value) {
        this.value = value;
    }
}
