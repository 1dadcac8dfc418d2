/*
 * Maps an XML element named DmInfo to a plain bean for the Simple XML framework, which fills the
 * fields on read and takes their values on write. Five attributes carry message metadata, and five
 * optional child elements carry descriptive text. The class-level order sets the output sequence
 * regardless of how the fields are declared, so typeDescription is written first among the
 * elements even though it is declared last. Getters and setters only read and assign, with no
 * checks or defaults, so any field that is never set stays null.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * The Class DmInfo
 */
@Root(name = "DmInfo")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {"time", "src", "srcType", "messageUID", "target"}, elements = {"typeDescription", "customizedName",
        "hardwareVersion", "softwareVersion", "serialNo"})
public class DmInfo {

    // Each child element is bound to the namespace given on its field, while the attributes below
    // carry no namespace annotation; changing either side changes the qualified names that the XML
    // must use.
    @Element(required = false,
            name = "customizedName")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String customizedName;

    @Element(required = false,
            name = "hardwareVersion")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String hardwareVersion;

    // Optional, so when the attribute is absent on read this field is left null and no exception
    // is raised.
    @Attribute(required = false)
    private String messageUID;

    @Element(required = false,
            name = "serialNo")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String serialNo;

    @Element(required = false,
            name = "softwareVersion")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String softwareVersion;

    // src, srcType and time are the required attributes, so reading a DmInfo that lacks any of
    // them fails in the framework instead of yielding null.
    @Attribute(required = true)
    private String src;

    @Attribute(required = true)
    private String srcType;

    @Attribute(required = false)
    private String target;

    // The attribute names in the class-level order must match these field names, so renaming a
    // field means updating that list too.
    @Attribute(required = true)
    private String time;

    @Element(required = false,
            name = "typeDescription")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String typeDescription;


    // getter public methods

    public String getCustomizedName()
    {
        return customizedName;
    }

    public String getHardwareVersion()
    {
        return hardwareVersion;
    }

    public String getMessageUID()
    {
        return messageUID;
    }

    public String getSerialNo()
    {
        return serialNo;
    }

    public String getSoftwareVersion()
    {
        return softwareVersion;
    }

    public String getSrc()
    {
        return src;
    }

    public String getSrcType()
    {
        return srcType;
    }

    public String getTarget()
    {
        return target;
    }

    public String getTime()
    {
        return time;
    }

    public String getTypeDescription()
    {
        return typeDescription;
    }


    //setter public methods

    public void setCustomizedName(String customizedName)
    {
        this.customizedName = customizedName;
    }

    public void setHardwareVersion(String hardwareVersion)
    {
        this.hardwareVersion = hardwareVersion;
    }

    public void setMessageUID(String messageUID)
    {
        this.messageUID = messageUID;
    }

    public void setSerialNo(String serialNo)
    {
        this.serialNo = serialNo;
    }

    public void setSoftwareVersion(String softwareVersion)
    {
        this.softwareVersion = softwareVersion;
    }

    public void setSrc(String src)
    {
        this.src = src;
    }

    public void setSrcType(String srcType)
    {
        this.srcType = srcType;
    }

    public void setTarget(String target)
    {
        this.target = target;
    }

    public void setTime(String time)
    {
        this.time = time;
    }

    public void setTypeDescription(String typeDescription)
    {
        this.typeDescription = typeDescription;
    }

}
