package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Config and features are each optional and are written in that order. Either or both may be null
 * after reading.
 */
@Root(name = "DmGwCfgResult_Gateway_Config")
@Namespace(reference="http://www.bridetra-metering.com/")
@Order(attributes={}, elements={"config","features"})
public class DmGwCfgResultGatewayConfig {

    @Element(required = false, name = "config")
	@Namespace(reference="http://www.bridetra-metering.com/")
    private DmGwCfgResultGatewayConfigGetConfig config;
    // This has the same type as the features child of DmGwCfgResultGatewayConfigGetConfig, so its
    // inline features entries nest inside this features element.
    @Element(required = false, name = "features")
	@Namespace(reference="http://www.bridetra-metering.com/")
    private DmGwCfgResultGatewayConfigGetFeatures features;

    /**
     * Gets the value of the config property.
     * 
     * @return
     *     possible object is
     *     {@link DmGwCfgResultGatewayConfigGetConfig }
     *     
     */
    public DmGwCfgResultGatewayConfigGetConfig getConfig() {
        return config;
    }

    /**
     * Gets the value of the features property.
     * 
     * @return
     *     possible object is
     *     {@link DmGwCfgResultGatewayConfigGetFeatures }
     *     
     */
    public DmGwCfgResultGatewayConfigGetFeatures getFeatures() {
        return features;
    }

    /**
     * Sets the value of the config property.
     * 
     * @param value
     *     allowed object is
     *     {@link DmGwCfgResultGatewayConfigGetConfig }
     *     
     */
    public void setConfig(DmGwCfgResultGatewayConfigGetConfig value) {
        this.config = value;
    }

    /**
     * Sets the value of the features property.
     * 
     * @param value
     *     allowed object is
     *     {@link DmGwCfgResultGatewayConfigGetFeatures }
     *     
     */
    public void setFeatures(DmGwCfgResultGatewayConfigGetFeatures value) {
        this.features = value;
    }

}
