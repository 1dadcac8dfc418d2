package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmGwCfgResult_Gateway_Device")
@Namespace(reference="http://www.bridetra-metering.com/")
@Order(attributes={}, elements={"reboot","shutdown","activateLicense","upgradeFirmware","clearTamperDetectionEvents","setSystemTime"})
public class DmGwCfgResultGatewayDevice {

    @Element(required = false, name = "activateLicense")
	@Namespace(reference="http://www.bridetra-metering.com/")
    private DmGwCfgResultGatewayDeviceActivateLicense activateLicense;
    // The reboot, shutdown, clearTamperDetectionEvents and setSystemTime fields share the type
    // DmGwCfgResultGatewayAck. Only the element name tells them apart when reading, so swapping
    // names in the annotations would silently swap the results.
    @Element(required = false, name = "reboot")
	@Namespace(reference="http://www.bridetra-metering.com/")
    private DmGwCfgResultGatewayAck reboot;
    @Element(required = false, name = "shutdown")
	@Namespace(reference="http://www.bridetra-metering.com/")
    private DmGwCfgResultGatewayAck shutdown;
    // In XML this is named upgradeFirmware but it is typed DmGwCfgResultGatewayDeviceCheck4Update.
    // The element name, not the type name, must match the incoming XML.
    @Element(required = false, name = "upgradeFirmware")
	@Namespace(reference="http://www.bridetra-metering.com/")
    private DmGwCfgResultGatewayDeviceCheck4Update upgradeFirmware;
    @Element(required = false, name = "clearTamperDetectionEvents")
	@Namespace(reference="http://www.bridetra-metering.com/")
    private DmGwCfgResultGatewayAck clearTamperDetectionEvents;
    @Element(required = false, name = "setSystemTime")
	@Namespace(reference="http://www.bridetra-metering.com/")
    private DmGwCfgResultGatewayAck setSystemTime;

  /**
     * Gets the value of the clearTamperDetectionEvents property.
     * 
     * @return
     *     possible object is
     *     {@link DmGwCfgResultGatewayAck }
     *     
     */
    public DmGwCfgResultGatewayAck getClearTamperDetectionEvents() {
        return clearTamperDetectionEvents;
    }

    /**
     * Gets the value of the activateLicense property.
     * 
     * @return
     *     possible object is
     *     {@link DmGwCfgResultGatewayDeviceActivateLicense }
     *     
     */
    public DmGwCfgResultGatewayDeviceActivateLicense getActivateLicense() {
        return activateLicense;
    }

    /**
     * Gets the value of the reboot property.
     * 
     * @return
     *     possible object is
     *     {@link DmGwCfgResultGatewayAck }
     *     
     */
    public DmGwCfgResultGatewayAck getReboot() {
        return reboot;
    }

    /**
     * Gets the value of the setSystemTime property.
     * 
     * @return
     *     possible object is
     *     {@link DmGwCfgResultGatewayAck }
     *     
     */
    public DmGwCfgResultGatewayAck getSetSystemTime() {
        return setSystemTime;
    }
    
    /**
     * Gets the value of the shutdown property.
     * 
     * @return
     *     possible object is
     *     {@link DmGwCfgResultGatewayAck }
     *     
     */
    public DmGwCfgResultGatewayAck getShutdown() {
        return shutdown;
    }

    /**
     * Gets the value of the upgradeFirmware property.
     * 
     * @return
     *     possible object is
     *     {@link DmGwCfgResultGatewayDeviceCheck4Update }
     *     
     */
    public DmGwCfgResultGatewayDeviceCheck4Update getUpgradeFirmware() {
        return upgradeFirmware;
    }

    /**
     * Sets the value of the clearTamperDetectionEvents property.
     * 
     * @param value
     *     allowed object is
     *     {@link DmGwCfgResultGatewayAck }
     *     
     */
    public void setClearTamperDetectionEvents(DmGwCfgResultGatewayAck value) {
        this.clearTamperDetectionEvents = value;
    }

    /**
     * Sets the value of the activateLicense property.
     * 
     * @param value
     *     allowed object is
     *     {@link DmGwCfgResultGatewayDeviceActivateLicense }
     *     
     */
    public void setActivateLicense(DmGwCfgResultGatewayDeviceActivateLicense value) {
        this.activateLicense = value;
    }

    /**
     * Sets the value of the reboot property.
     * 
     * @param value
     *     allowed object is
     *     {@link DmGwCfgResultGatewayAck }
     *     
     */
    public void setReboot(DmGwCfgResultGatewayAck value) {
        this.reboot = value;
    }

    /**
     * Sets the value of the setSystemTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link DmGwCfgResultGatewayAck }
     *     
     */
    public void setSetSystemTime(DmGwCfgResultGatewayAck value) {
        this.setSystemTime = value;
    }

    /**
     * Sets the value of the shutdown property.
     * 
     * @param value
     *     allowed object is
     *     {@link DmGwCfgResultGatewayAck }
     *     
     */
    public void setShutdown(DmGwCfgResultGatewayAck value) {
        this.shutdown = value;
    }

    /**
     * Sets the value of the upgradeFirmware property.
     * 
     * @param value
     *     allowed object is
     *     {@link DmGwCfgResultGatewayDeviceCheck4Update }
     *     
     */
    public void setUpgradeFirmware(DmGwCfgResultGatewayDeviceCheck4Update value) {
        this.upgradeFirmware = value;
    }

}
