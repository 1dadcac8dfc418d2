/*
 * Decodes PRIOS SCR radio telegrams into a reading. parse first fills the meter identity from the
 * A-field secondary address. It accepts only an L-field of 25 and reads error flags from byte 12.
 * When interpretation is requested and licensed, it hands off to parseMeasurements.
 * parseMeasurements records the transmit period, battery lifetime and firmware version from the
 * plain bytes 11 to 13. It then decrypts the rest through PriosTelegramParser.decryptFrame and
 * decodes up to two values using the main VIF at byte 14.
 */
package com.bridetra.metering.izar.module.readout.impl.mbus.frame.interpret;

import com.bridetra.metering.izar.license.api.Feature;
import com.bridetra.metering.izar.license.api.LicenseService;
import com.bridetra.metering.izar.module.common.api.v1r0.EnumTelegramType;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.CustomTimeZone;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.mbus.MbusSecondaryAddress;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DatePoint;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DateTimePoint;
import com.bridetra.metering.izar.module.internal.readout.address.device.DinMbusAddress;
import com.bridetra.metering.izar.module.internal.readout.address.device.MbusAddress;
import com.bridetra.metering.izar.module.internal.readout.bean.ReadingDataImpl;
import com.bridetra.metering.izar.module.internal.readout.mbus.TorteTixState2;
import com.bridetra.metering.izar.module.internal.readout.mbus.MbusTelegramParser;
import com.bridetra.metering.izar.module.readout.api.v1r0.IReadoutDecryptSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumFrameContentType;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumParsingLevel;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumTsPrecision;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.Measurement;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementQuantity;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementString;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBusRadio;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus;
import com.bridetra.metering.izar.system.data.lookup.DefinitionLookup;

import tec.uom.se.quantity.Quantities;
import tec.uom.se.unit.Units;

import org.apache.commons.lang3.ArrayUtils;

public final class PriosScrTelegramParser {
	/**
	 * Sole instance, since the constructor is private; parse keeps everything in locals, so one
	 * instance serves every call.
	 */
	public static final PriosScrTelegramParser INSTANCE = new PriosScrTelegramParser();

	public final void parse(byte[] telegram, ReadingDataImpl<AbstractFrameDescMBusRadio,ISemanticValue> frame, boolean withInterpretation, IReadoutDecryptSPI decryptSi) {
		AbstractFrameDescMBusRadio mbusFrame = frame.getFrameDescription();

		mbusFrame.setTelegramContentType(EnumFrameContentType.STANDARD);

		// The secondary address array must hold at least six bytes: bytes 2 to 5 form the serial
		// part and bytes 1 and 0 complete the address.
		byte[] secondary = mbusFrame.getAFieldSecondaryAddress();
		MbusSecondaryAddress mbusSecondaryAddress = new MbusSecondaryAddress(mbusFrame.getMField(),
				new byte[] { secondary[2], secondary[3], secondary[4], secondary[5] }, secondary[1],
				(byte) (secondary[0] & 0xFF));

		DinMbusAddress dinMbusAddress = new DinMbusAddress(mbusSecondaryAddress);
		MbusAddress meterId = new MbusAddress(mbusSecondaryAddress);

		mbusFrame.setMeterId(meterId);
		mbusFrame.setMediumByte(HexString.getString(new byte[] { meterId.getSecondaryAddress().getType() }));
		mbusFrame.setVersion(meterId.getSecondaryAddress().getVersion() & 0xFF);
		mbusFrame.setMeterDeviceNumber(HexString.getString(meterId.getSecondaryAddress().getSerialNumberMsbFirst()));
		// The device key is looked up by manufacturer id and version, so an unknown pair yields
		// whatever DefinitionLookup returns for it.
		mbusFrame.setMeterName(DefinitionLookup.INSTANCE.getDeviceKey(meterId.getSecondaryAddress().getManufacturer().getManufacturerId(), meterId.getSecondaryAddress().getVersion()));
		mbusFrame.setMeterDinAddr(dinMbusAddress.getFullAddress());

		// Get telegram type
		if ((mbusFrame.getLField() & 0xFF) == 25) { // L-Field == 25
			mbusFrame.setFrameType(EnumTelegramType.PRIOS_SCR);

			// Only the top three bits of byte 12 count as status, e.g. 0xB5 masks to 0xA0 and
			// marks the frame with error; the low five bits of this same byte are the battery
			// lifetime read in parseMeasurements.
			byte status = (byte) (telegram[12] & 0xE0);
			mbusFrame.setErrorFlagBytes(HexString.getString(new byte[]{status}));
			mbusFrame.setWithError(status != 0);

			// decoding telegram
			if (withInterpretation && LicenseService.getInstance().hasFeature(Feature.INTERPRET_PRIOS_SCR))
			{
				// With header size 11, bytes 11 to 14 are plain and decryption starts at byte 15;
				// the values read at offsets 2, 6 and 10 become ellX, access code and manufacturer
				// id for the decryptor.
				parseMeasurements(telegram, 11, frame, decryptSi,
						HexString.readLongFromByteArray(telegram, 2),
						HexString.readLongFromByteArray(telegram, 6),
						HexString.readLongFromByteArray(telegram, 10));
			}
			else
			{
				frame.setFrameParsingLevel(EnumParsingLevel.HEAD_ONLY);
			}
		} else {
			frame.setFrameFormatError(true);
		}

		// Fallback interpreter
		mbusFrame.setErrorDescs(FrameInterpreter.fallbackInterpreter.interpretStatus(frame));
	}

	/**
	 * Parse of all the measurements of frame
	 * @param framePayload telegram bytes
	 * @param headerSize offset header size in frame payload
	 */
	public static <F extends AbstractFrameDescMBus> void parseMeasurements(byte[] framePayload, int headerSize,
			ReadingDataImpl<F, ISemanticValue> frame, IReadoutDecryptSPI decryptSi, long ellX, long accessCode, long manufacturerId)
	{
		/* Parse info */
		Measurement<ISemanticValue> tpInfo = frame.getOrCreateTimePoint(0, 0);
		long rxInstant = frame.getRawMessage().getReceptionInstant();
		// A reception instant of zero or less leaves the info time point null instead of dating it
		// to the epoch.
		long rxTimeMs = rxInstant > 0 ? rxInstant : 0;
		DateTimePoint tpRx = rxTimeMs > 0 ? new DateTimePoint(rxTimeMs, CustomTimeZone.GMT) : null;
		tpInfo.setTimePoint(tpRx, EnumTsPrecision.DATE_TIME);
		// Only the low three bits of byte 11 are used, e.g. 0x03 gives code 3 and a period of 32
		// s.
		int txPeriod = calcTransmitPeriod(framePayload[headerSize] & 0x07);
		MeasurementQuantity mqTxPeriod = new MeasurementQuantity<>();
		mqTxPeriod.setValue(Quantities.getQuantity(txPeriod, Units.SECOND));
		mqTxPeriod.setSemantic(new SemanticValueMBus(SemanticValueMBus.EnumDescription.TRANSMIT_PERIOD));
		tpInfo.addMeasurement(mqTxPeriod);
		// Low five bits in half-years, e.g. 0x15 gives 21 / 2.0 = 10.5 years; the maximum is 31 /
		// 2.0 = 15.5.
		double batteryLifetime = (framePayload[headerSize + 1] & 0x1F) / 2.0;
		MeasurementQuantity mqBatteryLifetime = new MeasurementQuantity<>();
		mqBatteryLifetime.setValue(Quantities.getQuantity(batteryLifetime, Units.YEAR));
		mqBatteryLifetime.setSemantic(new SemanticValueMBus(SemanticValueMBus.EnumDescription.REMAINING_BATTERY_LIFE_TIME));
		tpInfo.addMeasurement(mqBatteryLifetime);
		// Read as an unsigned decimal string, e.g. 0x8C becomes "140" rather than "-116".
		String fwVersion = Integer.toString(framePayload[headerSize+2]&0xFF);
		MeasurementString mqFwVersion = new MeasurementString<>();
		mqFwVersion.setValue(fwVersion);
		mqFwVersion.setSemantic(new SemanticValueMBus(SemanticValueMBus.EnumDescription.FIRMWARE_VERSION));
		tpInfo.addMeasurement(mqFwVersion);

		/* Parsing décrypté-*/
		byte[] decryptedFrame = PriosTelegramParser.decryptFrame(frame, decryptSi, ArrayUtils.subarray(framePayload, headerSize + 4, framePayload.length), ellX, accessCode, manufacturerId);
		if (decryptedFrame != null) {
			/*
			 * Decode the main VIF of the plain part to get exponent, unit and
			 * description of the decrypted values
			 */
			TorteTixState2 dataBlock = new TorteTixState2();
			// The main VIF sits at byte 14 of the plain part and is decoded once; its exponent,
			// unit and description are reused for every decrypted value.
			MbusTelegramParser.INSTANCE.decodeMainVif(framePayload, headerSize + 3, dataBlock, false, null);

			// Without a decoded unit no decrypted value can be expressed, so all of them are
			// dropped.
			if (dataBlock.getUnit() != null) {
				if (decryptedFrame.length >= 5) {
					// Set measurement value & unit
					double consoMax = HexString.readLongFromByteArrayLsbFirstSigned(decryptedFrame, 1);
					MeasurementQuantity mqConsoMax = new MeasurementQuantity<>(consoMax, dataBlock.getExponent(), dataBlock.getUnit());
					mqConsoMax.setSemantic(new SemanticValueMBus(dataBlock.getDescription()));
					tpInfo.addMeasurement(mqConsoMax);
				}

				if (decryptedFrame.length >= 11) {
					// Value stamped with a type G date
					double consoMaxDyn = HexString.readLongFromByteArrayLsbFirstSigned(decryptedFrame, 5);
					MeasurementQuantity mqConsoMaxDyn = new MeasurementQuantity<>(consoMaxDyn, dataBlock.getExponent(), dataBlock.getUnit());
					mqConsoMaxDyn.setSemantic(new SemanticValueMBus(dataBlock.getDescription()));
					// Time point index 1 is separate from the undated info point 0, so this value
					// carries its own date.
					Measurement<ISemanticValue> tpMaxDyn = frame.getOrCreateTimePoint(1, 0);
					DatePoint dtMaxDyn = HexString.getTypeG(decryptedFrame[9], decryptedFrame[10]);
					tpMaxDyn.setTimePoint(dtMaxDyn);
					tpMaxDyn.addMeasurement(mqConsoMaxDyn);
					// The value is still added when its date decodes as invalid, but it is flagged
					// as not valid.
					mqConsoMaxDyn.setValidValue(!dtMaxDyn.isInvalid());
				}
			}
		}
	}

	/**
	 * Calculates transmit period [sec]
	 */
	private static int calcTransmitPeriod(int code) {
		// Code 0 is treated as 1, so periods range from 8 s (codes 0 and 1) up to 2^7 * 4 = 512 s.
		if (code == 0) {
			code = 1;
		}
		return (int) Math.pow(2, code) * 4;
	}

	private PriosScrTelegramParser() {
	}
}
