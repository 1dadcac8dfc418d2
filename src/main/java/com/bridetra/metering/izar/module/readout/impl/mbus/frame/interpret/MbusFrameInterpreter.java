/*
 * Turns a raw M-Bus frame into a filled reading-data object, starting from the position of a CI
 * field. interpretFrame walks an optional bidirectional link-layer block and an AFL block to reach
 * the next CI code. It sets the telegram type from that code and calls interpretByHeaderType,
 * which parses the short or long transport header into the frame description and passes the
 * payload on to MBusReadoutInterpreter. decryptPayload picks the encrypted range using the
 * configuration field and decrypts it through the IReadoutDecryptSPI. It then sends the result to
 * the compact-frame, SITP, error or standard telegram parser. Every step mutates the same reading
 * data and its frame description, and the parsing level set on the reading data carries most of
 * the outcome.
 */
package com.bridetra.metering.izar.module.readout.impl.mbus.frame.interpret;

import com.bridetra.metering.izar.license.api.Feature;
import com.bridetra.metering.izar.license.api.LicenseService;
import com.bridetra.metering.izar.module.common.api.v1r0.EnumTelegramType;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.Checksum;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.ConfigurationCommunicationSettings;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.EnumSitpDataStructureIdentifier;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.ISitpData;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.SitpDataContainer;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.SitpKeyInformation;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.mbus.Manufacturer;
import com.bridetra.metering.izar.module.common.api.v1r0.mbus.MbusSecondaryAddress;
import com.bridetra.metering.izar.module.device.plugins.mbus.hydrus2.FrameCodec;
import com.bridetra.metering.izar.module.internal.readout.address.device.MbusAddress;
import com.bridetra.metering.izar.module.internal.readout.bean.CompleteAction;
import com.bridetra.metering.izar.module.internal.readout.bean.FormatFrameDescription;
import com.bridetra.metering.izar.module.internal.readout.bean.MbusFrameDescription;
import com.bridetra.metering.izar.module.internal.readout.bean.ReadingDataImpl;
import com.bridetra.metering.izar.module.internal.readout.mbus.EnumFrameDirection;
import com.bridetra.metering.izar.module.internal.readout.mbus.MBusParseException;
import com.bridetra.metering.izar.module.internal.readout.mbus.DibVibData;
import com.bridetra.metering.izar.module.internal.readout.mbus.MbusTelegramParser;
import com.bridetra.metering.izar.module.internal.readout.sitp.SitpCodec;
import com.bridetra.metering.izar.module.internal.readout.sitp.SitpException;
import com.bridetra.metering.izar.module.readout.api.v1r0.IReadoutDecryptSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumEncryptionMode;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumEncryptionStatus;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumFrameContentType;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumMBusHeaderType;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumParsingLevel;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumTwoWayMode;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementNumber;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractConfigField;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBusRadio;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.HeadInterpreterHelper;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretCallable;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.callable.IDibVib;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.callable.IFormatFrameCallable;
import com.bridetra.metering.izar.module.readout.impl.interpret.MBusReadoutInterpreter;
import com.bridetra.metering.izar.system.data.lookup.DefinitionLookup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Stateless singleton: the class has no instance fields, and the CI code sets below are
 * unmodifiable, so INSTANCE can be shared between calls.
 */
public final class MbusFrameInterpreter {
	private static final Logger logger = LoggerFactory.getLogger(MbusFrameInterpreter.class);

	/* singleton */
	/** The singleton instance of this class. */
	public final static MbusFrameInterpreter INSTANCE = new MbusFrameInterpreter();

	/**
	 * CI codes classified as OPEN_METERING_TO_METER. 0xC3 is also in securityCiCodes, which
	 * interpretFrame tests first, so 0xC3 ends up as SECURITY_INFORMATION_TRANSFER.
	 */
	private static Set<Integer> meterCiCodes = Collections
			.unmodifiableSet(new HashSet<Integer>(Arrays.asList(0x50, 0x51, 0x53, 0x54, 0x55, 0x5A, 0x5B, 0x60, 0x61,
					0x64, 0x65, 0x6C, 0x6D, 0x80, 0x83, 0x84, 0x85, 0xC0, 0xC3)));

	/**
	 * CI codes that make interpretFrame treat the next byte as a bidirectional-mode byte and parse
	 * a link-layer block before reading the following CI code.
	 */
	public final static Set<Integer> bidiCiCodes = Collections.unmodifiableSet(new HashSet<Integer>(
			Arrays.asList(0x8C, 0x8D, 0x8E, 0x86)));

	private static Set<Integer> bidiSlowFastCiCodes = Collections.unmodifiableSet(
			new HashSet<Integer>(Arrays.asList(0x81, 0x82, 0x89)));

	/**
	 * CI codes that open an AFL block; its length byte directly follows the CI byte.
	 */
	public final static Set<Integer> aflCiCodes = Collections
			.unmodifiableSet(new HashSet<Integer>(Arrays.asList(0x90)));

	/**
	 * interpretFrame tests these codes before any other classification and always interprets them
	 * with the periodic-value flag set to true.
	 */
	private static Set<Integer> errorCiCodes = Collections.unmodifiableSet(new HashSet<Integer>(
			Arrays.asList(0x6E, 0x6F, 0x70)));

	private static Set<Integer> alarmCiCodes = Collections
			.unmodifiableSet(new HashSet<Integer>(Arrays.asList(0x74)));

	private static Set<Integer> securityCiCodes = Collections.unmodifiableSet(new HashSet<Integer>(
			Arrays.asList(0xC3, 0xC4, 0xC5)));

	// CI codes of compact frames
	private static Set<Integer> compactCiCodes = Collections.unmodifiableSet(new HashSet<Integer>(Arrays.asList(0x79,
			0x7B, 0x73, 0x66, 0xAE)));

	/* enforce singleton */
	private MbusFrameInterpreter() {
	}

	/**
	 * Reads the top three bits of the byte three past statusPos. Zero means cleartext; 0x20 with a
	 * decrypt SPI means AES-CTR is decrypted here; any other value gives UNKNOWN_ENCRYPTION_MODE.
	 * It then checks the CRC stored at the start of the remaining bytes. On success it returns
	 * without changing the parsing level. On failure it sets HEAD_NOKEY if decryption was tried
	 * and CRC_CHECK_FAILED otherwise. A frame too short for the status byte is flagged as a format
	 * error.
	 */
	private static <F extends AbstractFrameDescMBus> void checkEncryptedFrame(final AbstractReadingData<F, ISemanticValue> data, final AbstractFrameDescMBus frameDesc,
			final byte[] frame, final int checkPos, final int payLoadSize, final IReadoutDecryptSPI decryptSPI, final int statusOffset) {
		// Example for CI 0x8D: parseLinkLayer passes offset 2, so statusPos is pos+2 and the
		// status byte read below is pos+5; with payLoadSize 8 the CRC starts at pos+6.
		int statusPos = checkPos + statusOffset;
		if (statusPos + 3 < frame.length) {
			int status = frame[statusPos + 3] & 0xE0;
			if (status != 0x00) {
				if (decryptSPI == null || status != 0x20) {
					data.setFrameParsingLevel(EnumParsingLevel.UNKNOWN_ENCRYPTION_MODE);
					return;
				}
			}
			// test if frame is Ok... i.e. CRC16 must be false or correct
			int crcPos = checkPos + payLoadSize - 2;
			// content runs from the two CRC bytes to the end of the frame, so the checksum at
			// index 0..1 covers content[2..].
			byte[] content = Arrays.copyOfRange(frame, crcPos, frame.length);
			if (decryptSPI != null && status == 0x20) {
				// IV layout: bytes 0-1 are the M field, 2-7 the secondary address, 8 the masked
				// control byte, 9-12 the four bytes starting at statusPos, and 13-15 are zero.
				byte[] iv = new byte[16];
				// first M field (address 2 bytes)
				System.arraycopy(frameDesc.getMField(), 0, iv, 0, 2);
				// Next A field: secondary address 6 bytes
				System.arraycopy(frameDesc.getAFieldSecondaryAddress(), 0, iv, 2, 6);
				// ctrl-field with fcb/fcv/accBit stripped
				iv[8] = (byte) (frame[checkPos] & 0xED);
				// data fields
				System.arraycopy(frame, statusPos, iv, 9, 4);
				// A new Java byte array is already zero-filled, so these three bytes would stay
				// zero without these lines as well; they spell out the IV tail.
				iv[13] = 0x00;
				iv[14] = 0x00;
				iv[15] = 0x00;
				// A null result from the SPI skips the CRC test below and ends in HEAD_NOKEY.
				content = decryptSPI.decryptAes128CTR(content, frameDesc.getMeterId(), iv);
			}
			if (content != null) {
				byte[] crc = Checksum.getCrc3D65(content, 2, content.length);
				// The computed CRC array is compared in swapped byte order: crc[1] must equal
				// content[0] and crc[0] must equal content[1].
				if (crc != null && crc[1] == content[0] && crc[0] == content[1]) {
					// also when status equal 0x20 and crc fits => copy
					// decrypted content
					if (decryptSPI != null && status == 0x20) {
						// Writes the decrypted bytes back into the caller's frame array in place,
						// so later parsing of the same array sees cleartext from crcPos onward.
						System.arraycopy(content, 0, frame, crcPos, frame.length - crcPos);
					}
					return;
				}
			}
			if (decryptSPI != null && status == 0x20) {
				data.setFrameParsingLevel(EnumParsingLevel.HEAD_NOKEY);
			} else {
				data.setFrameParsingLevel(EnumParsingLevel.CRC_CHECK_FAILED);
			}
		} else {
			data.setFrameFormatError(true);
			data.setFrameParsingLevel(EnumParsingLevel.UNKNOWN_ENCRYPTION_MODE);
		}
	}

	/**
	 * Interprets a frame whose CI field is at position 10.
	 *
	 * @param frame the frame bytes
	 * @param data  the reading data to fill
	 */
	public final <F extends AbstractFrameDescMBus> void interpret(final byte[] frame,
			final ReadingDataImpl<F, ISemanticValue> data, final boolean datePeriodicValueFilter,
			final IReadoutDecryptSPI decryptSPI, final IInterpretCallable... interpretCallables) throws MBusParseException {
		// In frames handled by this entry point the CI field sits at index 10.
		int pos = 10;
		AbstractFrameDescMBus frameDescMBus = data.getFrameDescription();
		// The bus address is applied to the description before the CI field is interpreted.
		FrameCodec.applyBusAddress(frameDescMBus);
		this.interpretFrame(frame, data, datePeriodicValueFilter, decryptSPI, pos, interpretCallables);
	}

	/**
	 * Interprets the frame starting at the given CI field position.
	 *
	 * @param frame   the frame bytes
	 * @param data    the reading data to fill
	 * @param ciField the position of the CI field
	 */
	public final <F extends AbstractFrameDescMBus> void interpretFrame(final byte[] frame,
			final ReadingDataImpl<F, ISemanticValue> data, final boolean datePeriodicValueFilter,
			final IReadoutDecryptSPI decryptSPI, int ciField, final IInterpretCallable... interpretCallables) throws MBusParseException {
		// The frame description is read once, and every later step writes into it. ciField is
		// moved forward past the link-layer and AFL blocks, so by the time interpretByHeaderType
		// is called it points at the CI code that selects the header type.
		F frameDescMBus = data.getFrameDescription();

		int ciCode = frame[ciField] & 0xFF;
		int maxPos = frame.length;
		int bidiOfByte = -1;
		// Example: with CI 0x8C at index 10, the mode byte is at 11 and interpretLinkLayer starts
		// at 11. If it reports 2 bytes, the next CI code is read at index 13.
		if (bidiCiCodes.contains(ciCode)) {
			ciField++;
			bidiOfByte = frame[ciField] & 0xFF;
			int readByteCnt = MBusReadoutInterpreter.INSTANCE.interpretLinkLayer(data, frame, ciField, ciCode, decryptSPI);
			ciField += readByteCnt;
			// Mode-byte bits: bit 7 enables the bidirectional mode, bit 6 selects slow or fast,
			// bit 1 marks a temporary deactivation and bit 0 selects extended fast.
			byte oms = (byte) ((bidiOfByte & 0x80) >> 7);
			byte slowFast = (byte) ((bidiOfByte & 0x40) >> 6);
			byte tempDisable = (byte) ((bidiOfByte & 0x02) >> 1);
			byte extFast = (byte) (bidiOfByte & 0x01);
			// Example: 0xC0 gives OMS_FAST and 0x81 gives OMS_EXTENDED_FAST. With bits 0 and 6
			// both set, no mode is assigned and the previous value stays.
			if (oms == 0x00) {
				frameDescMBus.setBidiMode(EnumTwoWayMode.NONE);
				if (tempDisable == 0x00) {
					logger.trace("No bidi at all!");
				} else {
					logger.trace("bidi temporary deactivated!");
				}
			} else {
				if (extFast == 0x00) {
					if (slowFast == 0x00) {
						frameDescMBus.setBidiMode(EnumTwoWayMode.OMS_SLOW);
					} else {
						frameDescMBus.setBidiMode(EnumTwoWayMode.OMS_FAST);
					}
				} else {
					if (slowFast == 0x00) {
						frameDescMBus.setBidiMode(EnumTwoWayMode.OMS_EXTENDED_FAST);
					}
				}
			}

			// If the link-layer check reported a missing key or an error level, the frame gets no
			// telegram type and no header parsing.
			if (EnumParsingLevel.HEAD_NOKEY == data.getFrameParsingLevel()
					|| data.getFrameParsingLevel() != null && data.getFrameParsingLevel().isError()) {
				return;
			}

			// A link layer that reaches the end of the frame leaves ciCode at -1, which the check
			// below turns into a format error.
			if (ciField < maxPos) {
				ciCode = frame[ciField] & 0xFF;
			} else {
				ciCode = -1;
			}
		}

		// The AFL covers the CI byte, its length byte and aflSize more bytes. Example: CI at 13
		// with aflSize 4 stores bytes 13..18, and the next CI code is read at 19.
		if (aflCiCodes.contains(ciCode)) {
			int aflSize = frame[ciField + 1] & 0xFF;
			frameDescMBus.setAflStart(ciField);
			int endPos = ciField + aflSize + 2;
			frameDescMBus.setAfl(ArrayUtils.subarray(frame, ciField, endPos));
			// An AFL that reaches the frame end ends interpretation before the telegram type is
			// set.
			if (endPos >= frame.length) {
				return;
			} else if (endPos < maxPos) {
				ciCode = frame[endPos] & 0xFF;
			} else {
				ciCode = -1;
			}
			ciField = endPos;
		}
		// -1 can only come from a link layer or AFL that left no byte for a further CI code.
		if (ciCode < 0) {
			data.setFrameFormatError(true);
			return;
		}

		// Error telegrams are marked with both error and alarm. They are interpreted with the
		// periodic-value flag forced to true, so only the license still decides between full and
		// head-only parsing.
		if (errorCiCodes.contains(ciCode)) {
			frameDescMBus.setFrameType(EnumTelegramType.OPEN_METERING_ERROR);
			frameDescMBus.setTelegramContentType(EnumFrameContentType.STANDARD);
			frameDescMBus.setWithError(Boolean.TRUE);
			frameDescMBus.setWithAlarm(Boolean.TRUE);
			frameDescMBus.setCiField((byte) ciCode);
			interpretByHeaderType(frame, bidiOfByte, data, frameDescMBus, ciField, true, decryptSPI, interpretCallables);
			return;
		} else if (ciCode == 0x7A) {
			frameDescMBus.setFrameType(EnumTelegramType.OPEN_METERING_SHORT);
		} else if (ciCode == 0x72) {
			frameDescMBus.setFrameType(EnumTelegramType.OPEN_METERING_LONG);
		} else if (ciCode == 0x78) {
			frameDescMBus.setFrameType(EnumTelegramType.MBUS_NO_TPL);
		} else if (securityCiCodes.contains(ciCode)) {
			frameDescMBus.setFrameType(EnumTelegramType.SECURITY_INFORMATION_TRANSFER);
		} else if (meterCiCodes.contains(ciCode)) {
			frameDescMBus.setFrameType(EnumTelegramType.OPEN_METERING_TO_METER);
		} else if (errorCiCodes.contains(ciCode)) {
			frameDescMBus.setFrameType(EnumTelegramType.OPEN_METERING_ERROR);
		} else if (alarmCiCodes.contains(ciCode)) {
			frameDescMBus.setFrameType(EnumTelegramType.OPEN_METERING_ALARM);
		} else if (compactCiCodes.contains(ciCode)) {
			frameDescMBus.setFrameType(EnumTelegramType.MBUS_COMPACT_FRAME);
		} else {
			frameDescMBus.setFrameType(EnumTelegramType.OPEN_METERING_OTHER);
		}
		// The stored CI code is what interpretByHeaderType later maps to a header type.
		frameDescMBus.setCiField((byte) ciCode);
		interpretByHeaderType(frame, bidiOfByte, data, frameDescMBus, ciField, datePeriodicValueFilter, decryptSPI,
				interpretCallables);
	}

	/**
	 * Parses the extended link layer behind the given CI field.
	 *
	 * @return the number of link layer bytes
	 */
	public final <F extends AbstractFrameDescMBus> int parseLinkLayer(AbstractReadingData<F, ISemanticValue> data, byte[] frame, int pos, int ciField,
			final IReadoutDecryptSPI decryptSPI) {
		// Returns the extended link-layer length for the CI code: 2 for 0x8C, 8 for 0x8D, 10 for
		// 0x8E, 16 for 0x8F, a computed size for 0x86 and 0 for anything else. The 0x8D, 0x8F and
		// 0x86 branches also run the encryption and CRC check.
		AbstractFrameDescMBus mbusFrameDescription = data.getFrameDescription();

		// Each branch below overwrites this starting value.
		int bytesRead = 2;

		if (0x8C == ciField) {
			bytesRead = 2;
		} else if (0x8D == ciField) {
			bytesRead = 8;
			checkEncryptedFrame(data, mbusFrameDescription, frame, pos, bytesRead, decryptSPI, 2);
		} else if (0x8E == ciField) {
			bytesRead = 10;
		} else if (0x8F == ciField) {
			bytesRead = 16;
			checkEncryptedFrame(data, mbusFrameDescription, frame, pos, bytesRead, decryptSPI, 11);
		} else if (0x86 == ciField) {
			// length depends on the optional fields flagged in the config byte
			byte configField = frame[pos + 2];
			// Three fixed bytes plus optional parts: 8 for bit 0, 2 for bit 7, 1 for bit 4, 2 if
			// either bit 2 or bit 3 is set, and 4 for bit 1. Example: config byte 0x81 gives 3+8+2
			// = 13 and 0x0C gives 5.
			bytesRead = 3 + ((configField & 0x01) > 0 ? 8 : 0) + ((configField & 0x80) > 0 ? 2 : 0)
					+ ((configField & 0x10) > 0 ? 1 : 0) + ((configField & 0x0C) > 0 ? 2 : 0)
					+ ((configField & 0x02) > 0 ? 4 : 0);
			checkEncryptedFrame(data, mbusFrameDescription, frame, pos, bytesRead, decryptSPI, 11);
		} else {
			bytesRead = 0;
		}
		// The link layer is stored on the description only if at least one byte follows it in the
		// frame.
		if (pos + bytesRead < frame.length) {
			mbusFrameDescription.setExtendedLinkLayer((byte) ciField, frame, pos, bytesRead);
		}
		return bytesRead;
	}

	/**
	 * Decrypts the payload of this telegram. The decrypted payload will be provided
	 * if the key is valid - otherwise the head only
	 *
	 * @param frame the frame payload
	 */
	public final <F extends AbstractFrameDescMBus> void decryptPayload(final byte[] frame, final int posEncrypted,
			final AbstractReadingData<F, ISemanticValue> data, final F frameInfo, final IReadoutDecryptSPI decryptSPI,
			final IInterpretCallable... interpretCallables) {
		// The payload range depends on the mode. Outside AES_CTR_IV_KDF it is everything from
		// posEncrypted to the end. Under CTR it is bounded by the message counter and
		// authentication tag, or by an explicit length byte.
		final AbstractConfigField configField = frameInfo.getConfigurationField();
		final byte[] payload;
		if (configField == null || EnumEncryptionMode.AES_CTR_IV_KDF != configField.getEncryptionMode()) {
			int len = frame.length - posEncrypted;
			// A posEncrypted at or past the frame end gives an empty payload rather than an
			// exception.
			if (len <= 0) {
				payload = new byte[0];
			} else {
				payload = new byte[len];
				System.arraycopy(frame, posEncrypted, payload, 0, len);
			}
		} else {
			if (!configField.hasEncryptionDataLength()) {
				// Offsets from the configuration field count from its start, so the config size is
				// subtracted to make them relative to posEncrypted. Example: posEncrypted 20,
				// counter at 4 with size 4 and a 6-byte config field gives payloadPos 22.
				int msgCntPos = configField.getMessageCounterPos() + posEncrypted;
				int payloadPos = msgCntPos + configField.getMessageCounterSize() - configField.getSize();
				int len = frame.length - payloadPos;
				// The tag start is added to the length, so a negative value trims the tag off the
				// tail. With a value of 0, payloadPos+len equals frame.length, the bound check
				// fails and the payload is empty.
				len += configField.getAuthentificationTag1Start();
				if (payloadPos < frame.length && len >= 0 && payloadPos + len < frame.length) {
					payload = new byte[len];
					System.arraycopy(frame, payloadPos, payload, 0, len);
				} else {
					payload = new byte[0];
				}
			} else {
				int lenPos = posEncrypted + configField.getEncryptionDataLengthOffset() - configField.getSize();
				int dataPos = posEncrypted + configField.getEncryptionDataOffset() - configField.getSize();
				// The length byte is read unsigned; a position outside the frame yields -1, which
				// makes the payload empty.
				int len = lenPos >= 0 && lenPos < frame.length ? frame[lenPos] & 0xFF : -1;
				if (len >= 0 && dataPos >= 0 && dataPos <= frame.length - len) {
					payload = new byte[len];
					System.arraycopy(frame, dataPos, payload, 0, len);
				} else {
					payload = new byte[0];
				}
			}
		}

		byte[] decryptedPayload = null;
		byte[] cipheredPayload = null;
		int cipheredLen = 0;
		Integer zeroEncryptionBlock = null;
		Integer nrOfCryptBlocks = null;
		EnumEncryptionMode encryption = null;
		// The same byte used as the CTR data length also serves as zeroEncryptionBlock; a value of
		// 0 later means nothing is encrypted.
		if (configField != null) {
			nrOfCryptBlocks = configField.getEncryptionBlockCount();
			int confFieldSize = configField.getSize();
			encryption = configField.getEncryptionMode();
			if (configField.getEncryptionDataLengthOffset() != null) {
				int zeroBlockPos = posEncrypted + configField.getEncryptionDataLengthOffset() - confFieldSize;
				if (zeroBlockPos >= 0 && zeroBlockPos < frame.length) {
					zeroEncryptionBlock = frame[zeroBlockPos] & 0xff;
				}
			}
		}

		// The direction defaults to uplink without a description. It selects the KDF direction
		// argument (0 or 16) and the SITP direction (1 or 2).
		EnumFrameDirection frmtDir = EnumFrameDirection.UP_LINK;
		if (data.getFrameDescription() != null) {
			frmtDir = MbusTelegramParser.getFrameDirection(data.getFrameDescription().getCField(),
					data.getFrameDescription() instanceof MbusFrameDescription);
		}
		if (encryption != null) {
			switch (encryption) {
			case AES_CBC_IV:
				if (nrOfCryptBlocks == null || decryptSPI == null) {
					data.setFrameParsingLevel(EnumParsingLevel.HEAD_NOKEY);
					cipheredPayload = payload;
				} else if (nrOfCryptBlocks != 0) {
					// Example: 2 blocks with a 40-byte payload gives PARTIAL_ENCRYPTED and
					// cipheredLen 32; a 32-byte payload gives ENCRYPTED.
					frameInfo.setEncryptionStatus((payload.length == 16 * nrOfCryptBlocks) ? EnumEncryptionStatus.ENCRYPTED
							: EnumEncryptionStatus.PARTIAL_ENCRYPTED);
					cipheredLen = 16 * nrOfCryptBlocks;
					// IV layout: bytes 0-1 are the M field, 2-7 the secondary address, and bytes
					// 8-15 each hold the access number.
					byte[] iv = new byte[16];
					// first M field (address 2 bytes)
					System.arraycopy(frameInfo.getMField(), 0, iv, 0, 2);
					// Next A field: secondary address 6 bytes
					System.arraycopy(frameInfo.getAFieldSecondaryAddress(), 0, iv, 2, 6);
					// access number repeated in the remaining 8 bytes
					Arrays.fill(iv, 8, 16, frameInfo.getAccessNo());
					cipheredPayload = payload;
					decryptedPayload = decryptSPI.decryptAes128CBC(payload, nrOfCryptBlocks, frameInfo.getMeterId(),
							iv, configField);
					// A null result counts as a missing key: PARTIAL_NOKEY when some bytes are
					// cleartext, otherwise HEAD_NOKEY.
					if (decryptedPayload == null && frameInfo.getEncryptionStatus() == EnumEncryptionStatus.PARTIAL_ENCRYPTED) {
						data.setFrameParsingLevel(EnumParsingLevel.PARTIAL_NOKEY);
					} else if (decryptedPayload == null) {
						data.setFrameParsingLevel(EnumParsingLevel.HEAD_NOKEY);
					} else {
						data.setFrameParsingLevel(EnumParsingLevel.FULL_CIPHERED);
					}
				} else {
					// 0 encrypted blocks => not encrypted at all.
					data.setFrameParsingLevel(EnumParsingLevel.FULL_CLEARTEXT);
					frameInfo.setEncryptionStatus(EnumEncryptionStatus.NOT_ENCRYPTED);
					decryptedPayload = payload;
				}
				break;
			case AES_CBC_KDF:
				// KDF mode also needs the secondary address, because its first four bytes are
				// passed to the SPI for key derivation.
				if (nrOfCryptBlocks == null || decryptSPI == null || frameInfo.getAFieldSecondaryAddress() == null) {
					data.setFrameParsingLevel(EnumParsingLevel.HEAD_NOKEY);
					cipheredPayload = payload;
				} else if (nrOfCryptBlocks != 0) {
					frameInfo.setEncryptionStatus((payload.length == 16 * nrOfCryptBlocks) ? EnumEncryptionStatus.ENCRYPTED
							: EnumEncryptionStatus.PARTIAL_ENCRYPTED);
					cipheredLen = 16 * nrOfCryptBlocks;
					byte[] iv = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
					cipheredPayload = payload;
					byte[] addrBytes = new byte[4];
					System.arraycopy(frameInfo.getAFieldSecondaryAddress(), 0, addrBytes, 0, 4);
					decryptedPayload = decryptSPI.decryptAes128CBC_KDF(payload, nrOfCryptBlocks, frameInfo.getMeterId(),
							iv, frame, frameInfo.getConfigurationField(), frameInfo.getAflAsClass(), addrBytes,
							frmtDir == EnumFrameDirection.UP_LINK ? 0 : 16);
					if (decryptedPayload == null && frameInfo.getEncryptionStatus() == EnumEncryptionStatus.PARTIAL_ENCRYPTED) {
						data.setFrameParsingLevel(EnumParsingLevel.PARTIAL_NOKEY);
					} else if (decryptedPayload == null) {
						data.setFrameParsingLevel(EnumParsingLevel.HEAD_NOKEY);
					} else {
						data.setFrameParsingLevel(EnumParsingLevel.FULL_CIPHERED);
					}
				} else {
					// 0 encrypted blocks => not encrypted at all.
					data.setFrameParsingLevel(EnumParsingLevel.FULL_CLEARTEXT);
					frameInfo.setEncryptionStatus(EnumEncryptionStatus.NOT_ENCRYPTED);
					decryptedPayload = payload;
				}
				break;
			case AES_CTR_IV_KDF:
				if (decryptSPI == null) {
					data.setFrameParsingLevel(EnumParsingLevel.HEAD_NOKEY);
					cipheredPayload = payload;
				} else if (zeroEncryptionBlock != null && zeroEncryptionBlock == 0) {
					data.setFrameParsingLevel(EnumParsingLevel.FULL_CLEARTEXT);
					frameInfo.setEncryptionStatus(EnumEncryptionStatus.NOT_ENCRYPTED);
					decryptedPayload = payload;
				} else {
					if (configField == null) {
						data.setFrameParsingLevel(EnumParsingLevel.FULL_CIPHERED);
						frameInfo.setEncryptionStatus(EnumEncryptionStatus.NOT_ENCRYPTED);
						cipheredPayload = payload;
					} else {
						int msgCntPos = posEncrypted + configField.getMessageCounterPos() - configField.getSize();
						int msgCntSize = configField.getMessageCounterSize();
						if (msgCntPos < frame.length && msgCntSize >= 0 && msgCntPos + msgCntSize < frame.length) {
							byte[] iv = new byte[] { 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
									0x00, 0x00 };

							// The counter bytes are written in reverse from index 11 downward.
							// Example: size 4 copies frame[msgCntPos..+3] into iv[11], iv[10],
							// iv[9], iv[8]. Index 7 then gets the medium, 6 the version, 2-5 the
							// first four address bytes, and 12-15 stay zero.
							for (int i = 0; i < msgCntSize; i++) {
								iv[10 - i + 1] = frame[msgCntPos + i];
							}
							iv[7] = new HexString(frameInfo.getMediumByte()).getTypeA().byteValue();
							iv[6] = (byte) frameInfo.getVersion();
							System.arraycopy(frameInfo.getAFieldSecondaryAddress(), 0, iv, 2, 4);
							// Bytes 0-1 stay zero unless the meter id is an MbusAddress, in which
							// case its manufacturer code fills them.
							if (frameInfo.getMeterId() instanceof MbusAddress) {
								// replace with correct manufacturer ID
								var id = ((MbusAddress) frameInfo.getMeterId()).getSecondaryAddress();
								byte[] manufacturerCode = id.getManufacturer().getManufacturerCode();
								iv[1] = manufacturerCode[1];
								iv[0] = manufacturerCode[0];
							}
							var addrBytes = new byte[4];
							System.arraycopy(frameInfo.getAFieldSecondaryAddress(), 0, addrBytes, 0, 4);
							decryptedPayload = decryptSPI.decryptAes128CTR_KDF(payload, frameInfo.getMeterId(), iv, frame,
									posEncrypted - frameInfo.getConfigurationField().getSize(), frameInfo.getConfigurationField());
							// With an explicit length, the range after the encrypted data starts
							// at the length byte's position plus its value (posZulassung) plus 2.
							// It ends 2 bytes before frame.length plus the tag start. Example:
							// length byte at 30 with value 16 gives a start of 48.
							if (configField.hasEncryptionDataLength()) {
								// the range following the encrypted data
								int posZulassung = frame[posEncrypted + configField.getEncryptionDataLengthOffset()
										- configField.getSize()] & 0xff;
								int payloadStart = posEncrypted + configField.getEncryptionDataLengthOffset() - configField.getSize() + posZulassung + 2;
								int payloadEnd = frame.length + configField.getAuthentificationTag1Start() - 2;
								cipheredPayload = HexString.getSlice(frame, payloadStart, payloadEnd);
							} else {
								// slice behind the message counter, bounded by the authentication tag
								int ivEnd = frame.length - (posEncrypted + configField.getMessageCounterPos()
										+ configField.getMessageCounterSize()) + configField.getAuthentificationTag1Start() + 1;
								int mcl = posEncrypted + configField.getMessageCounterPos() + configField.getMessageCounterSize();
								int ivStart = mcl + ivEnd - 1;
								ivEnd = ivStart;
								cipheredPayload = HexString.getSlice(frame, ivStart, ivEnd);

							}
							// Outcome table: no result gives PARTIAL_NOKEY. An empty result gives
							// cleartext. A result with trailing bytes gives FULL_CLEARTEXT and
							// PARTIAL_ENCRYPTED. A result alone gives FULL_CIPHERED and ENCRYPTED.
							if (decryptedPayload == null) {
								data.setFrameParsingLevel(EnumParsingLevel.PARTIAL_NOKEY);
								if (cipheredPayload.length > 0) {
									frameInfo.setEncryptionStatus(EnumEncryptionStatus.PARTIAL_ENCRYPTED);
								} else {
									frameInfo.setEncryptionStatus(EnumEncryptionStatus.NOT_ENCRYPTED);
								}
							} else if (decryptedPayload.length == 0) {
								data.setFrameParsingLevel(EnumParsingLevel.FULL_CLEARTEXT);
								frameInfo.setEncryptionStatus(EnumEncryptionStatus.NOT_ENCRYPTED);
							} else if (cipheredPayload.length > 0) {
								data.setFrameParsingLevel(EnumParsingLevel.FULL_CLEARTEXT);
								frameInfo.setEncryptionStatus(EnumEncryptionStatus.PARTIAL_ENCRYPTED);
							} else {
								data.setFrameParsingLevel(EnumParsingLevel.FULL_CIPHERED);
								frameInfo.setEncryptionStatus(EnumEncryptionStatus.ENCRYPTED);
							}
							// cipheredLen is set to the decrypted length before joining, so the
							// partial-encryption step below uses it as the boundary.
							if (decryptedPayload != null) {
								cipheredLen = decryptedPayload.length;
								if (cipheredPayload.length > 0) {
									// append the remaining range to the decrypted data
									byte[] joined = new byte[decryptedPayload.length + cipheredPayload.length];
									System.arraycopy(decryptedPayload, 0, joined, 0, cipheredLen);
									System.arraycopy(cipheredPayload, 0, joined, cipheredLen, cipheredPayload.length);
									decryptedPayload = joined;
								}
							} else {
								// Without a key only the trailing range is kept as content.
								decryptedPayload = cipheredPayload;
							}
						} else {
							// If the message counter lies outside the frame, decryptedPayload
							// stays null, content stays null and no payload is parsed.
							frameInfo.setEncryptionStatus(EnumEncryptionStatus.NOT_ENCRYPTED);
							cipheredPayload = payload;
						}
					}
				}
				break;
			case NONE:
				data.setFrameParsingLevel(EnumParsingLevel.FULL_CLEARTEXT);
				frameInfo.setEncryptionStatus(EnumEncryptionStatus.NOT_ENCRYPTED);
				decryptedPayload = payload;
				break;
			default:
				// Unknown modes keep decryptedPayload null, so only header data is available.
				data.setFrameParsingLevel(EnumParsingLevel.HEAD_NOKEY);
				cipheredPayload = payload;
				break;
			}
		} else {
			data.setFrameParsingLevel(EnumParsingLevel.FULL_CLEARTEXT);
			frameInfo.setEncryptionStatus(EnumEncryptionStatus.NOT_ENCRYPTED);
			decryptedPayload = payload;
		}

		byte[] content = null;
		// Partial encryption keeps the first cipheredLen decrypted bytes and appends the ciphered
		// bytes from cipheredLen on. Example in CBC: a 40-byte payload with 2 blocks gives 32
		// decrypted bytes plus payload[32..40]. A payload shorter than cipheredLen is logged and
		// flagged as a format error.
		if (frameInfo.getEncryptionStatus() == EnumEncryptionStatus.PARTIAL_ENCRYPTED) {
			HexString h = new HexString(new byte[0]);
			if (decryptedPayload != null) {
				h.append(new HexString(Arrays.copyOfRange(decryptedPayload, 0, cipheredLen)));
			}
			if (cipheredLen < cipheredPayload.length) {
				h.append(new HexString(Arrays.copyOfRange(cipheredPayload, cipheredLen, cipheredPayload.length)));
			} else {
				logger.warn("Expected {} encrypted bytes but there are only {} available.", cipheredLen,
						cipheredPayload.length);
				data.setFrameFormatError(true);
			}
			content = h.getByteArray();
		} else {
			// first decrypted payload
			content = decryptedPayload;
		}
		if (content != null) {
			// this is the place to differentiate different frame types
			try {
				// Compact frames: the first two content bytes are stored as the format signature.
				// Their DIB/VIB list comes from the callables; without it the raw content is
				// stored as the payload.
				if (frameInfo.getFrameType() == EnumTelegramType.MBUS_COMPACT_FRAME) {
					data.getFrameDescription().setFormatSignature(Arrays.copyOfRange(content, 0, 2));
					List<IDibVib> dibvibs = interpretFormatFrame(data, frameInfo, decryptSPI, interpretCallables);
					if (dibvibs == null) {
						data.setPayload(content);
					} else {
						frameInfo.getCiField();
						MbusTelegramParser.INSTANCE.parseCompactFrame(content, data, dibvibs);
					}
					return;
				} else if (frameInfo.getFrameType() == EnumTelegramType.SECURITY_INFORMATION_TRANSFER) {
					final HexString payloadHex = new HexString(content);
					HexString starting = payloadHex;
					// In the AES-CBC modes, the SITP header is read after skipping the first two
					// content bytes.
					if (encryption == EnumEncryptionMode.AES_CBC_KDF || encryption == EnumEncryptionMode.AES_CBC_IV) {
						// the first 2 bytes are skipped in the AES-CBC modes
						starting = payloadHex.getSlice(2);
					}

					SitpCodec.SitpHeader header = SitpCodec.parse(starting);
					// Key id, key version and the optional counter from the SITP header are stored
					// before the body is decoded, so they remain available even when decryption
					// fails.
					int key = header.getKeyId();
					int keyVers = header.getKeyVersion();
					Long counter = header.getCounter();
					if (counter == null) {
						frameInfo.setSitpKeyInformation(new SitpKeyInformation(key, keyVers));
					} else {
						frameInfo.setSitpKeyInformation(new SitpKeyInformation(key, keyVers, counter));
					}

					boolean isEncryptedSitp = EnumSitpDataStructureIdentifier.findByCode(header.getDataStructureId()).isEncrypted();

					// Unencrypted SITP bodies are decoded without key or settings; a decoding
					// failure stores the exception's status as the container instead.
					if (!isEncryptedSitp) {
						try {
							ISitpData sitpData = SitpCodec.INSTANCE.decode(starting, null, null);
							frameInfo.setSitpContainer(sitpData);
						} catch (SitpException ex) {
							frameInfo.setSitpContainer(ex.getStatus());
						}
					} else if (decryptSPI != null) {
						ConfigurationCommunicationSettings settings = new ConfigurationCommunicationSettings();
						// The medium is the first byte of the medium hex string, or 0 when it is
						// empty.
						byte mediumBye = StringUtils.isNotEmpty(frameInfo.getMediumByte())
								? new HexString(frameInfo.getMediumByte()).getByteArray()[0]
								: 0;
						// The device address is built from the 2-byte M field, the first four of
						// the six address bytes, the medium and the version. If those fields are
						// incomplete and the meter id is an MbusAddress, its UID is used instead.
						if (frameInfo.getMField() != null && 2 == frameInfo.getMField().length && frameInfo.getAFieldSecondaryAddress() != null
								&& 6 == frameInfo.getAFieldSecondaryAddress().length) {
							byte[] mManufacturer = frameInfo.getMField();
							byte[] address = Arrays.copyOfRange(frameInfo.getAFieldSecondaryAddress(), 0, 4);
							byte version = (byte) frameInfo.getVersion();
							MbusSecondaryAddress addr = new MbusSecondaryAddress(mManufacturer, address, mediumBye, version);
							settings.setSitpDeviceAddress(addr);
						} else if (frameInfo.getMeterId() instanceof MbusAddress) {
							String uid = frameInfo.getMeterId().getUid();
							settings.setSitpDeviceAddress(new MbusSecondaryAddress(uid));
						}
						var srcDestDirection = frmtDir == EnumFrameDirection.DOWN_LINK ? (byte) 2 : 1;
						settings.setDirection(srcDestDirection);
						ISitpData sitpData = decryptSPI.decryptSitp(starting.getByteArray(), key, keyVers, settings, frameInfo.getMeterId());
						frameInfo.setSitpContainer(sitpData);

						if (sitpData instanceof SitpDataContainer) {
							// handle only, if supported
							SitpDataContainer sitpDataContainer = (SitpDataContainer) sitpData;
							int protId = sitpDataContainer.getProtocolIdentifierField() & 0xFF;
							byte[] data2 = sitpDataContainer.getHexData().getByteArray();
							// Protocol id 1 carries an inner M-Bus telegram that is parsed into
							// the same reading data. A body of more than 3 bytes starting with
							// 0xF1 is instead logged as a failed command, with bytes 1-2 as the
							// command and byte 3 as its data. Protocol id 2 is only checked for
							// that failure form.
							if (protId == 1) {
								if (data2 != null) {
									if (data2.length > 3 && data2[0] == (byte) 0xF1) {
										logger.info("Command {} with data {} failed.",
												new HexString(new byte[] { data2[1], data2[2] }),
												new HexString(new byte[] { data2[3] }));
									} else {
										MbusTelegramParser.INSTANCE.parseTelegram(data2, data, data2.length);
									}
								}
							} else if (protId == 2) {
								if (data2 != null && data2.length > 3 && data2[0] == (byte) 0xF1) {
									logger.info("Command {} with data {} failed.", new HexString(new byte[] { data2[1], data2[2] }),
											new HexString(new byte[] { data2[3] }));
								}
							}
						}
					}
					return;
				} else if (frameInfo.getFrameType() == EnumTelegramType.OPEN_METERING_ERROR) {
					MbusTelegramParser mt = MbusTelegramParser.INSTANCE;
					if (content.length > 0) {
						byte ctrlByte = content[0];
						// Error content starting with 0xF0 is parsed as a telegram from byte 1.
						// Any other first byte is recorded as an APPLICATION_ERROR_REPORT
						// measurement at time point (0, 0). Empty content records nothing.
						if (ctrlByte == (byte) 0xF0) {
							byte[] tmp = Arrays.copyOfRange(content, 1, content.length);
							mt.parseTelegram(tmp, data, tmp.length);
						} else {
							MeasurementNumber m = new MeasurementNumber<>(0);
							m.setValue((int) ctrlByte & 0xFF);
							SemanticValueMBus semantic = new SemanticValueMBus(
									SemanticValueMBus.EnumDescription.APPLICATION_ERROR_REPORT);
							m.setSemantic(semantic);
							data.getOrCreateTimePoint(0, 0).addMeasurement(m);
						}
						return;
					}
				} else {
					MbusTelegramParser.INSTANCE.parseTelegram(content, data, content.length);
				}
			} catch (Exception e) {
				if (logger.isDebugEnabled()) {
					logger.debug("Error while parsing telegram");
					logger.debug(" - {}", HexString.getString(data.getRawMessage().getRawFrame()));
					logger.debug(" - {}", HexString.getString(content));
					logger.debug(e.getMessage(), e);
				}
				data.setFrameFormatError(true);
			}
		}
	}

	/**
	 * Resolves the DIB/VIB list of a compact frame by the format frame callables.
	 *
	 * @return the DIB/VIBs or null
	 */
	public static <F extends AbstractFrameDescMBus> List<IDibVib> interpretFormatFrame(
			final AbstractReadingData<F, ISemanticValue> data, F frameInfo, final IReadoutDecryptSPI decryptSPI,
			final IInterpretCallable... interpretCallables) {
		boolean formatFrameErrorFlag = false;
		if (interpretCallables != null) {
			for (IInterpretCallable cb : interpretCallables) {
				if (cb instanceof IFormatFrameCallable) {
					IFormatFrameCallable callback = (IFormatFrameCallable) cb;
					List<IDibVib> dibvibs = callback.getDibVib(frameInfo);
					if (dibvibs != null) {
						return dibvibs;
					} else {
						RawMessage formatFrame = callback.getFormatFrame(frameInfo);
						if (formatFrame != null) {
							List<IDibVib> dibvibsList = new ArrayList<>();
							ReadingDataImpl<AbstractFrameDescMBusRadio, ISemanticValue> formatData = FrameInterpreter.INSTANCE.interpret(formatFrame,
									decryptSPI);
							if (!formatData.isFrameFormatError()) {
								// The format frame's description is cast to
								// FormatFrameDescription, so the interpreted format frame must
								// produce that description type.
								DibVibData.collect(dibvibsList, ((FormatFrameDescription) formatData.getFrameDescription()).getDataBlocks());
								return dibvibsList;
							} else {
								data.setFrameParsingLevel(EnumParsingLevel.COMPACT_FRAME_WITH_FORMAT_FRAME_ERROR);
								formatFrameErrorFlag = true;
							}
						}
					}
				}
			}
		}
		if (!formatFrameErrorFlag) {
			data.setFrameParsingLevel(EnumParsingLevel.COMPACT_FRAME_WITHOUT_FORMAT_FRAME);
		}
		return null;
	}

	/**
	 * Interprets the transport layer header by the header type of the CI field.
	 *
	 * @throws MBusParseException if a long header is too short
	 */
	private static <F extends AbstractFrameDescMBus> void interpretByHeaderType(final byte[] frame, final int bidirectionalByte,
			final ReadingDataImpl<F, ISemanticValue> data, F frameDescMBus, int ciField, final boolean datePeriodicValueFilter,
			final IReadoutDecryptSPI decryptSPI, final IInterpretCallable... interpretCallables) throws MBusParseException {
		// The header type comes from the CI code stored by interpretFrame. Full interpretation
		// runs only when the periodic-value flag is set and the license has INTERPRET_OMS;
		// otherwise only status and description are filled, with HEAD_ONLY.
		byte errorFlag = 0x00;
		final LicenseService license = LicenseService.getInstance();
		final EnumMBusHeaderType headerType = HeadInterpreterHelper.getMBusHeaderType(frameDescMBus.getCiField() & 0xFF);
		switch (headerType) {
		case SHRT:
			// Short header layout after the CI: +1 access number, +2 status byte, +3 configuration
			// field, then the payload at +3 plus the config size. With 4 or fewer bytes from the
			// CI onward, nothing is set at all.
			if (frame.length - ciField > 4) {
				CompleteAction configurationField = new CompleteAction(frame, ciField + 3, bidirectionalByte);
				frameDescMBus.setConfigurationField(configurationField);
				frameDescMBus.setSynchronizeFrame(configurationField.isEllFlag());
				frameDescMBus.setTelegramContentType(configurationField.getFrameContentType());

				errorFlag = frame[ciField + 2];
				frameDescMBus.setErrorFlagBytes(HexString.getString(new byte[] { errorFlag }));
				frameDescMBus.setWithError(errorFlag != 0);
				// The low two status bits give 1 busy, 2 application error and 3 alarm. withError
				// is set for any non-zero status byte. Example: 0x03 sets both withError and
				// withAlarm.
				int statusCode = errorFlag & 0x03;
				frameDescMBus.setWithAlarm(statusCode == 3);
				frameDescMBus.setApplicationBusy(statusCode == 1);
				frameDescMBus.setApplicationError(statusCode == 2);

				frameDescMBus.setAccessNo(frame[ciField + 1]);

				if (datePeriodicValueFilter && license.hasFeature(Feature.INTERPRET_OMS)) {
					MBusReadoutInterpreter.INSTANCE.interpretFrame(data, frame, ciField + 3 + configurationField.getSize(), decryptSPI,
							interpretCallables);
				} else {
					MBusReadoutInterpreter.INSTANCE.interpretStatusAndDesc(data, interpretCallables);
					data.setFrameParsingLevel(EnumParsingLevel.HEAD_ONLY);
				}
			}
			break;
		case LONG:
			// A long header needs at least 12 bytes from the CI. A shorter frame still gets status
			// and description filled before the exception is thrown.
			if (frame.length - ciField < 12) {
				MBusReadoutInterpreter.INSTANCE.interpretStatusAndDesc(data, interpretCallables);
				throw new MBusParseException("Telegram too short...");
			}

			// The secondary address is built from bytes +1..+4 and +7..+8. Bytes +5..+6 are the M
			// field, stored separately and used for the manufacturer lookup.
			byte[] aField = new byte[] { frame[ciField + 1], frame[ciField + 2], frame[ciField + 3], frame[ciField + 4],
					frame[ciField + 7],
					frame[ciField + 8] };
			frameDescMBus.setMField(frame, ciField + 5, 2);
			frameDescMBus.setAFieldSecondaryAddress(aField);
			String mFieldUid = Manufacturer.extractManufacturer(frame, ciField + 5);
			frameDescMBus.setManufacturer(mFieldUid);
			frameDescMBus.setManufacturerName(DefinitionLookup.INSTANCE.getManufacturerName(mFieldUid));
			// The bus address is applied again after the M field and secondary address have been
			// replaced by the header values.
			FrameCodec.applyBusAddress(frameDescMBus);
			errorFlag = frame[ciField + 10];
			frameDescMBus.setErrorFlagBytes(HexString.getString(new byte[] { errorFlag }));
			frameDescMBus.setWithError(errorFlag != 0);
			int statusCode = errorFlag & 0x03;
			frameDescMBus.setWithAlarm(statusCode == 3);
			frameDescMBus.setApplicationBusy(statusCode == 1);
			frameDescMBus.setApplicationError(statusCode == 2);

			CompleteAction configurationField;

			// Long header layout continues: +9 access number, +10 status byte, +11 configuration
			// field, and the payload starts at +11 plus the config size.
			configurationField = new CompleteAction(frame, ciField + 11, bidirectionalByte);
			frameDescMBus.setConfigurationField(configurationField);
			frameDescMBus.setTelegramContentType(configurationField.getFrameContentType());
			frameDescMBus.setSynchronizeFrame(configurationField.isEllFlag());

			frameDescMBus.setAccessNo(frame[ciField + 9]);

			if (datePeriodicValueFilter && license.hasFeature(Feature.INTERPRET_OMS)) {
				MBusReadoutInterpreter.INSTANCE.interpretFrame(data, frame, ciField + 11 + configurationField.getSize(), decryptSPI,
						interpretCallables);
			} else {
				MBusReadoutInterpreter.INSTANCE.interpretStatusAndDesc(data, interpretCallables);
				data.setFrameParsingLevel(EnumParsingLevel.HEAD_ONLY);
			}
			break;
		case NONE:
			// Without a transport header, the payload begins right after the CI byte.
			int start = ciField + 1;
			if (datePeriodicValueFilter && license.hasFeature(Feature.INTERPRET_OMS)) {
				MBusReadoutInterpreter.INSTANCE.interpretFrame(data, frame, start, decryptSPI, interpretCallables);
			} else {
				MBusReadoutInterpreter.INSTANCE.interpretStatusAndDesc(data, interpretCallables);
				data.setFrameParsingLevel(EnumParsingLevel.HEAD_ONLY);
			}
			break;
		default:
			MBusReadoutInterpreter.INSTANCE.interpretStatusAndDesc(data, interpretCallables);
			data.setFrameParsingLevel(EnumParsingLevel.HEAD_ONLY);
		}
	}
}
