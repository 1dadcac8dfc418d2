package com.bridetra.metering.izar.module.device.plugins.mbus.hydrus2;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.CustomTimeZone;
import com.bridetra.metering.izar.module.common.api.v1r0.common.EnumDeviceCategory;
import com.bridetra.metering.izar.module.common.api.v1r0.common.EnumIdentifiableGroup;
import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.mbus.MbusSecondaryAddress;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DateTimePoint;
import com.bridetra.metering.izar.module.device.plugin.lora.stella.device.naming.StellaMeterNames;
import com.bridetra.metering.izar.module.internal.readout.address.Radio2WiredMbusAdapterAddress;
import com.bridetra.metering.izar.module.internal.readout.address.RadioAdapterAddress;
import com.bridetra.metering.izar.module.internal.readout.address.device.DinMbusAddress;
import com.bridetra.metering.izar.module.internal.readout.address.device.MbusAddress;
import com.bridetra.metering.izar.module.internal.readout.address.device.MbusUAddress;
import com.bridetra.metering.izar.module.internal.readout.address.mbus.PrimaryAddress;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EUI64;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescLora;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.DeviceDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.system.data.device.entity.Manufacturer;
import com.bridetra.metering.izar.system.data.enums.NetworkType;
import com.bridetra.metering.izar.system.data.manufacturer.OuiManufacturerLookup;
import com.bridetra.metering.izar.system.data.lookup.DefinitionLookup;

import java.io.IOException;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;
import java.util.Calendar;

import lombok.Getter;

@Getter
public class FrameCodec {

	private final HexString rawRequest;
	private final HexString rawReply;
	private final boolean timeout;
	private Object interpretedResult;

	public FrameCodec(HexString rawRequest, HexString rawReply) {
		this.rawRequest = rawRequest;
		this.rawReply = rawReply;
		this.timeout = false;
	}

	public FrameCodec(HexString rawRequest, boolean timeout) {
		this.rawRequest = rawRequest;
		this.rawReply = null;
		this.timeout = timeout;
	}

	public boolean isSuccessful() {
		return false;
	}

	@Override
	public String toString() {
		return "DeviceCommandResultPart(rawRequest=" + getRawRequest() + ", rawReply=" + getRawReply() + ", timeout="
			+ isTimeout() + ", successful=" + isSuccessful() + ", interpretedResult=" + getInterpretedResult() + ")";
	}

	public static byte getIntervalCode(int intervalInSeconds) {
		if (intervalInSeconds < 450) {
			return (byte) 0xB8;
		} else if (intervalInSeconds < 900) {
			return (byte) 0xB9;
		} else if (intervalInSeconds < 1800) {
			return (byte) 0xBA;
		} else if (intervalInSeconds < 3600) {
			return (byte) 0xBB;
		} else if (intervalInSeconds < 7600) {
			return (byte) 0xBC;
		} else if (intervalInSeconds < 13800) {
			return (byte) 0xBD;
		} else if (intervalInSeconds < 28800) {
			return (byte) 0xBE;
		}
		return (byte) 0xBF;
	}

	public static int baudRateFromCode(byte baudrate) {
		switch (baudrate & 0xFF) {
		case 0xB8:
			return 300;
		case 0xB9:
			return 600;
		case 0xBA:
			return 1200;
		case 0xBB:
			return 2400;
		case 0xBC:
			return 4800;
		case 0xBD:
			return 9600;
		case 0xBE:
			return 19200;
		case 0xBF:
			return 38400;
		default:
			// Unknown baudrate
			return -1;
		}
	}

	/**
	 * Builds a short frame with control field 0x5B for the given primary address.
	 *
	 * @param address the primary address
	 * @return the short frame
	 */
	public static byte[] buildShortRequestFrame(byte address) {
		return buildFrameHeader((byte) 0x5B, address);
	}

	/**
	 * Moves the given timestamp to the start of its log interval, one minute before that,
	 * and then back by the given number of intervals.
	 *
	 * @param timestamp the timestamp in GMT
	 * @param logInterval the log interval
	 * @param startOfWeek the first day of the week, needed for the interval WEEK
	 * @param intervalsBack the number of intervals to go back
	 * @return the calculated point in time
	 */
	public static DateTimePoint calculateLogTimestamp(long timestamp, LogIntervalProvider.LogIntervalSetting logInterval,
			LogIntervalProvider.StartOfWeek startOfWeek, int intervalsBack) {
		if (logInterval == null) {
			throw new IllegalArgumentException("Log interval is not defined");
		}
		Calendar calendar = new DateTimePoint(timestamp, CustomTimeZone.GMT).toCalendar();
		switch (logInterval) {
		case YEAR:
			calendar.set(Calendar.DAY_OF_YEAR, 1);
			// fall through
		case MONTH:
			calendar.set(Calendar.DAY_OF_MONTH, 1);
			// fall through
		case DAY:
			calendar.set(Calendar.HOUR_OF_DAY, 0);
			// fall through
		case HOUR:
			calendar.set(Calendar.MINUTE, 0);
			calendar.set(Calendar.SECOND, 0);
			calendar.set(Calendar.MILLISECOND, 0);
			break;
		case WEEK:
			if (startOfWeek == null) {
				throw new IllegalArgumentException("Start of week for log interval WEEK is unknown.");
			}
			int firstDayOfWeek = startOfWeek.getCalendarDayOfWeek();
			calendar.add(Calendar.DAY_OF_MONTH, (calendar.get(Calendar.DAY_OF_WEEK) + 7 - firstDayOfWeek) % 7 * -1);
			calendar.set(Calendar.HOUR_OF_DAY, 0);
			calendar.set(Calendar.MINUTE, 0);
			calendar.set(Calendar.SECOND, 0);
			calendar.set(Calendar.MILLISECOND, 0);
			break;
		default:
			throw new IllegalArgumentException("Log interval " + logInterval + " is unknown");
		}
		calendar.add(Calendar.MINUTE, -1);
		switch (logInterval) {
		case YEAR:
			calendar.add(Calendar.YEAR, intervalsBack * -1);
			break;
		case MONTH:
			calendar.add(Calendar.MONTH, intervalsBack * -1);
			break;
		case DAY:
			calendar.add(Calendar.DAY_OF_MONTH, intervalsBack * -1);
			break;
		case HOUR:
			calendar.add(Calendar.HOUR, intervalsBack * -1);
			break;
		case WEEK:
			calendar.add(Calendar.DAY_OF_MONTH, intervalsBack * -7);
			break;
		default:
			throw new IllegalArgumentException("Log interval " + logInterval + " is unknown");
		}
		return new DateTimePoint(calendar);
	}

	private static byte[] stripLeadingZeros(byte[] arr) {
		int idx = 0;
		while (idx < arr.length - 1 && arr[idx] == (byte) 0)
			idx++;
		if (idx == 0) {
			return arr;
		}
		int resultLength = arr.length - idx;
		byte[] result = new byte[resultLength];
		System.arraycopy(arr, idx, result, 0, resultLength);
		return result;
	}

	public static byte[] encodePoint(ECPoint point, EllipticCurve curve) {
		int fieldSize = (curve.getField().getFieldSize() + Byte.SIZE - 1) / Byte.SIZE;
		byte[] x = stripLeadingZeros(point.getAffineX().toByteArray());
		byte[] y = stripLeadingZeros(point.getAffineY().toByteArray());
		byte[] Q = new byte[1 + 2 * fieldSize];
		Q[0] = (byte) 4; // Raw encoding
		System.arraycopy(x, 0, Q, 1 + fieldSize - x.length, x.length);
		System.arraycopy(y, 0, Q, 1 + 2 * fieldSize - y.length, y.length);
		return Q;
	}

	public static boolean isAck(byte[] result) {
		return result != null && result.length == 1 && ((byte) 0xE5 == result[0]);
	}

	public static byte[] convertDerSignature(byte[] derSignature) throws IOException {
		if (derSignature.length < 8 || derSignature[0] != 0x30) {
			throw new IOException("Invalid ASN.1 format of ECDSA signature");
		}
		int offset;
		if (derSignature[1] > 0) {
			offset = 2;
		} else if (derSignature[1] == (byte) 0x81) {
			offset = 3;
		} else {
			throw new IOException("Invalid ASN.1 format of ECDSA signature");
		}
		byte rLength = derSignature[offset + 1];
		int i;
		for (i = rLength; (i > 0) && (derSignature[(offset + 2 + rLength) - i] == 0); i--) {
			;
		}
		byte sLength = derSignature[offset + 2 + rLength + 1];
		int j;
		for (j = sLength; (j > 0) && (derSignature[(offset + 2 + rLength + 2 + sLength) - j] == 0); j--) {
			;
		}
		int rawLen = Math.max(i, j);
		int signatureLength = (derSignature[offset - 1] & 0xff);
		if ((signatureLength != derSignature.length - offset) || (signatureLength != 2 + rLength + 2 + sLength) || derSignature[offset] != 2
			|| derSignature[offset + 2 + rLength] != 2)
			throw new IOException("Invalid ASN.1 format of ECDSA signature");
		final byte concatenatedSignatureBytes[] = new byte[2 * rawLen];
		System.arraycopy(derSignature, (offset + 2 + rLength) - i, concatenatedSignatureBytes, rawLen - i, i);
		System.arraycopy(derSignature, (offset + 2 + rLength + 2 + sLength) - j, concatenatedSignatureBytes, 2 * rawLen - j, j);
		return concatenatedSignatureBytes;

	}

	/**
	 * Creates the device description of a LoRa device from its DevEUI.
	 *
	 * @param readingData the reading data
	 * @return the device description, empty if there is no DevEUI
	 */
	public static <F extends AbstractFrameDescLora> DeviceDesc createDeviceDesc(AbstractReadingData<F, ISemanticValue> readingData) {
		DeviceDesc deviceDesc = new DeviceDesc();
		EUI64 devEui = readingData.getFrameDescription().getDevEui();
		if (devEui != null) {
			Manufacturer manufacturer = OuiManufacturerLookup.INSTANCE.findManufacturer(devEui);
			deviceDesc.setManufacturerName(manufacturer != null && manufacturer.getName() != null
				&& !manufacturer.getName().isEmpty() ? manufacturer.getName() : null);
			deviceDesc.setMeterName(StellaMeterNames.getMeterName(devEui.getUid()));
			deviceDesc.setDeviceMedium(EnumDeviceCategory.OTHER);
			devEui.setIdentifiableGroup(EnumIdentifiableGroup.RADIO_ADAPTER);
		}
		return deviceDesc;
	}

	/**
	 * Builds a long frame without user data.
	 * The control field is always 0x53.
	 *
	 * @param controlField	not used
	 * @param address			the 8 bit primary address
	 * @param controlInfo	CI := any permitted data byte
	 */
	public static byte[] buildFrame(byte controlField, byte address, byte controlInfo) {
		return buildFrameWithPayload((byte) 0x53, address, controlInfo, null);
	}

	/**
	 * Builds a long frame:
	 * 0x68, L, L, 0x68, C, A, CI, user data, checksum over C + A + CI + user data, 0x16.
	 * L is the length of C + A + CI + user data.
	 *
	 * @param controlField	C field
	 * @param address			A field
	 * @param controlInfo	CI field
	 * @param data				user data, may be {@code null}
	 * @return the frame
	 */
	public static byte[] buildFrameWithPayload(byte controlField, byte address, byte controlInfo, HexString data) {
		final byte lByte = (byte) ((data == null ? 0 : data.getByteCount()) + 3/* C, A, CI */ & 0xFF);
		HexString headerAndControlFields = new HexString(new byte[] {0x68, lByte, lByte, 0x68, controlField, address, controlInfo});
		if (data != null) {
			headerAndControlFields.append(data);
		}
		final int checksum = checksum(headerAndControlFields.getByteArray(), 4, headerAndControlFields.getByteCount() - 4);
		headerAndControlFields.append(new HexString(new int[] {checksum}));
		headerAndControlFields.append(new HexString(new byte[] {0x16}));
		return headerAndControlFields.getByteArray();
	}

	/**
	 * Builds a long frame with control field 0x53, address 0xFD and CI field 0x51.
	 *
	 * @param data									Payload, may be {@code null}.
	 * @return Send frame.
	 */
	public static byte[] buildSendFrame(HexString data) {
		return buildPayloadFrame((byte) 0xFD, (byte) 0x51, data);
	}

	/**
	 * Builds a long frame with control field 0x53.
	 *
	 * @param address								A field.
	 * @param controlInformation	CI field, e.g. 0x51 for sending.
	 * @param data									Payload, may be {@code null}.
	 * @return the frame
	 */
	public static byte[] buildPayloadFrame(byte address, byte controlInformation, HexString data) {
		return buildFrameWithPayload((byte) 0x53, address, controlInformation, data);
	}

	/**
	 * Builds the frame addressing the given meter: a short frame with control field 0x40
	 * for a primary address, or a long frame with CI field 0x52 selecting a secondary address.
	 *
	 * @param meterId
	 * @return the frame, {@code null} for other address types
	 */
	public static byte[] buildAddressFrame(Identifiable meterId) {
		if (meterId instanceof PrimaryAddress) {
			byte address = ((PrimaryAddress) meterId).getValue();
			return buildFrameHeader((byte) 0x40, address);
		} else if (meterId instanceof MbusAddress) {
			MbusSecondaryAddress secondaryAddress = ((MbusAddress) meterId).getSecondaryAddress();
			HexString serialHex = new HexString(secondaryAddress.getSerialNumberMsbFirst());
			HexString idHex = new HexString(secondaryAddress.getManufacturer().getManufacturerCode());
			serialHex = HexString.getReverted(serialHex);
			serialHex.append(idHex);
			serialHex.append(new HexString(new byte[] { secondaryAddress.getVersion() }));
			serialHex.append(new HexString(new byte[] { secondaryAddress.getType() }));
			byte[] address = serialHex.getByteArray();
			return buildFrameWithPayload((byte) 0x53, (byte) 0xFD, (byte) 0x52, new HexString(address));
		}
		return null;
	}

	/**
	 * Builds a short frame with control field 0x5B, addressed to the primary address
	 * of the meter or to 0xFD.
	 *
	 * @param meterId
	 * @return the short frame
	 */
	public static byte[] buildRequestFrame(Identifiable meterId) {
		if (meterId instanceof PrimaryAddress) {
			byte address = ((PrimaryAddress) meterId).getValue();
			return buildFrameHeader((byte) 0x5B, address);
		}
		return buildFrameHeader((byte) 0x5B, (byte) 0xFD);
	}

	/**
	 * Builds a long frame with control field 0x53, addressed to the primary address
	 * of the meter or to 0xFD.
	 *
	 * @param meterId
	 * @param data									Payload.
	 * @param controlInformations		optional CI field, 0x51 if none is given
	 * @return the frame
	 */
	public static byte[] buildDataFrame(Identifiable meterId, byte[] data, Integer... controlInformations) {
		byte address = (byte) 0xFD;
		if (meterId instanceof PrimaryAddress) {
			address = ((PrimaryAddress) meterId).getValue();
		}
		if (controlInformations == null || controlInformations.length == 0) {
			return buildFrameWithPayload((byte) 0x53, address, (byte) 0x51, new HexString(data));
		}
		return buildFrameWithPayload((byte) 0x53, address, (byte) (controlInformations[0].intValue()), new HexString(data));
	}

	public static byte[] buildControlFrame(Identifiable meterId, HexString controlCommand, HexString data) {
		if (data != null) {
			controlCommand.append(data);
		}
		if (meterId instanceof PrimaryAddress) {
			byte address = ((PrimaryAddress) meterId).getValue();
			return buildPayloadFrame(address, (byte) 0x50, controlCommand);
		} else {
			return buildPayloadFrame((byte) 0xFD, (byte) 0x50, controlCommand);
		}
	}

	/**
	 * Short frame with checksum
	 *
	 * Start byte			S = 0x10 Start of telegram
	 * Control field		C
	 * Address field		A
	 * Checksum Sum			CS = C + A ( 1 byte from lsb )
	 * End byte				0x16 End of telegram
	 *
	 * @param controlField
	 * @param address
	 * @return the short frame
	 */
	public static byte[] buildFrameHeader(byte controlField, byte address) {
		byte[] frame = 	new byte[] {0x10, controlField, address, 0, 0x16};
		return setChecksum(frame, 3, 1, 2);
	}

	/**
	 * Sets bit 5 (0x20) of the control field if {@code accessFlag} is 1, clears it otherwise,
	 * and updates the checksum.
	 * @param accessFlag
	 * @param frame
	 * @return the frame
	 */
	public static byte[] setAccessFlag(int accessFlag, byte[] frame) {
		if (frame == null) {
			return frame;
		} else if (frame.length == 5 && frame[0] == 0x10) {
			frame[1] = (byte) ((frame[1] & 0xDF) | (accessFlag == 1 ? 0x20 : 0));
			return setChecksum(frame, 3, 1, 2);
		} else if (frame[0] == 0x10 || frame[0] == 0x68) {
			frame[4] = (byte) ((frame[4] & 0xDF) | (accessFlag == 1 ? 0x20 : 0));
			return setChecksum(frame, frame.length - 2, 4, frame.length - 6);
		}
		return frame;
	}

	/**
	 * Sets the checksum at "frameChecksumIndex" on the basis
	 * of the "checkSumLength" data bytes starting from "startIndex".
	 * @param frame to check
	 * @param frameChecksumIndex
	 * @param startIndex
	 * @param checkSumLength
	 * @return the frame
	 */
	public static byte[] setChecksum(byte[] frame, int frameChecksumIndex, int startIndex, int checkSumLength) {
		final byte checksum = (byte) (checksum(frame, startIndex, checkSumLength) & 0xFF);
		frame[frameChecksumIndex] = checksum;
		return frame;
	}

	/**
	 * Sum of the data block modulo 256.
	 *
	 * @param data
	 * @param start
	 * @param len
	 * @return the checksum
	 */
	public static int checksum(byte[] data, int start, int len) {
		int checksum = 0;
		for (int i=start; i<start+len; i++) {
			checksum += data[i];
			checksum = checksum & 0xFF;
		}
		return checksum;
	}

	public static void applyBusAddress(AbstractFrameDescMBus frameDescription) {
		byte[] id = frameDescription.getMField();
		byte[] aField = frameDescription.getAFieldSecondaryAddress();
		MbusSecondaryAddress secondaryAddress = new MbusSecondaryAddress(id, new byte[] {aField[0], aField[1], aField[2], aField[3]}, aField[5], aField[4]);

		String sMedium = HexString.getString(new byte[] {secondaryAddress.getType()});
		frameDescription.setMediumByte(sMedium);
		frameDescription.setVersion(secondaryAddress.getVersion() & 0xFF);
		frameDescription.setMeterDeviceNumber(HexString.getString(secondaryAddress.getSerialNumberMsbFirst()));

		final String manufacturerId = secondaryAddress.getManufacturer().getManufacturerId();
		String meterName = DefinitionLookup.INSTANCE.getDeviceKey(manufacturerId, secondaryAddress.getVersion() & 0xFF);
		frameDescription.setMeterName(meterName);
		frameDescription.setMeterDinAddr(new DinMbusAddress(secondaryAddress).getFullAddress());

		final Identifiable meterId = createIdentifiable(secondaryAddress, manufacturerId,
			HexString.getString(new byte[] {(byte) (secondaryAddress.getType() & 0xFF)}),
			HexString.getString(new byte[] {(byte) (secondaryAddress.getVersion() & 0xFF)}));
		assignMeterId(frameDescription, meterId);
		frameDescription.setMeterId(meterId);
	}

	public static void applyAddress(AbstractFrameDesc frameDescription, final byte[] id, byte[] aField) {
		MbusSecondaryAddress secondaryAddress = new MbusSecondaryAddress(id, new byte[] {aField[0], aField[1], aField[2], aField[3]}, aField[5], aField[4]);
		final String manufacturerId = secondaryAddress.getManufacturer().getManufacturerId();
		final String sMedium = HexString.getString(new byte[] {(byte) (secondaryAddress.getType() & 0xFF)});
		final String sVersion = HexString.getString(new byte[] {(byte) (secondaryAddress.getVersion() & 0xFF)});
		String meterName = DefinitionLookup.INSTANCE.getDeviceKey(manufacturerId, secondaryAddress.getVersion() & 0xFF);
		frameDescription.setMeterName(meterName);

		final Identifiable meterId = createIdentifiable(secondaryAddress, manufacturerId, sMedium, sVersion);
		assignMeterId(frameDescription, meterId);
		frameDescription.setMeterId(meterId);
	}

	private static void assignMeterId(final AbstractFrameDesc frameDescription, final Identifiable meterId) {
		final Identifiable current = frameDescription.getMeterId();
		if (current == null || !current.getUid().equals(meterId.getUid())) {
			meterId.setParent(current);
		}
	}

	private static Identifiable createIdentifiable(final MbusSecondaryAddress secondaryAddress, final String manufacturerId, final String sMedium, final String sVersion) {
		if (NetworkType.isNetworkDevice(manufacturerId, sMedium, sVersion)) {
			return new Radio2WiredMbusAdapterAddress(secondaryAddress);
		} else if (NetworkType.isNetworkMedium(manufacturerId, sMedium, sVersion)) {
			return new MbusUAddress(secondaryAddress);
		} else if (NetworkType.isNetworkVersion(manufacturerId, sVersion)) {
			return new RadioAdapterAddress(secondaryAddress);
		}
		return new MbusAddress(secondaryAddress);
	}
}
