package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Proxy service container of the gateway OS.
 */
@Root(name = "DmGwOsServiceProxy")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {"metaData", "proxyServers"}, attributes = {"name"})
public class DmGwOsServiceProxy {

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
     * Proxy servers configuration.
     */
    @ElementList(inline = true, entry = "proxyServers", name = "proxyServers", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmConfigProxyServer> proxyServers;

    /**
     * @return the metaData
     */
    public List<DmTaggedValue> getMetaData() {
        // Same lazy default as proxyServers. In the written XML metaData still comes first,
        // because @Order decides and not the field order.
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
     * @return the proxyServers
     */
    public List<DmConfigProxyServer> getProxyServers() {
        // Inline list: each proxy server is its own proxyServers element with no wrapper. When
        // none are present the field stays null, and this getter swaps in an empty list that is
        // kept.
        if (proxyServers == null) {
            proxyServers = new ArrayList<DmConfigProxyServer>();
        }
        return proxyServers;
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
     * @param proxyServers the proxyServers to set
     */
    public void setProxyServers(final List<DmConfigProxyServer> proxyServers) {
        this.proxyServers = proxyServers;
    }

}
