/*
 * Defines the shared contract for the binary data holders: getters and setters for header values,
 * plus three events. onHeaderParsed and onStaticParsed receive an IBinData. onRawMessage is called
 * once per message. Each implementation decides whether an event is stored, forwarded or
 * interpreted.
 */
package com.bridetra.metering.izar.com.lib.ti2.bin;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema.IDataSchema;

//@formatter:off
/**
 * 二进制头部
 */
public interface IBinData {
	/** 电池容量 */
	Double getBatteryCapacity();
	String     getBinaryFileStructureVersion();
	IDataSchema<?> getDataSchema();
	Double getDeviceTemperature();
	String getDeviceType();
	/** 收到的消息数量 */
	int getMeterDataCount();
	Identifiable getReceiverIdentificationAddress();
	HexString getStatusByte();
	
	/**
	 * The argument may be the receiver itself; BinDataHeadInterpret reads its fields from it.
	 */
	void onHeaderParsed(IBinData data);
	
	void onRawMessage(RawMessage rawMessage);
	
	void onStaticParsed(IBinData data);
	
	/**
	 * The setters take a primitive double while the getters return Double, so in the
	 * implementations shown a getter returns null only before its setter is called.
	 */
	void setBatteryCapacity(double batteryCapacity);
	
	void setBinaryFileStructureVersion(String version);
	
	void setDataSchema(IDataSchema<?> dataSchema);
	
	void setDeviceTemperature(double deviceTemperature);
	
	void setDeviceType(String deviceType);
	
	void setReceiverIdentificationAddress(Identifiable receiverIdentificationAddress);
	
	void setStatusByte(HexString statusByte);
}
