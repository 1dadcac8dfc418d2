/*
 * Binds a DmTenantCapabilities element: an optional name attribute and four optional inline lists
 * of children, namely metaData entries, DmTenantFeature feature entries, DmTenantCapacity capacity
 * entries and DmTenantChoice choice entries. @Order fixes the written child sequence as metaData,
 * feature, capacity, choice, whatever order the fields are declared in. Each list getter creates
 * and stores an empty ArrayList when its field is null, so callers can fill any list directly
 * through its getter.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmTenantCapabilities")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = "name", elements= {"metaData","feature","capacity","choice"})
public class DmTenantCapabilities {
    // Optional and inline, so a document without capacity children leaves this field null until
    // getCapacity is called.
    @ElementList(name="capacity", entry = "capacity", required = false, inline=true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmTenantCapacity> capacity;
    @Attribute(name="name", required = false)
    private String name;
    @ElementList(name="choice", entry = "choice", required = false, inline=true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmTenantChoice> choice;
    @ElementList(name="feature", entry = "feature", required = false, inline=true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmTenantFeature> feature;
    @ElementList(name="metaData", entry = "metaData", required = false, inline=true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmTaggedValue> metaData;
    public List<DmTenantCapacity> getCapacity() {
        // Creating the list here means getCapacity never returns null and entries added to the
        // result are kept.
        if (capacity == null) {
            capacity = new ArrayList<DmTenantCapacity>();
        }
        return capacity;
    }
    public List<DmTenantChoice> getChoice() {
        if (choice == null) {
            choice = new ArrayList<DmTenantChoice>();
        }
        return choice;
    }
    public List<DmTenantFeature> getFeature() {
        if (feature == null) {
            feature = new ArrayList<DmTenantFeature>();
        }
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
    public void setCapacity(List<DmTenantCapacity> capacity) {
        this.capacity = capacity;
    }
    public void setChoice(List<DmTenantChoice> choice) {
        this.choice = choice;
    }
    public void setFeature(List<DmTenantFeature> feature) {
        this.feature = feature;
    }
    // Replaces the list reference; a null here is replaced by an empty list on the next
    // getMetaData call.
    public void setMetaData(List<DmTaggedValue> metaData) {
        this.metaData = metaData;
    }
    public void setName(String name) {
        this.name = name;
    }
}
