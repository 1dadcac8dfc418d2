/*
 * Meter data for one LoRaWAN frame tied to a device EUI, with optional metadata. The full
 * constructor copies the frame, then fills the base record. It sets the timestamp, sets the device
 * ID from the EUI's UID and marks it valid, and sets the LORA telegram type, transmission type and
 * encoding plus the LoRaWAN media string. data() hands the frame out as a single-element
 * collection.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata;

import com.bridetra.metering.izar.module.common.api.v1r0.EnumTelegramType;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.EnumTransmissionEncoding;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.EnumTransmissionType;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EUI64;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema.IDataSchema;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

public class IzarLoraMeterData extends IzarMeterData {
	private byte[] loraFrame;
	private EUI64 deviceEui;
	private Map<String, String> metaData;

	public IzarLoraMeterData() {
		super();
	}

	public IzarLoraMeterData(final byte[] loraFrame, final EUI64 deviceEui, final IDataSchema<?> schema,
			final long timestamp, final Map<String, String> metaData) {
		super(schema);
		// Cloning means later changes to the caller's array do not alter the stored frame.
		this.loraFrame = loraFrame == null ? null : loraFrame.clone();
		this.deviceEui = deviceEui;
		this.metaData = metaData;

		super.setTimestamp(timestamp);
		// deviceEui must be non-null here, since its UID is read.
		super.setDeviceId(deviceEui.getUid());
		super.setDeviceIdValid(true);
		super.setTelegramType(EnumTelegramType.LORA);
		super.setTransmissionType(EnumTransmissionType.LORA);
		super.setMediaType(EnumMediaType.LoRaWAN.getFullString());
		super.setTransmissionEncoding(EnumTransmissionEncoding.LORA);
	}

	@Override
	public Collection<byte[]> data() {
		// With no frame, as after the no-argument constructor, the result is an empty collection
		// rather than one holding null.
		if(this.loraFrame == null){
			return Collections.emptyList();
		}
		return Collections.singleton(this.loraFrame);
	}

	/** returns the device EUI. */
	public EUI64 getDeviceEui() {
		return this.deviceEui;
	}

	public byte[] getLoraFrame() {
		// Returns a clone, so callers cannot alter the stored frame through it.
		return this.loraFrame == null ? null : this.loraFrame.clone();
	}

	public String getLoraFrameHexString() {
		return HexString.getString(this.loraFrame);
	}

	/**
	 * meta data that might be received together with the lora frame.
	 * 
	 * @return null on no data.
	 */
	public Map<String, String> getMetaData() {
		return this.metaData;
	}

	public String getMetaDataValue(final String key) {
		// When the map is null, as after the no-argument constructor, this throws
		// NullPointerException.
		return this.metaData.get(key);
	}

	@Override
	public Type getType() {
		return Type.LORA;
	}

	public void setLoraFrame(final byte[] loraFrame) {
		this.loraFrame = loraFrame;
	}
}
