package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Wraps the list of network interfaces for this configuration block.
 */
@Root(name = "DmConfigNetworkInterfaces")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "networkInterface" })
public class DmConfigNetworkInterfaces {

    // Inline list: the networkInterface elements are direct children with no wrapper element. With
    // none present, the field is null until the getter runs.
    @ElementList(entry = "networkInterface", name = "networkInterface", required = false, inline = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmNetworkInterface> networkInterface;

    /**
     * Gets the value of the networkInterface property.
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
     * getNetworkInterface().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DmNetworkInterface }
     * 
     * 
     */
    public List<DmNetworkInterface> getNetworkInterface() {
	// Creates an empty list on first access so add() always works, also after
	// setNetworkInterface(null).
	if (networkInterface == null) {
	    networkInterface = new ArrayList<DmNetworkInterface>();
	}
	return this.networkInterface;
    }

    // Stores the caller's list reference, so later edits to it are seen here.
    public void setNetworkInterface(final List<DmNetworkInterface> value) {
	this.networkInterface = value;
    }

}
