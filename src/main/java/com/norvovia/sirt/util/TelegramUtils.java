package com.norvovia.sirt.util;

import com.norvovia.common.enums.DeviceType;
import com.norvovia.common.enums.SemiType;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class TelegramUtils {

  private static final String TAG = "g";

  /**
   * Common formula for counting receive power percentage.
   *
   * @param type
   *     DRF_USB(pos 0) receiver.
   *     SIRT_433,SIRT_868(pos 1) receivers.
   *     MINI_SIRT_433,MINI_SIRT_868(pos 2) receivers.
   * @param signalStrength
   *     Level of signal strength.
   * @return Percentage of signal power [0,100].
   */
  public static float receivePowerPercent(DeviceType type, int signalStrength) {
    // Log is not shown here, so what this call does cannot be confirmed.
    Log.v(TAG, "counting receive power percent, receiver: " + type.toString());
    float power;

    // DRF_USB returns −1 before the clamp, so −1 is the only result outside 0 to 100.
    switch (type) {
      case DRF_USB:
        // power cannot be counted for DRF USB
        return -1.0f;

      case SIRT_433:
        // A strength of 100 gives about 15.44 percent.
        power = (signalStrength * 0.735294f - 58.088234f);
        break;

      case SIRT_868:
        power = (signalStrength * 0.735294f - 45.588234f);
        break;

      case MINI_SIRT_433:
      case MINI_SIRT_868:
        power = (signalStrength * 0.787402f);
        break;

      case UNKNOWN:
        power = 0;
        break;

      default:
        power = (signalStrength * 0.735294f - 29.411764f);
        break;
    }

    if (power > 100.0f) {
      power = 100.0f;
    }

    if (power < 0.0f) {
      power = 0.0f;
    }

    return power;
  }

  /**
   * Creates a Date shifted by the minutes or hours encoded in the timestamp info. Seconds
   * and milliseconds of the result are cleared.
   */
  public static Date shiftedDate(long timestamp, short timeStampInfo, boolean backwards) {
    // Only the value and unit from PacketBuilder are used below. The calendar uses the default
    // time zone.
    PacketBuilder shift = PacketBuilder.decode(timeStampInfo);
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(timestamp);
    calendar.set(Calendar.MILLISECOND, 0);
    calendar.set(Calendar.SECOND, 0);

    int sign = 1;

    if (backwards) {
      sign = -1;
    }

    if (PacketBuilder.TimeUnit2.MINUTE.equals(shift.getUnit())) {
      calendar.add(Calendar.MINUTE, shift.getValue() * sign);
    } else {
      // unit is hour
      // set to the valid hour
      calendar.set(Calendar.MINUTE, 0);
      calendar.add(Calendar.HOUR, shift.getValue() * sign);
    }

    return calendar.getTime();
  }

  public static String readString(byte[] message, int indexStart, int indexEnd, int length) {
    StringBuilder model = new StringBuilder();

    // Stops at the first zero byte, after length bytes or at the end of message.
    for (int i = indexStart; i < indexStart + length && i < message.length; i++) {
      if (message[i] == 0) {
        break;
      }

      model.append((char) message[i]);
    }

    return model.toString();
  }

  public static long toEpochMillis(int secondsSince2000) {
    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
    calendar.clear();
    calendar.set(2000, Calendar.JANUARY, 1);
    // The seconds are read as unsigned. An int of −1 means 4294967295 seconds after 2000-01-01
    // UTC.
    long unsignedSeconds = 0xFFFFFFFFL & (long) secondsSince2000;
    return 1000 * unsignedSeconds + calendar.getTimeInMillis();
  }

  public static int toSecondsSince2000(long millis) {
    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
    calendar.clear();
    calendar.set(2000, Calendar.JANUARY, 1);
    // Integer division truncates toward zero, and the cast keeps the low 32 bits.
    return (int) ((millis - calendar.getTimeInMillis()) / 1000);
  }

  /**
   * Converts relative timestamp to exact the {@link Long} value, which represents time in
   * milliseconds.
   *
   * @param timeStamp
   *     timestamp
   * @param timestampInfo
   *     timestamp info
   * @return exact the {@link Long} value ({@code null} for {@code 0x0} and {@code 0xFFFF})
   */
  public static Long resolveRelativeTime(long timeStamp, short timestampInfo) {
    Long resultTimeStamp = null;

    // 0xFFFF arrives as the short −1. Both it and 0 mean no timestamp.
    if (timestampInfo != 0x00 && timestampInfo != -1) {
      resultTimeStamp = shiftedDate(
          timeStamp,
          timestampInfo,
          true).getTime();
    }

    return resultTimeStamp;
  }

  public static SemiType semiTypeOf(byte[] registerT2UTelegram) {
    // Byte 21 is read unsigned, so the array needs at least 22 bytes.
    int deviceType = registerT2UTelegram[21] & 0xff;

    switch (deviceType) {
      case 7:
        return SemiType.COMPACT;
      case 8:
        return SemiType.I_PERL;
      case 9:
        return SemiType.CORDONEL;
      case 10:
        return SemiType.E_REGISTER;
      case 11:
        return SemiType.PULSE_RF;
      case 12:
        return SemiType.E_REGISTER_CI;
      default:
        return SemiType.UNKNOWN;
    }
  }

  public static int applyScale(SemiType deviceType, int value) {
    // Bit 15 is the sign, bits 14 and 13 are a power of ten from 0 to 3, and bits 12 to 0 are the
    // magnitude. 0xA005 gives −50.
    if (deviceType == SemiType.PULSE_RF ||
        deviceType == SemiType.E_REGISTER_CI ||
        deviceType == SemiType.CORDONEL) {
      int factor = 1;
      if ((value & 0x8000) >> 15 == 1) {
        factor = -1;
      }

      int magnitude = value & 0x1fff;

      int scaleIndex = (value & 0x6000) >> 13;

      // Converting the index to the appropriate scale value
      Integer scalingCoefficient = Double.valueOf(Math.pow(10, scaleIndex)).intValue();
      return factor * magnitude * scalingCoefficient;
    }

    // Other device types return the raw value unchanged.
    return value;
  }

  public static int getStatusByte(byte[] message) {
    // Returns byte 8 as 0 to 255.
    return message[8] & 0xff;
  }
}
