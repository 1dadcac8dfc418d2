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
 * Update service container of the gateway OS.
 */
@Root(name = "DmGwOsServiceUpdate")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {"metaData", "update"}, attributes = {"name"})
public class DmGwOsServiceUpdate {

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
     * Updates configuration.
     */
    @Element(name = "update", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmConfigUpdate update;

    /**
     * @return the metaData
     */
    public List<DmTaggedValue> getMetaData() {
        // On first call with no metaData read, stores a new empty list so the method never returns
        // null.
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
     * @return the update
     */
    public DmConfigUpdate getUpdate() {
        // May be null; update is optional and has no default, unlike the metaData list.
        return update;
    }

    /**
     * @param metaData the metaData to set
     */
    public void setMetaData(final List<DmTaggedValue> metaData) {
        // The given list is kept by reference; a null here is undone by the next getMetaData call.
        this.metaData = metaData;
    }

    /**
     * @param name the name to set
     */
    public void setName(final String name) {
        this.name = name;
    }

    /**
     * @param update the update to set
     */
    public void setUpdate(final DmConfigUpdate update) {
        this.update = update;
    }

}
