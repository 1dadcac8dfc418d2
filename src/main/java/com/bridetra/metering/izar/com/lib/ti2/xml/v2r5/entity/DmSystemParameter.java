/*
 * Groups optional system readings into one element with up to five children: time, temperature,
 * signal and counter blocks, plus deviceSpecificElements. The first four are static nested classes
 * declared here, and each is its own small Simple mapping. Every child and every nested field is
 * optional, so any subset may appear, and absent parts stay null. No getter here creates default
 * objects. The outer @Order fixes the written child sequence as sysTime, sysTemperature, sysRssi,
 * sysCounter, then deviceSpecificElements, regardless of the order the fields are declared in.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference="http://www.bridetra-metering.com/")
@Order(elements={"sysTime", "sysTemperature", "sysRssi", "sysCounter", "deviceSpecificElements"}, attributes={})
@Root(name="DmSystemParameter")
public class DmSystemParameter {

	// Fields are declared alphabetically, which differs from the @Order list. A new child needs
	// its own entry in @Order to control where it is written.
	@Element(name="deviceSpecificElements", required=false)
    @Namespace(reference="http://www.bridetra-metering.com/")
	private DmDeviceSpecificElements deviceSpecificElements;
	@Element(name="sysCounter", required=false)
    @Namespace(reference="http://www.bridetra-metering.com/")
	private SysCounter sysCounter;
	@Element(name="sysRssi", required=false)
    @Namespace(reference="http://www.bridetra-metering.com/")
	private SysRssi sysRssi;
	@Element(name="sysTemperature", required=false)
    @Namespace(reference="http://www.bridetra-metering.com/")
	private SysTemperature sysTemperature;
	@Element(name="sysTime", required=false)
    @Namespace(reference="http://www.bridetra-metering.com/")
	private SysTime sysTime;

	// Returns the nested object as read, or null when the child was absent. Unlike the list
	// getters in the sibling classes, nothing is created here.
	public DmDeviceSpecificElements getDeviceSpecificElements() {
		return deviceSpecificElements;
	}

	public SysCounter getSysCounter() {
		return sysCounter;
	}

	public SysRssi getSysRssi() {
		return sysRssi;
	}

	public SysTemperature getSysTemperature() {
		return sysTemperature;
	}

	public SysTime getSysTime() {
		return sysTime;
	}

	public void setDeviceSpecificElements(DmDeviceSpecificElements deviceSpecificElements) {
		this.deviceSpecificElements = deviceSpecificElements;
	}

	public void setSysCounter(SysCounter sysCounter) {
		this.sysCounter = sysCounter;
	}

	public void setSysRssi(SysRssi sysRssi) {
		this.sysRssi = sysRssi;
	}

	public void setSysTemperature(SysTemperature sysTemperature) {
		this.sysTemperature = sysTemperature;
	}

	public void setSysTime(SysTime sysTime) {
		this.sysTime = sysTime;
	}

	// Nested mapping for the sysTime child: an optional time string, kept unparsed, and an
	// optional upTime.
	@Namespace(reference="http://www.bridetra-metering.com/")
	@Order(elements={"time", "upTime"}, attributes={})
	@Root(name="sysTime")
	public static class SysTime {
		
	@Element(name="time", required=false)
	@Namespace(reference="http://www.bridetra-metering.com/")
	private String time;
	// Long rather than Integer: for example, 3000000000 reads here but would overflow an Integer
	// field.
	@Element(name="upTime", required=false)
	@Namespace(reference="http://www.bridetra-metering.com/")
	private Long upTime;

	public String getTime() {
		return time;
	}

	public Long getUpTime() {
		return upTime;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setUpTime(Long upTime) {
		this.upTime = upTime;
	}

	}

	// Nested mapping for sysTemperature. cpuTemp and housingTemp are optional Integers, so a
	// fractional value in the XML fails to read.
	@Namespace(reference="http://www.bridetra-metering.com/")
	@Order(elements={"cpuTemp", "housingTemp"}, attributes={})
	@Root(name="sysTemperature")
	public static class SysTemperature {
			
		@Element(name="cpuTemp", required=false)
	    @Namespace(reference="http://www.bridetra-metering.com/")
		private Integer cpuTemp;
		@Element(name="housingTemp", required=false)
	    @Namespace(reference="http://www.bridetra-metering.com/")
		private Integer housingTemp;

		public Integer getCpuTemp() {
			return cpuTemp;
		}

		public Integer getHousingTemp() {
			return housingTemp;
		}

		public void setCpuTemp(Integer cpuTemp) {
			this.cpuTemp = cpuTemp;
		}

		public void setHousingTemp(Integer housingTemp) {
			this.housingTemp = housingTemp;
		}

	}

	// Nested mapping for sysRssi with optional rssi and snr Integer child elements. By contrast,
	// the rssi and snr attributes in the RxMetaData classes are Doubles.
	@Namespace(reference="http://www.bridetra-metering.com/")
	@Order(elements={"rssi", "snr"}, attributes={})
	@Root(name="sysRssi")
	public static class SysRssi {
		
		@Element(name="rssi", required=false)
		@Namespace(reference="http://www.bridetra-metering.com/")
		private Integer rssi;
		@Element(name="snr", required=false)
		@Namespace(reference="http://www.bridetra-metering.com/")
		private Integer snr;

		public Integer getRssi() {
			return rssi;
		}

		public Integer getSnr() {
			return snr;
		}

		public void setRssi(Integer rssi) {
			this.rssi = rssi;
		}

		public void setSnr(Integer snr) {
			this.snr = snr;
		}

	}

	// Nested mapping for sysCounter that mixes both kinds of value. bootCount and fwUpgradeCount
	// are child elements, while lastBootTime and lastUpgradeTime are attributes of the sysCounter
	// element, kept as raw strings.
	@Namespace(reference="http://www.bridetra-metering.com/")
	@Order(elements={"bootCount", "fwUpgradeCount"}, attributes={"lastBootTime", "lastUpgradeTime"})
	@Root(name="sysCounter")
	public static class SysCounter {
		// The counts are boxed, so an absent element gives null rather than zero, and callers must
		// check before unboxing.
		@Element(name="bootCount", required=false)
	    @Namespace(reference="http://www.bridetra-metering.com/")
		private Integer bootCount;
		@Element(name="fwUpgradeCount", required=false)
	    @Namespace(reference="http://www.bridetra-metering.com/")
		private Integer fwUpgradeCount;
		@Attribute(name="lastBootTime", required=false)
		private String lastBootTime;
		@Attribute(name="lastUpgradeTime", required=false)
		private String lastUpgradeTime;
		public Integer getBootCount() {
			return bootCount;
		}
		public Integer getFwUpgradeCount() {
			return fwUpgradeCount;
		}
		public String getLastBootTime() {
			return lastBootTime;
		}
		public String getLastUpgradeTime() {
			return lastUpgradeTime;
		}
		public void setBootCount(Integer bootCount) {
			this.bootCount = bootCount;
		}
		public void setFwUpgradeCount(Integer fwUpgradeCount) {
			this.fwUpgradeCount = fwUpgradeCount;
		}
		public void setLastBootTime(String lastBootTime) {
			this.lastBootTime = lastBootTime;
		}
		public void setLastUpgradeTime(String lastUpgradeTime) {
			this.lastUpgradeTime = lastUpgradeTime;
		}
		
	}
}
