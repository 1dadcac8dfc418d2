/*
 * Turns decoded radio frames into telegram objects. parseTelegram is the entry point: a DeviceSpec
 * frame is first decrypted with the caller's key and then sent by its runtime type to one create
 * method, while a CompactTelegram is wrapped as a wM-Bus telegram without decryption. The create
 * methods build in layers: fillSrfTelegram copies the common header and the decrypted flag,
 * fillBupTelegram adds status and sequence only when that flag is set, fillSemiTelegram adds the
 * shared field block, and each variant method then adds its own fields. All methods are static and
 * the class keeps no state.
 */
package com.norvovia.sirtlib;

import com.norvovia.common.enums.AlarmExtended;
import com.norvovia.common.enums.DeviceType;
import com.norvovia.common.enums.MeasuredInterval;
import com.norvovia.common.enums.PressureUnit;
import com.norvovia.common.enums.TemperatureUnit;
import com.norvovia.common.units.MeterUnit;
import com.norvovia.common.units.UnitHelper;
import com.norvovia.common.util.addressexception.AddressValueException;
import com.norvovia.sirt.frame.CompactFrame;
import com.norvovia.sirt.frame.DeviceFrame;
import com.norvovia.sirt.frame.DeviceSpec;
import com.norvovia.sirt.frame.Frame;
import com.norvovia.sirt.frame.OffsetFrame;
import com.norvovia.sirt.frame.VariantFourFrame;
import com.norvovia.sirt.frame.VariantOneFrame;
import com.norvovia.sirt.frame.VariantThreeFrame;
import com.norvovia.sirt.frame.VariantTwoFrame;
import com.norvovia.sirt.protocol.parse.CompactTelegram;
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

class TelegramMapper implements LogMarker
{
  /**
   * Fills the repeater fields on top of the common header. fillSrfTelegram must run first because
   * it sets the decrypted flag tested below; when that flag is false, the alarm and value fields
   * are not touched.
   */
  private static void fillBupTelegram(BupTelegram bupTelegram, Frame repeaterTelegram)
  {
    TelegramMapper.fillSrfTelegram(bupTelegram, repeaterTelegram);
    if (bupTelegram.isDecrypted())
    {
      bupTelegram.setAlarms(repeaterTelegram.getStatus());
      bupTelegram.setValue(repeaterTelegram.getSequenceNumber());
    }
  }

  /**
   * Used by parseTelegram for a Frame that matched none of the variant frame types.
   */
  private static BupTelegram createBupTelegram(Frame repeaterTelegram)
  {
    BupTelegram bupTelegram = new BupTelegram();
    fillBupTelegram(bupTelegram, repeaterTelegram);
    return bupTelegram;
  }

  /**
   * Builds a wM-Bus telegram with no decryption and no field parsing: only address, signal,
   * timestamp and raw bytes are taken over, and the telegram is marked not decrypted whatever the
   * frame holds.
   */
  private static WMbusTelegram createWMbusTelegram(CompactTelegram wMbusFrame)
  {
    WMbusTelegram wMbusTelegram = new WMbusTelegram();
    wMbusTelegram.setAddress(wMbusFrame.getId());
    wMbusTelegram.setDecrypted(false);
    wMbusTelegram.setRssi(wMbusFrame.getSignal());
    wMbusTelegram.setTimestamp(wMbusFrame.getTimestamp());
    wMbusTelegram.setBytes(wMbusFrame.getBytes());
    return wMbusTelegram;
  }

  /**
   * Maps a CompactFrame to a log telegram. As in fillBupTelegram, the header comes first and the
   * log fields are filled only if the frame was decrypted.
   */
  private static com.norvovia.sirtlib.telegrams.LogTelegram createAdvancedTelegram(
      CompactFrame timedTelegram)
  {
    com.norvovia.sirtlib.telegrams.LogTelegram logTelegram =
        new com.norvovia.sirtlib.telegrams.LogTelegram();
    TelegramMapper.fillSrfTelegram(logTelegram, timedTelegram);
    if (logTelegram.isDecrypted())
    {
      logTelegram.setRawData(timedTelegram.getBytes());
      logTelegram.setLogContent(timedTelegram.getCount());
      logTelegram.setInterval(timedTelegram.getLength());
      logTelegram.setStartIndex(timedTelegram.getChecksum());
      // The error flag is set when the count has more than one bit set: a count of 4 (binary 100)
      // gives bitCount 1 and no error, 6 (binary 110) gives 2 and an error, and 0 gives no error.
      final int time = timedTelegram.getCount();
      logTelegram.setHasError(Integer.bitCount(time) > 1);
    }
    return logTelegram;
  }

  /**
   * Fills the field block shared by the four variant frames. It starts with fillBupTelegram so
   * header and repeater fields are in place, then reads each field from the frame; unlike the
   * repeater fields, these are set whether or not the frame was decrypted.
   */
  private static void fillSemiTelegram(OffsetFrame extendedTelegram,
      SemiTelegram telegram)
  {
    TelegramMapper.fillBupTelegram(telegram, extendedTelegram);

    telegram.setPamStatus(extendedTelegram.getKindByte());
    telegram.setPamRssi(extendedTelegram.getSubKind());
    telegram.setSemiType(extendedTelegram.getSemiType());
    telegram.setTransmissionInterval(extendedTelegram.readShortAtFixed22());
    telegram.setLatInterval(extendedTelegram.readUnsignedByteAtFixed24());
    // How the raw flow value is decoded depends on the semi type read from the same frame.
    telegram.setCurrentFlow(SirtUtil.decodeSemiValue(extendedTelegram.getSemiType(),
        extendedTelegram.readShortAtFixed25()));
    telegram.setMaximumFlow(extendedTelegram.readShortAtSlotR());
    telegram.setBackwardVolume(extendedTelegram.readIntAtFixed27());
    // A unit byte that UnitHelper.parseUnit rejects with AddressValueException does not abort the
    // mapping; the telegram gets a default MeterUnit instead.
    try
    {
      UnitHelper.getInstance();
      final MeterUnit unit = UnitHelper.parseUnit(extendedTelegram.readByteAtSlotH());
      telegram.setUnit(unit);
    }
    catch (AddressValueException e)
    {
      telegram.setUnit(new MeterUnit());
    }
    telegram.setmBusStatus(extendedTelegram.readByteAtSlotI());
    telegram.setmBusTransmissionInterval(extendedTelegram.readUnsignedShortAtSlotJ());
    telegram.setAlarmActiveInformation(extendedTelegram.readByteAtSlotK());
    telegram.setLeakageParams(extendedTelegram.readByteAtSlotL());
    telegram.setBrokenPipeParams(extendedTelegram.readByteAtSlotM());

    // The times below each combine the frame's own timestamp with a short field read from the
    // frame. Start-of-event fields use applyTimeOffset with true, end-of-event fields use
    // getOffsetTime, and battery remaining uses applyTimeOffset with false, so swapping a call
    // changes how that field is derived.
    final long valueAtOffset =
        SirtUtil.applyTimeOffset(extendedTelegram.getTimestamp(),
            extendedTelegram.readShortAtSlotN(), false).getTime();
    telegram.setBatteryRemaining(valueAtOffset);

    telegram.setActualDateAndTime(SirtUtil.sirtTimeToMillis(extendedTelegram.readIntAtFieldI()));

    telegram.setBatteryEndDetected(SirtUtil.getOffsetTime(extendedTelegram.getTimestamp(),
        extendedTelegram.getTrailerShort()));
    telegram.setTimeOfMaximumFlow(SirtUtil.applyTimeOffset(extendedTelegram.getTimestamp(),
        extendedTelegram.readShortAtSlotS(), true).getTime());
    telegram.setBatteryLowDetected(SirtUtil.applyTimeOffset(extendedTelegram.getTimestamp(),
        extendedTelegram.readShortAtSlotT(), true).getTime());

    telegram.setLeakStart(SirtUtil.applyTimeOffset(extendedTelegram.getTimestamp(),
        extendedTelegram.readShortAtSlotU(), true).getTime());
    telegram.setLeakEnd(SirtUtil.getOffsetTime(extendedTelegram.getTimestamp(),
        extendedTelegram.readShortAtSlotV()));

    telegram.setBackflowStart(SirtUtil.applyTimeOffset(extendedTelegram.getTimestamp(),
        extendedTelegram.readShortAtSlotY(), true).getTime());
    telegram.setBackflowEnd(SirtUtil.getOffsetTime(extendedTelegram.getTimestamp(),
        extendedTelegram.readShortAtSlotZ()));

    telegram.setBrokenPipeStart(SirtUtil.applyTimeOffset(extendedTelegram.getTimestamp(),
        extendedTelegram.readShortAtFieldA(), true).getTime());
    telegram.setBrokenPipeEnd(SirtUtil.getOffsetTime(extendedTelegram.getTimestamp(),
        extendedTelegram.readShortAtFieldB()));

    // Both log content and fixed-date-reading content are decoded from a short by
    // LogContent.parseLogContentValue.
    telegram.setLogContent(LogContent.parseLogContentValue(extendedTelegram.readShortAtFieldC()));
    telegram.setLoggingInterval(extendedTelegram.readUnsignedShortAtFieldD());
    telegram.setFixedDateReadingContent(LogContent.parseLogContentValue(
        extendedTelegram.readShortAtFieldF()));
    telegram.setDayOfTheMonth(extendedTelegram.readByteAtFieldH());
    telegram.setActualDateAndTime(SirtUtil.sirtTimeToMillis(extendedTelegram.readIntAtFieldI()));

    telegram.setHistoricalErrorLimit(extendedTelegram.readByteAtFieldJ());
    // The customer text comes from the frame's display string, not from a field read at a
    // position.
    telegram.setCustomerSpecificText(extendedTelegram.toDisplayString());

    telegram.setTimeOfFDRReset(SirtUtil.getOffsetTime(extendedTelegram.getTimestamp(),
        extendedTelegram.readShortAtFieldG()));
    telegram.setTimeOfLogReset(SirtUtil.getOffsetTime(extendedTelegram.getTimestamp(),
        extendedTelegram.readShortAtFieldE()));
  }

  /**
   * Variant-four frames: the shared block first, then cable-cut start and end times and the meter
   * fields specific to this frame type.
   */
  private static SemiPulseRfTelegram createSemiPulseRfTelegram(VariantFourFrame eTelegramD)
  {
    SemiPulseRfTelegram telegram = new SemiPulseRfTelegram();
    fillSemiTelegram(eTelegramD, telegram);

    telegram.setCableCutStart(SirtUtil.applyTimeOffset(eTelegramD.getTimestamp(),
        eTelegramD.readShortAt52(), true).getTime());
    telegram.setCableCutEnd(SirtUtil
        .getOffsetTime(eTelegramD.getTimestamp(), eTelegramD.readShortAt54()));
    telegram.setMeterId(eTelegramD.readIntAt93());
    telegram.setNumberOfDials(eTelegramD.readUnsignedByteAt89());
    telegram.setDirectionDetection(eTelegramD.readByteAt90());
    telegram.setPulseWeight(eTelegramD.readUnsignedShortAt91());
    telegram.setEnhancedMbusAddress(eTelegramD.readUnsignedIntAt97());
    return telegram;
  }

  /**
   * Variant-two frames add module-removed and magnetic-tamper periods, each as a start and end
   * time from the frame timestamp, plus meter size, id and dial count.
   */
  private static SemiEregisterTelegram createSemiEregisterTelegram(VariantTwoFrame eTelegramB)
  {
    SemiEregisterTelegram telegram = new SemiEregisterTelegram();
    fillSemiTelegram(eTelegramB, telegram);
    telegram.setModuleRemovedStart(SirtUtil.applyTimeOffset(eTelegramB.getTimestamp(),
        eTelegramB.readShortAt57(), true).getTime());
    telegram.setModuleRemovedEnd(SirtUtil.getOffsetTime(eTelegramB.getTimestamp(),
        eTelegramB.readShortAt59()));
    telegram.setMagneticTamperStart(SirtUtil.applyTimeOffset(eTelegramB.getTimestamp(),
        eTelegramB.readShortAt61(), true).getTime());
    telegram.setMagneticTamperEnd(SirtUtil.getOffsetTime(eTelegramB
        .getTimestamp(), eTelegramB.readShortAt63()));
    telegram.setMeterSizeId(eTelegramB.readUnsignedByteAt31());
    telegram.setMeterId(eTelegramB.readIntAt33());
    telegram.setNumberOfDials(eTelegramB.readVariantAt98());
    return telegram;
  }

  /**
   * Variant-one frames carry the largest extra block: pressure and temperature readings,
   * thresholds and intervals, extended alarms and further event periods, on top of the shared
   * fields.
   */
  private static SemiCordonelTelegram createSemiCordonelTelegram(VariantOneFrame eTelegramA)
  {
    SemiCordonelTelegram telegram = new SemiCordonelTelegram();
    TelegramMapper.fillSemiTelegram(eTelegramA, telegram);
    telegram.setBatteryCapacity((int) eTelegramA.readByteAt40());
    // 0xffff means no pressure reading is available
    telegram.setActualPressure(eTelegramA.readShortAt88() == (short) 0xffff ? null
        : eTelegramA.readShortAt88());
    // Units and intervals come from nibble reads; the low and high nibble reads at the same
    // position supply two separate values, such as the pressure and temperature units here.
    telegram.setPressureUnit(PressureUnit.parseValue(eTelegramA.readLowNibbleAt92()));
    telegram.setPressureOffset(eTelegramA.readUnsignedByteAt91());
    telegram.setPressureInterval(MeasuredInterval.parseValue(eTelegramA.readLowNibbleAt98()));
    telegram.setMinPressureThreshold(eTelegramA.readShortAt93());
    telegram.setMaxPressureThreshold(eTelegramA.readShortAt95());
    telegram.setMinPressureInterval(MeasuredInterval.parseValue(eTelegramA.readLowNibbleAt97()));
    telegram.setMaxPressureInterval(MeasuredInterval.parseValue(eTelegramA.readHighNibbleAt97()));
    telegram.setActualTemperature(eTelegramA.readUnsignedByteAt90());
    telegram.setTemperatureUnit(TemperatureUnit.parseValue(eTelegramA.readHighNibbleAt92()));
    telegram.setTemperatureInterval(MeasuredInterval.parseValue(eTelegramA.readHighNibbleAt98()));
    telegram.setMinTemperatureThreshold(eTelegramA.readUnsignedByteAt99());
    telegram.setMaxTemperatureThreshold(eTelegramA.readUnsignedByteAt100());
    telegram.setMinTemperatureInterval(MeasuredInterval.parseValue(
        eTelegramA.readLowNibbleAt101()));
    telegram.setMaxTemperatureInterval(MeasuredInterval.parseValue(
        eTelegramA.readHighNibbleAt101()));
    telegram.setPulseOutputParameter(eTelegramA.readUnsignedByteAt102());
    // The alarm byte and its mask both go through UnitHelper.filterAlarms with the same device
    // type and the full AlarmExtended list, so both are filtered by one rule.
    Integer extendedAlarms = eTelegramA.readUnsignedByteAt103();
    DeviceType deviceType = DeviceType.CORDONEL_433;
    telegram.setExtendedAlarms(UnitHelper.filterAlarms(extendedAlarms, deviceType,
        AlarmExtended.values()));
    telegram.setExtendedAlarmsMask(UnitHelper.filterAlarms(eTelegramA.readUnsignedByteAt104(),
        deviceType, AlarmExtended.values()));
    // The unsigned reads are cast back to short before parsing, so 65535 becomes -1 and the parser
    // gets the same bit pattern as the signed reads in fillSemiTelegram.
    telegram.setExtendedLogContent(LogContent.parseLogContentValue(
        (short) eTelegramA.readUnsignedShortAt121()));
    telegram.setExtendedFdrContent(LogContent.parseLogContentValue(
        (short) eTelegramA.readUnsignedShortAt123()));
    telegram.setMaxPressureStart(SirtUtil.applyTimeOffset(eTelegramA.getTimestamp(),
        eTelegramA.readShortAt105(), true).getTime());
    telegram.setMaxPressureEnd(SirtUtil.getOffsetTime(eTelegramA.getTimestamp(),
        eTelegramA.readShortAt107()));
    telegram.setMinPressureStart(SirtUtil.applyTimeOffset(eTelegramA.getTimestamp(),
        eTelegramA.readShortAt109(), true).getTime());
    telegram.setMinPressureEnd(SirtUtil.getOffsetTime(eTelegramA.getTimestamp(),
        eTelegramA.readShortAt111()));
    telegram.setMaxTemperatureStart(SirtUtil.applyTimeOffset(eTelegramA.getTimestamp(),
        eTelegramA.readShortAt113(), true).getTime());
    telegram.setMaxTemperatureEnd(SirtUtil.getOffsetTime(eTelegramA.getTimestamp(),
        eTelegramA.readShortAt115()));
    telegram.setMinTemperatureStart(SirtUtil.applyTimeOffset(eTelegramA.getTimestamp(),
        eTelegramA.readShortAt117(), true).getTime());
    telegram.setMinTemperatureEnd(SirtUtil.getOffsetTime(eTelegramA.getTimestamp(),
        eTelegramA.readShortAt119()));
    telegram.setMediumAbsentStart(SirtUtil.applyTimeOffset(eTelegramA.getTimestamp(),
        eTelegramA.readShortAt51(), true).getTime());
    telegram
        .setMediumAbsentEnd(SirtUtil.getOffsetTime(eTelegramA.getTimestamp(),
            eTelegramA.readShortAt53()));
    telegram.setMeterSizeId(eTelegramA.readOptionalByteAt126());
    telegram.setPressureCalibrationOffset(eTelegramA.readOptionalByteAt127());
    return telegram;
  }

  /**
   * Variant-three frames add air-in-service and magnetic-tamper periods, again as start and end
   * times from the frame timestamp.
   */
  private static SemiIperlTelegram createSemiIperlTelegram(VariantThreeFrame eTelegramC)
  {
    SemiIperlTelegram telegram = new SemiIperlTelegram();
    TelegramMapper.fillSemiTelegram(eTelegramC, telegram);
    telegram.setAirInServiceStart(SirtUtil.applyTimeOffset(eTelegramC.getTimestamp(),
        eTelegramC.readShortAt52(), true).getTime());
    telegram
        .setAirInServiceEnd(SirtUtil.getOffsetTime(eTelegramC.getTimestamp(),
            eTelegramC.readShortAt54()));
    telegram.setMagneticTamperStart(SirtUtil.applyTimeOffset(eTelegramC.getTimestamp(),
        eTelegramC.readShortAt56(), true).getTime());
    telegram.setMagneticTamperEnd(SirtUtil.getOffsetTime(eTelegramC.getTimestamp(),
        eTelegramC.readShortAt58()));
    return telegram;
  }

  /**
   * Returns null for a null input and for any type not listed below. The key is used only for
   * DeviceSpec input; wM-Bus frames ignore it.
   */
  public static Telegram parseTelegram(DeviceFrame meterTelegram, String key)
  {
    // A null frame skips every branch and reaches the final return null.
    if (meterTelegram != null)
    {
        // Only DeviceSpec frames are decrypted and dispatched; the type tests below run on the
        // object the decryption returns, not on the original argument.
        if (meterTelegram instanceof DeviceSpec) {
      // air frames are decoded with the given key before they are mapped
      meterTelegram = TelegramCodec.decryptAirTelegram(meterTelegram, key);
      Telegram telegram;

      // Order matters: each variant frame is also a Frame (each is passed to fillBupTelegram), so
      // testing Frame first would send them to createBupTelegram and drop their extra fields.
      if (meterTelegram instanceof VariantFourFrame)
      {
        VariantFourFrame extendedTelegram = (VariantFourFrame)meterTelegram;
        telegram = createSemiPulseRfTelegram(extendedTelegram);
      }
      else if (meterTelegram instanceof VariantTwoFrame)
      {
        VariantTwoFrame extendedTelegram = (VariantTwoFrame)meterTelegram;
        telegram = createSemiEregisterTelegram(extendedTelegram);
      }
      else if (meterTelegram instanceof VariantOneFrame)
      {
        VariantOneFrame extendedTelegram = (VariantOneFrame)meterTelegram;
        telegram = createSemiCordonelTelegram(extendedTelegram);
      }
      else if (meterTelegram instanceof VariantThreeFrame)
      {
        VariantThreeFrame extendedTelegram = (VariantThreeFrame)meterTelegram;
        telegram = createSemiIperlTelegram(extendedTelegram);
      }
      else if (meterTelegram instanceof Frame)
      {
        Frame repeaterTelegram = (Frame)meterTelegram;
        telegram = createBupTelegram(repeaterTelegram);
      }
      else if (meterTelegram instanceof CompactFrame)
      {
        CompactFrame timedTelegram = (CompactFrame)meterTelegram;
        telegram = createAdvancedTelegram(timedTelegram);
      }
            else {
                return null;
            }
      return telegram;
    }
        else if (meterTelegram instanceof CompactTelegram) {
      CompactTelegram wMbusFrame = (CompactTelegram)meterTelegram;
      return createWMbusTelegram(wMbusFrame);
    }
      else
      {
      return null;
      }
        }
    return null;
  }

  /**
   * Copies the header shared by every telegram built from a DeviceSpec. It must run before any
   * isDecrypted check, since it is what sets that flag: decrypted is the inverse of the frame's
   * flag.
   */
  private static void fillSrfTelegram(SrfTelegram target, DeviceSpec source)
  {
    target.setTimestamp(source.getTimestamp());
    target.setRssi(source.getSignal());
    // the address is an unsigned 32-bit value
    target.setAddress(source.getId() & 4294967295L);
    target.setDecrypted(!source.isFlag());
    target.setAppCode(source.getAppCode());
    target.setRfSequence(source.getRfSequence());
    target.setAppSequence(source.getAppSequence());
  }
}
