package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmConfigNtpServers")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "ntpServer", "active" })
public class DmConfigNtpServers {

    // Inline optional list: the entries sit directly under the parent. With none present, the
    // field stays null after reading.
    @ElementList(entry = "ntpServer", name = "ntpServer", required = false, inline = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmNtpServer> ntpServer;

    // Required: reading fails without active, and writing fails while it is null.
    @Element(required = true, name = "active")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Boolean active;

    /**
     * Gets the value of the active property.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public Boolean getActive() {
	return active;
    }

    /**
     * Gets the value of the ntpServer property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside this object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getNtpServer().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DmNtpServer }
     * 
     * 
     */
    public List<DmNtpServer> getNtpServer() {
	// Creates an empty list on first use so callers can add without a null check, including after
	// setNtpServer(null).
	if (ntpServer == null) {
	    ntpServer = new ArrayList<DmNtpServer>();
	}
	return this.ntpServer;
    }

    /**
     * Sets the value of the active property.
     * 
     * @param value
     *            allowed object is {@link Boolean }
     * 
     */
    public void setActive(final Boolean value) {
	this.active = value;
    }

    // Keeps the given list object, not a copy.
    public void setNtpServer(final List<DmNtpServer> value) {
	this.ntpServer = value;
    }

}
