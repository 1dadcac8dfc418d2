/*
 * Binds a DmTenantCapacity element whose scalar values (feature, name, minCapacity and
 * maxCapacity) are all optional attributes, with repeated metaData children for extra tagged
 * values. Attributes are written in the order feature, minCapacity, name, maxCapacity. Nothing
 * here checks that minCapacity is not above maxCapacity or that either is non-negative.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmTenantCapacity")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {"feature","minCapacity","name","maxCapacity"}, elements= {"metaData"})
public class DmTenantCapacity {
    @Attribute(name="feature", required = false)
    private String feature;
    // Boxed Integer, so an absent attribute reads as null rather than zero; callers must check for
    // null before unboxing, or a NullPointerException follows.
    @Attribute(name="maxCapacity", required = false)
    private Integer maxCapacity;
    @ElementList(name="metaData", entry = "metaData", required = false, inline=true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmTaggedValue> metaData;
    @Attribute(name="minCapacity", required = false)
    private Integer minCapacity;
    @Attribute(name="name", required = false)
    private String name;
    public String getFeature() {
        return feature;
    }
    public Integer getMaxCapacity() {
        return maxCapacity;
    }
    public List<DmTaggedValue> getMetaData() {
        // Creates the list on first access so callers can append entries without calling
        // setMetaData.
        if (metaData == null) {
            metaData = new ArrayList<DmTaggedValue>();
        }
        return metaData;
    }
    public Integer getMinCapacity() {
        return minCapacity;
    }
    public String getName() {
        return name;
    }
    public void setFeature(String feature) {
        this.feature = feature;
    }
    public void setMaxCapacity(Integer maxCapacity) {
        this.maxCapacity = maxCapacity;
    }
    public void setMetaData(List<DmTaggedValue> metaData) {
        this.metaData = metaData;
    }
    public void setMinCapacity(Integer minCapacity) {
        this.minCapacity = minCapacity;
    }
    public void setName(String name) {
        this.name = name;
    }
}
