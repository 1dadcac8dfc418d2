/*
 * Mutable bean holding a center device's identification, firmware, link settings and mode flags,
 * together with an Fcb object. It has no logic. Its final accessors return or replace fields
 * exactly as stored.
 */
package com.bridetra.metering.izar.module.common.api.v1r0.communication.mbus;

import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;

public final class MBusCenterDevice {

	/**
	 * Starts as a fresh Fcb rather than null, so getFcb returns an instance until setFcb replaces
	 * it, possibly with null.
	 */
	private Fcb fcb = new Fcb();

	private Identifiable deviceId;

	private String firmware;

	private int mBusBaudrate;

	private String macAddress;

	private boolean maintenanceModeActive;

	private boolean memory;

	/**
	 * A signed byte, so stored values above 127 read back negative.
	 */
	private byte version;

	public MBusCenterDevice() {
		super();
	}

	public final Identifiable getDeviceId() {
		return this.deviceId;
	}

	public final Fcb getFcb() {
		return this.fcb;
	}

	public final String getFirmware() {
		return this.firmware;
	}

	public final int getMBusBaudrate() {
		return this.mBusBaudrate;
	}

	public final String getMacAddress() {
		return this.macAddress;
	}

	public final byte getVersion() {
		return this.version;
	}

	public final boolean isMaintenanceModeActive() {
		return this.maintenanceModeActive;
	}

	public final boolean isMemory() {
		return this.memory;
	}

	public final void setDeviceId(Identifiable deviceId) {
		this.deviceId = deviceId;
	}

	public final void setFcb(Fcb fcb) {
		this.fcb = fcb;
	}

	public final void setFirmware(String firmware) {
		this.firmware = firmware;
	}

	public final void setMBusBaudrate(int mBusBaudrate) {
		this.mBusBaudrate = mBusBaudrate;
	}

	public final void setMacAddress(String macAddress) {
		this.macAddress = macAddress;
	}

	public final void setMaintenanceModeActive(boolean maintenanceModeActive) {
		this.maintenanceModeActive = maintenanceModeActive;
	}

	public final void setMemory(boolean memory) {
		this.memory = memory;
	}

	public final void setVersion(byte version) {
		this.version = version;
	}

}
