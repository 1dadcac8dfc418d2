/*
 * Binds one allow entry of an edit-capabilities description. It has optional name, feature and
 * allow attributes, written in the order feature, allow, name, plus an inline run of metaData
 * elements.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmGwCfgAction_Gateway_Config_EditCapabilities_Allow")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(
        attributes = { "feature", "allow", "name" },
        elements = { "metaData" })
public class DmGwCfgActionGatewayConfigEditCapabilitiesAllow {

    @Attribute(name = "name", required = false)
    private String name;

    @Attribute(name = "feature", required = false)
    private String feature;

    // This Boolean attribute shares its name with the element that holds it. Null means the
    // attribute was absent, which differs from false.
    @Attribute(name = "allow", required = false)
    private Boolean allow;

    @ElementList(entry = "metaData", inline = true, name = "metaData", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmTaggedValue> metaData;

    public Boolean getAllow() {
        return allow;
    }

    public String getFeature() {
        return feature;
    }

    // When no list is held, this creates and stores an empty one, so it never returns null and
    // entries appended to it are serialized.
    public List<DmTaggedValue> getMetaData() {
        if (metaData == null) {
            metaData = new ArrayList<>();
        }
        return metaData;
    }

    public String getName() {
        return name;
    }

    public void setAllow(final Boolean allow) {
        this.allow = allow;
    }

    public void setFeature(final String feature) {
        this.feature = feature;
    }

    public void setMetaData(final List<DmTaggedValue> metaData) {
        this.metaData = metaData;
    }

    public void setName(final String name) {
        this.name = name;
    }

}
