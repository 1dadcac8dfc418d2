/*
 * Binds a gateway feature record to XML with Simple. It has four optional attributes (uid,
 * configurable, name and active) and two optional kinds of child: a description text element and a
 * run of metaData entries. @Order fixes the attribute and element output order, not the field
 * order.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmGatewayFeature")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(
        attributes = { "uid", "configurable", "name", "active" },
        elements = { "metaData", "description" })
public class DmGatewayFeature {

    @Element(name = "description", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String description;

    @Attribute(name = "name", required = false)
    private String name;

    @Attribute(name = "uid", required = false)
    private String uid;

    // The Boolean wrapper lets a missing attribute stay null, which is distinct from false.
    // Callers must handle all three states, and active works the same way.
    @Attribute(name = "configurable", required = false)
    private Boolean configurable;

    // The list is inline: each DmTaggedValue is written as its own metaData element directly under
    // DmGatewayFeature, with no wrapping element.
    @ElementList(entry = "metaData", inline = true, name = "metaData", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmTaggedValue> metaData;

    @Attribute(name = "active", required = false)
    private Boolean active;

    public Boolean getActive() {
        return active;
    }

    public Boolean getConfigurable() {
        return configurable;
    }

    public String getDescription() {
        return description;
    }

    // This never returns null. A missing list is replaced with an empty ArrayList, stored in the
    // field and returned as is, so entries added through it are serialized. After
    // setMetaData(null), the next call stores a fresh empty list.
    public List<DmTaggedValue> getMetaData() {
        if (metaData == null) {
            metaData = new ArrayList<>();
        }
        return metaData;
    }

    public String getName() {
        return name;
    }

    public String getUid() {
        return uid;
    }

    public void setActive(final Boolean active) {
        this.active = active;
    }

    public void setConfigurable(final Boolean configurable) {
        this.configurable = configurable;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public void setMetaData(final List<DmTaggedValue> metaData) {
        this.metaData = metaData;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setUid(final String uid) {
        this.uid = uid;
    }

}
