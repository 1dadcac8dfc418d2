package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmConfigNetworkInterfacesCapabilities")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "types", "ipv4", "ipv6" })
public class DmConfigNetworkInterfacesCapabilities {

    // ipv4 and ipv6 are required. A missing element fails reading, and a null wrapper fails
    // writing.
    @Element(required = true, name = "ipv4")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Boolean ipv4;

    @Element(required = true, name = "ipv6")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Boolean ipv6;

    // Required as well, so types must be set before this object is serialized.
    @Element(required = true, name = "types")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmNetworkInterfaceTypes types;

    /**
     * Gets the value of the ipv4 property.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public Boolean getIpv4() {
	return ipv4;
    }

    /**
     * Gets the value of the ipv6 property.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public Boolean getIpv6() {
	return ipv6;
    }

    /**
     * Gets the value of the types property.
     * 
     * @return possible object is {@link DmNetworkInterfaceTypes }
     * 
     */
    public DmNetworkInterfaceTypes getTypes() {
	// Returns null only if the object was built without a value and never read from a document.
	return types;
    }

    /**
     * Sets the value of the ipv4 property.
     * 
     * @param value
     *            allowed object is {@link Boolean }
     * 
     */
    public void setIpv4(final Boolean value) {
	this.ipv4 = value;
    }

    /**
     * Sets the value of the ipv6 property.
     * 
     * @param value
     *            allowed object is {@link Boolean }
     * 
     */
    public void setIpv6(final Boolean value) {
	this.ipv6 = value;
    }

    /**
     * Sets the value of the types property.
     * 
     * @param value
     *            allowed object is {@link DmNetworkInterfaceTypes }
     * 
     */
    public void setTypes(final DmNetworkInterfaceTypes value) {
	this.types = value;
    }
}
