/*
 * Wraps a manually entered telegram as meter data. The constructor stores the telegram and serial
 * number and fixes the telegram type, transmission type, media type and encoding to their manual
 * values. A shared Jackson mapper turns the telegram into JSON bytes, and fromManualTelegramBytes
 * turns such bytes back into a telegram. data() exposes those bytes as a one-element collection.
 * Device type is the only field that can change after construction.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.legacy;

import com.bridetra.metering.izar.module.common.api.v1r0.EnumTelegramType;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.EnumTransmissionEncoding;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.EnumTransmissionType;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.EnumIzarDeviceType;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.EnumMediaType;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.IzarMeterData;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema.IDataSchema;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IzarLegacyManualMeterData extends IzarMeterData {

	private static final Logger LOGGER = LoggerFactory.getLogger(IzarLegacyManualMeterData.class);
	/**
	 * One mapper is shared by every instance and by the static parser, and nothing here changes
	 * its configuration after creation.
	 */
	private static final ObjectMapper objectMapper = new ObjectMapper();
	
	@SuppressWarnings("unused")
	private final ManualTelegram manualTelegram;

	@SuppressWarnings("unused")
	private final String serialNo;

	@SuppressWarnings("unused")
	private EnumIzarDeviceType deviceType;

	public IzarLegacyManualMeterData(final ManualTelegram manualTelegram, final String serialNo, final IDataSchema<?> outSchema) {
		super(outSchema);

		this.manualTelegram = manualTelegram;
		this.serialNo = serialNo;

		super.setTelegramType(EnumTelegramType.MANUAL);
		super.setTransmissionType(EnumTransmissionType.MANUAL);
		super.setMediaType(EnumMediaType.Manual_Reading.getFullString());
		super.setTransmissionEncoding(EnumTransmissionEncoding.MANUAL);
	}

	/**
	 * Null or zero-length input gives null rather than an exception; other input is parsed as JSON
	 * and throws IOException if malformed.
	 */
	public static ManualTelegram fromManualTelegramBytes(byte[] b) throws IOException {
		ManualTelegram tgm = null;
		if(b != null && b.length != 0) {
			tgm = objectMapper.readValue(b, ManualTelegram.class);
		}
		return tgm;
	}
	
	@Override
	public Collection<byte[]> data() {
		// A serialization failure is logged and yields an empty list, so callers get zero entries
		// instead of an exception.
		try {
			return Collections.singleton(getManualTelegramBytes());
		} catch (IOException e) {
			LOGGER.error("Cannot retrieve manual telegram bytes", e);
		}
		return Collections.emptyList();
	}

	public EnumIzarDeviceType getDeviceType() {
		return this.deviceType;
	}

	public ManualTelegram getManualTelegram() {
		return this.manualTelegram;
	}

	/**
	 * Serializes afresh on each call, so the bytes reflect the telegram's current state.
	 */
	public byte[] getManualTelegramBytes() throws IOException {
		return objectMapper.writeValueAsBytes(manualTelegram);
	}
	
	public String getSerialNo() {
		return this.serialNo;
	}

	@Override
	public Type getType() {
		return Type.MANUAL_LEGACY;
	}

	public void setDeviceType(final EnumIzarDeviceType deviceType) {
		this.deviceType = deviceType;
	}
}
