/*
 * Interprets messages from one family of mioty devices, selected by an EUI prefix filter, and
 * handles two payload kinds. A seven-byte analog frame is decoded directly into a current or, for
 * a fixed set of EUIs, a water level. Frames whose bytes 1 and 2 are 0x01 and whose byte 3 is 0x83
 * or 0x84 are rebuilt into a wireless M-Bus telegram and passed to the platform's M-Bus radio
 * interpreter. postHeadParsing runs the M-Bus head pass and merges meter identity into the mioty
 * reading, interpretData adds the measurements, and determineStatus and interpretDeviceDesc derive
 * errors and the device description from the same raw frame. The M-Bus interpreter is fetched
 * lazily by isMBusFrame and kept in an instance field, so that check runs before any M-Bus branch
 * uses the field.
 */
package com.bridetra.metering.izar.module.device.plugins.mioty.stackforce;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.common.api.v1r0.common.EnumDeviceCategory;
import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.readout.api.v1r0.IReadoutDecryptSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.IzarInterpretationService;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.DeviceErrorDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.AbstractMeasurementData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.Measurement;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementQuantity;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementSource;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBusRadio;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMioty;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.DeviceDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.DeviceViewDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMioty;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretCallable;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretMBusRadio;
import com.bridetra.metering.izar.module.readout.api.v1r0.plugin.IMiotyDevicePluginSPI;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import tec.uom.se.ComparableQuantity;
import tec.uom.se.quantity.Quantities;
import tec.uom.se.unit.MetricPrefix;
import tec.uom.se.unit.Units;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.ArrayUtils;

/**
 * The only per-instance state is mBusInterpreter; every other field is static and read-only.
 */
public final class MiotyDevicePluginStackforceImpl extends IMiotyDevicePluginSPI {

	private static final Logger LOGGER = LoggerFactory.getLogger(MiotyDevicePluginStackforceImpl.class);

	/**
	 * Filter on the EUI prefix of the supported devices.
	 */
	private static final List<IMiotyDevicePluginSPI.DeviceFilterMioty> DEVICE_FILTERS = Collections
			.singletonList(new IMiotyDevicePluginSPI.DeviceFilterMioty("70B3D5E87", null));

	/**
	 * EUIs of water level measurement devices.
	 */
	private static final Set<String> WATER_LEVEL_EUIS;

	/**
	 * CI fields of long frames which already carry a complete M-Bus header.
	 */
	private static final Set<Integer> FRAME_CODES;

	static {
		// Matched by exact string equality against the endpoint EUI uid in interpretData, so a uid
		// written in another letter case does not select the water level path.
		final HashSet<String> euis = new HashSet<>();
		euis.add("70B3D5E870000042");
		euis.add("70B3D5E870000043");
		euis.add("70B3D5E870000044");
		euis.add("70B3D5E870000045");
		euis.add("70B3D5E870000046");

		WATER_LEVEL_EUIS = Collections.unmodifiableSet(euis);

		// Checked against byte 14 of a 0x84 frame in toMBusMessage; a frame is copied as-is behind
		// a length byte only when that byte is in this set and byte 5 is 0x44.
		final HashSet<Integer> miscFrameCodes = new HashSet<>();
		miscFrameCodes.add(122);
		miscFrameCodes.add(140);
		miscFrameCodes.add(113);
		miscFrameCodes.add(160);
		miscFrameCodes.add(161);
		miscFrameCodes.add(162);
		miscFrameCodes.add(163);
		miscFrameCodes.add(164);
		miscFrameCodes.add(165);
		miscFrameCodes.add(166);
		miscFrameCodes.add(167);
		FRAME_CODES = Collections.unmodifiableSet(miscFrameCodes);
	}

	/**
	 * Created once the first M-Bus frame is seen.
	 */
	private IInterpretMBusRadio mBusInterpreter;

	/**
	 * Seven byte analog input frame starting with 0x17 0x01 0x83.
	 */
	private static boolean isSpecialFrame(final byte[] pBuffer, final int pOffset, final int pLength) {
		// Callers pass the remaining buffer length, so passing this check also guarantees that the
		// bytes at pOffset+5 and pOffset+6, which interpretData reads, exist.
		if (pLength != 7) {
			return false;
		}

		if ((pBuffer[pOffset] & 0xFF) != 0x17) {
			return false;
		}

		return ((pBuffer[pOffset + 1] & 0xFF) == 0x01) && ((pBuffer[pOffset + 2] & 0xFF) == 0x83);
	}

	/**
	 * Rebuilds a mioty frame into a wireless M-Bus telegram whose first byte counts the bytes that
	 * follow it, and copies the module and reception metadata from the original. Byte 3 selects
	 * the layout: 0x83 builds a short header, while 0x84 either keeps an embedded complete frame
	 * or builds a long header. Frames of 25 bytes or fewer, and unknown type codes, give a message
	 * with an empty frame rather than an exception.
	 */
	private static RawMessage toMBusMessage(final RawMessage pOrignalMessage) {
		final byte[] rawFrame = pOrignalMessage.getRawFrame();
		byte[] newMessage;
		final int meterTypeCode = rawFrame[3] & 255;

		// Frames of 25 bytes or less are not converted.

		if (rawFrame.length > 25) {
			if (meterTypeCode == 0x83) {
				// Short form.
				newMessage = new byte[rawFrame.length + 1];
				// The output is one byte longer than the input, so the length byte equals
				// rawFrame.length. For a 30-byte frame the message is 31 bytes: header bytes 0 to
				// 16, then raw bytes 16 to 29 copied to 17 to 30.
				newMessage[0] = (byte) rawFrame.length;
				newMessage[1] = 0x44; // Short dummy c-field

				// Short: meterIdCode
				newMessage[2] = rawFrame[5];
				// Two-byte fields are written in reversed byte order relative to the mioty frame,
				// here and for the manufacturer below.
				newMessage[3] = rawFrame[4];

				// Short: meterIdManufacturer
				newMessage[4] = rawFrame[9];
				newMessage[5] = rawFrame[8];

				// Short: meterVersion
				newMessage[6] = rawFrame[7];

				// Short: meterIdMedium
				newMessage[7] = rawFrame[6];

				// Short serial
				newMessage[8] = rawFrame[10];
				newMessage[9] = rawFrame[11];
				newMessage[10] = rawFrame[12];
				// The short form carries only three serial bytes, so the fourth is padded with
				// zero.
				newMessage[11] = 0;

				// Short: accessNo
				newMessage[12] = rawFrame[13];

				// Short: status and signature
				newMessage[13] = 0;
				newMessage[14] = 0;

				// Short: encoding, length
				newMessage[15] = 0x2F;
				newMessage[16] = 0x2F;

				// payload
				System.arraycopy(rawFrame, 16, newMessage, 17, rawFrame.length - 16);
			}
			else if (meterTypeCode == 0x84) {
				// Long form, but it might also be corrupt
				final int dev = rawFrame[5] & 0xff;
				final int ci = rawFrame[14] & 0xff;
				// When byte 5 is 0x44 and byte 14 is a listed CI value, everything from byte 5 on
				// is taken as a complete telegram; otherwise the same bytes are remapped field by
				// field as in the short form.
				if (dev == 0x44 && FRAME_CODES.contains(ci)) {
					// complete M-Bus frame, only the length has to be prepended
					newMessage = new byte[rawFrame.length - 4];
					// Drops the first five bytes and prepends one length byte: a 40-byte frame
					// becomes 36 bytes with a length byte of 35.
					newMessage[0] = (byte) (rawFrame.length - 5);
					System.arraycopy(rawFrame, 5, newMessage, 1, newMessage.length - 1);
				}
				else {
					newMessage = new byte[rawFrame.length - 8];

					// The header is 15 bytes and the payload comes from raw byte 23 on, so raw
					// bytes 16 to 22 are dropped and the total is rawFrame.length minus 8. A
					// 55-byte frame gives 47 bytes with a length byte of 46.
					newMessage[0] = (byte) (rawFrame.length - 9);
					newMessage[1] = 0x44; // Long dummy c-field

					// Long: meterIdCode
					newMessage[2] = rawFrame[5];
					newMessage[3] = rawFrame[4];

					// Long: meterIdManufacturer
					newMessage[4] = rawFrame[9];
					newMessage[5] = rawFrame[8];

					// Long: meterVersion
					newMessage[6] = rawFrame[7];

					// Long: meterIdMedium
					newMessage[7] = rawFrame[6];

					// Long serial
					newMessage[8] = rawFrame[10];
					newMessage[9] = rawFrame[11];
					newMessage[10] = rawFrame[12];
					// Unlike the short form, the long form copies all four serial bytes from raw
					// bytes 10 to 13.
					newMessage[11] = rawFrame[13];

					//Long: accessNo
					newMessage[12] = rawFrame[14];

					// Long: Encryption
					switch (rawFrame[15]) {
						// Byte 15 decides the last two header bytes: one holds the count of whole
						// 16-byte blocks from raw byte 23 on, shifted into the high nibble, and
						// the other holds the encryption mode.
						case 0:
							// but it could also be 0x00 + 0x2f, 0x2f in case of not encrypted
							if (rawFrame[23] == 47 && rawFrame[24] == 47) {
								newMessage[13] = 0; // Block count 0
								newMessage[14] = 0; // Not encrypted
								break;
							}
							// Example: a 55-byte frame has 32 bytes from byte 23 on, which is 2
							// blocks, so this byte is 0x20; a remainder shorter than 16 bytes is
							// not counted.
							newMessage[13] = (byte) (((rawFrame.length - 23) / 16) << 4);
							newMessage[14] = 0x05; // encryption mode 5
							break;
						case 5: // encryption mode 5
							newMessage[13] = (byte) (((rawFrame.length - 23) / 16) << 4);
							newMessage[14] = 0x05; // encryption mode 5
							break;
						// Any other mode value is written out as unencrypted with a block count of
						// zero.
						default:
							newMessage[13] = 0; // Block count 0
							newMessage[14] = 0; // Not encrypted
					}

					System.arraycopy(rawFrame, 23, newMessage, 15, rawFrame.length - 23);
				}
			}
			else {
				// unknown
				newMessage = new byte[0];
			}
		}
		else {
			newMessage = new byte[0];
		}

		// Carrying over the reception instant, module and reception fields keeps the rebuilt
		// message tied to the same reception as the mioty frame.
		final RawMessage msg = new RawMessage(newMessage, pOrignalMessage.getReceptionInstant());

		// Copy relevant fields from header
		msg.setModuleId(pOrignalMessage.getModuleId());
		msg.setModuleType(pOrignalMessage.getModuleType());
		msg.setReceptionCoordinate(pOrignalMessage.getReceptionCoordinate());
		msg.setReceptionQualityIndicator(pOrignalMessage.getReceptionQualityIndicator());
		msg.setTransmissionEncoding(pOrignalMessage.getTransmissionEncoding());
		return msg;
	}

	/**
	 * Merges an M-Bus reading into a mioty reading in place. The M-Bus meter id becomes the mioty
	 * frame's meter id, and the previous mioty meter id is attached under the topmost ancestor of
	 * the M-Bus id chain, so both identities stay reachable. Meter name, manufacturer and medium
	 * are overwritten. Every measurement for each source and time point index is appended to the
	 * matching time point of pTo, which then takes its timestamp and precision from the M-Bus
	 * side.
	 */
	private static <F extends AbstractFrameDescMioty> void copyMBusReading(
			final AbstractReadingData<AbstractFrameDescMBusRadio, ISemanticValue> pFrom,
			final AbstractReadingData<F, ISemanticValue> pTo) {
		final AbstractFrameDescMBusRadio fromFrame = pFrom.getFrameDescription();

		final Identifiable fromMeterNumber = fromFrame.getMeterId();
		Identifiable topParent = fromMeterNumber;

		Identifiable pop = topParent.getParent();
		while (pop != null) {
			topParent = pop;
			pop = topParent.getParent();
		}
		final AbstractFrameDescMioty toFrame = pTo.getFrameDescription();

		// Has to run before setMeterId below, which replaces the id read here.
		topParent.setParent(toFrame.getMeterId());
		toFrame.setMeterId(fromMeterNumber);
		toFrame.setMeterName(fromFrame.getMeterName());
		toFrame.setManufacturerName(fromFrame.getManufacturerName());
		toFrame.setDeviceMedium(fromFrame.getDeviceMedium());

		for (final MeasurementSource src : pFrom.getMeasurementSources()) {
			final String uid = src.getUid().getUid();
			for (final Integer index : pFrom.getMeasurementsTimePoints(uid)) {
				final Measurement<ISemanticValue> fromM = pFrom.getMeasurementsForTimePoint(index, uid);

				final Measurement<ISemanticValue> toM = pTo.getOrCreateTimePoint4Uid(index, src.getUid());
				for (final AbstractMeasurementData<ISemanticValue> m : fromM) {
					toM.addMeasurement(m);
				}

				// Set after the measurements are added, so the M-Bus timestamp replaces whatever
				// the created time point held.
				toM.setTimePoint(fromM.getTimePoint(), fromM.getTsPrecision());
			}
		}
	}

	/**
	 * An instance method because a positive result also triggers a one-time lookup of the default
	 * M-Bus radio interpreter. If the lookup throws, the error is logged and the field stays null,
	 * so callers check it, and the lookup is retried on the next M-Bus frame.
	 */
	private boolean isMBusFrame(final byte[] pBuffer, final int pOffset, final int pLength) {
		boolean isMBusFrame;

		if (pLength < 4) {
			return false;
		}

		// Byte 0 is not inspected; the seven-byte analog frame fails here because its byte 2 is
		// 0x83.
		isMBusFrame = (pBuffer[pOffset + 1] == 0x01) && (pBuffer[pOffset + 2] == 0x01);

		if (isMBusFrame) {
			final byte ci = pBuffer[pOffset + 3];
			// Byte 3 is the same type code that toMBusMessage uses to choose between the short and
			// long layout.
			isMBusFrame = ((ci & 0xFF) == 0x83) || ((ci & 0xFF) == 0x84);
		}

		if (isMBusFrame && mBusInterpreter == null) {
			try {
				mBusInterpreter = IzarInterpretationService.INSTANCE.getDefaultReadoutInterpret().getInterpretMBusRadio();
			} catch (final Exception e) {
				LOGGER.error("cannot instantiate the M-Bus interpretation service", e);
			}
		}

		return isMBusFrame;
	}

	@Override
	public <F extends AbstractFrameDescMioty> List<DeviceErrorDesc> determineStatus(
			final AbstractReadingData<F, ISemanticValue> pResults,
			final AbstractDefaultStatusInterpreter<AbstractFrameDescMioty, ISemanticValue> pDefaultStatusInterpreter,
			final IInterpretCallable... pCallbacks) {
		// Returns an empty list for the analog frame, for unrecognised frames, and when no M-Bus
		// interpreter is available.
		final List<DeviceErrorDesc> status = new LinkedList<>();

		final RawMessage message = pResults.getRawMessage();
		final byte[]
				rawFrame = message.getRawFrame();

		// Works on the whole raw frame at offset 0 rather than on a payload slice, matching what
		// toMBusMessage converts.
		if (isSpecialFrame(rawFrame, 0, rawFrame.length)) {
			// no status handling
		}
		else if (isMBusFrame(rawFrame, 0, rawFrame.length)) {
			if (mBusInterpreter != null) {
				// Only the head is interpreted, so no key store is needed to read the error
				// descriptions.
				final AbstractReadingData<AbstractFrameDescMBusRadio, ISemanticValue> data = mBusInterpreter.interpretHead(toMBusMessage(message));
				status.addAll(data.getFrameDescription().getErrorDesc());
			}
		}
		else {
			LOGGER.info("message not support {}", HexString.getHumanReadableString('-', rawFrame));
		}

		return status;
	}

	@Override
	public <F extends AbstractFrameDescMioty> DeviceViewDesc getViewDesc(final AbstractReadingData<F, ISemanticValue> pResults, final IDefaultViewDescGetter<AbstractFrameDescMioty, ISemanticValue> pDefaultTranslator,
																		 final IInterpretCallable... pCallbacks) {
		return pDefaultTranslator.getViewDesc(pResults, pCallbacks);
	}

	@Override
	public List<IMiotyDevicePluginSPI.DeviceFilterMioty> initialize() {
		// Returns the same unmodifiable single-entry filter list on every call.
		return DEVICE_FILTERS;
	}

	@Override
	public <F extends AbstractFrameDescMioty> AbstractReadingData<F, ISemanticValue> interpretData(
			final AbstractReadingData<F, ISemanticValue> pResults,
			final byte[] pPayloadBuffer, final int pPayloadBufferOffset,
			final IReadoutDecryptSPI pKeyStore,
			final IDefaultDataInterpreter<AbstractFrameDescMioty, ISemanticValue> pInterpreterUtility,
			final IInterpretCallable... pCallbacks) {
		AbstractReadingData<F, ISemanticValue> result = pResults;
		final RawMessage rawMessage = pResults.getRawMessage();

		// A null or empty payload leaves pResults untouched and returns it as it is.
		if (ArrayUtils.isNotEmpty(pPayloadBuffer)) {

			if (isSpecialFrame(pPayloadBuffer, pPayloadBufferOffset, pPayloadBuffer.length - pPayloadBufferOffset)) {
				final Measurement<ISemanticValue> timePoint = result.getOrCreateTimePoint(0);

				final byte data3 = pPayloadBuffer[pPayloadBufferOffset + 5];

				final byte data4 = pPayloadBuffer[pPayloadBufferOffset + 6];

				// Bytes 5 and 6 form an unsigned big-endian value from 0 to 65535; for example,
				// 0x04 0xB0 gives 1200.
				final int raw = ((data3 & 0xFF) << 8) + (data4 & 0xFF);

				final String upperCaseUid = pResults.getFrameDescription().getEpEui().getUid();

				if (WATER_LEVEL_EUIS.contains(upperCaseUid)) {
					// offset of 400, 400 units per metre
					final int raw4_14mA = (raw - 400);
					final ComparableQuantity<?> cQ = Quantities.getQuantity(raw4_14mA / 400.0D, Units.METRE);
					final ISemanticValue semanticValue = new SemanticValueMioty(SemanticValueMioty.EnumDescription.WATER_LEVEL);
					timePoint.addMeasurement(new MeasurementQuantity<>(
							cQ,
							3, // measurement channel 3
							semanticValue));
				}
				else {
					// Calculate the current in mA, the device reports hundredths of mA.
					final ComparableQuantity<?> cQ = Quantities.getQuantity(raw / 100.0, MetricPrefix.MILLI(Units.AMPERE));
					// Create a semantic value entry.
					final ISemanticValue semanticValue = new SemanticValueMioty(SemanticValueMioty.EnumDescription.ANALOG_INPUT_1);
					timePoint.addMeasurement(new MeasurementQuantity<>(
							cQ,
							2, // measurement channel 2
							semanticValue));
				}
			}
			else if (isMBusFrame(pPayloadBuffer, pPayloadBufferOffset, pPayloadBuffer.length - pPayloadBufferOffset)) {
				if (mBusInterpreter != null) {
					// Converts the whole raw message rather than the payload slice, and runs a
					// full interpretation with the key store before merging the measurements into
					// result.
					final AbstractReadingData<AbstractFrameDescMBusRadio, ISemanticValue> reading = mBusInterpreter
							.interpretFull(toMBusMessage(rawMessage), pKeyStore, pCallbacks);
					copyMBusReading(reading, result);
				}
			}
		}

		return result;
	}

	@Override
	public <F extends AbstractFrameDescMioty> DeviceDesc interpretDeviceDesc(
			final AbstractReadingData<F, ISemanticValue> pResults,
			final IDefaultDeviceDescInterpreter<AbstractFrameDescMioty, ISemanticValue> pInterpreterUtility,
			final IInterpretCallable... pCallbacks) {
		final DeviceDesc deviceDesc = new DeviceDesc();

		final RawMessage rawMessage = pResults.getRawMessage();
		final byte[] rawFrame = rawMessage.getRawFrame();
		if (isSpecialFrame(rawFrame, 0, rawFrame.length)) {
			// For the analog frame only the medium is set, and the manufacturer is left unset.
			deviceDesc.setDeviceMedium(EnumDeviceCategory.LEVEL);
		}
		else {
			// Collect the manufacturer from the root frame.
			AbstractReadingData<?, ?> accu = pResults;
			// Descends to the innermost wrapped reading to get the manufacturer, while the medium
			// is taken from the outer reading's frame description.
			while (accu.hasWrapped()) {
				accu = accu.getWrapped();
			}
			deviceDesc.setManufacturerName(accu.getFrameDescription().getManufacturerName());

			deviceDesc.setDeviceMedium(pResults.getFrameDescription().getDeviceMedium());
		}

		return deviceDesc;
	}

	@Override
	public <F extends AbstractFrameDescMioty> AbstractReadingData<F, ISemanticValue> postHeadParsing(
			final AbstractReadingData<F, ISemanticValue> pResults,
			final byte[] pPayloadBuffer, final int pPayloadBufferOffset,
			final Map<String, IMiotyFrameInterpreter> pFrameInterpreter, final IReadoutDecryptSPI pKeyStore,
			final IInterpretCallable... pCallbacks) {
		AbstractReadingData<F, ISemanticValue> result = pResults;

		if (ArrayUtils.isNotEmpty(pPayloadBuffer)) {
			if (isMBusFrame(pPayloadBuffer, pPayloadBufferOffset, pPayloadBuffer.length - pPayloadBufferOffset)) {
				LOGGER.trace("M-Bus frame");
				if (mBusInterpreter != null) {
					// Skipped when the reading already wraps another, so the head merge and the
					// embedded frame are not applied a second time.
					if (!result.hasWrapped()) {
						// Chain the data
						final RawMessage message = toMBusMessage(pResults.getRawMessage());
						final AbstractReadingData<AbstractFrameDescMBusRadio, ISemanticValue> data = mBusInterpreter.interpretHead(message);
						copyMBusReading(data, result);
						final AbstractFrameDescMioty frameDescription = result.getFrameDescription();
						// Must be appended at last.
						frameDescription.setEmbeddedMBusFrame(new AbstractFrameDescMioty.EmbeddedFrame(message.getRawFrame()));
					}
				}
			}
		}

		return result;
	}

}
