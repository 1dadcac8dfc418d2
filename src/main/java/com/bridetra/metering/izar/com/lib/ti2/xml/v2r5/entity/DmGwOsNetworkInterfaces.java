package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Network interfaces container of the gateway OS.
 */
@Root(name = "DmGwOsNetworkInterfaces")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {"metaData", "interfaces"}, attributes = {"name"})
public class DmGwOsNetworkInterfaces {

    /**
     * Network interfaces.
     */
    @ElementList(inline = true, entry = "interfaces", name = "interfaces", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmGwOsNetworkInterface> interfaces;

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
     * @return the interfaces
     */
    public List<DmGwOsNetworkInterface> getInterfaces() {
        // Replaces a null list with an empty one on first call, so callers can add interfaces
        // without a null check. The returned list is the live field, so changes to it are written
        // on the next serialization.
        if (interfaces == null) {
            interfaces = new ArrayList<DmGwOsNetworkInterface>();
        }
        return interfaces;
    }

    /**
     * @return the metaData
     */
    public List<DmTaggedValue> getMetaData() {
        // Same lazy empty-list rule as for interfaces. metaData is written before interfaces
        // because @Order sets the order, not the field order.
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
     * @param interfaces the interfaces to set
     */
    public void setInterfaces(final List<DmGwOsNetworkInterface> interfaces) {
        // Stores the given list itself, including null; a null is replaced by a new empty list at
        // the next getInterfaces call.
        this.interfaces = interfaces;
    }

    /**
     * @param metaData the metaData to set
     */
    public void setMetaData(final List<DmTaggedValue> metaData) {
        this.metaData = metaData;
    }

    /**
     * @param name the name to set
     */
    public void setName(final String name) {
        this.name = name;
    }

}
