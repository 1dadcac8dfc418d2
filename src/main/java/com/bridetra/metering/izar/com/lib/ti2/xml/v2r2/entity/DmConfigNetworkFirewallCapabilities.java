package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmConfigNetworkFirewallCapabilities")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "capacity", "ipv4", "ipv6", "protocols", "policies", "interfaces" })
public class DmConfigNetworkFirewallCapabilities {

    // Required. A Byte limits capacity to -128 to 127, and a larger value in a document cannot be
    // read.
    @Element(required = true, name = "capacity")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Byte capacity;

    // interfaces is the only optional element here. It is omitted when null and reads back as null
    // when absent.
    @Element(required = false, name = "interfaces")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmNetworkInterfaceTypes interfaces;

    // ipv4 and ipv6 are required Boolean wrappers. Reading fails if either element is missing, and
    // writing fails while either is null.
    @Element(required = true, name = "ipv4")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Boolean ipv4;

    @Element(required = true, name = "ipv6")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Boolean ipv6;

    // policies and protocols are both required, with the same failure on a missing or null value.
    @Element(required = true, name = "policies")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmFirewallPolicies policies;

    @Element(required = true, name = "protocols")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmFirewallProtocols protocols;

    /**
     * Gets the value of the capacity property.
     * 
     * @return possible object is {@link Byte }
     * 
     */
    public Byte getCapacity() {
	return capacity;
    }

    /**
     * Gets the value of the interfaces property.
     * 
     * @return possible object is {@link DmNetworkInterfaceTypes }
     * 
     */
    public DmNetworkInterfaceTypes getInterfaces() {
	// Can return null, since interfaces is optional.
	return interfaces;
    }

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
     * Gets the value of the policies property.
     * 
     * @return possible object is {@link DmFirewallPolicies }
     * 
     */
    public DmFirewallPolicies getPolicies() {
	return policies;
    }

    /**
     * Gets the value of the protocols property.
     * 
     * @return possible object is {@link DmFirewallProtocols }
     * 
     */
    public DmFirewallProtocols getProtocols() {
	return protocols;
    }

    /**
     * Sets the value of the capacity property.
     * 
     * @param value
     *            allowed object is {@link Byte }
     * 
     */
    public void setCapacity(final Byte value) {
	this.capacity = value;
    }

    /**
     * Sets the value of the interfaces property.
     * 
     * @param value
     *            allowed object is {@link DmNetworkInterfaceTypes }
     * 
     */
    public void setInterfaces(final DmNetworkInterfaceTypes value) {
	this.interfaces = value;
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
     * Sets the value of the policies property.
     * 
     * @param value
     *            allowed object is {@link DmFirewallPolicies }
     * 
     */
    public void setPolicies(final DmFirewallPolicies value) {
	this.policies = value;
    }

    /**
     * Sets the value of the protocols property.
     * 
     * @param value
     *            allowed object is {@link DmFirewallProtocols }
     * 
     */
    public void setProtocols(final DmFirewallProtocols value) {
	this.protocols = value;
    }

}
