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
 * Time synchronization service container of the gateway OS.
 */
@Root(name = "DmGwOsServiceTimeSync")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {"metaData", "ntpServers", "gnssTimeSync"}, attributes = {"name"})
public class DmGwOsServiceTimeSync {

    /**
     * Whether the time synchronization over GNSS is enabled.
     */
    @Element(name = "gnssTimeSync", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Boolean gnssTimeSync;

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
     * NTP servers configuration.
     */
    @ElementList(inline = true, entry = "ntpServers", name = "ntpServers", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmNtpServer> ntpServers;

    /**
     * @return the gnssTimeSync
     */
    public Boolean getGnssTimeSync() {
        // Boxed Boolean with three states. It is null when the gnssTimeSync element is absent, so
        // unboxing it directly into a boolean throws NullPointerException.
        return gnssTimeSync;
    }

    /**
     * @return the metaData
     */
    public List<DmTaggedValue> getMetaData() {
        // Lazy empty-list default as for ntpServers. The written order is metaData, then
        // ntpServers, then gnssTimeSync, per @Order, whatever the field order.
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
     * @return the ntpServers
     */
    public List<DmNtpServer> getNtpServers() {
        // Never null: an empty list is created and kept on first call when no ntpServers elements
        // were read. Edits go straight into this object.
        if (ntpServers == null) {
            ntpServers = new ArrayList<DmNtpServer>();
        }
        return ntpServers;
    }

    /**
     * @param gnssTimeSync the gnssTimeSync to set
     */
    public void setGnssTimeSync(final Boolean gnssTimeSync) {
        // Passing null removes the flag, so the element is left out rather than written as false.
        this.gnssTimeSync = gnssTimeSync;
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

    /**
     * @param ntpServers the ntpServers to set
     */
    public void setNtpServers(final List<DmNtpServer> ntpServers) {
        this.ntpServers = ntpServers;
    }

}
