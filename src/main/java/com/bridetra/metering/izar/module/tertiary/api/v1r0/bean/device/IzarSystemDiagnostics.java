/*
 * Holds a system diagnostics snapshot: a current time, position, boot and upgrade counters with
 * their last times, software version and build number, and one semantic meter data entry for
 * dynamic system data. Only the current time is set by the constructor; every other field stays
 * null until its setter runs. Counters and times use boxed types, so an unset value reads as null
 * rather than zero.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.device;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.IzarBaseType;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.Wgs84Position;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.IzarSemanticMeterData;

public class IzarSystemDiagnostics extends IzarBaseType {
	
	/**
	 * Boxed so a missing count stays null; unboxing it into an int throws NullPointerException.
	 */
	private Integer bootCount;
	private Wgs84Position currentPosition;
	private Long currentTime;
	private IzarSemanticMeterData dynamicSystemData;
	private Long lastBootTime;
	private Long lastUpgradeTime;
	private String softwareBuildNumber;
	private String softwareVersion;
	private Integer upgradeCount;
	
	/**
	 * The time given here can be replaced later through setCurrentTime, and a null time is
	 * accepted.
	 */
	public IzarSystemDiagnostics(Long time) {
		this.currentTime = time;
	}
	
	public Integer getBootCount() {
		return bootCount;
	}
	public Wgs84Position getCurrentPosition() {
		return currentPosition;
	}
	public Long getCurrentTime() {
		return currentTime;
	}
	public IzarSemanticMeterData getDynamicSystemData() {
		return dynamicSystemData;
	}
	public Long getLastBootTime() {
		return lastBootTime;
	}
	public Long getLastUpgradeTime() {
		return lastUpgradeTime;
	}
	public String getSoftwareBuildNumber() {
		return softwareBuildNumber;
	}
	public String getSoftwareVersion() {
		return softwareVersion;
	}
	public Integer getUpgradeCount() {
		return upgradeCount;
	}
	public void setBootCount(Integer bootCount) {
		this.bootCount = bootCount;
	}
	public void setCurrentPosition(Wgs84Position currentPosition) {
		this.currentPosition = currentPosition;
	}
	public void setCurrentTime(Long currentTime) {
		this.currentTime = currentTime;
	}
	public void setDynamicSystemData(IzarSemanticMeterData dynamicSystemData) {
		this.dynamicSystemData = dynamicSystemData;
	}
	public void setLastBootTime(Long lastBootTime) {
		this.lastBootTime = lastBootTime;
	}
	public void setLastUpgradeTime(Long lastUpgradeTime) {
		this.lastUpgradeTime = lastUpgradeTime;
	}
	public void setSoftwareBuildNumber(String softwareBuildNumber) {
		this.softwareBuildNumber = softwareBuildNumber;
	}
	public void setSoftwareVersion(String softwareVersion) {
		this.softwareVersion = softwareVersion;
	}
	public void setUpgradeCount(Integer upgradeCount) {
		this.upgradeCount = upgradeCount;
	}
}
