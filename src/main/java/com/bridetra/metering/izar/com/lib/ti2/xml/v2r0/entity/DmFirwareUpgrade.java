package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Java class for DmFirwareUpgrade complex type.
 */
@Root(name = "DmFirwareUpgrade")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "upgradeTime", "upgradeSuccess", "oldVersion", "newVersion", "sourceFile", "fwUpgradeCount", "lastUpgradeTime" }, attributes = {})
public class DmFirwareUpgrade {

	// upgradeTime, upgradeSuccess and oldVersion are required. The other four elements may be
	// absent and then stay null. The root name DmFirwareUpgrade is matched exactly as written.
	@Element(name = "upgradeTime", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String upgradeTime;
	// Boxed Boolean: null until read or set, so unboxing it on a fresh instance throws
	// NullPointerException.
	@Element(name = "upgradeSuccess", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Boolean upgradeSuccess;
	@Element(name = "oldVersion", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String oldVersion;
	// newVersion is optional while oldVersion is required, so a record can exist with no new
	// version given.
	@Element(name = "newVersion", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String newVersion;
	@Element(name = "sourceFile", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String sourceFile;
	// fwUpgradeCount is an optional Long, and null means absent, not zero.
	@Element(name = "fwUpgradeCount", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Long fwUpgradeCount;
	// lastUpgradeTime is separate from upgradeTime and is also kept as unparsed text.
	@Element(name = "lastUpgradeTime", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String lastUpgradeTime;

	/**
	 * Gets the value of the fwUpgradeCount property.
	 * 
	 * 
	 * @return Possible object is {@link Long }
	 */
	public Long getFwUpgradeCount() {
		return this.fwUpgradeCount;
	}

	/**
	 * Gets the value of the lastUpgradeTime property.
	 * 
	 * 
	 * @return Possible object is {@link String }
	 */
	public String getLastUpgradeTime() {
		return this.lastUpgradeTime;
	}

	/**
	 * Gets the value of the newVersion property.
	 * 
	 * 
	 * @return Possible object is {@link String }
	 */
	public String getNewVersion() {
		return this.newVersion;
	}

	/**
	 * Gets the value of the oldVersion property.
	 * 
	 * 
	 * @return Possible object is {@link String }
	 */
	public String getOldVersion() {
		return this.oldVersion;
	}

	/**
	 * Gets the value of the sourceFile property.
	 * 
	 * 
	 * @return Possible object is {@link String }
	 */
	public String getSourceFile() {
		return this.sourceFile;
	}

	/**
	 * Gets the value of the upgradeSuccess property.
	 * 
	 * 
	 * @return Possible object is {@link Boolean }
	 */
	public Boolean getUpgradeSuccess() {
		return this.upgradeSuccess;
	}

	/**
	 * Gets the value of the upgradeTime property.
	 * 
	 * 
	 * @return Possible object is {@link String }
	 */
	public String getUpgradeTime() {
		return this.upgradeTime;
	}

	/**
	 * Sets the value of the fwUpgradeCount property.
	 * 
	 * 
	 * @param value
	 *            allowed object is {@link Long }
	 */
	public void setFwUpgradeCount(Long value) {
		this.fwUpgradeCount = value;
	}

	/**
	 * Sets the value of the lastUpgradeTime property.
	 * 
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setLastUpgradeTime(String value) {
		this.lastUpgradeTime = value;
	}

	/**
	 * Sets the value of the newVersion property.
	 * 
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setNewVersion(String value) {
		this.newVersion = value;
	}

	/**
	 * Sets the value of the oldVersion property.
	 * 
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setOldVersion(String value) {
		this.oldVersion = value;
	}

	/**
	 * Sets the value of the sourceFile property.
	 * 
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setSourceFile(String value) {
		this.sourceFile = value;
	}

	/**
	 * Sets the value of the upgradeSuccess property.
	 * 
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 */
	public void setUpgradeSuccess(Boolean value) {
		this.upgradeSuccess = value;
	}

	/**
	 * Sets the value of the upgradeTime property.
	 * 
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setUpgradeTime(String value) {
		this.upgradeTime = value;
	}
}
