/*
 * Turns a LOG telegram into a list of timestamp-value pairs. decode strips the telegram's framing
 * bytes, unpacks the rest into a bit set and lets parseValues read prefix-coded records. Each
 * record is appended through addValue, which resolves a missing timestamp and a relative value
 * against the list's last entry. decode then checks that both ends carry timestamps, drops a
 * repeated trailing pair and, when minuteOffset is 0, rebuilds the timestamps in daily or monthly
 * steps back from the first entry. Later passes clear invalid time values, convert time values
 * using the minute offset and scale flow values, each replacing pairs in the same list.
 */
package com.norvovia.sirt.util;

import com.norvovia.common.enums.SemiType;
import com.norvovia.sirt.exception.SirtDataException;
import com.norvovia.sirt.exception.SirtRuntimeException;
import com.norvovia.sirt.frame.CompactFrame.LongPair;
import com.norvovia.sirtlib.telegrams.logs.LogContent;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public final class LogTelegramDecoder {
  /**
   * Chosen by the two-bit type field of a timestamp record; bitsOf gives the width of the
   * timestamp that follows: 0, 16 or 32 bits.
   */
  public enum TimestampType {
    NONE, RELATIVE, ABSOLUTE
  }

  /**
   * Pairs a bit position with a byte width; getPosition returns the count argument and getCount
   * returns the position argument, so parseValues reads its next index from getCount.
   */
  public static final class BitCursor {
    private final int position;

    private final int count;

    public BitCursor(int position, int count) {
      this.position = position;
      this.count = count;
    }

    public final int getPosition() {
      return count;
    }

    public final int getCount() {
      return position;
    }

  }

  /**
   * Decodes LOG telegram to a set of time-value pairs.
   *
   * @param type
   *     The type of the measurement for which the LOG value is decoded.
   * @param dateTimeToCompareWith
   *     Reference timestamp for relative timestamps.
   * @param minuteOffset
   *     Offset in minutes applied to the timestamps and time values.
   * @param registerTelegram
   *     LOG telegram.
   * @param deviceType
   *     Type of the device.
   * @return List of time-value pairs.
   */
  public static List<LongPair> decode(LogContent type,
                                      long dateTimeToCompareWith,
                                      int minuteOffset,
                                      byte[] registerTelegram,
                                      SemiType deviceType)
      throws SirtDataException {
    // The first 20 bytes and the last 2 are not part of the bit stream, so a 30-byte telegram
    // leaves 8 bytes, or 64 bits. A telegram shorter than 22 bytes gives a negative size, and
    // allocate throws.
    ByteBuffer telegramBuffer = ByteBuffer.allocate(
        registerTelegram.length - (20 + 2));

    telegramBuffer.put(
        registerTelegram,
        20,
        registerTelegram.length - (20 + 2));

    byte[] message = telegramBuffer.array();
    // Bits are stored most significant first: bit 0 of the set is the top bit of the first byte,
    // so a first byte of 0xA0 sets indexes 0 and 2.
    BitSet bits = new BitSet(message.length << 3);
    int index = 0;

    for (int i = 0; i < message.length; i++) {
      byte b = message[i];

      for (int j = 7; j >= 0; j--) {
        if ((b & 128) != 0) {
          bits.set(index);
        }

        b <<= 1;
        index++;
      }
    }

    // The bit length is passed separately because a BitSet does not record trailing zero bits.
    List<LongPair> areaValueList =
        parseValues(
            bits,
            telegramBuffer.array().length << 3,
            dateTimeToCompareWith,
            minuteOffset);

    // With minuteOffset 0, entries without their own timestamp get null, so both ends must carry
    // one for the span computed below.
    if (!areaValueList.isEmpty()) {
      if (areaValueList.get(areaValueList.size() - 1).getFirst() == null) {
        throw new SirtDataException(
            "Last value timestamp must be defined!");
      }

      if (areaValueList.get(0).getFirst() == null) {
        throw new SirtDataException(
            "First value timestamp must be defined!");
      }
    }

    // Drop a trailing value that duplicates the previous one.
    if (areaValueList.size() > 1 &&
        areaValueList.get(areaValueList.size() - 1).equals(areaValueList.get(areaValueList.size() - 2))) {
      areaValueList.remove(areaValueList.size() - 1);
    }

    if (!areaValueList.isEmpty() && minuteOffset == 0) {
      // Index 0 is the newest entry, since untimestamped entries are placed behind the previous
      // one. Example: 31 entries whose ends are exactly 30 days apart step by days, while 13
      // entries 365 days apart step by months.
      long lastLogValueTimestamp = areaValueList.get(0).getFirst();
      long firstLogValueTimestamp = areaValueList.get(areaValueList.size() - 1).getFirst();
      long periodInMillis = lastLogValueTimestamp - firstLogValueTimestamp;
      long dayInMillis = 86400000;  // 24 hours in milliseconds

      // Daily steps are used when the first and last timestamps are exactly (entries − 1) days
      // apart. Any other span steps by months.
      boolean periodIsOneDayMore =
          (periodInMillis == (areaValueList.size() - 1) * dayInMillis);

      if (periodIsOneDayMore) {
        applyTimeShift(areaValueList, Calendar.DAY_OF_MONTH, type);
      } else {
        applyTimeShift(areaValueList, Calendar.MONTH, type);
      }
    }

    // Order matters: clearInvalidValues turns -1 markers into null before applyMinuteOffset, which
    // skips null values, and flow scaling runs last on the final values.
    clearInvalidValues(areaValueList, type);
    applyMinuteOffset(areaValueList, type, minuteOffset);
    convertFlowValues(areaValueList, type, deviceType);

    return areaValueList;
  }

  /**
   * Rebuilds every timestamp from the first entry's, moving entry i back by i units of field, and
   * converts time-type values to epoch milliseconds. It runs only when minuteOffset is 0, so it
   * never overlaps with applyMinuteOffset.
   */
  private static void applyTimeShift(List<LongPair> areaValueList,
                                     int field,
                                     LogContent type) {
    // Use the first time stamp and back off all the other log values.
    // Don't forget to back off for daylight savings.
    Long timestamp = areaValueList.get(0).getFirst();
    Date firstTimestamp = new Date(timestamp);

    Calendar calendar = Calendar.getInstance();
    calendar.setTime(new Date(areaValueList.get(areaValueList.size() - 1).getFirst()));
    int quarterLogLastHour = calendar.get(Calendar.HOUR_OF_DAY);

    calendar.setTime(firstTimestamp);
    // Example: a first entry at 01:00 and a last entry at 00:00 give an offset of -1, which is
    // added to each entry whose daylight-saving state differs from the first entry's.
    int offset = quarterLogLastHour - calendar.get(Calendar.HOUR_OF_DAY);

    for (int i = 0; i < areaValueList.size(); ++i) {
      LongPair areaValue = areaValueList.get(i);
      calendar.setTime(firstTimestamp);
      // Each step starts again from the first timestamp, so month lengths don't accumulate errors;
      // for example, 31 March minus one month gives the last day of February.
      calendar.add(field, i * -1);

      if (TimeZone.getDefault().inDaylightTime(calendar.getTime()) !=
          TimeZone.getDefault().inDaylightTime(firstTimestamp)) {
        calendar.add(Calendar.HOUR_OF_DAY, offset);
      }

      Long timestampMillis = calendar.getTimeInMillis();

      // A -1 value, and a zero or negative time of broken pipe, is kept as is, so
      // clearInvalidValues can still recognise it.
      if (isTimeType(type) &&
          areaValue.getSecond() != -1L &&
          !(type == LogContent.TIME_OF_BROKEN_PIPE && areaValue.getSecond() <= 0)) {
        // Seconds since January 2000 converted to epoch milliseconds
        areaValue = new LongPair(
            timestampMillis,
            areaValue.getSecond() * 1000L + 946684800000L);
      } else {
        areaValue = new LongPair(
            timestampMillis,
            areaValue.getSecond());
      }

      areaValueList.set(i, areaValue);
    }
  }

  /**
   * Reads prefix-coded records from bit 0 up to length and appends one pair per record. Relative
   * records give a difference from the previous value. newIntAmount, the byte width of absolute
   * values, starts at 1 and changes only in a timestamp record.
   */
  private static List<LongPair> parseValues(BitSet message,
                                            int length,
                                            long timestamp,
                                            int minutesOffset)
      throws SirtDataException {
    List<LongPair> resultList = new ArrayList<LongPair>();
    int index = 0;
    int newIntAmount = 1;

    while (index < length) {
      int bitsLeft = length - index;

      // 1 bit: no difference from the previous value
      if (readBits(message, index, 1) == 0 &&
          bitsLeft > 0) {
        index++;
        addValue(0L, true, minutesOffset, null, resultList);

        continue;
      }

      // Absolute value of the current integer size
      if (readBits(message, index, 4) == 0x08 &&
          bitsLeft >= 4) {
        index += 4;
        addValue(readBits(message, index, newIntAmount << 3),
                 false, minutesOffset, null, resultList);
        index += newIntAmount << 3;

        continue;
      }

      // 4 bit
      if (readBits(message, index, 2) == 0x02 &&
          bitsLeft >= 2) {
        addValue(readBits(message, index + 2, 2),
                 true, minutesOffset, null, resultList);
        index += 4;

        continue;
      }

      // 10 bit
      if (readBits(message, index, 6) == 0x30 &&
          bitsLeft >= 6) {
        addValue(-1 - readBits(message, index + 6, 4),
                 true, minutesOffset, null, resultList);
        index += 10;

        continue;
      }

      // 14 bit
      if (readBits(message, index, 6) == 0x31 &&
          bitsLeft >= 6) {
        addValue(-17 - readBits(message, index + 6, 8),
                 true, minutesOffset, null, resultList);
        index += 14;

        continue;
      }

      // 7 bit
      if (readBits(message, index, 3) == 0x06 &&
          bitsLeft >= 3) {
        addValue(readBits(message, index + 3, 4),
                 true, minutesOffset, null, resultList);
        index += 7;

        continue;
      }

      // 12 bit
      if (readBits(message, index, 4) == 0x0E &&
          bitsLeft >= 4) {
        addValue(readBits(message, index + 4, 8),
                 true, minutesOffset, null, resultList);
        index += 12;

        continue;
      }

      // 21 bit
      if (readBits(message, index, 5) == 0x1E &&
          bitsLeft >= 5) {
        addValue(readBits(message, index + 5, 16),
                 true, minutesOffset, null, resultList);
        index += 21;

        continue;
      }

      // Optional time-stamp
      if (readBits(message, index, 6) == 0x3E &&
          bitsLeft >= 6) {
        // Int size
        newIntAmount = (int) (readBits(message, index + 6, 2) + 1);
        // TimeStampType
        Long timeStampNo = readBits(message, index + 8, 2);
        TimestampType type = null;

        if (timeStampNo == 0) {
          type = TimestampType.NONE;
        } else if (timeStampNo == 1) {
          type = TimestampType.RELATIVE;
        } else if (timeStampNo == 2) {
          type = TimestampType.ABSOLUTE;
        } else {
          throw new SirtDataException("Invalid type of timestamp: " + timeStampNo);
        }

        int moving = index + 10;
        Long value = readBits(message, moving, newIntAmount * 8);
        moving += newIntAmount * 8;
        Long timeStamp = null;

        if (!TimestampType.NONE.equals(type)) {
          if (TimestampType.ABSOLUTE.equals(type)) {
            timeStamp = TelegramUtils.toEpochMillis(
                readBits(message, moving, bitsOf(type)).intValue());
          } else if (TimestampType.RELATIVE.equals(type)) {
            // The 16-bit field is an encoded shift taken back from the reference time, and
            // shiftedDate clears the result's seconds and milliseconds.
            timeStamp = TelegramUtils.shiftedDate(
                timestamp,
                readBits(message, moving, bitsOf(type)).shortValue(),
                true).getTime();
          } else {
            throw new SirtRuntimeException("Unknown timestamp type");
          }
        }

        moving += bitsOf(type);
        addValue(value, false, minutesOffset, timeStamp, resultList);

        // Net effect: parsing continues at moving, and newIntAmount keeps the width just read.
        BitCursor cursor = new LogTelegramDecoder.BitCursor(moving, newIntAmount);
        index = cursor.getCount();
        newIntAmount = cursor.getPosition();

        continue;
      }

      // If the remaining bits are all ones, we are done
      if (!allBitsSet(message, index, length)) {
        String description = "Unknown Huffman node at bit position: "
            + index
            + ", number of bits: "
            + length
            + ", number of parsed LOG values: ";

        throw new SirtDataException(description + resultList.size());
      }

      index = length;
    }

    // A record whose payload runs past the end leaves index beyond length, for example a 21-bit
    // record that starts 10 bits before the end.
    if (index != length) {
      String description = "The number of parsed bits exceeded the length of telegram, index: "
          + index
          + ", number of bits: "
          + length;

      throw new SirtDataException(description);
    }

    return resultList;
  }

  /**
   * Checks that all bits from {@code start} (inclusive) to {@code end} (exclusive) are set.
   */
  private static boolean allBitsSet(final BitSet bits, int start, final int end) {
    // An empty range, where start equals end, counts as all set.
    for (int i = start; i < end; i++) {
      if (!bits.get(i)) {
        return false;
      }
    }

    return true;
  }

  private static int bitsOf(TimestampType type) {
    switch (type) {
      case ABSOLUTE:
        return 32;
      case RELATIVE:
        return 16;
      case NONE:
        return 0;
      default:
        throw new SirtRuntimeException("Unknown timestamp type: " + type);
    }
  }

  /**
   * The timestamp is resolved before the value, and both read only the last entry of resultList,
   * so the order of appends defines the chain.
   */
  private static void addValue(Long value,
                               boolean relative,
                               int minutesOffset,
                               Long timeStamp,
                               List<LongPair> resultList)
      throws SirtDataException {
    timeStamp = resolveAbsoluteTime(
        timeStamp,
        minutesOffset,
        resultList);

    value = resolveValue(value, relative, resultList);

    resultList.add(new LongPair(timeStamp, value));
  }

  private static Long resolveAbsoluteTime(Long timeStamp,
                                          int minutesOffset,
                                          List<LongPair> areaValueList)
      throws SirtDataException {
    // An untimestamped first record throws. Otherwise the timestamp is derived from the previous
    // entry, which gives null when minutesOffset is 0.
    if (timeStamp == null) {
      if (areaValueList.isEmpty()) {
        throw new SirtDataException(
            "The first LOG value must contain absolute timestamp");
      }

      timeStamp = offsetByMinutes(minutesOffset, areaValueList.get(areaValueList.size() - 1));
    }

    return timeStamp;
  }

  private static Long resolveValue(Long value,
                                   boolean relative,
                                   List<LongPair> areaValueList)
      throws SirtDataException {
    // Values are handled as signed 32-bit integers
    value = (long) value.intValue();

    if (relative) {
      if (areaValueList.isEmpty()) {
        throw new SirtDataException(
            "The first LOG value has to be absolute");
      }

      value = differenceFrom(value, areaValueList.get(areaValueList.size() - 1));
    }

    return value;
  }

  private static boolean isTimeType(LogContent type) {
    return type == LogContent.TIME_OF_MAXIMUM_FLOW ||
           type == LogContent.TIME_OF_PEAK_FLOW ||
           type == LogContent.TIME_OF_BROKEN_PIPE ||
           type == LogContent.TIME_OF_MINIMUM_FLOW ||
           type == LogContent.TIME_OF_MAX_PRESSURE ||
           type == LogContent.TIME_OF_MIN_PRESSURE ||
           type == LogContent.TIME_OF_MAX_TEMPERATURE ||
           type == LogContent.TIME_OF_MIN_TEMPERATURE;
  }

  /**
   * Example: 15 minutes and a previous timestamp T give T - 900000.
   */
  private static Long offsetByMinutes(int minutes, LongPair areaValue) {
    Long timeStamp;

    if (minutes != 0) {
      timeStamp = areaValue.getFirst() - minutes * 60000;
    } else {
      timeStamp = null;
    }

    return timeStamp;
  }

  /**
   * Returns the previous value minus the difference.
   */
  private static Long differenceFrom(Long value, LongPair areaValue) {
    return areaValue.getSecond() - value;
  }

  /**
   * TIME_OF_BROKEN_PIPE falls through into the shared loop, and the type check inside adds its
   * extra rule for zero or negative values.
   */
  private static void clearInvalidValues(List<LongPair> areaValueList,
                                         LogContent type) {
    // Missing and invalid (-1) values of time types are cleared
    switch (type) {
      case TIME_OF_BROKEN_PIPE:
        // zero or negative values are cleared too
      case TIME_OF_MAXIMUM_FLOW:
      case TIME_OF_MINIMUM_FLOW:
      case TIME_OF_PEAK_FLOW:
      case TIME_OF_MIN_TEMPERATURE:
      case TIME_OF_MIN_PRESSURE:
      case TIME_OF_MAX_TEMPERATURE:
      case TIME_OF_MAX_PRESSURE:
        // looks up the list and replaces the elements that have -1 as a second
        for (int i = 0; i < areaValueList.size(); i++) {
          if (areaValueList.get(i) != null) {
            if ((areaValueList.get(i).getSecond() == null) ||
                (areaValueList.get(i).getSecond() == -1L) ||
                (type == LogContent.TIME_OF_BROKEN_PIPE &&
                 areaValueList.get(i).getSecond() <= 0)) {
              areaValueList.set(i, new LongPair(
                  areaValueList.get(i).getFirst(),
                  null));
            }
          }
        }

        break;
      default:
        break;
    }
  }

  /**
   * Example: an offset of 15, timestamp T and value 120 give T - 900000 + 120000; for
   * TIME_OF_BROKEN_PIPE, a value of 120 means 120 seconds after January 2000.
   */
  private static void applyMinuteOffset(List<LongPair> areaValueList,
                                        LogContent type,
                                        int minutesOffset) {
    if (areaValueList.isEmpty() ||
        minutesOffset == 0 ||
        !isTimeType(type)) {
      return;
    }

    for (int i = 0; i < areaValueList.size(); ++i) {
      // Entries that clearInvalidValues has already set to null are left untouched.
      if (areaValueList.get(i).getFirst() != null && areaValueList.get(i).getSecond() != null) {
        Long offsetedTimestamp = areaValueList.get(i).getFirst();
        Long offsetedValue = areaValueList.get(i).getSecond();
        long minutesInMillis = 60000 * minutesOffset;
        Long correctedValue;

        // Values are seconds; without an offset, and for the time of broken pipe,
        // they count from January 2000, otherwise from the offset timestamp.
        if (minutesInMillis == 0 || type == LogContent.TIME_OF_BROKEN_PIPE) {
          correctedValue = offsetedValue * 1000L + 946684800000L;
        } else {
          long originalTimestamp = offsetedTimestamp - minutesInMillis;
          correctedValue = offsetedValue * 1000L + originalTimestamp;
        }

        areaValueList.set(
            i,
            new LongPair(
                areaValueList.get(i).getFirst(),
                correctedValue));
      }
    }
  }

  /**
   * For the device types that applyScale handles, bit 15 is the sign, bits 13 and 14 select a
   * power of ten and the low 13 bits are the magnitude. Example: 0x6005 gives 5000 and 0xA003
   * gives -30. Other device types keep the value.
   */
  private static void convertFlowValues(List<LongPair> areaValueList,
                                        LogContent type,
                                        SemiType deviceType) {
    if (type == LogContent.CURRENT_FLOW ||
        type == LogContent.BROKEN_PIPE_FLOW ||
        type == LogContent.MAXIMUM_FLOW ||
        type == LogContent.MINIMUM_FLOW ||
        type == LogContent.PEAK_FLOW) {
      for (int i = 0; i < areaValueList.size(); ++i) {
        if (areaValueList.get(i).getFirst() != null && areaValueList.get(i).getSecond() != null) {
          Long flowValue =
              Long.valueOf(
                  TelegramUtils.applyScale(
                      deviceType,
                      areaValueList.get(i).getSecond().intValue()));

          areaValueList.set(
              i,
              new LongPair(
                  areaValueList.get(i).getFirst(),
                  flowValue));
        }
      }
    }
  }

  /**
   * Reads byteCount bits starting at bit byteIndex, most significant first; bits past the stored
   * range read as 0. Example: bits 1, 0, 1 give 5.
   */
  private static Long readBits(final BitSet bitArray, int byteIndex, int byteCount) {
    if (byteCount <= 0 || byteCount > 32) {
      throw new SirtRuntimeException("Unsupported value length!");
    }

    long value = 0;

    for (int index = 0; index < byteCount; index++) {
      value <<= 1;

      if (bitArray.get(byteIndex + index)) {
        value++;
      }
    }

    return value;
  }
}
