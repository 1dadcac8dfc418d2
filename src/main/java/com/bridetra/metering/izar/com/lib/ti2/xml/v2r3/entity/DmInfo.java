/*
 * Maps one XML element with seven attributes and five child elements through Simple XML. Only
 * time, src and srcType are required; everything else may be absent and then stays null. @Order
 * fixes the written sequence, with attributes time, src, srcType, messageUID, temperature,
 * wayOfLife, target and elements typeDescription, customizedName, hardwareVersion,
 * softwareVersion, serialNo, independently of the alphabetical field declarations. Unlike the
 * elements, the attributes carry no @Namespace annotation of their own.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Order(attributes = {
        "time",
        "src",
        "srcType",
        "messageUID",
        "temperature",
        "wayOfLife",
        "target"
}, elements = {
        "typeDescription",
        "customizedName",
        "hardwareVersion",
        "softwareVersion",
        "serialNo",
})
@Root(name = "DmInfo")
public class DmInfo {
    // All five child elements, this one included, are optional strings copied as read.
    @Namespace(reference = "http://www.vendor.example/")
    @Element(name = "customizedName", required = false)
    private String customizedName;

    @Namespace(reference = "http://www.vendor.example/")
    @Element(name = "hardwareVersion", required = false)
    private String hardwareVersion;

    // Optional attribute that stays null when absent, so callers needing an identifier must check
    // for it.
    @Attribute(name = "messageUID", required = false)
    private String messageUID;

    @Namespace(reference = "http://www.vendor.example/")
    @Element(name = "serialNo", required = false)
    private String serialNo;

    @Namespace(reference = "http://www.vendor.example/")
    @Element(name = "softwareVersion", required = false)
    private String softwareVersion;

    // src and srcType are both required; a document missing either one fails to read.
    @Attribute(name = "src", required = true)
    private String src;

    @Attribute(name = "srcType", required = true)
    private String srcType;

    // Optional; when null, no target attribute is written.
    @Attribute(name = "target", required = false)
    private String target;

    // Parsed as an Integer, so a value such as 21.5 fails the read. An absent attribute leaves it
    // null, which is distinct from 0.
    @Attribute(name = "temperature", required = false)
    private Integer temperature;

    // Required and kept as the raw attribute string; no date parsing or format check happens here,
    // so callers must interpret it.
    @Attribute(name = "time", required = true)
    private String time;

    @Namespace(reference = "http://www.vendor.example/")
    @Element(name = "typeDescription", required = false)
    private String typeDescription;

    @Attribute(name = "wayOfLife", required = false)
    private String wayOfLife;

    public String getCustomizedName() {
        return customizedName;
    }

    public String getHardwareVersion() {
        return hardwareVersion;
    }

    public String getMessageUID() {
        return messageUID;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public String getSrc() {
        return src;
    }

    public String getSrcType() {
        return srcType;
    }

    public String getTarget() {
        return target;
    }

    public Integer getTemperature() {
        return temperature;
    }

    public String getTime() {
        return time;
    }

    public String getTypeDescription() {
        return typeDescription;
    }

    public String getWayOfLife() {
        return wayOfLife;
    }

    public void setCustomizedName(String customizedName) {
        this.customizedName = customizedName;
    }

    public void setHardwareVersion(String hardwareVersion) {
        this.hardwareVersion = hardwareVersion;
    }

    public void setMessageUID(String messageUID) {
        this.messageUID = messageUID;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public void setSrcType(String srcType) {
        this.srcType = srcType;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setTemperature(Integer temperature) {
        this.temperature = temperature;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTypeDescription(String typeDescription) {
        this.typeDescription = typeDescription;
    }

    public void setWayOfLife(String wayOfLife) {
        this.wayOfLife = wayOfLife;
    }
}
