/*
 * Describes one reception filter as an XML element with five optional children: transfer type,
 * manufacturer, medium and version as text, plus a pass flag. None is required, so any of them may
 * be missing on read and is then left null, and a null field is left out on write.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmReceptionFilter")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = { "transferType", "manufacturer", "medium", "version", "pass" })
public class DmReceptionFilter {

	@Element(name = "manufacturer", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String manufacturer;
	@Element(name = "medium", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String medium;
	// Boolean rather than boolean, so that an absent pass element stays null and can be told apart
	// from false.
	@Element(name = "pass", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Boolean pass;
	@Element(name = "transferType", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String transferType;
	@Element(name = "version", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String version;

	public String getManufacturer() {
		return this.manufacturer;
	}

	public String getMedium() {
		return this.medium;
	}

	public Boolean getPass() {
		return this.pass;
	}

	public String getTransferType() {
		return this.transferType;
	}

	public String getVersion() {
		return this.version;
	}

	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	public void setMedium(String medium) {
		this.medium = medium;
	}

	public void setPass(Boolean pass) {
		this.pass = pass;
	}

	public void setTransferType(String transferType) {
		this.transferType = transferType;
	}

	public void setVersion(String version) {
		this.version = version;
	}

}
