/*
 * Meter data for a raw LoRaWAN frame identified by a device address string and an fport number,
 * with optional metadata. The full constructor copies the frame and fills the base record. It sets
 * the timestamp, sets the device ID to the address, and sets a validity flag from
 * validateDevAddress. It also sets the LORA_RAW telegram type, transmission type and encoding,
 * plus the LoRaWAN raw media string. KEY_DEV_ADDRESS and KEY_FPORT are public key names that this
 * class itself never reads.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata;

import com.bridetra.metering.izar.module.common.api.v1r0.EnumTelegramType;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.EnumTransmissionEncoding;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.EnumTransmissionType;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema.IDataSchema;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

public class IzarLoraRawMeterData extends IzarMeterData {
	public static final String KEY_DEV_ADDRESS = "devAddr";
	public static final String KEY_FPORT = "fport";

	private byte[] rawLoraFrame;
	private String devAddress;
	private Map<String, String> metaData;
	private int fport;

	public IzarLoraRawMeterData() {
		super();
	}

	public IzarLoraRawMeterData(final byte[] loraFrame, final String devAddress, final IDataSchema<?> schema,
			final long timestamp, final int fport, final Map<String, String> metaData) {
		super(schema);
		this.rawLoraFrame = loraFrame == null ? null : loraFrame.clone();
		this.devAddress = devAddress;
		this.metaData = metaData;
		this.fport = fport;

		super.setTimestamp(timestamp);
		super.setDeviceId(devAddress);
		// devAddress must be non-null here, because validateDevAddress reads its length.
		super.setDeviceIdValid(IzarLoraRawMeterData.validateDevAddress(devAddress));
		super.setTelegramType(EnumTelegramType.LORA_RAW);
		super.setTransmissionType(EnumTransmissionType.LORA_RAW);
		super.setMediaType(EnumMediaType.LoRaWAN_Raw.getFullString());
		super.setTransmissionEncoding(EnumTransmissionEncoding.LORA_RAW);
	}

	@Override
	public Collection<byte[]> data() {
		// An absent frame yields an empty collection instead of a singleton holding null.
		if(this.rawLoraFrame == null){
			return Collections.emptyList();
		}
		return Collections.singleton(this.rawLoraFrame);
	}

	/** returns the device address. */
	public String getDevAddress() {
		return this.devAddress;
	}

	public int getFport() {
		return this.fport;
	}

	public String getLoraFrameHexString() {
		return HexString.getString(this.rawLoraFrame);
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

	public byte[] getRawLoraFrame() {
		// Cloned on return, so callers cannot change the stored frame.
		return this.rawLoraFrame == null ? null : this.rawLoraFrame.clone();
	}

	@Override
	public Type getType() {
		return Type.LORA_RAW;
	}

	public void setRawLoraFrame(final byte[] rawLoraFrame) {
		this.rawLoraFrame = rawLoraFrame;
	}

	private static boolean validateDevAddress(final String devAdress) {
		// Valid only with exactly 8 characters that HexString.isValidHexChars accepts; a
		// 6-character address, for example, fails on length alone whatever its characters.
		return devAdress.length() == 8 && HexString.isValidHexChars(devAdress);
	}
}
