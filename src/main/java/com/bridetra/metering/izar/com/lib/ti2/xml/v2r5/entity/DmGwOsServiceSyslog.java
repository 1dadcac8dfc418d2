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
 * Syslog service container of the gateway OS.
 */
@Root(name = "DmGwOsServiceSyslog")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {"metaData", "syslog"}, attributes = {"name"})
public class DmGwOsServiceSyslog {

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
     * Syslog configuration.
     */
    @Element(name = "syslog", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmConfigLog syslog;

    /**
     * @return the metaData
     */
    public List<DmTaggedValue> getMetaData() {
        // Ensures a non-null, stored list; adding to it changes what is later serialized.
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
     * @return the syslog
     */
    public DmConfigLog getSyslog() {
        // Returns null when no syslog element was read; callers must check before use, as only
        // metaData gets a default.
        return syslog;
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
     * @param syslog the syslog to set
     */
    public void setSyslog(final DmConfigLog syslog) {
        // Null clears the syslog configuration, and the optional element is then left out when
        // written.
        this.syslog = syslog;
    }

}
