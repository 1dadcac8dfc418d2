/*
 * Reports one firmware upgrade attempt as the DmFirwareUpgrade XML element, built entirely from
 * namespaced child elements bound by Simple XML. The required trio upgradeTime, upgradeSuccess and
 * oldVersion must be set before writing. newVersion, sourceFile, fwUpgradeCount and
 * lastUpgradeTime are optional. Times stay as unparsed strings, and nothing checks that
 * lastUpgradeTime or the count agree with the single upgrade described.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmFirwareUpgrade")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order( attributes = {  }, elements = {  "upgradeTime", "upgradeSuccess", "oldVersion", "newVersion", "sourceFile", "fwUpgradeCount", "lastUpgradeTime" })
public class DmFirwareUpgrade {

	/**
	 *  Number of upgrades
	 *  
	 */
	@Element( name  = "fwUpgradeCount", required = false )
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Long	fwUpgradeCount;

	/**
	 *  Time of the last upgrade
	 *  
	 */
	@Element( name  = "lastUpgradeTime", required = false )
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String	lastUpgradeTime;

	/**
	 *  Version after the upgrade
	 *  
	 */
	@Element( name  = "newVersion", required = false )
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String	newVersion;

	/**
	 *  Version prior to the upgrade
	 *  
	 */
	@Element( name  = "oldVersion", required = true )
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String	oldVersion;

	/**
	 *  Used source file
	 *  
	 */
	@Element( name  = "sourceFile", required = false )
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String	sourceFile;

	/**
	 *  Status of the upgrade
	 *  
	 */
	@Element( name  = "upgradeSuccess", required = true )
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Boolean	upgradeSuccess;

	/**
	 *  Time of the upgrade
	 *  
	 */
	@Element( name  = "upgradeTime", required = true )
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String	upgradeTime;

	public Long getFwUpgradeCount() {
		return fwUpgradeCount;
	}

	public String getLastUpgradeTime() {
		return lastUpgradeTime;
	}

	public String getNewVersion() {
		return newVersion;
	}

	public String getOldVersion() {
		return oldVersion;
	}

	public String getSourceFile() {
		return sourceFile;
	}

	public Boolean getUpgradeSuccess() {
		return upgradeSuccess;
	}

	public String getUpgradeTime() {
		return upgradeTime;
	}

	// A null count leaves the optional element out on write. On read, the text must parse as a
	// long.
	public void setFwUpgradeCount(Long fwUpgradeCount) {
		this.fwUpgradeCount = fwUpgradeCount;
	}

	public void setLastUpgradeTime(String lastUpgradeTime) {
		this.lastUpgradeTime = lastUpgradeTime;
	}

	public void setNewVersion(String newVersion) {
		this.newVersion = newVersion;
	}

	// oldVersion is required even when the upgrade failed, while newVersion may stay null.
	public void setOldVersion(String oldVersion) {
		this.oldVersion = oldVersion;
	}

	public void setSourceFile(String sourceFile) {
		this.sourceFile = sourceFile;
	}

	// upgradeSuccess is a boxed Boolean, so null is possible in memory. Because the element is
	// required, writing fails if it is left unset; otherwise Simple writes the text true or false.
	public void setUpgradeSuccess(Boolean upgradeSuccess) {
		this.upgradeSuccess = upgradeSuccess;
	}

	public void setUpgradeTime(String upgradeTime) {
		this.upgradeTime = upgradeTime;
	}

}
