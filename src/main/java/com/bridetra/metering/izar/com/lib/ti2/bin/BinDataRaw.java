/*
 * Keeps every raw message as received, together with the header fields set on it, and optionally
 * forwards the three parse events to a SectionCallable. The callback here can be replaced or
 * cleared through setCallback between events. Events that arrive while it is null only update
 * local state. onRawMessage both counts and appends, so meterDataCount matches
 * getMessages().size() unless a callback throws.
 */
package com.bridetra.metering.izar.com.lib.ti2.bin;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema.IDataSchema;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lombok.Getter;

/**
 * 二进制结构 message 不做解析<br /> 直接保存原始消息
 */
public final class BinDataRaw implements IBinData {
	
	@Getter
	private Double batteryCapacity;
	
	@Getter
	private String binaryFileStructureVersion;
	
	/** 自定义回调 */
	private SectionCallable callback;
	
	@Getter
	private Double deviceTemperature;
	
	@Getter
	private String deviceType;
	
	/** 接收到的原始远传消息 */
	private final List<RawMessage> messages = new ArrayList<>();
	
	/**
	 * {@link BinDataRaw#onRawMessage(RawMessage)} 的执行次数
	 */
	@Getter
	private int meterDataCount;
	
	@Getter
	private Identifiable receiverIdentificationAddress;
	
	@Getter
	private HexString    statusByte;
	
	/**
	 * This backs getDataSchema and setDataSchema, and is named differently from the interface
	 * property, so the getter is hand-written.
	 */
	private IDataSchema<?> version;
	
	@Override
	public IDataSchema<?> getDataSchema() {
		return version;
	}
	
	@Override
	public void onHeaderParsed(IBinData data) {
		if (null != callback) {
			callback.onHeaderParsed(data);
		}
	}
	
	@Override
	public void onRawMessage(RawMessage rawMessage) {
		++meterDataCount;
		// The message is forwarded before it is stored, so if the callback throws, the message is
		// counted but not added to messages.
		if (null != callback) {
			callback.onRawMessage(rawMessage);
		}
		// ArrayList accepts null, so a null message is stored and counted like any other.
		messages.add(rawMessage);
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
	
	/**
	 * Setting a callback is optional; without one, events are recorded only locally.
	 */
	public void setCallback(SectionCallable callback) {
		this.callback = callback;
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
	
	public List<RawMessage> getMessages() {
		// This read-only view tracks later additions, and any write through it throws
		// UnsupportedOperationException.
		return Collections.unmodifiableList(messages);
	}
	
}
