package com.norvovia.sirtlib;

import com.norvovia.common.enums.AlarmExtended;
import com.norvovia.common.enums.DeviceType;
import com.norvovia.common.enums.MeasuredInterval;
import com.norvovia.common.enums.PressureUnit;
import com.norvovia.common.enums.TemperatureUnit;
import com.norvovia.common.units.MeterUnit;
import com.norvovia.common.units.UnitHelper;
import com.norvovia.common.util.addressexception.AddressValueException;
import com.norvovia.sirt.telegram.ActionRequirementsBuilderFactory;
import com.norvovia.sirt.telegram.AirFrame;
import com.norvovia.sirt.telegram.ExtendedTelegramA;
import com.norvovia.sirt.telegram.ExtendedTelegramB;
import com.norvovia.sirt.telegram.ExtendedTelegramC;
import com.norvovia.sirt.telegram.ExtendedTelegramD;
import com.norvovia.sirt.telegram.MeterTelegram;
import com.norvovia.sirt.telegram.RepeaterTelegram;
import com.norvovia.sirt.telegram.TimedTelegram;
import com.norvovia.sirt.telegram.wmbus.WMbusFrame;
import com.norvovia.sirt.log.LogMarker;
import com.norvovia.sirt.util.SirtUtil;
import com.norvovia.sirt.util.TelegramCodec;
import com.norvovia.sirtlib.telegrams.BupTelegram;
import com.norvovia.sirtlib.telegrams.SemiCordonelTelegram;
import com.norvovia.sirtlib.telegrams.SemiEregisterTelegram;
import com.norvovia.sirtlib.telegrams.SemiIperlTelegram;
import com.norvovia.sirtlib.telegrams.SemiPulseRfTelegram;
import com.norvovia.sirtlib.telegrams.SemiTelegram;
import com.norvovia.sirtlib.telegrams.SrfTelegram;
import com.norvovia.sirtlib.telegrams.Telegram;
import com.norvovia.sirtlib.telegrams.WMbusTelegram;
import com.norvovia.sirtlib.telegrams.logs.LogContent;

/**
 * Maps SIRT meter frames onto the sirtlib telegram types. All members are static, and
 * parseTelegram is the only entry point.
 */
class TelegramMapper implements LogMarker
{
  /**
   * Header fields are always copied. Alarms and value are copied only when the frame was not
   * encrypted, so an encrypted repeater frame yields a BupTelegram with header data only.
   */
  private static void fillBupTelegram(BupTelegram bupTelegram, RepeaterTelegram repeaterTelegram)
  {
    TelegramMapper.fillSrfTelegram(bupTelegram, repeaterTelegram);
    if (bupTelegram.isDecrypted())
    {
      bupTelegram.setAlarms(repeaterTelegram.getHopCount());
      bupTelegram.setValue(repeaterTelegram.getValue());
    }
  }

  private static BupTelegram createBupTelegram(RepeaterTelegram repeaterTelegram)
  {
    BupTelegram bupTelegram = new BupTelegram();
    fillBupTelegram(bupTelegram, repeaterTelegram);
    return bupTelegram;
  }

  /**
   * No decryption happens for wM-Bus frames: the telegram is always marked undecrypted and keeps
   * the frame's raw bytes.
   */
  private static WMbusTelegram createWMbusTelegram(WMbusFrame wMbusFrame)
  {
    WMbusTelegram wMbusTelegram = new WMbusTelegram();
    wMbusTelegram.setAddress(wMbusFrame.getAddress());
    wMbusTelegram.setDecrypted(false);
    wMbusTelegram.setRssi(wMbusFrame.getRssi());
    wMbusTelegram.setTimestamp(wMbusFrame.getTimestamp());
    wMbusTelegram.setBytes(wMbusFrame.getBytes());
    return wMbusTelegram;
  }

  /**
   * The decrypted flag is set by fillSrfTelegram, so that call must come before the check. An
   * encrypted frame leaves key, log content, interval, start index and error flag unset.
   */
  private static com.norvovia.sirtlib.telegrams.LogTelegram createAdvancedTelegram(
      TimedTelegram timedTelegram)
  {
    com.norvovia.sirtlib.telegrams.LogTelegram logTelegram =
        new com.norvovia.sirtlib.telegrams.LogTelegram();
    TelegramMapper.fillSrfTelegram(logTelegram, timedTelegram);
    if (logTelegram.isDecrypted())
    {
      logTelegram.setKey(timedTelegram.getKey());
      logTelegram.setLogContent(timedTelegram.getTime());
      logTelegram.setInterval(timedTelegram.getCounter());
      logTelegram.setStartIndex(timedTelegram.getInterval());
      final int time = timedTelegram.getTime();
      // More than one set bit in the time field flags an error. For example 0b0100 gives false,
      // 0b0110 gives true, and 0 gives false.
      logTelegram.setHasError(Integer.bitCount(time) > 1);
    }
    return logTelegram;
  }

  /**
   * Fills the fields shared by the four extended telegram kinds. Event start times go through
   * applyTimeOffset with true, and event end times through getOffsetTime, both against the frame
   * timestamp. New start/end pairs in the create methods follow the same pattern.
   */
  private static void fillSemiTelegram(ActionRequirementsBuilderFactory extendedTelegram,
      SemiTelegram telegram)
  {
    TelegramMapper.fillSrfTelegram(telegram, extendedTelegram);

    telegram.setPamStatus(extendedTelegram.getPamStatus());
    telegram.setPamRssi(extendedTelegram.getPamRssi());
    telegram.setSemiType(extendedTelegram.getSemiType());
    telegram.setTransmissionInterval(extendedTelegram.getTransmissionInterval());
    telegram.setLatInterval(extendedTelegram.getLatInterval());
    // Only the current flow is decoded according to the semi type. Maximum and backward flow are
    // stored as received.
    telegram.setCurrentFlow(SirtUtil.decodeSemiValue(extendedTelegram.getSemiType(),
        extendedTelegram.getCurrentFlow()));
    telegram.setMaximumFlow(extendedTelegram.getMaximumFlow());
    telegram.setBackwardVolume(extendedTelegram.getBackwardVolume());
    // An unparseable unit code does not abort mapping: the telegram gets a default MeterUnit
    // instead.
    try
    {
      UnitHelper.getInstance();
      final MeterUnit unit = UnitHelper.parseUnit(extendedTelegram.getUnitCode());
      telegram.setUnit(unit);
    }
    catch (AddressValueException e)
    {
      telegram.setUnit(new MeterUnit());
    }
    telegram.setmBusStatus(extendedTelegram.getMbusStatus());
    telegram.setmBusTransmissionInterval(extendedTelegram.getMbusTransmissionInterval());
    telegram.setAlarmActiveInformation(extendedTelegram.getAlarmActiveInformation());
    telegram.setLeakageParams(extendedTelegram.getLeakageParams());
    telegram.setBrokenPipeParams(extendedTelegram.getBrokenPipeParams());

    // This is the only applyTimeOffset call in the mapper that passes false. Aligning it with the
    // start times changes the stored battery value.
    final long valueAtOffset =
        SirtUtil.applyTimeOffset(extendedTelegram.getTimestamp(),
            extendedTelegram.getBatteryRemaining(), false).getTime();
    telegram.setBatteryRemaining(valueAtOffset);

    telegram.setActualDateAndTime(SirtUtil.sirtTimeToMillis(extendedTelegram.getActualDateAndTime()));

    telegram.setBatteryEndDetected(SirtUtil.getOffsetTime(extendedTelegram.getTimestamp(),
        extendedTelegram.getBatteryEndDetected()));
    telegram.setTimeOfMaximumFlow(SirtUtil.applyTimeOffset(extendedTelegram.getTimestamp(),
        extendedTelegram.getTimeOfMaximumFlow(), true).getTime());
    telegram.setBatteryLowDetected(SirtUtil.applyTimeOffset(extendedTelegram.getTimestamp(),
        extendedTelegram.getBatteryLowDetected(), true).getTime());

    telegram.setLeakStart(SirtUtil.applyTimeOffset(extendedTelegram.getTimestamp(),
        extendedTelegram.getLeakStart(), true).getTime());
    telegram.setLeakEnd(SirtUtil.getOffsetTime(extendedTelegram.getTimestamp(),
        extendedTelegram.getLeakEnd()));

    telegram.setBackflowStart(SirtUtil.applyTimeOffset(extendedTelegram.getTimestamp(),
        extendedTelegram.getBackflowStart(), true).getTime());
    telegram.setBackflowEnd(SirtUtil.getOffsetTime(extendedTelegram.getTimestamp(),
        extendedTelegram.getBackflowEnd()));

    telegram.setBrokenPipeStart(SirtUtil.applyTimeOffset(extendedTelegram.getTimestamp(),
        extendedTelegram.getBrokenPipeStart(), true).getTime());
    telegram.setBrokenPipeEnd(SirtUtil.getOffsetTime(extendedTelegram.getTimestamp(),
        extendedTelegram.getBrokenPipeEnd()));

    telegram.setLogContent(LogContent.parseLogContentValue(extendedTelegram.getLogContent()));
    telegram.setLoggingInterval(extendedTelegram.getLoggingInterval());
    telegram.setFixedDateReadingContent(LogContent.parseLogContentValue(
        extendedTelegram.getFixedDateReadingContent()));
    telegram.setDayOfTheMonth(extendedTelegram.getDayOfTheMonth());
    telegram.setActualDateAndTime(SirtUtil.sirtTimeToMillis(extendedTelegram.getActualDateAndTime()));

    telegram.setHistoricalErrorLimit(extendedTelegram.getHistoricalErrorLimit());
    telegram.setCustomerSpecificText(extendedTelegram.getCustomerSpecificText());

    telegram.setTimeOfFDRReset(SirtUtil.getOffsetTime(extendedTelegram.getTimestamp(),
        extendedTelegram.getTimeOfFdrReset()));
    telegram.setTimeOfLogReset(SirtUtil.getOffsetTime(extendedTelegram.getTimestamp(),
        extendedTelegram.getTimeOfLogReset()));
  }

  /**
   * Adds cable-cut times and pulse-meter fields on top of the shared semi fields.
   */
  private static SemiPulseRfTelegram createSemiPulseRfTelegram(ExtendedTelegramD eTelegramD)
  {
    SemiPulseRfTelegram telegram = new SemiPulseRfTelegram();
    fillSemiTelegram(eTelegramD, telegram);

    telegram.setCableCutStart(SirtUtil.applyTimeOffset(eTelegramD.getTimestamp(),
        eTelegramD.getCableCutStart(), true).getTime());
    telegram.setCableCutEnd(SirtUtil
        .getOffsetTime(eTelegramD.getTimestamp(), eTelegramD.getCableCutEnd()));
    telegram.setMeterId(eTelegramD.getMeterId());
    telegram.setNumberOfDials(eTelegramD.getNumberOfDials());
    telegram.setDirectionDetection(eTelegramD.getDirectionDetection());
    telegram.setPulseWeight(eTelegramD.getPulseWeight());
    telegram.setEnhancedMbusAddress(eTelegramD.getEnhancedMbusAddress());
    return telegram;
  }

  /**
   * Adds module-removed and magnetic-tamper times plus meter identity fields on top of the shared
   * semi fields.
   */
  private static SemiEregisterTelegram createSemiEregisterTelegram(ExtendedTelegramB eTelegramB)
  {
    SemiEregisterTelegram telegram = new SemiEregisterTelegram();
    fillSemiTelegram(eTelegramB, telegram);
    telegram.setModuleRemovedStart(SirtUtil.applyTimeOffset(eTelegramB.getTimestamp(),
        eTelegramB.getModuleRemovedStart(), true).getTime());
    telegram.setModuleRemovedEnd(SirtUtil.getOffsetTime(eTelegramB.getTimestamp(),
        eTelegramB.getModuleRemovedEnd()));
    telegram.setMagneticTamperStart(SirtUtil.applyTimeOffset(eTelegramB.getTimestamp(),
        eTelegramB.getMagneticTamperStart(), true).getTime());
    telegram.setMagneticTamperEnd(SirtUtil.getOffsetTime(eTelegramB
        .getTimestamp(), eTelegramB.getMagneticTamperEnd()));
    telegram.setMeterSizeId(eTelegramB.getMeterSizeId());
    telegram.setMeterId(eTelegramB.getMeterId());
    telegram.setNumberOfDials(eTelegramB.getNumberOfDials());
    return telegram;
  }

  private static SemiCordonelTelegram createSemiCordonelTelegram(ExtendedTelegramA eTelegramA)
  {
    SemiCordonelTelegram telegram = new SemiCordonelTelegram();
    TelegramMapper.fillSemiTelegram(eTelegramA, telegram);
    telegram.setBatteryCapacity((int) eTelegramA.getBatteryCapacity());
    // 0xffff means no pressure reading is available
    telegram.setActualPressure(eTelegramA.getActualPressure() == 0xffff ? null
        : eTelegramA.getActualPressure());
    telegram.setPressureUnit(PressureUnit.parseValue(eTelegramA.getPressureUnit()));
    telegram.setPressureOffset(eTelegramA.getPressureOffset());
    telegram.setPressureInterval(MeasuredInterval.parseValue(eTelegramA.getPressureInterval()));
    telegram.setMinPressureThreshold(eTelegramA.getMinPressureThreshold());
    telegram.setMaxPressureThreshold(eTelegramA.getMaxPressureThreshold());
    telegram.setMinPressureInterval(MeasuredInterval.parseValue(eTelegramA.getMinPressureInterval()));
    telegram.setMaxPressureInterval(MeasuredInterval.parseValue(eTelegramA.getMaxPressureInterval()));
    telegram.setActualTemperature(eTelegramA.getActualTemperature());
    telegram.setTemperatureUnit(TemperatureUnit.parseValue(eTelegramA.getTemperatureUnit()));
    telegram.setTemperatureInterval(MeasuredInterval.parseValue(eTelegramA.getTemperatureInterval()));
    telegram.setMinTemperatureThreshold(eTelegramA.getMinTemperatureThreshold());
    telegram.setMaxTemperatureThreshold(eTelegramA.getMaxTemperatureThreshold());
    telegram.setMinTemperatureInterval(MeasuredInterval.parseValue(
        eTelegramA.getMinTemperatureInterval()));
    telegram.setMaxTemperatureInterval(MeasuredInterval.parseValue(
        eTelegramA.getMaxTemperatureInterval()));
    telegram.setPulseOutputParameter(eTelegramA.getPulseOutputParameter());
    // Both the alarms and their mask are filtered against the same device type, so the two stay
    // comparable bit for bit.
    Integer extendedAlarms = eTelegramA.getExtendedAlarms();
    DeviceType deviceType = DeviceType.CORDONEL_433;
    telegram.setExtendedAlarms(UnitHelper.filterAlarms(extendedAlarms, deviceType,
        AlarmExtended.values()));
    telegram.setExtendedAlarmsMask(UnitHelper.filterAlarms(eTelegramA.getExtendedAlarmsMask(),
        deviceType, AlarmExtended.values()));
    // The cast to short keeps only the low 16 bits before parsing, e.g. 0x12345 becomes 0x2345.
    telegram.setExtendedLogContent(LogContent.parseLogContentValue(
        (short) eTelegramA.getExtendedLogContent()));
    telegram.setExtendedFdrContent(LogContent.parseLogContentValue(
        (short) eTelegramA.getExtendedFdrContent()));
    telegram.setMaxPressureStart(SirtUtil.applyTimeOffset(eTelegramA.getTimestamp(),
        eTelegramA.getMaxPressureStart(), true).getTime());
    telegram.setMaxPressureEnd(SirtUtil.getOffsetTime(eTelegramA.getTimestamp(),
        eTelegramA.getMaxPressureEnd()));
    telegram.setMinPressureStart(SirtUtil.applyTimeOffset(eTelegramA.getTimestamp(),
        eTelegramA.getMinPressureStart(), true).getTime());
    telegram.setMinPressureEnd(SirtUtil.getOffsetTime(eTelegramA.getTimestamp(),
        eTelegramA.getMinPressureEnd()));
    telegram.setMaxTemperatureStart(SirtUtil.applyTimeOffset(eTelegramA.getTimestamp(),
        eTelegramA.getMaxTemperatureStart(), true).getTime());
    telegram.setMaxTemperatureEnd(SirtUtil.getOffsetTime(eTelegramA.getTimestamp(),
        eTelegramA.getMaxTemperatureEnd()));
    telegram.setMinTemperatureStart(SirtUtil.applyTimeOffset(eTelegramA.getTimestamp(),
        eTelegramA.getMinTemperatureStart(), true).getTime());
    telegram.setMinTemperatureEnd(SirtUtil.getOffsetTime(eTelegramA.getTimestamp(),
        eTelegramA.getMinTemperatureEnd()));
    telegram.setMediumAbsentStart(SirtUtil.applyTimeOffset(eTelegramA.getTimestamp(),
        eTelegramA.getMediumAbsentStart(), true).getTime());
    telegram
        .setMediumAbsentEnd(SirtUtil.getOffsetTime(eTelegramA.getTimestamp(),
            eTelegramA.getMediumAbsentEnd()));
    telegram.setMeterSizeId(eTelegramA.getMeterSizeId());
    telegram.setPressureCalibrationOffset(eTelegramA.getPressureCalibrationOffset());
    return telegram;
  }

  /**
   * Adds air-in-service and magnetic-tamper times on top of the shared semi fields.
   */
  private static SemiIperlTelegram createSemiIperlTelegram(ExtendedTelegramC eTelegramC)
  {
    SemiIperlTelegram telegram = new SemiIperlTelegram();
    TelegramMapper.fillSemiTelegram(eTelegramC, telegram);
    telegram.setAirInServiceStart(SirtUtil.applyTimeOffset(eTelegramC.getTimestamp(),
        eTelegramC.getAirInServiceStart(), true).getTime());
    telegram
        .setAirInServiceEnd(SirtUtil.getOffsetTime(eTelegramC.getTimestamp(),
            eTelegramC.getAirInServiceEnd()));
    telegram.setMagneticTamperStart(SirtUtil.applyTimeOffset(eTelegramC.getTimestamp(),
        eTelegramC.getMagneticTamperStart(), true).getTime());
    telegram.setMagneticTamperEnd(SirtUtil.getOffsetTime(eTelegramC.getTimestamp(),
        eTelegramC.getMagneticTamperEnd()));
    return telegram;
  }

  /**
   * Returns null for a null input and for any type not listed below. The key is used only for
   * AirFrame input; wM-Bus frames ignore it.
   */
  public static Telegram parseTelegram(MeterTelegram meterTelegram, String key)
  {
    if (meterTelegram != null)
    {
        if (meterTelegram instanceof AirFrame) {
      // air frames are decoded with the given key before they are mapped
      meterTelegram = TelegramCodec.decryptTelegram(meterTelegram, key);
      Telegram telegram;

      // The first matching instanceof wins. If one of these types extends another, reordering the
      // branches changes which telegram kind is produced.
      if (meterTelegram instanceof ExtendedTelegramD)
      {
        ExtendedTelegramD extendedTelegram = (ExtendedTelegramD)meterTelegram;
        telegram = createSemiPulseRfTelegram(extendedTelegram);
      }
      else if (meterTelegram instanceof ExtendedTelegramB)
      {
        ExtendedTelegramB extendedTelegram = (ExtendedTelegramB)meterTelegram;
        telegram = createSemiEregisterTelegram(extendedTelegram);
      }
      else if (meterTelegram instanceof ExtendedTelegramA)
      {
        ExtendedTelegramA extendedTelegram = (ExtendedTelegramA)meterTelegram;
        telegram = createSemiCordonelTelegram(extendedTelegram);
      }
      else if (meterTelegram instanceof ExtendedTelegramC)
      {
        ExtendedTelegramC extendedTelegram = (ExtendedTelegramC)meterTelegram;
        telegram = createSemiIperlTelegram(extendedTelegram);
      }
      else if (meterTelegram instanceof RepeaterTelegram)
      {
        RepeaterTelegram repeaterTelegram = (RepeaterTelegram)meterTelegram;
        telegram = createBupTelegram(repeaterTelegram);
      }
      else if (meterTelegram instanceof TimedTelegram)
      {
        TimedTelegram timedTelegram = (TimedTelegram)meterTelegram;
        telegram = createAdvancedTelegram(timedTelegram);
      }
            else {
                // An air frame of an unlisted subtype maps to null rather than to a generic
                // telegram.
                return null;
            }
      return telegram;
    }
        else if (meterTelegram instanceof WMbusFrame) {
      WMbusFrame wMbusFrame = (WMbusFrame)meterTelegram;
      Telegram telegram = createWMbusTelegram(wMbusFrame);
            return telegram;
    }
      else
      {
      return null;
      }
        }
    return null;
  }

  /**
   * Copies the header fields every telegram carries. The decrypted flag is derived here from the
   * source's encrypted flag, and callers test it right after. Masking with 0xFFFFFFFF keeps the
   * low 32 bits, so an address read as -1 is stored as 4294967295.
   */
  private static void fillSrfTelegram(SrfTelegram target, AirFrame source)
  {
    target.setTimestamp(source.getTimestamp());
    target.setRssi(source.getSignalStrength());
    // the address is an unsigned 32-bit value
    target.setAddress(source.getAddress() & 4294967295L);
    target.setDecrypted(!source.isEncrypted());
    target.setAppCode(source.getAppCode());
    target.setRfSequence(source.getRfSequence());
    target.setAppSequence(source.getAppSequence());
  }
}
