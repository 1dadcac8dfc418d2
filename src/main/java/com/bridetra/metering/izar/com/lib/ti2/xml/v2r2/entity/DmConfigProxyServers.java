package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmConfigProxyServers")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "proxyServer" })
public class DmConfigProxyServers {

    // Inline list: each proxyServer element is a direct child with no wrapper. When none are
    // present, the field stays null.
    @ElementList(entry = "proxyServer", name = "proxyServer", required = false, inline = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmProxyServer> proxyServer;

    /**
     * Gets the value of the proxyServer property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside this object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getProxyServer().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DmProxyServer }
     * 
     * 
     */
    public List<DmProxyServer> getProxyServer() {
	// Creates an empty list on first access so getProxyServer().add(...) never hits null, even
	// after setProxyServer(null).
	if (proxyServer == null) {
	    proxyServer = new ArrayList<DmProxyServer>();
	}
	return this.proxyServer;
    }

    // Stores the caller's list itself.
    public void setProxyServer(final List<DmProxyServer> value) {
	this.proxyServer = value;
    }

}
