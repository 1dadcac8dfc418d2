package com.bridetra.metering.izar.module.readout.impl.mbus.frame.interpret;

import com.bridetra.metering.izar.license.api.Feature;
import com.bridetra.metering.izar.license.api.LicenseService;
import com.bridetra.metering.izar.module.common.api.v1r0.EnumTelegramType;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.mbus.MbusSecondaryAddress;
import com.bridetra.metering.izar.module.internal.readout.address.device.MbusAddress;
import com.bridetra.metering.izar.module.internal.readout.bean.EncryptionConfigField;
import com.bridetra.metering.izar.module.internal.readout.bean.ReadingDataImpl;
import com.bridetra.metering.izar.module.internal.readout.mbus.MbusTelegramParser;
import com.bridetra.metering.izar.module.readout.api.v1r0.IReadoutDecryptSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumEncryptionMode;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumEncryptionStatus;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumFrameContentType;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumParsingLevel;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBusRadio;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.system.data.lookup.DefinitionLookup;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;

/**
 * Decodes Real Data radio frames, both alarm (CI 0x71) and regular. The shared instance holds no
 * state.
 */
@SuppressWarnings("squid:S1118")
public final class RealDataFrameParser {

	/**
	 * Singleton instance.
	 */
	public static final RealDataFrameParser INSTANCE = new RealDataFrameParser();

	// ---- Class API

	public final void parseFrame(byte[] frame, ReadingDataImpl<AbstractFrameDescMBusRadio, ISemanticValue> readingData, boolean parseData,
			IReadoutDecryptSPI decryptSPI) {// NOSONAR

		AbstractFrameDescMBusRadio frameDescription = readingData.getFrameDescription();

		frameDescription.setTelegramContentType(EnumFrameContentType.STANDARD);

		// The A field must hold at least 6 bytes: version, medium, then serial bytes at offsets 2
		// to 5.
		byte[] aField = frameDescription.getAFieldSecondaryAddress();
		byte version = aField[0];
		byte medium = aField[1];

		byte[] serialNumber = new byte[4];
		serialNumber[0] = aField[2];
		serialNumber[1] = aField[3];
		serialNumber[2] = aField[4];
		serialNumber[3] = aField[5];

		MbusSecondaryAddress secondaryAddress = new MbusSecondaryAddress(frameDescription.getMField(), serialNumber, medium, version);
		MbusAddress mbusAddress = new MbusAddress(secondaryAddress);

		frameDescription.setMeterId(mbusAddress);
		frameDescription.setMediumByte(HexString.getString(new byte[] { mbusAddress.getSecondaryAddress().getType() }));
		frameDescription.setVersion(mbusAddress.getSecondaryAddress().getVersion() & 0xFF);
		frameDescription.setMeterDeviceNumber(HexString.getString(mbusAddress.getSecondaryAddress().getSerialNumberMsbFirst()));
		frameDescription.setMeterName(DefinitionLookup.INSTANCE.getDeviceKey(mbusAddress.getSecondaryAddress().getManufacturer().getManufacturerId(),
				mbusAddress.getSecondaryAddress().getVersion()));
		frameDescription.setMeterDinAddr(mbusAddress.getDinAddress().getFullAddress());

		// if readings are alarm readings (Interpreted CI-Field = 0x71)
		if ((frameDescription.getCiField() & 0xFF) == 0x71) {

			// Alarm frames are always flagged with both error and alarm, whatever the payload
			// holds.
			frameDescription.setFrameType(EnumTelegramType.REAL_DATA_ALARM);
			frameDescription.setWithError(true);
			frameDescription.setWithAlarm(true);

			// $$$ Measurement Block
			if (frameDescription.getLField() > 22) {
				// The alarm frame carries an unencrypted measurement block.
				// Check header of Standard measurements block
				int headerValue1 = frame[19] & 0xFF;
				int headerValue2 = frame[20] & 0xFF;
				int headerValue3 = frame[21] & 0xFF;
				// The block must start with 02 FD 17 at bytes 19 to 21. On a match, the two
				// following bytes become the error flags. Otherwise frame[12] is used and the
				// format error is set.
				if (headerValue1 != 0x02 || headerValue2 != 0xFD || headerValue3 != 0x17) {
					// If this header does not match, the frame is marked with a frameFormatError

					frameDescription.setErrorFlagBytes(HexString.getString(new byte[] { frame[12] }));
					readingData.setFrameFormatError(true);

				} else {
					frameDescription.setErrorFlagBytes(HexString.getString(new byte[] { frame[22], frame[23] }));
				}

				// This path has no license check. validateBlock resets the format-error flag
				// before parsing, so with parseData a header mismatch is flagged again after it.
				// The level is FULL_CLEARTEXT whatever the block result.
				if (parseData) {
					// Check what was transmitted in this block
					validateBlock(readingData, ArrayUtils.subarray(frame, 15, frame.length));
					if (headerValue1 != 0x02 || headerValue2 != 0xFD || headerValue3 != 0x17) {
						readingData.setFrameFormatError(true);
					}
					readingData.setFrameParsingLevel(EnumParsingLevel.FULL_CLEARTEXT);
				} else {
					readingData.setFrameParsingLevel(EnumParsingLevel.HEAD_ONLY);
				}
			} else {
				// Status field is not present.
				frameDescription.setErrorFlagBytes(HexString.getString(new byte[] { frame[12] }));
				readingData.setFrameFormatError(true); // thus completely no measured values,
				readingData.setFrameParsingLevel(EnumParsingLevel.HEAD_ONLY);

			}

		} else {
			frameDescription.setFrameType(EnumTelegramType.REAL_DATA);

			byte errorBytes = frame[12];

			frameDescription.setErrorFlagBytes(HexString.getString(new byte[] { errorBytes }));
			frameDescription.setWithError(errorBytes != 0x00);
			// Any nonzero bit counts as an error. Alarm needs both low bits set, so for example
			// 0x01 is an error only, while 0x03 is both.
			frameDescription.setWithAlarm((errorBytes & 0x03) == 0x03);

			if (parseData && LicenseService.getInstance().hasFeature(Feature.INTERPRET_REALDATA)) {

				byte[] payload = ArrayUtils.subarray(frame, 15, frame.length);

				// NOTE: at the moment we dropp the information whether the payload was successfully
				// decrypted or not
				List<byte[]> decryptedBlocks = new ArrayList<>();

				// An empty payload is treated as unencrypted. It is added as a block so the loop
				// below still validates it once.
				if (ArrayUtils.isEmpty(payload)) {
					// Distinguish no data and encrypted data
					// Empty Mbus RealData block is possible
					frameDescription.setConfigurationField(new EncryptionConfigField(EnumEncryptionMode.NONE));
					decryptedBlocks.add(payload);
					readingData.setFrameParsingLevel(EnumParsingLevel.FULL_CLEARTEXT);
					frameDescription.setEncryptionStatus(EnumEncryptionStatus.NOT_ENCRYPTED);
				} else {
					frameDescription.setConfigurationField(new EncryptionConfigField(EnumEncryptionMode.LFSR));

					frameDescription.setEncryptionStatus(EnumEncryptionStatus.ENCRYPTED);

					// Without a decryptor no blocks are tried, so no measurements are produced.
					if (decryptSPI == null) {
						readingData.setFrameParsingLevel(EnumParsingLevel.HEAD_NOKEY);
						decryptedBlocks.clear();
					} else {

						long meterIdData = HexString.readLongFromByteArray(frame, 2);
						long meterTypeData = HexString.readLongFromByteArray(frame, 6);
						long serialNumberData = HexString.readLongFromByteArray(frame, 10);

						// The decryptor may return several candidate plaintexts; they are tried in
						// order below.
						decryptedBlocks.addAll(decryptSPI.decryptLsfrAll(payload, frameDescription.getMeterId(),
								meterIdData, meterTypeData, serialNumberData, IReadoutDecryptSPI.EnumLsfrCheckMethod.CHECKSUM_AND_0XEF,
								(frame[14] & 0xEF) // bit 4 is masked out for decryption
						));

						readingData.setFrameParsingLevel(decryptedBlocks.isEmpty() ? EnumParsingLevel.HEAD_NOKEY : EnumParsingLevel.FULL_CIPHERED);
					}
				}

				// After trying to decrypt the values are available or not
				for (byte[] blockData : decryptedBlocks) {
					// The first block the M-Bus parser consumes completely wins. Measurements are
					// cleared between attempts so partial results don't mix. Returning here skips
					// the final status interpretation, which is done just before.
					if (!validateBlock(readingData, blockData)) {
						readingData.clearMeasurements(); // reset measurement value as array for next
						// attempt
					} else {
						// we have successfully interpreted the block
						frameDescription.setErrorDescs(FrameInterpreter.fallbackInterpreter.interpretStatus(readingData));
						return;
					}

				}

				// When no candidate parses fully, the first one is parsed again and its partial
				// measurements are kept.
				if (!decryptedBlocks.isEmpty()) {
					// Try again but this time, accept frame format errors.
					validateBlock(readingData, decryptedBlocks.get(0));
				}

			} else {
				readingData.setFrameParsingLevel(EnumParsingLevel.HEAD_ONLY);
			}

		}

		frameDescription.setErrorDescs(FrameInterpreter.fallbackInterpreter.interpretStatus(readingData));
	}

	/**
	 * Returns true for a null block without parsing. Otherwise it succeeds only when the parser
	 * consumes exactly the whole block. The format-error flag is cleared before parsing.
	 */
	private static <F extends AbstractFrameDescMBus> boolean validateBlock(ReadingDataImpl<F, ISemanticValue> readingData, byte[] blockData) {
		// check if block data could be read
		if (blockData != null) {

			// Check whether frame parsing worked
			readingData.setFrameFormatError(false);

			MbusTelegramParser parser = MbusTelegramParser.INSTANCE;
			if (parser.parseTelegram(blockData, readingData, blockData.length) != blockData.length) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Constructor. - is private because singleton.
	 */
	private RealDataFrameParser() {
	}
}
