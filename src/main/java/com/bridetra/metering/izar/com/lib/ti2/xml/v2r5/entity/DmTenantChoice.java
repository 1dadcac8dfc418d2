/*
 * Binds a DmTenantChoice element: optional feature and name attributes, then repeated metaData
 * children followed by repeated value children, each value being a plain string. Both list getters
 * create and store an empty list when none was read or set, so the returned list can be filled in
 * place.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmTenantChoice")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {"feature","name"}, elements= {"metaData","value"})
public class DmTenantChoice {
    @Attribute(name="feature", required = false)
    private String feature;
    @ElementList(name="metaData", entry = "metaData", required = false, inline=true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmTaggedValue> metaData;
    @Attribute(name="name", required = false)
    private String name;
    // Inline list of strings: each entry becomes a value element holding just its text, so two
    // entries "a" and "b" give two sibling value elements in that order.
    @ElementList(name="value", entry = "value", required = false, inline=true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<String> value;
    public String getFeature() {
        return feature;
    }
    public List<DmTaggedValue> getMetaData() {
        if (metaData == null) {
            metaData = new ArrayList<DmTaggedValue>();
        }
        return metaData;
    }
    public String getName() {
        return name;
    }
    public List<String> getValue() {
        // Lazy creation means getValue never returns null.
        if (value == null) {
            value = new ArrayList<String>();
        }
        return value;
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
    public void setValue(List<String> value) {
        this.value = value;
    }
}
