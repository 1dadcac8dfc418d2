/*
 * Turns each raw message into a meter-data object through MBusMeterDataFactory, using the binary
 * schema and wireless M-Bus media type, and keeps the header fields set on it. onRawMessage counts
 * every call but stores only non-null results, so getMessages().size() can be smaller than
 * meterDataCount. onHeaderParsed and onStaticParsed each copy one value, the structure version or
 * the receiver address, from the object passed in. That copy overwrites whatever the matching
 * setter stored earlier. getMessages exposes the stored results as a read-only view.
 */
package com.bridetra.metering.izar.com.lib.ti2.bin;

import com.bridetra.metering.izar.com.lib.hexkey.mbus.MBusMeterDataFactory;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.EnumMediaType;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.IzarMBusMeterData;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.IzarMeterData;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema.EnumTi2Schema;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema.IDataSchema;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lombok.Getter;

//@formatter:off
/**
 * 二进制结构 message 不进行 M-Bus 层解析<br /> 直接解析 Head
 */
public final class BinDataHeadInterpret implements IBinData {
	
	@Getter
	private Double batteryCapacity;
	@Getter
	private String binaryFileStructureVersion;
	@Getter
	private Double deviceTemperature;
	@Getter
	private String deviceType;
	
	/** 接收到的远传消息解析后的头部，不做M-Bus层的解析 */
	private final List<IzarMeterData> messages = new ArrayList<>();
	/**
	 * {@link BinDataHeadInterpret#onRawMessage(RawMessage)} 的执行次数
	 */
	@Getter
	private int meterDataCount;
	@Getter
	private Identifiable receiverIdentificationAddress;
	@Getter
	private HexString    statusByte;
	/**
	 * This backs getDataSchema and setDataSchema. Its name differs from the interface's dataSchema
	 * property, so the getter is written by hand instead of being generated by Lombok.
	 */
	private IDataSchema<?> version;
	
	@Override
	public IDataSchema<?> getDataSchema() {
		return version;
	}
	
	/**
	 * This is public, so callers can interpret a single message without it being counted or added
	 * to messages.
	 */
	public IzarMBusMeterData interpretMBusMeterDataLevelHead(RawMessage rawMessage) {
		return MBusMeterDataFactory.createMeterData(rawMessage, EnumTi2Schema.VERSION_BIN, EnumMediaType.Wireless_M_Bus);
	}
	
	@Override
	public void onHeaderParsed(IBinData data) {
		// The passed object may be this instance itself. A null version read from it replaces any
		// earlier value.
		binaryFileStructureVersion = data.getBinaryFileStructureVersion();
	}
	
	@Override
	public void onRawMessage(RawMessage rawMessage) {
		// The count is raised before the factory call, so a message for which the factory returns
		// null still counts.
		++meterDataCount;
		IzarMBusMeterData meterData = interpretMBusMeterDataLevelHead(rawMessage);
		if (null != meterData) {
			messages.add(meterData);
		}
	}
	
	@Override
	public void onStaticParsed(IBinData data) {
		receiverIdentificationAddress = data.getReceiverIdentificationAddress();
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
		this.version = version;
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
	
	public List<IzarMeterData> getMessages() {
		// This is a view over the live list, so later onRawMessage calls show up in it, and any
		// attempt to modify it throws UnsupportedOperationException.
		return Collections.unmodifiableList(messages);
	}
	
}
