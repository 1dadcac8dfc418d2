package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Java class for DmExportDesc complex type.
 */
@Root(name = "DmExportDesc")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "type", "exportConnector", "exportConnectorFtp", "exportScheduler" }, attributes = {})
public class DmExportDesc {

	// type, exportConnector and exportScheduler are required; only exportConnectorFtp may be
	// absent.
	@Element(name = "type", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmExportType type;
	// The element text must equal a DmExportConnector constant name.
	@Element(name = "exportConnector", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmExportConnector exportConnector;
	// Nothing here ties this field to exportConnector. It is not required to be set for
	// FTP_SERVER, nor to be empty for the other connectors.
	@Element(name = "exportConnectorFtp", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String exportConnectorFtp;
	// exportScheduler is plain text with no parsing or validation in this class.
	@Element(name = "exportScheduler", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String exportScheduler;

	/**
	 * Gets the value of the exportConnector property.
	 * 
	 * 
	 * @return Possible object is {@link DmExportConnector }
	 */
	public DmExportConnector getExportConnector() {
		return this.exportConnector;
	}

	/**
	 * Gets the value of the exportConnectorFtp property.
	 * 
	 * 
	 * @return Possible object is {@link String }
	 */
	public String getExportConnectorFtp() {
		return this.exportConnectorFtp;
	}

	/**
	 * Gets the value of the exportScheduler property.
	 * 
	 * 
	 * @return Possible object is {@link String }
	 */
	public String getExportScheduler() {
		return this.exportScheduler;
	}

	/**
	 * Gets the value of the type property.
	 * 
	 * 
	 * @return Possible object is {@link DmExportType }
	 */
	public DmExportType getType() {
		return this.type;
	}

	/**
	 * Sets the value of the exportConnector property.
	 * 
	 * 
	 * @param value
	 *            allowed object is {@link DmExportConnector }
	 */
	public void setExportConnector(DmExportConnector value) {
		this.exportConnector = value;
	}

	/**
	 * Sets the value of the exportConnectorFtp property.
	 * 
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setExportConnectorFtp(String value) {
		this.exportConnectorFtp = value;
	}

	/**
	 * Sets the value of the exportScheduler property.
	 * 
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setExportScheduler(String value) {
		this.exportScheduler = value;
	}

	/**
	 * Sets the value of the type property.
	 * 
	 * 
	 * @param value
	 *            allowed object is {@link DmExportType }
	 */
	public void setType(DmExportType value) {
		this.type = value;
	}
}
