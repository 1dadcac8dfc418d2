package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
* Java class for DmNetworkRouteV6 complex type.
* <p/>
* <p/>
* The following schema fragment specifies the expected content contained within this class.
* <p/>
*   DmNetworkRouteV6 complex type
*  
* <pre> 
*  ====================================================================================== 
* {@code
*  
*  <xs:complexType name="DmNetworkRouteV6">
*        <xs:sequence>
*          <xs:element name="gateway" type="xs:string"/>
*          <xs:element name="netAddress" type="xs:string"/>
*          <xs:element name="netMask" type="xs:string"/>
*          <xs:element name="defaultRoute" type="xs:boolean"/>
*          <xs:element name="metric" type="xs:unsignedByte" minOccurs="0"/>
*          <xs:element name="gatewayIface" type="xi:DmNetworkInterfaceType" minOccurs="0"/>
*        </xs:sequence>
*      </xs:complexType>
*  }
*   ======================================================================================
*   </pre>
*  
*/
@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmNetworkRouteV6")
@Order(
   elements = {
		   "gateway", 
		   "netAddress", 
		   "netMask", 
		   "defaultRoute", 
		   "metric", 
		   "gatewayIface" 
		   
   },
   attributes = {
		   
   }  
)
public class DmNetworkRouteV6 {

	// Elements are read and written in the @Order sequence: gateway, netAddress, netMask,
	// defaultRoute, metric, gatewayIface. Changing that list changes the element order in the
	// output. The first four are required, so a read fails when one is missing and a write fails
	// when one is null.
	@Element(required = true, name = "gateway")
	@Namespace(reference = "http://www.bridetra-metering.com/")
    private String gateway;
	// netAddress and netMask are plain strings. No address or mask format is checked here.
	@Element(required = true, name = "netAddress")
	@Namespace(reference = "http://www.bridetra-metering.com/")
    private String netAddress;
	@Element(required = true, name = "netMask")
	@Namespace(reference = "http://www.bridetra-metering.com/")
    private String netMask;
	// The field is a boxed Boolean so that unset can be told apart from false. Because the element
	// is required, a null value here makes serialization fail.
	@Element(required = true, name = "defaultRoute")
	@Namespace(reference = "http://www.bridetra-metering.com/")
    private java.lang.Boolean defaultRoute;
	// This element is optional. It stays null when absent from the input, and a null value is left
	// out of the written XML.
	@Element(required = false, name = "metric")
	@Namespace(reference = "http://www.bridetra-metering.com/")
    private java.lang.Integer metric;
	// This nested element is optional. A null value means no gatewayIface child is read or
	// written.
	@Element(required = false, name = "gatewayIface")
	@Namespace(reference = "http://www.bridetra-metering.com/")
    private com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmNetworkInterfaceType gatewayIface;

    /**
     * Gets the value of the gateway property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getGateway() {
        return gateway;
    }

    /**
     * Sets the value of the gateway property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setGateway(String value) {
        // Null is accepted here. It is only rejected when the object is written, because gateway
        // is required.
        this.gateway = value;
    }

    /**
     * Gets the value of the netAddress property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNetAddress() {
        return netAddress;
    }

    /**
     * Sets the value of the netAddress property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNetAddress(String value) {
        this.netAddress = value;
    }

    /**
     * Gets the value of the netMask property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNetMask() {
        return netMask;
    }

    /**
     * Sets the value of the netMask property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNetMask(String value) {
        this.netMask = value;
    }

    /**
     * Gets the value of the defaultRoute property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public java.lang.Boolean getDefaultRoute() {
        return defaultRoute;
    }

    /**
     * Sets the value of the defaultRoute property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setDefaultRoute(java.lang.Boolean value) {
        // Null is accepted here, but a later write then fails because defaultRoute is required.
        this.defaultRoute = value;
    }

    /**
     * Gets the value of the metric property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public java.lang.Integer getMetric() {
        return metric;
    }

    /**
     * Sets the value of the metric property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setMetric(java.lang.Integer value) {
        // Setting null removes the metric element from the output.
        this.metric = value;
    }

    /**
     * Gets the value of the gatewayIface property.
     * 
     * @return
     *     possible object is
     *     {@link DmNetworkInterfaceType }
     *     
     */
    public com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmNetworkInterfaceType getGatewayIface() {
        return gatewayIface;
    }

    /**
     * Sets the value of the gatewayIface property.
     * 
     * @param value
     *     allowed object is
     *     {@link DmNetworkInterfaceType }
     *     
     */
    public void setGatewayIface(com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmNetworkInterfaceType value) {
        this.gatewayIface = value;
    }

}
