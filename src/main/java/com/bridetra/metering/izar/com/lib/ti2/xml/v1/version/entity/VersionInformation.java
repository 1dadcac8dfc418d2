/*
 * Maps a version_information element whose children are the text elements exchange_path and
 * exchange_version, plus a nested pocket_pc element carrying device_id and name attributes. The
 * nested PocketPc class is static, so the framework can create it without an enclosing
 * VersionInformation. On output, pocket_pc comes first, then the two text elements.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v1.version.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "version_information")
@Order(attributes = {  }, elements = { "pocket_pc", "exchange_path", "exchange_version" })
public class VersionInformation {
	// Required, so reading fails when exchange_path is absent; exchange_version below may be
	// missing and then stays null.
	@Element(name = "exchange_path", required = true)
	private String exchangePath;
	@Element(name = "exchange_version", required = false)
	private String exchangeVersion;
	@Element(name = "pocket_pc", required = true)
	private PocketPc pocketPc;
	
	public String getExchangePath() {
		return this.exchangePath;
	}
	
	public String getExchangeVersion() {
		return this.exchangeVersion;
	}
	
	public PocketPc getPocketPc() {
		return this.pocketPc;
	}
	
	public void setExchangePath(String exchangePath) {
		this.exchangePath = exchangePath;
	}
	
	public void setExchangeVersion(String exchangeVersion) {
		this.exchangeVersion = exchangeVersion;
	}
	
	public void setPocketPc(PocketPc pocketPc) {
		this.pocketPc = pocketPc;
	}
	
	@Root(name = "pocket_pc")
	@Order(attributes = { "device_id", "name" }, elements = {  })
	public static class PocketPc {
		// Both attributes are optional and stay null when missing.
		@Attribute(name = "device_id", required = false)
		private String deviceId;
		@Attribute(name = "name", required = false)
		private String name;
		
		public String getDeviceId() {
			return this.deviceId;
		}
		
		public String getName() {
			return this.name;
		}
		
		public void setDeviceId(String deviceId) {
			this.deviceId = deviceId;
		}
		
		public void setName(String name) {
			this.name = name;
		}
	}
}
