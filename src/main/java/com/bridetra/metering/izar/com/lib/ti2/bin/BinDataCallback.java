/*
 * Stores header values set through its setters and counts raw messages, while passing each of the
 * three parse events to an optional SectionCallable fixed at construction. The setters only store
 * values. The on* methods forward to the callback when it is non-null, and of these only
 * onRawMessage also changes local state, by incrementing meterDataCount. No list of messages is
 * kept, so message contents reach the caller only through the callback.
 */
package com.bridetra.metering.izar.com.lib.ti2.bin;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema.IDataSchema;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

//@formatter:off
/**
 * 二进制数据回调
 */
@RequiredArgsConstructor
public final class BinDataCallback implements IBinData {
	
	/** 自定义回调 */
	private final SectionCallable callback;
	
	/**
	 * The field is a boxed Double, so it stays null until setBatteryCapacity is called and a
	 * caller can tell an unset value from 0.0.
	 */
	@Getter
	private Double batteryCapacity;
	@Getter
	private String          binaryFileStructureVersion;
	@Getter
	private IDataSchema<?>  dataSchema;
	@Getter
	private Double deviceTemperature;
	@Getter
	private String          deviceType;
	/**
	 * This counts onRawMessage calls and is never reset, so reusing the instance carries the count
	 * forward.
	 */
	@Getter
	private int meterDataCount;
	@Getter
	private Identifiable receiverIdentificationAddress;
	@Getter
	private HexString    statusByte;
	
	@Override
	public void onHeaderParsed(IBinData data) {
		// A null callback is accepted, since the generated constructor has no null check, and the
		// event is then dropped.
		if (null != callback) {
			callback.onHeaderParsed(data);
		}
	}
	
	@Override
	public void onRawMessage(RawMessage rawMessage) {
		// The count is raised before forwarding, so it grows even when no callback is set or the
		// callback throws.
		++meterDataCount;
		if (null != callback) {
			callback.onRawMessage(rawMessage);
		}
	}
	
	@Override
	public void onStaticParsed(IBinData data) {
		if (null != callback) {
			callback.onStaticParsed(data);
		}
	}
	
	@Override
	public void setBatteryCapacity(double batteryCapacity) {
		this.batteryCapacity = batteryCapacity;
	}
	
	@Override
	public void setBinaryFileStructureVersion(String version) {
		binaryFileStructureVersion = version;
	}
	
	@Override
	public void setDataSchema(IDataSchema<?> version) {
		dataSchema = version;
	}
	
	@Override
	public void setDeviceTemperature(double deviceTemperature) {
		this.deviceTemperature = deviceTemperature;
	}
	
	@Override
	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}
	
	@Override
	public void setReceiverIdentificationAddress(Identifiable id) {
		receiverIdentificationAddress = id;
	}
	
	@Override
	public void setStatusByte(HexString status) {
		statusByte = status;
	}
	
}
