/*
 * Binds a DmTenantFeature element: optional feature, allow and name attributes, written in that
 * order, plus repeated metaData children. getMetaData creates an empty list when the field is
 * null, so entries can be added through it.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmTenantFeature")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {"feature","allow","name"}, elements= {"metaData"})
public class DmTenantFeature {
    // Boxed Boolean because the attribute is optional: a missing allow reads as null, which is
    // neither true nor false, so callers must check for null before unboxing.
    @Attribute(name="allow", required = false)
    private Boolean allow;
    @Attribute(name="feature", required = false)
    private String feature;
    @ElementList(name="metaData", entry = "metaData", required = false, inline=true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmTaggedValue> metaData;
    @Attribute(name="name", required = false)
    private String name;
    public Boolean getAllow() {
        return allow;
    }
    public String getFeature() {
        return feature;
    }
    public List<DmTaggedValue> getMetaData() {
        // A null field becomes a new ArrayList that is kept for later calls.
        if (metaData == null) {
            metaData = new ArrayList<DmTaggedValue>();
        }
        return metaData;
    }
    public String getName() {
        return name;
    }
    public void setAllow(Boolean allow) {
        this.allow = allow;
    }
    public void setFeature(String feature) {
        this.feature = feature;
    }
    public void setMetaData(List<DmTaggedValue> metaData) {
        this.metaData = metaData;
    }
    public void setName(String name) {
        this.name = name;
    }
}
