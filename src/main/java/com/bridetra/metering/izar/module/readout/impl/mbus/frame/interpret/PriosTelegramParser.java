/*
 * Decodes PRIOS radio telegrams in short, standard and long forms into a reading. It also supplies
 * the decryption step that the SCR parser reuses. parse classifies the frame by L-field and reads
 * status and alarm bits. It then sets the meter identity: an M-Bus secondary address for
 * manufacturers in supportedManufacturers, or an SPDE address built from manufacturerParams for
 * those registered in the constructor. When interpretation is requested and licensed,
 * parseMeasurements decodes the plain info bytes. It then decrypts the payload with decryptFrame
 * and reads up to four values, depending on the decrypted length. isSupported answers from the
 * same two collections.
 */
package com.bridetra.metering.izar.module.readout.impl.mbus.frame.interpret;

import com.bridetra.metering.izar.license.api.Feature;
import com.bridetra.metering.izar.license.api.LicenseService;
import com.bridetra.metering.izar.module.common.api.v1r0.EnumTelegramType;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.CustomTimeZone;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.Pair;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.mbus.MbusSecondaryAddress;
import com.bridetra.metering.izar.module.common.api.v1r0.spde.MeterNumberEncodingFormatTable;
import com.bridetra.metering.izar.module.common.api.v1r0.spde.SappelPriosAddress;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DatePoint;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DateTimePoint;
import com.bridetra.metering.izar.module.internal.readout.address.device.DinMbusAddress;
import com.bridetra.metering.izar.module.internal.readout.address.device.MbusAddress;
import com.bridetra.metering.izar.module.internal.readout.address.impl.SpdeAddress;
import com.bridetra.metering.izar.module.internal.readout.bean.EncryptionConfigField;
import com.bridetra.metering.izar.module.internal.readout.bean.ReadingDataImpl;
import com.bridetra.metering.izar.module.internal.readout.mbus.TorteTixState2;
import com.bridetra.metering.izar.module.internal.readout.mbus.MbusTelegramParser;
import com.bridetra.metering.izar.module.readout.api.v1r0.IReadoutDecryptSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumEncryptionMode;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumEncryptionStatus;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumFrameContentType;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumParsingLevel;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumTsPrecision;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.Measurement;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementQuantity;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBusRadio;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.handler.TelegramHandler;
import com.bridetra.metering.izar.system.data.lookup.DefinitionLookup;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import tec.uom.se.quantity.Quantities;
import tec.uom.se.unit.Units;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

public final class PriosTelegramParser implements TelegramHandler {
	private final static Logger logger = LoggerFactory.getLogger(PriosTelegramParser.class);
	/**
	 * Manufacturer codes addressed by M-Bus secondary address; filled by the static block, which
	 * runs after INSTANCE is built because static initializers run in textual order, so the
	 * constructor must not read this set.
	 */
	private static final Set<String> supportedManufacturers = new HashSet<>();
	/**
	 * Maps manufacturer code to a (medium byte, version) pair for SPDE-addressed meters; the field
	 * initializer runs before the constructor body, so it exists when registerManufacturer fills
	 * it.
	 */
	private final Map<String, Pair<Byte, Byte>> manufacturerParams = new HashMap<>();

	public static final PriosTelegramParser INSTANCE = new PriosTelegramParser();

	static {
		// supported manufacturers
		supportedManufacturers.add("HYD");
		supportedManufacturers.add("EWT");
		supportedManufacturers.add("DME");
		supportedManufacturers.add("SPL");
	}

	/**
	 * Decrypts the LFSR encrypted part of the frame.
	 *
	 * @param frame frame description
	 * @param spi decryption implementation
	 * @param framePayload encrypted payload
	 * @return null if could not decrypt, else the decrypted payload
	 */
	@SuppressWarnings("unchecked")
	public static <F extends AbstractFrameDescMBus> byte[] decryptFrame(ReadingDataImpl<F, ISemanticValue> frame, IReadoutDecryptSPI spi, byte[] framePayload, long ellX, long accesscode, long manufacturerId)
	{
		byte[] decryptedPayload;
		AbstractFrameDescMBus mBusFrame = frame.getFrameDescription();
		// Encryption mode and status are set before any check, so even a frame without a decryptor
		// reports itself as encrypted.
		mBusFrame.setConfigurationField(new EncryptionConfigField(EnumEncryptionMode.LFSR));
		mBusFrame.setEncryptionStatus(EnumEncryptionStatus.ENCRYPTED);
		if (spi == null) {
			frame.setFrameParsingLevel(EnumParsingLevel.HEAD_NOKEY);
			return null;
		}

		// The result is null when the decryptor cannot find a key or the header check fails; the
		// check method and the 75 are passed through as given.
		decryptedPayload = spi.decryptLsfr(framePayload,
				mBusFrame.getMeterId(),
				ellX,
				accesscode,
				manufacturerId,
				IReadoutDecryptSPI.EnumLsfrCheckMethod.HEADER_1_BYTE,
				75);
		if (decryptedPayload == null) {
			frame.setFrameParsingLevel(EnumParsingLevel.HEAD_NOKEY);
			return null;
		} else {
			frame.setFrameParsingLevel(EnumParsingLevel.FULL_CIPHERED);
			return decryptedPayload;
		}
	}

	public final void parse(byte[] telegram, ReadingDataImpl<AbstractFrameDescMBusRadio,ISemanticValue> frame, boolean withInterpretation, IReadoutDecryptSPI decryptSi) {
		AbstractFrameDescMBusRadio mbusFrame = frame.getFrameDescription();

		byte[] secondary = mbusFrame.getAFieldSecondaryAddress();
		// The manufacturer code chooses the addressing branch below and must match entries in
		// supportedManufacturers or manufacturerParams.
		final String manufacturer = mbusFrame.getManufacturer();

		mbusFrame.setTelegramContentType(EnumFrameContentType.STANDARD);
		// Get telegram type
		mbusFrame = frame.getFrameDescription();

		// Lengths 19 (short, only with CI field 0xA0), 25 (standard) and 41 (long) are accepted;
		// anything else sets the format error flag.
		switch (mbusFrame.getLField() & 0xFF /* 19, 25, 41 */) {
			case 19: // L-Field == 19
				if ((mbusFrame.getCiField() & 0xFF) == 0xA0) {
					mbusFrame.setFrameType(EnumTelegramType.PRIOS_SHORT);
				} else {
					frame.setFrameFormatError(true);
					break;
				}
				break;
			case 25: // L-Field == 25
				mbusFrame.setFrameType(EnumTelegramType.PRIOS_STANDARD);
				break;
			case 41: // L-Field == 41
				mbusFrame.setFrameType(EnumTelegramType.PRIOS_LONG);
				break;
			default:
				logger.debug("L-Field is not compatible with PRIOS.");
				frame.setFrameFormatError(true);
				break;
		}

		// Status is read only for an accepted L-field; the frame is in error when any of the top
		// three bits of byte 12 or any bit of byte 13 is set, e.g. 0x00 and 0x04 give an error.
		if (!frame.isFrameFormatError()) {
			byte status = (byte) (telegram[12] & 0xE0);
			byte frameStatus0 = telegram[13];
			mbusFrame.setErrorFlagBytes(HexString.getString(new byte[]{status, frameStatus0}));
			mbusFrame.setWithError(status != 0 | frameStatus0 != 0);
			// The alarm is the top bit of byte 11, whose low nibble is the transmit period code.
			mbusFrame.setWithAlarm((telegram[11] & 0x80) != 0);
		}

		// Manufacturers using the M-Bus secondary address, else SPDE addressing
		if (supportedManufacturers.contains(manufacturer)) {
			MbusSecondaryAddress mbusSecondaryAddress = new MbusSecondaryAddress(
					mbusFrame.getMField(),
					new byte[] { secondary[2], secondary[3], secondary[4], secondary[5] },
					secondary[1],
					secondary[0]);

			DinMbusAddress dinMbusAddress = new DinMbusAddress(mbusSecondaryAddress);
			MbusAddress meterId = new MbusAddress(mbusSecondaryAddress);

			mbusFrame.setMeterId(meterId);
			mbusFrame.setMediumByte(HexString.getString(new byte[] { meterId.getSecondaryAddress().getType() }));
			mbusFrame.setVersion(meterId.getSecondaryAddress().getVersion() & 0xFF);
			mbusFrame.setMeterDeviceNumber(HexString.getString(meterId.getSecondaryAddress().getSerialNumberMsbFirst()));
			mbusFrame.setMeterName(DefinitionLookup.INSTANCE.getDeviceKey(meterId.getSecondaryAddress().getManufacturer().getManufacturerId(), meterId.getSecondaryAddress().getVersion()));
			mbusFrame.setMeterDinAddr(dinMbusAddress.getFullAddress());
		} else {
			Pair<Byte, Byte> manufacturerParamsPair = manufacturerParams.get(manufacturer);

			if (manufacturerParamsPair == null) {
				logger.error("Manufacturer {} no supported...", manufacturer);
			} else {

				// The SPDE address is built from the M-field, the raw A-field and the registered
				// medium byte.
				SappelPriosAddress priosSpdeAddress = new SappelPriosAddress(
						mbusFrame.getMField(),
						mbusFrame.getAFieldSecondaryAddress(),
						manufacturerParamsPair.getElt1().byteValue());

				SpdeAddress spdeMeterAddress = new SpdeAddress(priosSpdeAddress);

				mbusFrame.setMeterId(spdeMeterAddress);
				mbusFrame.setMediumByte(HexString.getString(new byte[] { manufacturerParamsPair.getElt1().byteValue() }));
				mbusFrame.setVersion(manufacturerParamsPair.getElt2().intValue());

				// The SPDE address is reported valid only when it is prefix free.
				mbusFrame.setMeterDeviceSpdeAddrValid(spdeMeterAddress.isPrefixFree());
				mbusFrame.setMeterDeviceSpdeAddr(spdeMeterAddress.getPriosAddress().getSpde());
				// For SPDE meters the device key comes from the supplier code and meter type, not
				// from manufacturer id and version.
				mbusFrame.setMeterName(
					DefinitionLookup.INSTANCE.getDeviceKeyBySupplier(
						String.valueOf(spdeMeterAddress.getPriosAddress().getSupplierCode()),
						String.valueOf(spdeMeterAddress.getPriosAddress().getMeterType())
					)
				);
			}
		}

		// decoding telegram
		if (withInterpretation && LicenseService.getInstance().hasFeature(Feature.INTERPRET_PRIOS))
		{
			// Same layout as the SCR telegram: plain bytes 11 to 14, encrypted data from byte 15,
			// and decryption parameters taken from offsets 2, 6 and 10.
			parseMeasurements(telegram, 11, frame, decryptSi,
					HexString.readLongFromByteArray(telegram, 2),
					HexString.readLongFromByteArray(telegram, 6),
					HexString.readLongFromByteArray(telegram, 10));
		}
		else
		{
			frame.setFrameParsingLevel(EnumParsingLevel.HEAD_ONLY);
		}

		// Interpret status
		mbusFrame.setErrorDescs(FrameInterpreter.fallbackInterpreter.interpretStatus(frame));
	}

	/**
	 * True when the manufacturer is handled by either addressing scheme, covering the seven codes
	 * registered in the static block and the constructor.
	 */
	public final boolean isSupported(ReadingDataImpl<AbstractFrameDescMBusRadio, ISemanticValue> reading) {
		String manufacturer = reading.getFrameDescription().getManufacturer();

		return supportedManufacturers.contains(manufacturer) || manufacturerParams.containsKey(manufacturer);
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
		long rxTimeMs = rxInstant > 0 ? rxInstant : 0;
		DateTimePoint tpRx = rxTimeMs > 0 ? new DateTimePoint(rxTimeMs, CustomTimeZone.GMT) : null;
		tpInfo.setTimePoint(tpRx, EnumTsPrecision.DATE_TIME);
		// Unlike the SCR variant, four bits are used here, e.g. 0x05 gives 2^5 * 4 = 128 s.
		int txPeriod = calcTransmitPeriod(framePayload[headerSize] & 0x0F);
		MeasurementQuantity mqTxPeriod = new MeasurementQuantity<>();
		mqTxPeriod.setValue(Quantities.getQuantity(txPeriod, Units.SECOND));
		mqTxPeriod.setSemantic(new SemanticValueMBus(SemanticValueMBus.EnumDescription.TRANSMIT_PERIOD));
		tpInfo.addMeasurement(mqTxPeriod);
		double batteryLifetime = (framePayload[headerSize + 1] & 0x1F) / 2.0;
		MeasurementQuantity mqBatteryLifetime = new MeasurementQuantity<>();
		mqBatteryLifetime.setValue(Quantities.getQuantity(batteryLifetime, Units.YEAR));
		mqBatteryLifetime.setSemantic(new SemanticValueMBus(SemanticValueMBus.EnumDescription.REMAINING_BATTERY_LIFE_TIME));
		tpInfo.addMeasurement(mqBatteryLifetime);

		/* Parsing décrypté-*/
		byte[] decryptedFrame = decryptFrame(frame, decryptSi, ArrayUtils.subarray(framePayload, headerSize + 4, framePayload.length), ellX, accessCode, manufacturerId);
		if (decryptedFrame != null) {
			/*
			 * Decode the main VIF of the plain part to get exponent, unit and
			 * description of the decrypted values
			 */
			TorteTixState2 dataBlock = new TorteTixState2();
			// Byte 14 holds the main VIF; byte 13, read as a status byte in parse, carries no
			// firmware version here.
			MbusTelegramParser.INSTANCE.decodeMainVif(
					framePayload, headerSize + 3, dataBlock, false, null);

			if (dataBlock.getUnit() != null) {
				// The decrypted length decides how many values are present: at least 5 bytes give
				// one value, 11 give a dated second one, and 27 give two more.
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
					// Each dated value gets its own time point index, 1 to 3, while index 0 holds
					// the undated info measurements.
					Measurement<ISemanticValue> tpMaxDyn = frame.getOrCreateTimePoint(1, 0);
					DatePoint dtMaxDyn = HexString.getTypeG(decryptedFrame[9], decryptedFrame[10]);
					tpMaxDyn.setTimePoint(dtMaxDyn);
					tpMaxDyn.addMeasurement(mqConsoMaxDyn);
					mqConsoMaxDyn.setValidValue(!dtMaxDyn.isInvalid());

				}
				// Values are read from offsets 15 and 21, with type G dates in bytes 19 to 20 and
				// 25 to 26; validity follows each date and is set before the value is added.
				if (decryptedFrame.length >= 27) {
					// Two further values, each stamped with a type G date
					double consoDyn = HexString.readLongFromByteArrayLsbFirstSigned(decryptedFrame, 15);
					MeasurementQuantity mqConsoMaxDynLast12m = new MeasurementQuantity<>(consoDyn, dataBlock.getExponent(), dataBlock.getUnit());
					mqConsoMaxDynLast12m.setSemantic(new SemanticValueMBus(dataBlock.getDescription()));
					Measurement<ISemanticValue> tpMaxDynLast12m = frame.getOrCreateTimePoint(2, 0);
					DatePoint dtMaxDynLast12m = HexString.getTypeG(decryptedFrame[19], decryptedFrame[20]);
					tpMaxDynLast12m.setTimePoint(dtMaxDynLast12m);
					mqConsoMaxDynLast12m.setValidValue(!dtMaxDynLast12m.isInvalid());
					tpMaxDynLast12m.addMeasurement(mqConsoMaxDynLast12m);
					double consoMaxDynLast12h = HexString.readLongFromByteArrayLsbFirstSigned(decryptedFrame, 21);
					MeasurementQuantity mqConsoMaxDynLast12h = new MeasurementQuantity<>(consoMaxDynLast12h, dataBlock.getExponent(), dataBlock.getUnit());
					mqConsoMaxDynLast12h.setSemantic(new SemanticValueMBus(dataBlock.getDescription()));
					Measurement<ISemanticValue> tpMaxDynLast12h = frame.getOrCreateTimePoint(3, 0);
					DatePoint dtMaxDynLast12h = HexString.getTypeG(decryptedFrame[25], decryptedFrame[26]);
					tpMaxDynLast12h.setTimePoint(dtMaxDynLast12h);
					mqConsoMaxDynLast12h.setValidValue(!dtMaxDynLast12h.isInvalid());
					tpMaxDynLast12h.addMeasurement(mqConsoMaxDynLast12h);
				}
			}
		}
	}

	/**
	 * Calculates transmit period [sec]
	 */
	private static int calcTransmitPeriod(int code) {
		// There is no floor here, so code 0 gives 4 s and the largest four-bit code 15 gives 2^15
		// * 4 = 131072 s.
		return (int) Math.pow(2, code) * 4;
	}

	/**
	 * A null or empty code is skipped; otherwise the code is registered with
	 * MeterNumberEncodingFormatTable, and the pair 0x07 / 0x80 is stored, which parse uses as the
	 * medium byte and version.
	 */
	private void registerManufacturer(String manufacturerCode, byte mediumCode, byte versionCode) {
		if (StringUtils.isNotEmpty(manufacturerCode)) {
			MeterNumberEncodingFormatTable.registerManufacturer(manufacturerCode);

			manufacturerParams.put(manufacturerCode, new Pair<>((byte) 0x07, (byte) 0x80));
		}
	}

	/**
	 * Runs during class initialization of INSTANCE, so isSupported accepts these three codes
	 * alongside the four in supportedManufacturers.
	 */
	private PriosTelegramParser() {
		registerManufacturer("SAP", (byte) 0x07, (byte) 0x80);
		registerManufacturer("RAN", (byte) 0x07, (byte) 0x80);
		registerManufacturer("MON", (byte) 0x07, (byte) 0x80);
	}
}
