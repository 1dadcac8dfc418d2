package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * This result has no attributes. Device, config and log are each optional, so an empty element
 * reads back with all three null and each getter needs a null check. They are written in the order
 * device, config, log.
 */
@Root(name = "DmGwCfgResult_Gateway")
@Namespace(reference="http://www.bridetra-metering.com/")
@Order(attributes={}, elements={"device","config","log"})
public class DmGwCfgResultGateway {

    // Each child carries the same namespace reference as the root, so it is written qualified in
    // that namespace.
    @Element(required = false, name = "device")
	@Namespace(reference="http://www.bridetra-metering.com/")
    private DmGwCfgResultGatewayDevice device;
    @Element(required = false, name = "config")
	@Namespace(reference="http://www.bridetra-metering.com/")
    private DmGwCfgResultGatewayConfig config;
    @Element(required = false, name = "log")
	@Namespace(reference="http://www.bridetra-metering.com/")
    private DmGwCfgResultGatewayLog log;
    
    /**
     * Gets the value of the config property.
     * 
     * @return
     *     possible object is
     *     {@link DmGwCfgResultGatewayConfig }
     *     
     */
    public DmGwCfgResultGatewayConfig getConfig() {
        return config;
    }

    /**
     * Gets the value of the device property.
     * 
     * @return
     *     possible object is
     *     {@link DmGwCfgResultGatewayDevice }
     *     
     */
    public DmGwCfgResultGatewayDevice getDevice() {
        return device;
    }

    /**
     * Gets the value of the log property.
     * 
     * @return
     *     possible object is
     *     {@link DmGwCfgResultGatewayLog }
     *     
     */
    public DmGwCfgResultGatewayLog getLog() {
        return log;
    }

    /**
     * Sets the value of the config property.
     * 
     * @param value
     *     allowed object is
     *     {@link DmGwCfgResultGatewayConfig }
     *     
     */
    public void setConfig(DmGwCfgResultGatewayConfig value) {
        this.config = value;
    }

    /**
     * Sets the value of the device property.
     * 
     * @param value
     *     allowed object is
     *     {@link DmGwCfgResultGatewayDevice }
     *     
     */
    public void setDevice(DmGwCfgResultGatewayDevice value) {
        this.device = value;
    }

    /**
     * Sets the value of the log property.
     * 
     * @param value
     *     allowed object is
     *     {@link DmGwCfgResultGatewayLog }
     *     
     */
    public void setLog(DmGwCfgResultGatewayLog value) {
        this.log = value;
    }

}
