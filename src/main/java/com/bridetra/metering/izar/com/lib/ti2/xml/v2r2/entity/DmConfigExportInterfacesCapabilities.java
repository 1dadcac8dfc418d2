/*
 * Binds the XML element for export-interface capabilities through Simple XML annotations. It holds
 * a capacity count and a set of interface types, both required and both qualified with the
 * namespace, and capacity is written first.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmConfigExportInterfacesCapabilities")
@Order(elements = { "capacity", "types" })
public class DmConfigExportInterfacesCapabilities {

    // The boxed Byte limits capacity to -128..127, so reading an XML value such as 200 fails.
    @Element(required = true, name = "capacity")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Byte capacity;

    @Element(required = true, name = "types")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmNetworkInterfaceTypes types;

    public Byte getCapacity() {
	return capacity;
    }

    public DmNetworkInterfaceTypes getTypes() {
	return types;
    }

    public void setCapacity(final Byte value) {
	this.capacity = value;
    }

    public void setTypes(final DmNetworkInterfaceTypes value) {
	this.types = value;
    }

}
