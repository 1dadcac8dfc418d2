/*
 * Describes one meter, identified by a serial number at construction, with its enhanced keys and
 * historic readings plus optional identifiers such as device id, meter number and storage id.
 * Unlike the channel beans, both lists are exposed only as read-only views, so new keys and
 * readings must go through addKey and addHistoricReading. The serial number can still be changed
 * later through its setter, and every other field stays null until set.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.device;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.EnumIzarDeviceType;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.IzarBaseType;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.security.IzarEnhancedKey;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.IzarHistoricMeterReading;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IzarMeter extends IzarBaseType {
	
	private String additionalInfo;
	private String deviceId;
	private String deviceKey;
	private EnumIzarDeviceType deviceType;
	private String dinAddress;
	/**
	 * The reference is final; the list contents change only through addKey.
	 */
	private final List<IzarEnhancedKey> keys;
	private String manufacturer;
	private String meterNumber;
	private final List<IzarHistoricMeterReading> historicMeterReadings;
	private String serialNo;
	private String spdeNumber;
	private String storageId;
	private String version;
	
	/**
	 * Only the serial number is set here, and a null serial number is accepted.
	 */
	public IzarMeter(String serialNo) {
		this.keys = new ArrayList<IzarEnhancedKey>();
		this.historicMeterReadings = new ArrayList<IzarHistoricMeterReading>();
		this.serialNo = serialNo;
	}
	
	public void addHistoricReading(IzarHistoricMeterReading reading) {
		historicMeterReadings.add(reading);
	}
	
	public void addKey(IzarEnhancedKey key) {
		keys.add(key);
	}

	public String getAdditionalInfo() {
		return additionalInfo;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public String getDeviceKey() {
		return deviceKey;
	}

	public EnumIzarDeviceType getDeviceType() {
		return deviceType;
	}

	public String getDinAddress() {
		return dinAddress;
	}

	/**
	 * Unmodifiable view over the live list: it reflects later additions, and calling add or remove
	 * on it throws UnsupportedOperationException.
	 */
	public List<IzarHistoricMeterReading> getHistoricMeterReadings() {
		return Collections.unmodifiableList(historicMeterReadings);
	}

	/**
	 * Same kind of read-only view as the readings, so keys added afterwards also show up in a view
	 * taken earlier.
	 */
	public List<IzarEnhancedKey> getKeys() {
		return Collections.unmodifiableList(keys);
	}

	public String getManufacturer() {
		return manufacturer;
	}

	public String getMeterNumber() {
		return meterNumber;
	}

	public String getSerialNo() {
		return serialNo;
	}

	public String getSpdeNumber() {
		return spdeNumber;
	}

	public String getStorageId() {
		return storageId;
	}

	public String getVersion() {
		return version;
	}

	public void setAdditionalInfo(String additionalInfo) {
		this.additionalInfo = additionalInfo;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setDeviceKey(String deviceKey) {
		this.deviceKey = deviceKey;
	}

	public void setDeviceType(EnumIzarDeviceType deviceType) {
		this.deviceType = deviceType;
	}

	public void setDinAddress(String dinAddress) {
		this.dinAddress = dinAddress;
	}

	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	public void setMeterNumber(String meterNumber) {
		this.meterNumber = meterNumber;
	}

	/**
	 * Replaces the serial number given to the constructor; nothing keeps it in step with the other
	 * identifiers.
	 */
	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}

	public void setSpdeNumber(String spdeNumber) {
		this.spdeNumber = spdeNumber;
	}

	public void setStorageId(String storageId) {
		this.storageId = storageId;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
