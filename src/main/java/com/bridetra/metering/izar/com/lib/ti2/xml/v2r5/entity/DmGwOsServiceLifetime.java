package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Lifetime service container of the gateway OS.
 */
@Root(name = "DmGwOsServiceLifetime")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {"metaData", "deviceLifetime"}, attributes = {"name"})
public class DmGwOsServiceLifetime {

    /**
     * Device lifetime.
     */
    @Element(name = "deviceLifetime", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmConfigDeviceLifetime deviceLifetime;

    /**
     * User-defined meta data.
     */
    @ElementList(inline = true, entry = "metaData", name = "metaData", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmTaggedValue> metaData;

    /**
     * Name of the container.
     */
    @Attribute(name = "name", required = false)
    private String name;

    /**
     * @return the deviceLifetime
     */
    public DmConfigDeviceLifetime getDeviceLifetime() {
        // Null when the deviceLifetime element is absent; only the list getter substitutes a
        // default.
        return deviceLifetime;
    }

    /**
     * @return the metaData
     */
    public List<DmTaggedValue> getMetaData() {
        // Creates and keeps an empty list on first access, so the result is never null and edits
        // to it persist in this object.
        if (metaData == null) {
            metaData = new ArrayList<DmTaggedValue>();
        }
        return metaData;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @param deviceLifetime the deviceLifetime to set
     */
    public void setDeviceLifetime(final DmConfigDeviceLifetime deviceLifetime) {
        this.deviceLifetime = deviceLifetime;
    }

    /**
     * @param metaData the metaData to set
     */
    public void setMetaData(final List<DmTaggedValue> metaData) {
        // Keeps the caller's list reference, so later changes to that list show up here; null is
        // reset to empty on the next get.
        this.metaData = metaData;
    }

    /**
     * @param name the name to set
     */
    public void setName(final String name) {
        this.name = name;
    }

}
