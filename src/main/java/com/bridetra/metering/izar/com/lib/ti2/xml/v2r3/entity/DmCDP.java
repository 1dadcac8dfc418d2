/*
 * Top-level request envelope: a required version attribute, required authentication, optional
 * source and destination device UIDs, and a required device action. All of these come in the
 * bridetra namespace.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmCDP")
@Order(attributes = {"version"}, elements = {
        "authentication",
        "deviceUidDst",
        "deviceUidSrc",
        "deviceAction",
})
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmCDP {

    // The version attribute has no @Namespace of its own, so it is written without a namespace. It
    // is required, so a null value makes serialization fail.
    @Attribute(name = "version", required = true)
    private String version;

    // Both device UIDs are optional strings. A null value omits that element.
    @Element(name = "deviceUidSrc", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String deviceUidSrc;

    @Element(name = "deviceUidDst", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String deviceUidDst;

    // deviceAction and authentication are both required, so each must be set before the envelope
    // can be written or successfully read.
    @Element(name = "deviceAction", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmDeviceAction deviceAction;

    @Element(name = "authentication", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmAuthentication authentication;

    public DmAuthentication getAuthentication() {
        return authentication;
    }

    public DmDeviceAction getDeviceAction() {
        return deviceAction;
    }

    public String getDeviceUidDst() {
        return deviceUidDst;
    }

    public String getDeviceUidSrc() {
        return deviceUidSrc;
    }

    public String getVersion() {
        return version;
    }

    public void setAuthentication(DmAuthentication authentication) {
        this.authentication = authentication;
    }

    public void setDeviceAction(DmDeviceAction deviceAction) {
        this.deviceAction = deviceAction;
    }

    public void setDeviceUidDst(String deviceUidDst) {
        this.deviceUidDst = deviceUidDst;
    }

    public void setDeviceUidSrc(String deviceUidSrc) {
        this.deviceUidSrc = deviceUidSrc;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
