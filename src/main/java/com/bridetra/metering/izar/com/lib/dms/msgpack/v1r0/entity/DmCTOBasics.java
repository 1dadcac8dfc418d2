/*
 * Holds the basic settings of a CTO as XML attributes with no child elements. deviceAddress and
 * validityTime are required; the other four are optional and stay null when absent.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
* Basic CTO info
*/
@Namespace(reference="http://www.vendor.example/")
@Order(attributes={"validityTime", "responseType", "executionTime", "deviceAddress", "rfAdaptorAddress", "priority"}, elements={})
@Root(name="DmCTOBasics")
public class DmCTOBasics {

    // Required, so reading fails without it; written fourth per @Order.
    @Attribute(name="deviceAddress", required=true)
    private String deviceAddress;

    // A Long object rather than a primitive, so an absent attribute stays null rather than zero;
    // written third.
    @Attribute(name="executionTime", required=false)
    private Long executionTime;

    // Enum attribute read and written by constant name; last in @Order.
    @Attribute(name="priority", required=false)
    private DmPriority priority;

    // Enum attribute read and written by constant name; second in @Order.
    @Attribute(name="responseType", required=false)
    private DmResponseType responseType;

    // Optional, and written fifth, just before priority.
    @Attribute(name="rfAdaptorAddress", required=false)
    private String rfAdaptorAddress;

    // Required, and written first per @Order.
    @Attribute(name="validityTime", required=true)
    private Long validityTime;

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public Long getExecutionTime() {
        return executionTime;
    }

    public DmPriority getPriority() {
        return priority;
    }

    public DmResponseType getResponseType() {
        return responseType;
    }

    public String getRfAdaptorAddress() {
        return rfAdaptorAddress;
    }

    public Long getValidityTime() {
        return validityTime;
    }

    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }

    public void setExecutionTime(Long executionTime) {
        this.executionTime = executionTime;
    }

    public void setPriority(DmPriority priority) {
        this.priority = priority;
    }

    public void setResponseType(DmResponseType responseType) {
        this.responseType = responseType;
    }

    public void setRfAdaptorAddress(String rfAdaptorAddress) {
        this.rfAdaptorAddress = rfAdaptorAddress;
    }

    public void setValidityTime(Long validityTime) {
        this.validityTime = validityTime;
    }

}
