/*
 * Groups four optional configuration actions: getConfig, setConfig, getFeatures and setFeatures.
 * Each is mapped to a child element of the same name. Absent children stay null, and @Order writes
 * them in that listed order whatever order the fields are declared in.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmGwCfgAction_Gateway_Config")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(
        attributes = {},
        elements = { "getConfig", "setConfig", "getFeatures", "setFeatures" })
public class DmGwCfgActionGatewayConfig {

    // The field named getConfig leads to the accessor getGetConfig and the setter setGetConfig.
    // The doubled prefix comes from the field name, and the accessors have no effect on the XML
    // element name.
    @Element(name = "getConfig", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmGwCfgActionGatewayConfigGetConfig getConfig;

    @Element(name = "setConfig", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmGwCfgActionGatewayConfigSetConfig setConfig;

    @Element(name = "getFeatures", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmGwCfgActionGatewayConfigGetFeatures getFeatures;

    @Element(name = "setFeatures", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmGwCfgActionGatewayConfigSetFeatures setFeatures;

    public DmGwCfgActionGatewayConfigGetConfig getGetConfig() {
        return getConfig;
    }

    public DmGwCfgActionGatewayConfigGetFeatures getGetFeatures() {
        return getFeatures;
    }

    public DmGwCfgActionGatewayConfigSetConfig getSetConfig() {
        return setConfig;
    }

    public DmGwCfgActionGatewayConfigSetFeatures getSetFeatures() {
        return setFeatures;
    }

    // setGetConfig fills the getConfig field, not setConfig. Because the element names themselves
    // start with get and set, the two pairs are easy to swap by mistake.
    public void setGetConfig(final DmGwCfgActionGatewayConfigGetConfig getConfig) {
        this.getConfig = getConfig;
    }

    public void setGetFeatures(final DmGwCfgActionGatewayConfigGetFeatures getFeatures) {
        this.getFeatures = getFeatures;
    }

    public void setSetConfig(final DmGwCfgActionGatewayConfigSetConfig setConfig) {
        this.setConfig = setConfig;
    }

    public void setSetFeatures(final DmGwCfgActionGatewayConfigSetFeatures setFeatures) {
        this.setFeatures = setFeatures;
    }

}
