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
 * Auto reboot service container of the gateway OS.
 */
@Root(name = "DmGwOsServiceAutoReboot")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {"metaData", "autoReboot"}, attributes = {"name"})
public class DmGwOsServiceAutoReboot {

    /**
     * Auto reboot configuration.
     */
    @Element(name = "autoReboot", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmAutoReboot autoReboot;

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
     * @return the autoReboot
     */
    public DmAutoReboot getAutoReboot() {
        // May return null: autoReboot is optional and, unlike the metaData list, is never given a
        // default.
        return autoReboot;
    }

    /**
     * @return the metaData
     */
    public List<DmTaggedValue> getMetaData() {
        // Never returns null. If no metaData element was read, the field stays null until this
        // first call creates an empty list, keeps it and returns it live.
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
     * @param autoReboot the autoReboot to set
     */
    public void setAutoReboot(final DmAutoReboot autoReboot) {
        this.autoReboot = autoReboot;
    }

    /**
     * @param metaData the metaData to set
     */
    public void setMetaData(final List<DmTaggedValue> metaData) {
        // Passing null is allowed; the next getMetaData call replaces it with an empty list.
        this.metaData = metaData;
    }

    /**
     * @param name the name to set
     */
    public void setName(final String name) {
        this.name = name;
    }

}
