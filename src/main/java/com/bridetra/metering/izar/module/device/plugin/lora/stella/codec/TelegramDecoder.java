/*
 * Turns Stella LoRa uplink payloads into measurements on a reading-data bean, picking the byte
 * layout from the frame port in the message metadata. parseTelegram is the entry point. For
 * encrypted messages on ports 1 to 3 it first decrypts through the decrypt SPI. It then decodes
 * ports 1, 3 and 11 to 14 inline, hands port 2 to decodeFrame and sends every other port to
 * decodeSchemaFrame. The helpers keep no state of their own: results go onto the bean's time
 * points, raw-message metadata and frame flags, units come from the metadata provider keyed by the
 * measurement source of a meter port, and checksum, length, token or counter mismatches throw
 * IllegalStateException.
 */
package com.bridetra.metering.izar.module.device.plugin.lora.stella.codec;

import com.bridetra.metering.izar.module.common.api.v1r0.EnumTelegramType;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.Checksum;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DateTimePoint;
import com.bridetra.metering.izar.module.device.plugin.lora.stella.MiuMetaDataProvider;
import com.bridetra.metering.izar.module.device.plugin.lora.stella.status.MiuErrorStates;
import com.bridetra.metering.izar.module.device.plugin.lora.stella.status.MiuStatusDefinitions;
import com.bridetra.metering.izar.module.internal.utils.AesCtrEncryptor;
import com.bridetra.metering.izar.module.readout.api.v1r0.IReadoutDecryptSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.DeviceErrorDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EUI64;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumEncryptionStatus;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumParsingLevel;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.IzarEui64;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.IzarKeyType;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.AbstractMeasurementData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.Measurement;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementNumber;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementQuantity;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementSource;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementString;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescLora;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus.EnumDescription;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMioty;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.callable.ILoraMetaDataProvider;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.callable.ILoraMetaDataProvider.Dimension;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.callable.ILoraMetaDataProvider.UnitInfo;

import java.util.Calendar;
import java.util.TimeZone;

import javax.measure.Unit;

import tec.uom.se.unit.Units;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.math.NumberUtils;

/**
 * Decodes Stella frame ports to corresponding telegram data. The following frame ports are
 * supported:
 *
 * <ul>
 *   <li>frame port 1
 *   <li>frame port 2
 *   <li>frame port 3
 *   <li>frame ports 11 to 14
 *   <li>schema encoded frame ports
 * </ul>
 */
public final class TelegramDecoder {
  private static final Logger logger = LoggerFactory.getLogger(TelegramDecoder.class);


  /**
   * Evaluates the lowest bit of the given value.
   *
   * @param valueA the value whose lowest bit is evaluated
   * @return 1 if the lowest bit is cleared, else 2
   */
  public static int getFieldLength(final byte valueA) {
    // Callers use the result as a meter port number, so a set lowest bit selects port 2 and a
    // cleared one port 1. Ports 11 and 13 and the schema frames read it from a payload byte.
    final int returnValue;
    if ((valueA & 0x01) == 0) {
      returnValue = 1;
    } else {
      returnValue = 2;
    }
    return returnValue;
  }


  /**
   * Adds the third-party encoder error of the given port when MiuErrorStates finds its sentinel in
   * the raw index. The frame is marked status-capable even for ports other than 1 and 2, which
   * have no error to add.
   */
  private static void addSecondaryErrorStates(
      final AbstractFrameDesc desc,
      final Measurement<ISemanticValue> m,
      final int port,
      final int rawValue) {
    if (MiuErrorStates.isThirdPartySentinelPresent(rawValue)) {
      desc.setStatusInfoCapable(true);
      final DeviceErrorDesc error = toSecondaryDeviceError(port);
      if (error != null) {
        m.addDeviceState(error);
      }
    }
  }


  /**
   * Sign-extend an n byte two's complement number according to a given original length in bytes
   * to a full integer.
   */
  public static int signExtend(final int val, final int length) {
    // ORs in the missing high bits when the top bit of the original width is set, e.g. 0xFFFFFE
    // with length 3 becomes -2 and 0x7F with length 1 stays 127. Any length other than 1, 2 or 3
    // returns the value unchanged.
    int extended = val;
    if (1 == length && (val & 0x80) != 0) {
      extended |= 0xFFFFFF00;
    } else if (2 == length && (val & 0x8000) != 0) {
      extended |= 0xFFFF0000;
    } else if (3 == length && (val & 0x800000) != 0) {
      extended |= 0xFF000000;
    }
    return extended;
  }


  /**
   * Check if value contains no invalid value according to a maximum length and signed / unsigned
   * value range.
   *
   * @param value the value to check
   * @param length the length of the value in bytes
   * @param signed whether the value is signed
   * @return <code>false</code> if the value is the invalid value of its range, else
   *         <code>true</code>
   */
  public static boolean isNotInvalidValue(final int value, final int length,
      final boolean signed) {
    // Each width and signedness reserves only its largest value, e.g. 255 for an unsigned byte or
    // 32767 for a signed short. Lengths other than 1 or 2 are never reported as invalid.
    if (signed && 1 == length) {
      // invalid value for signed byte (over-/ underflow error)
      if (127 == value) {
        return false;
      }
    } else if (signed && 2 == length) {
      // invalid value for signed short (over-/ underflow error)
      if (32767 == value) {
        return false;
      }
    } else if (1 == length) {
      // invalid value for unsigned byte (over-/ underflow error)
      if (255 == value) {
        return false;
      }
    } else if (2 == length) {
      // invalid value for unsigned short (over-/ underflow error)
      if (65535 == value) {
        return false;
      }
    }
    return true;
  }


  /**
   * Check if read value can be an invalid value for the given field length in Byte.
   *
   * @param fieldLength the length in Byte of the field the value belongs to.
   * @param value the content of the read field.
   * @return <code>false</code> if the value is invalid for the given field length else
   *         <code>true</code>.
   */
  public static boolean isValidLongValue(final int fieldLength, final long value) {
    // The three largest positive values of a 4-byte or 3-byte field are reserved, e.g. 0x7FFFFD
    // with fieldLength 3 returns false while 0x7FFFFC returns true. Other lengths always pass.
    // Callers widen their int values to long.
    if ((value == Integer.MAX_VALUE && fieldLength == 4)
        || (value == 0x7FFFFF && fieldLength == 3)) {
      return false;
    }
    if ((value == Integer.MAX_VALUE - 1 && fieldLength == 4)
        || (value == 0x7FFFFF - 1 && fieldLength == 3)) {
      return false;
    }
    if ((value == Integer.MAX_VALUE - 2 && fieldLength == 4)
        || (value == 0x7FFFFF - 2 && fieldLength == 3)) {
      return false;
    }
    return true;
  }


  /**
   * Decodes the MIU date time from three bytes. The year is taken from the reception time of the
   * message.
   *
   * @param data message to parse
   * @param timeBytes byte array with 3 values for time information
   * @param offset number of periods to go back
   * @param counter length of a period in minutes
   * @return date time point
   */
  public static DateTimePoint decodeDateTime(
      final AbstractReadingData<? extends AbstractFrameDescLora, ISemanticValue> data,
      final int[] timeBytes, final int offset, final int counter) {
    // data array needs reversing
    final HexString hs = new HexString(timeBytes);
    // timeBytes must hold at least three entries, because indexes 0 to 2 of the reversed array are
    // read below.
    final byte[] timeArray = HexString.getReverted(hs).getByteArray();


    // Only the year is taken from the reception instant (in UTC), because the three payload bytes
    // carry no year.
    final Calendar receiveTimeStampCal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
    receiveTimeStampCal.setTimeInMillis(data.getRawMessage().getReceptionInstant());
    final int year = receiveTimeStampCal.get(Calendar.YEAR);

    final byte b3 = timeArray[2];
    final byte b2 = timeArray[1];
    final byte b1 = timeArray[0];


    // Starting from epoch 0 leaves seconds and milliseconds at zero, since Calendar.set with five
    // arguments does not touch them.
    final Calendar unknownFormatCal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
    final long init = 0L;
    unknownFormatCal.setTimeInMillis(init);

    // The month is bits 3-6 of b3 minus one (Calendar months start at 0). The day is bit 7 of b3
    // plus the low nibble of b2 shifted up one. The hour is the high nibble of b2 plus the low two
    // bits of b1 shifted up four. The minute is the upper six bits of b1. Example: b3=0xB0,
    // b2=0x27, b1=0x79 gives month index 5, day 15, hour 18, minute 30.
    unknownFormatCal.set(year, (byte) ((((byte) (b3 & 0x78)) >> 3) - 1),
        // day
        (byte) ((byte) (b3 & 0x80) >> 7) & 1
            | ((byte) (b2 & 0x0F) << 1),

        // hour
        ((byte) (b2 & 0xF0) >> 4) & 0x0F
            | ((byte) (b1 & 0x03) << 4),

        // minute
        (byte) ((b1 & 0xFC) >> 2) & 0x3F
    );
    // Steps back offset periods of counter minutes each, e.g. offset 3 with counter 60 moves the
    // time 180 minutes earlier. The callers that pass 0 and 0 leave the time unchanged.
    unknownFormatCal.add(Calendar.MINUTE, offset * -1 * counter);


    // normalize year
    receiveTimeStampCal.add(Calendar.HOUR, 1);
    // If the decoded time lies more than an hour after reception, it cannot belong to the
    // reception year, so it is moved to the previous year. This handles a stamp from late December
    // that arrives in early January.
    if (receiveTimeStampCal.before(unknownFormatCal)) {
      unknownFormatCal.add(Calendar.YEAR, -1);
    }

    return new DateTimePoint(unknownFormatCal.getTimeInMillis(), TimeZone.getTimeZone("UTC"));
  }


  /**
   * Maps meter port 1 or 2 to its encoder error definition. Any other port yields null, which the
   * callers skip.
   */
  private static DeviceErrorDesc toSecondaryDeviceError(final int port) {
    if (port == 1) {
      return MiuStatusDefinitions.encoderErrorPort1Error;
    } else if (port == 2) {
      return MiuStatusDefinitions.encoderErrorPort2Error;
    }
    return null;
  }


  /**
   * unitInfo must not be null, because its index, unit and semantic are read directly. fieldLength
   * only decides which reserved values make the measurement invalid (see isValidLongValue).
   */
  private static AbstractMeasurementData<ISemanticValue> createQuantityMeasurement(
      final int fieldLength, final int value, final UnitInfo unitInfo) {
    final AbstractMeasurementData<ISemanticValue> m =
        new MeasurementQuantity<>(Integer.valueOf(value), unitInfo.getIndex(),
            unitInfo.getUnit());
    m.setSemantic(unitInfo.getSemanticValue());
    m.setValidValue(isValidLongValue(fieldLength, value));
    return m;
  }



  /**
   * Adds nothing when the series is shorter than index, so series of different lengths can share
   * one loop. Without unit info the raw value is stored as a plain user-defined number instead of
   * a quantity.
   */
  private static void addIndexedMeasurement(final int fieldLength, final int[] values,
      final UnitInfo unitInfo, final int index, final Measurement<ISemanticValue> m) {
    if (index < values.length) {
      if (unitInfo == null) {
        final MeasurementNumber<ISemanticValue> mm = new MeasurementNumber<>(values[index]);
        mm.setSemantic(new SemanticValueMBus(EnumDescription.USER_DEFINED));
        m.addMeasurement(mm);
      } else {
        m.addMeasurement(createQuantityMeasurement(fieldLength, values[index], unitInfo));
      }
    }
  }

  /**
   * A missing or non-numeric "framePort" entry makes Integer.valueOf throw NumberFormatException.
   * That exception is logged at debug level and turned into a null result.
   */
  public static Integer getFramePort(final RawMessage rawMessage) {
    try {
      return Integer.valueOf(rawMessage.getMetaData("framePort"));
    } catch (NumberFormatException ex) {
      if (logger.isDebugEnabled()) {
        logger.debug("Cannot determine frame port.", ex);
      }
    }
    return null;
  }

  /**
   * The address is stored in the form produced by getTypeC. The all-FF address is still recorded,
   * but it is flagged as not valid.
   */
  private static AbstractMeasurementData<? extends ISemanticValue> createIdentificationMeasurement(
      final HexString connectedAddress) {
    AbstractMeasurementData<? extends ISemanticValue> m = new MeasurementString<>(
        connectedAddress.getTypeC().toString(),
        new SemanticValue(SemanticValue.EnumDescription.IDENTIFICATION_OF_CONNECTED_DEVICE));
    if ("FFFFFFFF".equals(connectedAddress.toString())) {
      m.setValidValue(false);
    }
    return m;
  }


  /**
   * Decodes port-2 frames. Byte 0 is a transaction id, byte 1 selects the response type, and the
   * last two bytes are a CRC. Unknown response types leave the bean without measurements, apart
   * from the transaction id metadata.
   */
  private static void decodeFrame(final byte[] tBytes,
      final AbstractReadingData<? extends AbstractFrameDescLora, ISemanticValue> data, final MiuMetaDataProvider metaDataProvider) {
    // The CRC check comes first, so a corrupt frame throws before any metadata or measurement is
    // written.
    verifyChecksum(tBytes, data);
    final int transactionId = tBytes[0] & 0xFF;
    data.getRawMessage().setMetaData("transactionId",
        Integer.toString(transactionId));

    // Reset here; only response types that detect an error state set it again.
    data.getFrameDescription().setStatusInfoCapable(false);

    switch (tBytes[1]) {
      case (byte) 0xFE: {
        // negative acknowledge
        data.getFrameDescription().setFrameType(EnumTelegramType.LORA_NACK);
        break;
      }

      case 0x00: {
        // manufacturer specific response
        final DateTimePoint timePoint =
            new DateTimePoint(data.getRawMessage().getReceptionInstant(),
                TimeZone.getTimeZone("UTC"));
        final Measurement<ISemanticValue> m = data.getOrCreateTimePoint(0, 0, false);
        m.setTimePoint(timePoint);
        // Bytes from offset 2 are kept as a hex string without further interpretation.
        final String response = new HexString(tBytes).getSlice(2, 4).toString();
        final MeasurementString<ISemanticValue> m2 = new MeasurementString<>(response,
            new SemanticValueMBus(EnumDescription.MANUFACTURER_SPECIFIC));
        m.addMeasurement(m2);

        break;
      }

      case 0x05: {
        // recorded values, one per period going back from the time of the first record
        requireLength(tBytes, 14, data);
        // The port byte on the wire is zero-based, so 0 means meter port 1.
        final int port = tBytes[2] + 1;
        // values only for ports 1 or 2 relevant, others fall back to 1
        int valuePort = port;
        if (port != 1 && port != 2) {
          valuePort = 1;
        }

        final int unit = tBytes[3];
        // Little-endian 16-bit period, used below as minutes between consecutive records.
        final int period = (tBytes[4] & 0xFF) | ((tBytes[5] & 0xFF) << 8);

        // Seconds value in bytes 8-11 (little-endian). Bytes 6 and 7 are not read.
        final long timeOfFirstRecord = (tBytes[8] & 0xFF) | (tBytes[9] & 0xFF) << 8
            | (tBytes[10] & 0xFF) << 16 | (tBytes[11] & 0xFF) << 24;

        // A unit code of 0 means 4-byte values. Every other code means 3-byte values.
        final int fieldLength = unit == 0 ? 4 : 3;

        // the last 2 bytes contain the checksum
        int index = 0;
        // The loop runs while more than fieldLength bytes remain from i. For example, an 18-byte
        // frame with 4-byte values yields one value from bytes 12-15, and a 14-byte frame yields
        // none.
        for (int i = 12; i < tBytes.length - fieldLength; index++) {
          int rawValue;
          if (fieldLength == 4) {
            rawValue = ((tBytes[i++] & 0xFF) | (tBytes[i++] & 0xFF) << 8
                | (tBytes[i++] & 0xFF) << 16 | (tBytes[i++] & 0xFF) << 24);
          } else {
            rawValue = ((tBytes[i++] & 0xFF) | (tBytes[i++] & 0xFF) << 8
                | (tBytes[i++] & 0xFF) << 16);
          }

          // Seconds are turned into milliseconds, and each later record goes one period further
          // back. With period 15, record index 2 lies 30 minutes before the first record.
          final long timeStamp =
              timeOfFirstRecord * 1000 - index * 60000L * period;

          final DateTimePoint timePoint2 =
              new DateTimePoint(timeStamp, TimeZone.getDefault());

          // Record slots start at 1, so the first record does not share a slot with slot 0.
          final Measurement<ISemanticValue> m = data.getOrCreateTimePoint(index + 1, valuePort, false);

          Dimension dim = Dimension.INDEX;
          switch (unit) {
            case 4:
              dim = Dimension.MAX_MEDIUM_TEMPERATURE;
              break;
            case 5:
              dim = Dimension.AVG_MEDIUM_TEMPERATURE;
              break;
            case 6:
              dim = Dimension.MAX_FLOW_RATE;
              break;
            case 7:
              dim = Dimension.MIN_FLOW_RATE;
              break;
            default:
              break;
          }
          final UnitInfo unitInfo = metaDataProvider.getUnit(findMeasurementSource(data, valuePort), dim);
          AbstractMeasurementData<ISemanticValue> mm;
          // Validity uses the 4-byte reserved values for INDEX and the 3-byte ones otherwise. This
          // also applies to unit codes 1 to 3, which read 3-byte values but keep the INDEX
          // dimension.
          switch (dim) {
            case INDEX:
              mm = createQuantityMeasurement(4, rawValue, unitInfo);
              break;
            default:
              mm = createQuantityMeasurement(3, rawValue, unitInfo);
              break;
          }

          m.setTimePoint(timePoint2);
          m.addMeasurement(mm);

        }

        break;
      }

      case 0x12: {
        // index of a meter port, longer frames carry the port
        requireLength(tBytes, 8, data);
        final int port;
        final int start;
        // An 8-byte frame (command, transaction id, 4-byte index, 2-byte CRC) implies port 1. A
        // longer frame carries a zero-based port at byte 2 and shifts the index to bytes 3-6.
        if (tBytes.length > 8) {
          port = tBytes[2] + 1;
          start = 3;
        } else {
          port = 1;
          start = 2;
        }
        final int checkedIndex =
            (tBytes[start] & 0xFF) | (tBytes[start + 1] & 0xFF) << 8
                | (tBytes[start + 2] & 0xFF) << 16 | (tBytes[start + 3] & 0xFF) << 24;
        final long recTimeStamp = data.getRawMessage().getReceptionInstant();
        final DateTimePoint timePoint = new DateTimePoint(recTimeStamp, TimeZone.getTimeZone("UTC"));
        addIndexMeasurement(port, data, timePoint, checkedIndex, null, metaDataProvider);

        break;
      }

      case 0x15: {
        // date time response
        requireLength(tBytes, 12, data);
        final Measurement<ISemanticValue> mm = data.getOrCreateTimePoint(0, false);
        final long recTimeStamp = data.getRawMessage().getReceptionInstant();
        final DateTimePoint receptionTime = new DateTimePoint(recTimeStamp, TimeZone.getTimeZone("UTC"));
        mm.setTimePoint(receptionTime);
        // Two little-endian 32-bit values (bytes 2-5 and 6-9) are each recorded as a DATE_TIME
        // quantity in seconds. The minimum length of 12 leaves room for the CRC.
        long size = (tBytes[2] & 0xFF) | (tBytes[3] & 0xFF) << 8 | (tBytes[4] & 0xFF) << 16
            | (tBytes[5] & 0xFF) << 24;
        AbstractMeasurementData<ISemanticValue> mm2 =
            new MeasurementQuantity<>(size, 0, Units.SECOND);
        mm2.setSemantic(new SemanticValueMBus(SemanticValueMBus.EnumDescription.DATE_TIME));
        mm.addMeasurement(mm2);

        size = (tBytes[6] & 0xFF) | (tBytes[7] & 0xFF) << 8 | (tBytes[8] & 0xFF) << 16
            | (tBytes[9] & 0xFF) << 24;
        mm2 = new MeasurementQuantity<>(size, 0, Units.SECOND);
        mm2.setSemantic(new SemanticValueMBus(SemanticValueMBus.EnumDescription.DATE_TIME));
        mm.addMeasurement(mm2);
        break;
      }

      default:
        break;
    }
  }


  /**
   * Frames shorter than 4 bytes are rejected before the CRC is computed. Either failure sets the
   * frame format error and then throws, so callers never see a partly decoded frame from this
   * path.
   */
  private static void verifyChecksum(final byte[] tBytes,
      final AbstractReadingData<? extends AbstractFrameDescLora, ISemanticValue> data) {
    if (tBytes.length < 4) {
      logger.error("Invalid telegram length {}", tBytes.length);
      data.setFrameFormatError(true);
      throw new IllegalStateException("Invalid telegram length");
    }
    // CRC over everything except the last two bytes, which must match the two result bytes in the
    // same order.
    final byte[] crc = Checksum.getCrc1021(tBytes, 0, tBytes.length - 2);
    if ((crc[0] != tBytes[tBytes.length - 2]) || (crc[1] != tBytes[tBytes.length - 1])) {
      logger.error("CRC check failed");
      logger.info(new HexString(tBytes).toString());
      data.setFrameFormatError(true);

      throw new IllegalStateException("CRC check failed");
    }
  }


  /**
   * On failure the frame format error is set before throwing, so the bean records why decoding
   * stopped.
   */
  private static void requireLength(final byte[] tBytes, final int minLength,
      final AbstractReadingData<? extends AbstractFrameDescLora, ISemanticValue> data) {
    if (tBytes.length < minLength) {
      logger.error("Invalid telegram length {}", tBytes.length);
      data.setFrameFormatError(true);
      throw new IllegalStateException("Invalid telegram length");
    }
  }


  /**
   * Writes the index into slot 0 of the given port, validated as a 4-byte value. A null errorFlags
   * adds no error-flag measurement, which is how decodeFrame calls it.
   */
  private static void addIndexMeasurement(final int port,
      final AbstractReadingData<? extends AbstractFrameDescLora, ISemanticValue> data,
      final DateTimePoint timePoint, final int checkedIndex, final Integer errorFlags, final MiuMetaDataProvider metaDataProvider) {
    final Measurement<ISemanticValue> m = data.getOrCreateTimePoint(0, port, false);
    final Identifiable source = findMeasurementSource(data, port);
    final UnitInfo unitInfo = metaDataProvider.getUnit(source, Dimension.INDEX);
    m.setTimePoint(timePoint);
    m.addMeasurement(createQuantityMeasurement(4, checkedIndex, unitInfo));
    if (errorFlags != null) {
      m.addMeasurement(
          new MeasurementNumber<>(errorFlags, new SemanticValueMBus(EnumDescription.ERRORFLAGS)));
    }
  }


  /**
   * The checked index goes into slot 1 of the port, with the transmission time from the payload
   * instead of the reception time.
   */
  private static void addCheckedMeasurement(final int port,
      final AbstractReadingData<? extends AbstractFrameDescLora, ISemanticValue> data,
      final DateTimePoint timePoint, final int checkedIndex, final String firmwareVersion, final ILoraMetaDataProvider metaDataProvider) {
    final Measurement<ISemanticValue> m = data.getOrCreateTimePoint(1, port, true);
    final Identifiable source = findMeasurementSource(data, port);
    final UnitInfo unitInfo = metaDataProvider.getUnit(source, Dimension.INDEX);
    final AbstractMeasurementData<ISemanticValue> mm = createQuantityMeasurement(4, checkedIndex, unitInfo);
    m.setTimePoint(timePoint);
    // For firmware where isSupportedVersion returns true (major at most 1 and minor below 20, e.g.
    // "1.19"), both the time point and the checked value are marked invalid.
    if (isSupportedVersion(firmwareVersion)) {
      timePoint.setAllInvalid(true);
      mm.setValidValue(false);
    }
    m.addMeasurement(mm);
  }

  /**
   * A missing or non-numeric metadata entry is logged and yields 0. Callers therefore cannot tell
   * it apart from a real 0, and port 1 treats a 0 token as missing.
   */
  private static int getMetaDataInt(
      final AbstractReadingData<? extends AbstractFrameDescLora, ISemanticValue> data,
      final String metaDataKey) {
    final String metaDataValue = data.getRawMessage().getMetaData(metaDataKey);
    try {
      return Integer.parseInt(metaDataValue);
    } catch (NumberFormatException ex) {
      logger.error("Meta data value for meta data key {} not available for end point {}.",
          metaDataKey, data.getFrameDescription().getDevEui(), ex);
    }
    return 0;
  }

  /**
   * Returns false for the firmware versions accepted by isSupportedVersion. Otherwise the raw
   * value is invalid only when it equals 127, the signed-byte reserved value.
   */
  private static boolean isValidMeterValue(final String fwVersion, final int value) {
    if (isSupportedVersion(fwVersion)) {
      return false;
    }
    return isNotInvalidValue(value, 1, true);
  }


  /**
   * Translates frame details to value objects on given data bean.
   *
   * @param <F> frame description type
   * @param data readout information bean
   * @param dataFromExternal byte array with data of given message
   * @param callerDistantAccess provider used to decrypt the payload
   * @param metaDataProvider provider of the units of the measurements
   * @return decoded data
   */
  public static <F extends AbstractFrameDescLora> AbstractReadingData<F, ISemanticValue> parseTelegram(
      final AbstractReadingData<F, ISemanticValue> data, final byte[] dataFromExternal,
      final IReadoutDecryptSPI callerDistantAccess, final MiuMetaDataProvider metaDataProvider) {
    // dataFromExternal selects the path, but note the split: ports 1 to 3 decode tBytes (the
    // decrypted payload, or the raw frame when not encrypted), while ports 11 to 14 and schema
    // ports read dataFromExternal directly. A null dataFromExternal returns the bean unchanged.
    final RawMessage rawMessage = data.getRawMessage();

    if (dataFromExternal != null) {
      byte[] tBytes;

      final Integer fport = getFramePort(rawMessage);
      if (fport == null) {
        logger.warn("Cannot determine frame port. Defaulting to frame port 20.");
      }


      // Without a usable frame port, the payload is decoded with the port-20 schema.
      final int framePort = fport != null ? fport.intValue() : 20;

      final EUI64 deviceId;
      final byte[] ctrBlock;

      // Only ports 1 to 3 of encrypted messages are decrypted here. The counter block is built
      // from the frame counter and device EUI and kept, because port 3 needs it again for its
      // inner layer.
      if (rawMessage.isEncrypted() && (framePort == 0x01 || framePort == 0x02 || framePort == 0x03)) {
        // decrypt the payload
        deviceId = data.getFrameDescription().getDevEui();

        final String frameCounter = rawMessage.getMetaData("frameCounter");
        // A missing or non-numeric frame counter aborts with IllegalArgumentException before any
        // decryption is tried.
        if (!NumberUtils.isCreatable(frameCounter)) {
          throw new IllegalArgumentException("No valid frame counter available.");
        }
        final long frameCount = Long.parseLong(frameCounter);
        ctrBlock = AesCtrEncryptor.buildCounterBlock(frameCount, deviceId);

        tBytes = callerDistantAccess.decryptAes128CTR(dataFromExternal, new IzarEui64(deviceId),
            ctrBlock, IzarKeyType.FRAME_PAYLOAD);

        // A null result means no payload could be obtained. The bean is returned with only
        // header-level parsing and no measurements.
        if (tBytes == null) {
          data.setFrameParsingLevel(EnumParsingLevel.HEAD_NOKEY);
          data.getFrameDescription().setEncryptionStatus(EnumEncryptionStatus.NOT_ENCRYPTED);
          return data;
        }

        data.setFrameParsingLevel(EnumParsingLevel.FULL_CIPHERED);
      } else {
        // deviceId and ctrBlock stay null here, which later stops port 3 from decoding a frame
        // that was not decrypted.
        tBytes = rawMessage.getRawFrame();
        data.setFrameParsingLevel(EnumParsingLevel.FULL_CLEARTEXT);
        deviceId = null;
        ctrBlock = null;
      }

      switch (framePort) {

        case 0x01: {
          // missing session token from MDC CMD
          final int mdcToken = getMetaDataInt(data, "mdcToken");
          if (mdcToken == 0) {
            throw new IllegalStateException("Origin Session Token for end point "
                + data.getFrameDescription().getDevEui() + " not available.");
          }

          // Allowed lengths: 32 bytes (meter one), 36 (plus its connected address), 48 (plus meter
          // two) and 52 (plus meter two's address). Any other length is logged and leaves the bean
          // without measurements.
          if ((32 != tBytes.length) && (36 != tBytes.length) && (48 != tBytes.length)
              && (52 != tBytes.length)) {
            logger.warn("Wrong telegram length for fport1 detected.");
            break;
          }

          // The cast to long on the top byte keeps a timestamp with the high bit set positive. The
          // value is only stored as metadata.
          final long timestamp =
              (tBytes[0] & 0xFF) | ((tBytes[1] & 0xFF) << 8) | ((tBytes[2] & 0xFF) << 16)
                  | ((long) (tBytes[3] & 0xFF) << 24);

          rawMessage.setMetaData("timestampMIU", Long.toString(timestamp));

          // 24-bit session token. A mismatch with the token from the metadata throws before any
          // measurement is added.
          final int sessionToken = ((tBytes[4] & 0xFF) | ((tBytes[5] & 0xFF) << 8)
              | ((tBytes[6] & 0xFF) << 16));
          if (sessionToken != mdcToken) {
            logger.error("Invalid session token detected.");
            logger.error("Telegram contains session token {} which is not matching session token {}",
                sessionToken, mdcToken);
            throw new IllegalStateException("Invalid session token detected.");
          }

          // 16-bit uplink and downlink counters. The uplink value must equal the frameCounter
          // metadata.
          final int upLinkFC = ((tBytes[7] & 0xFF)
              | ((tBytes[8] & 0xFF) << 8));
          final int downLinkFC = tBytes[9] & 0xFF | ((tBytes[10] & 0xFF) << 8);

          final int frameCounter = getMetaDataInt(data, "frameCounter");

          // The downlink counter is stored before the uplink check, so it is in the metadata even
          // when that check throws.
          rawMessage.setMetaData("downLinkCounter", Integer.toString(downLinkFC));

          if (frameCounter != upLinkFC) {
            logger.error("Invalid frame counter detected. {}", upLinkFC);
            logger.info("Down frame counter is {}", downLinkFC);
            throw new IllegalStateException("Invalid frame counter detected.");
          }

          // Byte 12 is the major and byte 11 the minor number, e.g. bytes 0x14 and 0x01 give
          // "1.20". This string drives the validity rules in addCheckedMeasurement.
          final String fwVersion = (tBytes[12] & 0xFF) + "." + (tBytes[11] & 0xFF);
          final int hardwareVersion = tBytes[13] & 0xFF;
          final int[] transmissionDate = new int[]{tBytes[14] & 0xFF, tBytes[15] & 0xFF, tBytes[16] & 0xFF};
          final long errorFlags =
              (tBytes[17] & 0xFF) | ((tBytes[18] & 0xFF) << 8) | ((tBytes[19] & 0xFF) << 16);
          final int meterOneErrorFlags = ((tBytes[20] & 0xFF)
              | ((tBytes[21] & 0xFF) << 8) | ((tBytes[22] & 0xFF) << 16)
              | ((tBytes[23] & 0xFF) << 24));
          final int meterOneIndex = ((tBytes[24] & 0xFF)
              | ((tBytes[25] & 0xFF) << 8) | ((tBytes[26] & 0xFF) << 16)
              | ((tBytes[27] & 0xFF) << 24));
          final int meterOneCheckedIndex = ((tBytes[28] & 0xFF) | ((tBytes[29] & 0xFF) << 8)
              | ((tBytes[30] & 0xFF) << 16) | ((tBytes[31] & 0xFF) << 24));

          final long recTimeStamp = data.getRawMessage().getReceptionInstant();
          final DateTimePoint timePoint = new DateTimePoint(recTimeStamp, TimeZone.getTimeZone("UTC"));

          // Offset and counter are 0, so this is the payload time exactly, with its year taken
          // from reception.
          final DateTimePoint timePointT = decodeDateTime(data, transmissionDate, 0, 0);

          // Slot 0 with port 0 holds the device-level values (firmware, hardware, error flags) and
          // receives the port error states below.
          final Measurement<ISemanticValue> mt = data.getOrCreateTimePoint(0, 0, false);
          mt.setTimePoint(timePoint);
          final MeasurementString<ISemanticValue> m =
              new MeasurementString<>(fwVersion, new SemanticValueMBus(EnumDescription.FIRMWARE_VERSION));
          mt.addMeasurement(m);

          final MeasurementNumber<ISemanticValue> m1 =
              new MeasurementNumber<>(Integer.valueOf(hardwareVersion),
                  new SemanticValueMBus(EnumDescription.HARDWARE_VERSION));
          mt.addMeasurement(m1);

          final MeasurementNumber<ISemanticValue> m2 =
              new MeasurementNumber<>(Long.valueOf(errorFlags),
                  new SemanticValueMBus(EnumDescription.ERRORFLAGS));
          mt.addMeasurement(m2);

          addIndexMeasurement(1, data, timePoint, meterOneIndex, meterOneErrorFlags,
              metaDataProvider);
          addCheckedMeasurement(1, data, timePointT, meterOneCheckedIndex, fwVersion,
              metaDataProvider);

          // Error states are checked against the raw meter index, not the error flags.
          addPrimaryErrorStates(data.getFrameDescription(), mt, 1, meterOneIndex);
          addSecondaryErrorStates(data.getFrameDescription(), mt, 1, meterOneIndex);

          int offset;
          // Only a 36-byte frame carries meter one's connected address. In 48- and 52-byte frames
          // the meter-two block therefore starts at offset 32.
          if (36 == tBytes.length) {
            final HexString connectedAddressOne =
                new HexString(new byte[]{tBytes[32], tBytes[33], tBytes[34], tBytes[35]});
            data.getOrCreateTimePoint(0, 1, false)
                .addMeasurement(createIdentificationMeasurement(connectedAddressOne));
            offset = 36;
          } else {
            offset = 32;
          }

          // With offset 32, meter two's error flags, index and checked index sit at bytes 36-47,
          // after four unread bytes.
          if (48 <= tBytes.length) {
            // the first four bytes after the offset are not evaluated
            final int meterTwoErrorFlags = (tBytes[offset + 4] & 0xFF)
                | ((tBytes[offset + 5] & 0xFF) << 8) | ((tBytes[offset + 6] & 0xFF) << 16)
                | ((tBytes[offset + 7] & 0xFF) << 24);
            final int meterTwoIndex = (tBytes[offset + 8] & 0xFF)
                | ((tBytes[offset + 9] & 0xFF) << 8) | ((tBytes[offset + 10] & 0xFF) << 16)
                | ((tBytes[offset + 11] & 0xFF) << 24);
            final int meterTwoCheckedIndex = (tBytes[offset + 12] & 0xFF)
                | ((tBytes[offset + 13] & 0xFF) << 8) | ((tBytes[offset + 14] & 0xFF) << 16)
                | ((tBytes[offset + 15] & 0xFF) << 24);

            addPrimaryErrorStates(data.getFrameDescription(), mt, 2, meterTwoIndex);
            addSecondaryErrorStates(data.getFrameDescription(), mt, 2, meterTwoIndex);

            addIndexMeasurement(2, data, timePoint, meterTwoIndex, meterTwoErrorFlags,
                metaDataProvider);
            addCheckedMeasurement(2, data, timePointT, meterTwoCheckedIndex, fwVersion,
                metaDataProvider);

            // Only the 52-byte frame has meter two's connected address, at bytes 48-51.
            if (52 == tBytes.length) {
              final HexString connectedAddressTwo =
                  new HexString(new byte[]{tBytes[offset + 16], tBytes[offset + 17],
                      tBytes[offset + 18], tBytes[offset + 19]});
              data.getOrCreateTimePoint(0, 2, false)
                  .addMeasurement(createIdentificationMeasurement(connectedAddressTwo));
            }
          }
          break;
        }

        // fport 2
        case 0x02:
          decodeFrame(tBytes, data, metaDataProvider);
          break;

        // fport 3
        case 0x03: {

          // Both values are set only when the payload was decrypted in parseTelegram. A cleartext
          // port-3 frame is therefore ignored.
          if ((ctrBlock == null) || (deviceId == null)) {
            break;
          }
          // the payload carries a second encryption layer
          tBytes = callerDistantAccess.decryptAes128CTR(tBytes,
              new IzarEui64(deviceId), ctrBlock, IzarKeyType.INNER_PAYLOAD);


          if (tBytes == null) {
            logger.error("Could not read fport 3 data.");
            break;
          }
          // Only the inner payload carries the CRC, so it is checked after the second decryption.
          verifyChecksum(tBytes, data);
          final int transactionId = tBytes[0] & 0xFF;
          data.getRawMessage().setMetaData("transactionId",
              Integer.toString(transactionId));

          data.getFrameDescription().setStatusInfoCapable(false);

          // Same header as decodeFrame, but here 0x01 is the manufacturer-specific response and
          // 0x13/0x14 report a delay.
          switch (tBytes[1]) {

            case (byte) 0xFE:
              // negative acknowledge
              data.getFrameDescription().setFrameType(EnumTelegramType.LORA_NACK);
              break;

            case 0x01: {
              // manufacturer specific response
              final DateTimePoint timePoint2 =
                  new DateTimePoint(data.getRawMessage().getReceptionInstant(),
                      TimeZone.getTimeZone("UTC"));

              final Measurement<ISemanticValue> m2 = data.getOrCreateTimePoint(0, 0, false);
              m2.setTimePoint(timePoint2);

              final HexString response = new HexString(tBytes);

              final String manufactorSpecific = response.getSlice(2, 4).toString();
              final MeasurementString<ISemanticValue> mm2 =
                  new MeasurementString<>(manufactorSpecific,
                      new SemanticValueMBus(EnumDescription.MANUFACTURER_SPECIFIC));
              m2.addMeasurement(mm2);

              break;
            }

            case 0x13:
            case 0x14: {
              // response delay time in seconds
              requireLength(tBytes, 5, data);
              final Measurement<ISemanticValue> m1 = data.getOrCreateTimePoint(0, false);
              final DateTimePoint timePoint1 =
                  new DateTimePoint(data.getRawMessage().getReceptionInstant(),
                      TimeZone.getTimeZone("UTC"));
              m1.setTimePoint(timePoint1);
              // Single unsigned byte at offset 2, 0 to 255 seconds. The minimum length 5 covers
              // the command, transaction id, value and CRC.
              final long delay = tBytes[2] & 0xFF;
              final AbstractMeasurementData<ISemanticValue> m3 =
                  new MeasurementQuantity<>(delay, 0, Units.SECOND);
              m3.setSemantic(new SemanticValueMBus(EnumDescription.RESPONSE_DELAY_TIME));
              m1.addMeasurement(m3);

              break;
            }

            default:
              break;

          }

          break;
        }

        case 11: {
          // Ports 11 to 14 decode only payloads of exactly 11 bytes. Other lengths add nothing and
          // set no error. Layout: bytes 0-3 manufacturer data, 4-7 error flags, 8-10 meter time.
          if (11 == dataFromExternal.length) {
            final HexString manufacturerData = new HexString(new byte[]{dataFromExternal[0],
                dataFromExternal[1], dataFromExternal[2], dataFromExternal[3]});
            final int errorFlagValue = dataFromExternal[4] & 0xFF
                | (dataFromExternal[5] & 0xFF) << 8 | (dataFromExternal[6] & 0xFF) << 16
                | (dataFromExternal[7] & 0xFF) << 24;
            final int[] meterTimestamp =
                {dataFromExternal[8], dataFromExternal[9], dataFromExternal[10]};
            // The lowest bit of the first time byte selects meter port 1 or 2 for the slot.
            final Measurement<ISemanticValue> m =
                data.getOrCreateTimePoint(1, getFieldLength((byte) meterTimestamp[0]), false);
            m.setTimePoint(decodeDateTime(data, meterTimestamp, 0, 0));
            m.addMeasurement(new MeasurementNumber<>(Integer.valueOf(errorFlagValue),
                new SemanticValueMBus(EnumDescription.ERRORFLAGS)));
            // All-FF manufacturer data is left out rather than flagged invalid.
            if (!new HexString("FFFFFFFF").equals(manufacturerData)) {
              m.addMeasurement(new MeasurementString<>(manufacturerData.toString(),
                  new SemanticValueMBus(EnumDescription.MANUFACTURER_SPECIFIC)));
            }
          }
          break;
        }

        case 12: {
          if (11 == dataFromExternal.length) {
            final HexString manufacturerData = new HexString(new byte[]{dataFromExternal[0],
                dataFromExternal[1], dataFromExternal[2], dataFromExternal[3]});
            // Unlike port 11, the error flags are three bytes from offset 5, and byte 4 is not
            // read. The slot here is not tied to a meter port.
            final int errorFlagValue = dataFromExternal[5] & 0xFF
                | (dataFromExternal[6] & 0xFF) << 8 | (dataFromExternal[7] & 0xFF) << 16;
            final int[] meterTimestamp =
                {dataFromExternal[8], dataFromExternal[9], dataFromExternal[10]};
            final Measurement<ISemanticValue> m = data.getOrCreateTimePoint(1, false);
            m.setTimePoint(decodeDateTime(data, meterTimestamp, 0, 0));
            m.addMeasurement(new MeasurementNumber<>(Integer.valueOf(errorFlagValue),
                new SemanticValueMBus(EnumDescription.ERRORFLAGS)));
            if (!new HexString("FFFFFFFF").equals(manufacturerData)) {
              m.addMeasurement(new MeasurementString<>(manufacturerData.toString(),
                  new SemanticValueMBus(EnumDescription.MANUFACTURER_SPECIFIC)));
            }
          }
          break;
        }

        case 13: {
          if (11 == dataFromExternal.length) {
            // Bytes 0-3 are the connected address. The lowest bit of byte 4 picks port 1 or 2, and
            // byte 5 is a battery percentage.
            data.getFrameDescription().setStatusInfoCapable(false);
            final HexString connectedAddress = new HexString(new byte[]{dataFromExternal[0],
                dataFromExternal[1], dataFromExternal[2], dataFromExternal[3]});
            final int port = getFieldLength(dataFromExternal[4]);
            final int battery = dataFromExternal[5] & 0xFF;
            final Measurement<ISemanticValue> m = data.getOrCreateTimePoint(0, 0, false);
            m.setTimePoint(new DateTimePoint(data.getRawMessage().getReceptionInstant(),
                TimeZone.getTimeZone("UTC")));
            m.addMeasurement(createIdentificationMeasurement(connectedAddress));
            final Measurement<ISemanticValue> m1 = data.getOrCreateTimePoint(0, port, false);
            m1.setTimePoint(new DateTimePoint(data.getRawMessage().getReceptionInstant(),
                TimeZone.getTimeZone("UTC")));
            // battery percentage mapped to a range of 0 to 9999 days
            final long remaining =
                battery < 0 ? 0 : battery > 100 ? 9999 : (int) (battery / 100.0 * 9999.0);
            final AbstractMeasurementData<ISemanticValue> mm =
                new MeasurementQuantity<>(remaining, 0, Units.DAY);
            mm.setSemantic(new SemanticValueMBus(EnumDescription.REMAINING_BATTERY_LIFE_TIME));
            // A raw byte of 255 flags the value invalid even though the scaled result (9999) is
            // still stored.
            mm.setValidValue(isNotInvalidValue(battery, 1, false));
            m1.addMeasurement(mm);
          }
          break;
        }

        case 14: {
          if (11 == dataFromExternal.length) {
            data.getFrameDescription().setStatusInfoCapable(false);
            // Bytes 0-4: battery, SNR, RSSI magnitude, RF power, reset counter. Bytes 5-6:
            // firmware minor and major. Bytes 7-10 are not read.
            final int battery = dataFromExternal[0] & 0xFF;
            // SNR is a signed byte, so 0xF6 becomes -10.
            final int snr = signExtend(dataFromExternal[1] & 0xFF, 1);
            final int rssi = dataFromExternal[2] & 0xFF;
            final int rfPower = dataFromExternal[3] & 0xFF;
            final int resetCounter = dataFromExternal[4] & 0xFF;
            final String fwVersion =
                (dataFromExternal[6] & 0xFF) + "." + (dataFromExternal[5] & 0xFF);
            final Measurement<ISemanticValue> m = data.getOrCreateTimePoint(0, false);
            m.setTimePoint(new DateTimePoint(data.getRawMessage().getReceptionInstant(),
                TimeZone.getTimeZone("UTC")));
            m.addMeasurement(new MeasurementString<>(fwVersion,
                new SemanticValueMBus(EnumDescription.FIRMWARE_VERSION)));

            final AbstractMeasurementData<ISemanticValue> snrData =
                new MeasurementNumber<>(Integer.valueOf(snr),
                    new SemanticValueMBus(EnumDescription.SIGNAL_TO_NOISE_RATIO,
                        new SemanticValueMBus.EnumDescriptionExt[]{
                            SemanticValueMBus.EnumDescriptionExt.AVR}));
            // Each radio value is invalid for firmware accepted by isSupportedVersion, or when it
            // equals 127.
            snrData.setValidValue(isValidMeterValue(fwVersion, snr));
            m.addMeasurement(snrData);

            // RSSI is sent as a magnitude and stored negated, e.g. byte 90 becomes -90.
            final AbstractMeasurementData<ISemanticValue> rssiData =
                new MeasurementNumber<>(Integer.valueOf(rssi * -1),
                    new SemanticValueMBus(EnumDescription.RSSI,
                        new SemanticValueMBus.EnumDescriptionExt[]{
                            SemanticValueMBus.EnumDescriptionExt.AVR}));
            rssiData.setValidValue(isValidMeterValue(fwVersion, rssi));
            m.addMeasurement(rssiData);

            final AbstractMeasurementData<ISemanticValue> rfPowerData =
                new MeasurementNumber<>(Integer.valueOf(rfPower),
                    new SemanticValueMBus(EnumDescription.RADIO_FREQUENCY_OUTPUT_POWER,
                        new SemanticValueMBus.EnumDescriptionExt[]{
                            SemanticValueMBus.EnumDescriptionExt.AVR}));
            rfPowerData.setValidValue(isValidMeterValue(fwVersion, rfPower));
            m.addMeasurement(rfPowerData);

            final AbstractMeasurementData<ISemanticValue> resetData =
                new MeasurementNumber<>(Integer.valueOf(resetCounter),
                    new SemanticValueMBus(EnumDescription.RESET_COUNTER));
            resetData.setValidValue(isValidMeterValue(fwVersion, resetCounter));
            m.addMeasurement(resetData);

            final AbstractMeasurementData<ISemanticValue> batteryData =
                new MeasurementQuantity<>(battery, 0, Units.PERCENT);
            batteryData.setSemantic(
                new SemanticValueMioty(SemanticValueMioty.EnumDescription.REMAINING_BATTERY));
            batteryData.setValidValue(isNotInvalidValue(battery, 1, false));
            // For the firmware versions accepted by isSupportedVersion, the battery value is
            // marked invalid even when the byte itself is in range.
            if (isSupportedVersion(fwVersion)) {
              batteryData.setValidValue(false);
            }
            m.addMeasurement(batteryData);
          }
          break;
        }

        default:

          // Every other port, including the default port 20, goes through the schema table.
          decodeSchemaFrame(data, framePort, dataFromExternal, metaDataProvider);

          break;

      } // switch

    } // if (dataFromExternal != null)

    return data;
  }


  /**
   * Decodes fixed-layout frames whose field counts come from a per-port schema. Each listed field
   * is read in a fixed order, and the time stamp is always the last three bytes. Decoded series
   * are spread over slots 1 onward, each one lfv minutes earlier than the last.
   */
  private static void decodeSchemaFrame(final AbstractReadingData<? extends AbstractFrameDescLora, ISemanticValue> data,
      final int framePort, final byte[] msgBytes, final ILoraMetaDataProvider metaDataProvider) {
    // positions of the optional fields in the schema
    final int countErrorFlags = 6;
    final int countErrorFlags2 = 7;
    final int countTCurrent = 8;
    final int countTemperatures = 9;
    final int countStiffening = 10;
    final int timePoint = 11;

    // schema: frame length followed by the number of occurrences of each field
    int[] schema;
    boolean faultMessage = false;
    // schema[0] is the exact payload length. The later entries give the occurrences of each field
    // in reading order. Port 20, for example, has two 4-byte indexes plus a 3-byte time: 8 + 3 =
    // 11. Port 32 has twelve 3-byte minimum flows, 4 temperature bytes, 1 period byte and 3 time
    // bytes: 44. Unknown ports expect length 0.
    switch (framePort) {
      case 20:
        schema = new int[]{11, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1};
        break;
      case 21:
        schema = new int[]{10, 0, 0, 0, 0, 0, 1, 1, 0, 0, 0, 1};
        faultMessage = true;
        break;
      case 22:
        schema = new int[]{11, 0, 1, 1, 0, 0, 0, 0, 1, 0, 0, 1};
        break;
      case 32:
        schema = new int[]{44, 0, 0, 0, 0, 12, 0, 0, 0, 1, 1, 1};
        break;
      case 33:
        schema = new int[]{44, 0, 0, 0, 12, 0, 0, 0, 0, 1, 1, 1};
        break;
      case 42:
        schema = new int[]{80, 0, 0, 0, 0, 24, 0, 0, 0, 1, 1, 1};
        break;
      case 43:
        schema = new int[]{80, 0, 0, 0, 24, 0, 0, 0, 0, 1, 1, 1};
        break;
      case 52:
      case 62:
        schema = new int[]{152, 0, 0, 0, 24, 24, 0, 0, 0, 1, 1, 1};
        break;
      case 70:
        schema = new int[]{7, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1};
        break;
      default:
        schema = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        break;
    }

    // Only port 21 starts status-capable. The sentinel checks below can still set it for other
    // ports.
    data.getFrameDescription().setStatusInfoCapable(faultMessage);
    final int bytesLength = msgBytes.length;

    // Any length mismatch sets the frame format error and returns without measurements. Because
    // every offset is derived from the schema, no array read can overrun after this check.
    if (bytesLength != schema[0]) {
      data.setFrameFormatError(true);
      return;
    }

    int offset = 0;
    final int mcount = schema[1];
    final int[] indexesMIU = new int[mcount];
    for (int i = 0; i < mcount; i++) {
      indexesMIU[i] = (msgBytes[offset++] & 0xFF) | (msgBytes[offset++] & 0xFF) << 8
          | (msgBytes[offset++] & 0xFF) << 16 | (msgBytes[offset++] & 0xFF) << 24;
    }

    final int maxFlowPerDayCount = schema[2];
    final int[] maxFlowRatesPerDay = new int[maxFlowPerDayCount];
    for (int i = 0; i < maxFlowPerDayCount; i++) {
      final int rawValue = (msgBytes[offset++] & 0xFF) | (msgBytes[offset++] & 0xFF) << 8
          | (msgBytes[offset++] & 0xFF) << 16;

      // Flow values are 3-byte two's complement numbers, so they can be negative.
      maxFlowRatesPerDay[i] = signExtend(rawValue, 3);
    }

    final int minFlowPerDayCount = schema[3];
    final int[] minFlowRatesPerDay = new int[minFlowPerDayCount];
    for (int i = 0; i < minFlowPerDayCount; i++) {
      final int rawValue = (msgBytes[offset++] & 0xFF) | (msgBytes[offset++] & 0xFF) << 8
          | (msgBytes[offset++] & 0xFF) << 16;
      minFlowRatesPerDay[i] = signExtend(rawValue, 3);
    }

    final int maxFlowCount = schema[4];
    final int[] maxFlowRates = new int[maxFlowCount];
    for (int i = 0; i < maxFlowCount; i++) {
      final int rawValue = (msgBytes[offset++] & 0xFF) | (msgBytes[offset++] & 0xFF) << 8
          | (msgBytes[offset++] & 0xFF) << 16;
      maxFlowRates[i] = signExtend(rawValue, 3);
    }

    final int minFlowCount = schema[5];
    final int[] minFlowRates = new int[minFlowCount];
    for (int i = 0; i < minFlowCount; i++) {
      final int rawValue = (msgBytes[offset++] & 0xFF) | (msgBytes[offset++] & 0xFF) << 8
          | (msgBytes[offset++] & 0xFF) << 16;
      minFlowRates[i] = signExtend(rawValue, 3);
    }

    Integer errorFlagsMIU = null;
    if (schema[countErrorFlags] > 0) {
      final int rawValue = (msgBytes[offset++] & 0xFF) | (msgBytes[offset++] & 0xFF) << 8
          | (msgBytes[offset++] & 0xFF) << 16 | (msgBytes[offset++] & 0xFF) << 24;
      errorFlagsMIU = Integer.valueOf(rawValue);
    }

    Integer errorFlags2G = null;
    if (schema[countErrorFlags2] > 0) {
      final int rawValue = (msgBytes[offset++] & 0xFF) | (msgBytes[offset++] & 0xFF) << 8
          | (msgBytes[offset++] & 0xFF) << 16;
      errorFlags2G = Integer.valueOf(rawValue);
    }


    // 16-bit unsigned current temperature, stored scaled by one tenth in createScaledMeasurement.
    Integer t_current = null;
    if (schema[countTCurrent] > 0) {
      final int rawValue = (msgBytes[offset++] & 0xFF) | (msgBytes[offset++] & 0xFF) << 8;
      t_current = Integer.valueOf(rawValue);
    }

    // Four bytes: two single-byte temperatures followed by a 16-bit one.
    int[] tempcolllbs = null;
    if (schema[countTemperatures] > 0) {
      tempcolllbs = new int[3];
      tempcolllbs[0] = (msgBytes[offset++] & 0xFF);
      tempcolllbs[1] = (msgBytes[offset++] & 0xFF);
      tempcolllbs[2] = msgBytes[offset++] & 0xFF | (msgBytes[offset++] & 0xFF) << 8;
    }

    // Minutes between consecutive records. It is 60 unless the schema includes the period byte.
    int lfv = 60;
    if (schema[countStiffening] > 0) {
      lfv = msgBytes[offset++] & 0xFF;
    }


    int[] metertimestamp = null;
    byte mbit = 0;
    if (schema[timePoint] > 0) {
      metertimestamp = new int[3];
      metertimestamp[0] = msgBytes[offset++];
      metertimestamp[1] = msgBytes[offset++];
      metertimestamp[2] = msgBytes[offset++];

      mbit = (byte) metertimestamp[0];
    }
    int tsFieldLength = 0;
    if (metertimestamp != null) {
      // The lowest bit of the first time byte picks meter port 1 or 2, and it is used as the port
      // for all slots below.
      tsFieldLength = getFieldLength(mbit);
    }

    if (metertimestamp != null) {
      // Without a time stamp nothing is added. Among the shown schemas, only the empty default one
      // has no time stamp.
      final Measurement<ISemanticValue> m = data.getOrCreateTimePoint(1, tsFieldLength, false);
      final DateTimePoint timePoint1 = decodeDateTime(data, metertimestamp, 0, 0);
      m.setTimePoint(timePoint1);

      final Identifiable source = findMeasurementSource(data, tsFieldLength);
      // The longest series sets the number of record slots, e.g. port 52 has 24 values per flow
      // series, so slots 1 to 24.
      final int max =
          Math.max(Math.max(Math.max(Math.max(mcount, maxFlowCount), minFlowCount),
              maxFlowPerDayCount), minFlowPerDayCount);

      if (tempcolllbs != null) {
        AbstractMeasurementData<? extends ISemanticValue> mm;
        UnitInfo unitInfo = metaDataProvider.getUnit(source, Dimension.MAX_MEDIUM_TEMPERATURE);
        // Single-byte temperatures are invalid only at 255. The provider must return unit info for
        // these dimensions, because it is read directly.
        mm = createUnitMeasurement(tempcolllbs[0], isNotInvalidValue(
            tempcolllbs[0], 1, false), unitInfo.getUnit(), unitInfo.getSemanticValue());
        m.addMeasurement(mm);

        unitInfo = metaDataProvider.getUnit(source, Dimension.AVG_MEDIUM_TEMPERATURE);
        mm = createUnitMeasurement(tempcolllbs[1], isNotInvalidValue(
            tempcolllbs[1], 1, false), unitInfo.getUnit(), unitInfo.getSemanticValue());
        m.addMeasurement(mm);

        unitInfo = metaDataProvider.getUnit(source, Dimension.MIN_MEDIUM_TEMPERATURE);
        // The third temperature is 16 bits and scaled by one tenth, like t_current, and both use
        // the MIN_MEDIUM_TEMPERATURE unit.
        mm = createScaledMeasurement(tempcolllbs[2], unitInfo.getUnit(), unitInfo.getSemanticValue());
        m.addMeasurement(mm);

      }

      if (t_current != null) {
        final UnitInfo unitInfo = metaDataProvider.getUnit(source, Dimension.MIN_MEDIUM_TEMPERATURE);
        final AbstractMeasurementData<? extends ISemanticValue> mm = createScaledMeasurement(t_current.intValue(), unitInfo.getUnit(),
            unitInfo.getSemanticValue());
        m.addMeasurement(mm);
      }


      // These flags and the error states go onto slot 1 without a port, while the MIU error flags
      // below go onto the port slot.
      if (errorFlags2G != null) {

        final MeasurementNumber<ISemanticValue> mm = new MeasurementNumber<>(
            errorFlags2G, new SemanticValueMBus(SemanticValueMBus.EnumDescription.ERRORFLAGS));
        getOrCreateTimeMeasurement(data, metertimestamp, false).addMeasurement(mm);

      }

      // The sentinel checks scan the whole index series. The error chosen depends on the port
      // taken from the time byte.
      if (MiuErrorStates.isMiuSentinelPresent(indexesMIU)) {
        data.getFrameDescription().setStatusInfoCapable(true);
        final DeviceErrorDesc error = toPrimaryDeviceError(tsFieldLength);
        if (error != null) {
          getOrCreateTimeMeasurement(data, metertimestamp, false).addDeviceState(error);
        }
      }
      if (MiuErrorStates.isThirdPartySentinelPresent(indexesMIU)) {
        data.getFrameDescription().setStatusInfoCapable(true);
        final DeviceErrorDesc error = toSecondaryDeviceError(tsFieldLength);
        if (error != null) {
          getOrCreateTimeMeasurement(data, metertimestamp, false).addDeviceState(error);
        }
      }

      if (errorFlagsMIU != null) {
        final MeasurementNumber<ISemanticValue> mm = new MeasurementNumber<>(
            errorFlagsMIU, new SemanticValueMBus(SemanticValueMBus.EnumDescription.ERRORFLAGS));
        m.addMeasurement(mm);
      }


      final UnitInfo indexUnit = metaDataProvider.getUnit(source, Dimension.INDEX);
      final UnitInfo maxFlowUnit = metaDataProvider.getUnit(source, Dimension.MAX_FLOW_RATE);
      final UnitInfo minFlowUnit = metaDataProvider.getUnit(source, Dimension.MIN_FLOW_RATE);
      final UnitInfo maxFlowPerDayUnit = metaDataProvider.getUnit(source, Dimension.MAX_FLOW_RATE_PER_DAY);
      final UnitInfo minFlowPerDayUnit = metaDataProvider.getUnit(source, Dimension.MIN_FLOW_RATE_PER_DAY);
      // Slot cindex+1 gets a time cindex * lfv minutes before the stamp, e.g. cindex 2 with lfv 60
      // is two hours earlier. Slot 1 is requested with the same arguments as m above.
      for (int cindex = 0; cindex < max; cindex++) {
        final Measurement<ISemanticValue> m1 = data.getOrCreateTimePoint(cindex + 1, tsFieldLength, false);
        final DateTimePoint timePoint2 =
            decodeDateTime(data, metertimestamp, cindex, lfv);
        m1.setTimePoint(timePoint2);

        addIndexedMeasurement(4, indexesMIU, indexUnit, cindex, m1);
        addIndexedMeasurement(3, maxFlowRates, maxFlowUnit, cindex, m1);
        addIndexedMeasurement(3, minFlowRates, minFlowUnit, cindex, m1);
        addIndexedMeasurement(3, maxFlowRatesPerDay, maxFlowPerDayUnit, cindex, m1);
        addIndexedMeasurement(3, minFlowRatesPerDay, minFlowPerDayUnit, cindex, m1);
      }

    }
  }


  /**
   * Requests slot 1 without a port and decodes the stamp again to set its time on each call. The
   * boolean argument is not read.
   */
  private static Measurement<ISemanticValue> getOrCreateTimeMeasurement(
      final AbstractReadingData<? extends AbstractFrameDescLora, ISemanticValue> data, final int[] metertimestamp,
      final boolean b) {
    final Measurement<ISemanticValue> m = data.getOrCreateTimePoint(1, false);
    final DateTimePoint timePoint = decodeDateTime(data, metertimestamp, 0, 0);
    m.setTimePoint(timePoint);
    return m;
  }

  /**
   * Adds the wire-cut error of the given port when MiuErrorStates finds its sentinel in the raw
   * value. The frame is marked status-capable even when the port has no matching error.
   */
  private static void addPrimaryErrorStates(
      final AbstractFrameDesc desc,
      final Measurement<ISemanticValue> m,
      final int port,
      final int rawValue) {
    if (MiuErrorStates.isMiuSentinelPresent(rawValue)) {
      desc.setStatusInfoCapable(true);
      final DeviceErrorDesc error = toPrimaryDeviceError(port);
      if (error != null) {
        m.addDeviceState(error);
      }
    }
  }

  /**
   * Maps meter port 1 or 2 to its wire-cut error. Any other port yields null.
   */
  private static DeviceErrorDesc toPrimaryDeviceError(final int port) {
    if (port == 1) {
      return MiuStatusDefinitions.wireCutMeterPort1Error;
    } else if (port == 2) {
      return MiuStatusDefinitions.wireCutMeterPort2Error;
    }
    return null;
  }


  /**
   * Wraps the raw value without scaling. Validity is decided by the caller.
   */
  private static AbstractMeasurementData<? extends ISemanticValue> createUnitMeasurement(
      final int value, final boolean validValue, final Unit<?> unit, final ISemanticValue semanticValue) {
    final AbstractMeasurementData<ISemanticValue> mm = new MeasurementQuantity<>(value, 0, unit);
    mm.setSemantic(semanticValue);
    mm.setValidValue(validValue);
    return mm;
  }


  /**
   * Values are tenths, e.g. raw 215 becomes 21.5. Only 65535, the unsigned 16-bit reserved value,
   * is invalid.
   */
  private static AbstractMeasurementData<? extends ISemanticValue> createScaledMeasurement(final int value,
      final Unit<?> unit, final ISemanticValue semanticValue) {
    final boolean validValue = isNotInvalidValue(value, 2, false);
    final AbstractMeasurementData<ISemanticValue> mm =
        new MeasurementQuantity<>(value / 10D, 0, unit);
    mm.setSemantic(semanticValue);
    mm.setValidValue(validValue);
    return mm;
  }


  /**
   * Matches by the decimal port number at the end of a source's identifier, and the first match in
   * iteration order wins. Port 1 therefore matches any identifier ending in 1. Without a match,
   * null is returned and passed on to the unit lookup.
   */
  private static Identifiable findMeasurementSource(
      final AbstractReadingData<? extends AbstractFrameDescLora, ISemanticValue> data,
      final int port) {
    for (final MeasurementSource source : data.getMeasurementSources()) {
      if (source.getUid().getUid().endsWith("" + port)) {
        return source.getUid();
      }
    }
    logger.warn("Cannot determine device identifier of device on meter port {}", port);
    return null;
  }

  /**
   * Accepts only "major.minor" with two numeric parts. Anything else returns false.
   */
  private static boolean isSupportedVersion(final String version) {
    if ((version == null) || !version.contains(".")) {
      return false;
    }

    final String[] firmwareVersions = version.split("\\.");
    if ((firmwareVersions.length != 2) || (!NumberUtils.isCreatable(firmwareVersions[0]))
        || (!NumberUtils.isCreatable(firmwareVersions[1]))) {
      return false;
    }
    final int major = NumberUtils.toInt(firmwareVersions[0]);
    final int minor = NumberUtils.toInt(firmwareVersions[1]);
    // True only when major is at most 1 and minor is below 20: "1.19" and "0.5" give true, "1.20"
    // and "2.3" give false.
    return (major <= 1 && minor < 20);
  }


  /**
   * Utility class.
   */
  private TelegramDecoder() {
  }
}
