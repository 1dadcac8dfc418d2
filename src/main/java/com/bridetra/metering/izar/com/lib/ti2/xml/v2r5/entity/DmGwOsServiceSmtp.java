package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * SMTP service container of the gateway OS.
 */
@Root(name = "DmGwOsServiceSmtp")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {"metaData", "smtpServers"}, attributes = {"name"})
public class DmGwOsServiceSmtp {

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
     * SMTP servers (list).
     */
    @ElementList(inline = true, entry = "smtpServers", name = "smtpServers", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmConfigSmtpServer> smtpServers;

    /**
     * @return the metaData
     */
    public List<DmTaggedValue> getMetaData() {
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
     * @return the smtpServers
     */
    public List<DmConfigSmtpServer> getSmtpServers() {
        // Each SMTP server is read from its own inline smtpServers element. With no such elements
        // the field stays null, so this creates an empty list once and returns that same list from
        // then on.
        if (smtpServers == null) {
            smtpServers = new ArrayList<DmConfigSmtpServer>();
        }
        return smtpServers;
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
     * @param smtpServers the smtpServers to set
     */
    public void setSmtpServers(final List<DmConfigSmtpServer> smtpServers) {
        // The list is stored as passed, not copied; null is allowed and becomes an empty list at
        // the next getter call.
        this.smtpServers = smtpServers;
    }

}
