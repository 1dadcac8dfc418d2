/*
 * Reports a firmware upgrade: an outcome status, when the upgrade ran, the old and new versions,
 * the source file, an upgrade count and the last upgrade time. Only status, upgradeTime and
 * oldVersion are required. The rest may be missing on reading and are left out on writing when
 * null. Elements are written in the order @Order lists them.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference="http://www.vendor.example/")
@Order(elements={"status", "upgradeTime", "oldVersion", "newVersion", "sourceFile", "fwUpgradeCount", "lastUpgradeTime"}, attributes={})
@Root(name="DmResultUpgradeFirmware")
public class DmResultUpgradeFirmware {

	// Required on both reading and writing.
	@Element(name="status", required=true)
    @Namespace(reference="http://www.vendor.example/")
	private DmResultStatus status;
	
	// Required text. Its format is not checked here.
	@Element(name="upgradeTime", required=true)
    @Namespace(reference="http://www.vendor.example/")
	private String upgradeTime;
	
	// Required even if the upgrade failed, so a reply must always name the version it started
	// from.
	@Element(name="oldVersion", required=true)
    @Namespace(reference="http://www.vendor.example/")
	private String oldVersion;
	
	// Optional, so a reply without a new version is still accepted; the getter then returns null.
	@Element(name="newVersion", required=false)
    @Namespace(reference="http://www.vendor.example/")
	private String newVersion;
	
    // Optional text, null when the element is missing.
    @Element(name="sourceFile", required=false)
    @Namespace(reference="http://www.vendor.example/")
	private String sourceFile;
    
    // Optional. When present, its text is converted to a Long, and a non-numeric value makes
    // reading fail.
    @Element(name="fwUpgradeCount", required=false)
    @Namespace(reference="http://www.vendor.example/")
	private Long fwUpgradeCount;
    
    // Optional text, kept apart from upgradeTime. Its format is not checked.
    @Element(name="lastUpgradeTime", required=false)
    @Namespace(reference="http://www.vendor.example/")
	private String lastUpgradeTime;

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

	public DmResultStatus getStatus() {
		return status;
	}

	public String getUpgradeTime() {
		return upgradeTime;
	}

	public void setFwUpgradeCount(Long fwUpgradeCount) {
		this.fwUpgradeCount = fwUpgradeCount;
	}

	public void setLastUpgradeTime(String lastUpgradeTime) {
		this.lastUpgradeTime = lastUpgradeTime;
	}

	public void setNewVersion(String newVersion) {
		this.newVersion = newVersion;
	}

	public void setOldVersion(String oldVersion) {
		this.oldVersion = oldVersion;
	}

	public void setSourceFile(String sourceFile) {
		this.sourceFile = sourceFile;
	}

	public void setStatus(DmResultStatus status) {
		this.status = status;
	}

	public void setUpgradeTime(String upgradeTime) {
		this.upgradeTime = upgradeTime;
	}
	
}
