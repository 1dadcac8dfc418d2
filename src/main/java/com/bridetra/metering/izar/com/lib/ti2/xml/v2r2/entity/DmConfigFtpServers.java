package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmConfigFtpServers")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "ftpServer" })
public class DmConfigFtpServers {

    // Inline list: each ftpServer element sits directly under the parent with no wrapper. With no
    // entries in the document, the field stays null after reading.
    @ElementList(entry = "ftpServer", name = "ftpServer", required = false, inline = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmFtpServer> ftpServer;

    /**
     * Gets the value of the ftpServer property.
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
     * getFtpServer().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DmFtpServer }
     * 
     * 
     */
    public List<DmFtpServer> getFtpServer() {
	// Creates an empty list on first use so getFtpServer().add(...) always works, even after
	// setFtpServer(null).
	if (ftpServer == null) {
	    ftpServer = new ArrayList<DmFtpServer>();
	}
	return this.ftpServer;
    }

    // Keeps the given list object itself, not a copy.
    public void setFtpServer(final List<DmFtpServer> value) {
	this.ftpServer = value;
    }

}
