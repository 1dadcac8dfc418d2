/*
 * Keeps the remaining-lifetime RAM fields in step with the radio settings. getRawValue reads the
 * stored day count. On its first call after construction or reset() it also snapshots the days,
 * the lower nibble of the alarm request randomize repetition register, the average sensor
 * consumption and the history flag. radioChanged is annotated to run when that register or the
 * options change. It compares a consumption figure built from the snapshot with one built from
 * current RAM, then rewrites both the two-byte day count and the semester bits. reset() clears the
 * snapshot so the next read takes a fresh baseline.
 */
package com.evnevan.device.module.izar.rc.pulse.context;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumParameterErrorMessage;
import com.bridetra.metering.izar.module.internal.iface.device.IDeviceModel;
import com.bridetra.metering.izar.module.internal.iface.device.exception.parameter.ParameterValidationException;
import com.evnevan.device.module.common.rc.pulse.RcLifetimeCalculator;
import com.evnevan.device.module.izar.rc.pulse.Annotations;
import com.evnevan.device.module.izar.rc.pulse.EnumParameters;
import com.evnevan.device.module.izar.rc.pulse.EnumRamVariables;
import com.evnevan.device.module.izar.rc.pulse.IRamData;
import com.evnevan.device.module.util.internal.LifetimeCalculator;

import lombok.Getter;
import lombok.Setter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ContextLifetime {

  private static final Logger LOG = LoggerFactory.getLogger(ContextLifetime.class);

  /**
   * Supplies calculateIm, calculateCr and calculateDays, which radioChanged chains together.
   */
  @Annotations.DeviceInject
  private RcLifetimeCalculator lifetimeCalculator;
  @Annotations.DeviceInject
  @Getter
  @Setter
  private IDeviceModel deviceModel;
  @Annotations.DeviceInject
  @Getter
  @Setter
  private IRamData ramdata;
  /**
   * These stay null until getRawValue() has run. radioChanged() runs that read first when any
   * of them is missing.
   */
  private Double initialIc;
  private Boolean initialHistory;
  private Long initialLifeDaysLeft;
  private Long initialN;

  /**
   * History counts as enabled only when the device supports it and the options history flag read
   * through getTypeD is set.
   */
  private static boolean isHistoryEnabled(final IDeviceModel model, final IRamData ramData) {
    return isHistorySupported(model) && ramData.getOptionsHistory().getTypeD();
  }

  /**
   * Every radio module type other than 128 and 129 counts as supporting history whatever its
   * firmware. For those two types, firmware 17 returns false and 18 returns true.
   */
  private static boolean isHistorySupported(final IDeviceModel model) {
    final int radioModule = model.getDeviceRuntimeData().getDeviceRadioModuleType();
    final int firmware = model.getDeviceRuntimeData().getDeviceFirmwareVersionMain();

    // Radio module types 128 and 129 support history only from main firmware version 18 on
    if (radioModule == 128 || radioModule == 129) {
      return firmware >= 18;
    }
    return true;
  }

  /**
   * Returns the stored day count rounded by roundDaysToSemester and fills each missing snapshot
   * field from the same RAM state. Fields already set are left alone, so later calls do not move
   * the baseline.
   */
  @Annotations.RawGetter(EnumParameters.LIFETIME)
  public Double getRawValue() {
    final long lifeDaysLeft = ramdata.getRemainingLifetime().getTypeC(false).longValue();
    if (initialLifeDaysLeft == null) {
      initialLifeDaysLeft = Long.valueOf(lifeDaysLeft);
    }
    if (initialN == null) {
      initialN = HexString.getMasked(ramdata.getAlarmRequestRandomizeRepetition(),
          new HexString(new int[]{0xF})).getTypeB(false);
    }
    if (initialIc == null) {
      // The mask reads the byte as unsigned, so 0x14 gives 20 * 0.05 = 1.0 and 0xFF gives 12.75
      // rather than a negative value.
      initialIc = (ramdata.getAvgSensorConsumption().getByteArray()[0] & 0xFF) * 0.05;
    }
    if (initialHistory == null) {
      initialHistory = isHistoryEnabled(this.deviceModel, this.ramdata);
    }
    return LifetimeCalculator.roundDaysToSemester(lifeDaysLeft);
  }

  /**
   * Runs getRawValue first if any baseline is missing, so that initialIc, initialN, initialHistory
   * and initialLifeDaysLeft can be unboxed below without hitting null.
   */
  @Annotations.RamChange(ramVariables = {EnumRamVariables.ALARMREQUESTRANDOMIZEREPETITION,
      EnumRamVariables.OPTIONS}, value = EnumParameters.LIFETIME)
  public void radioChanged() throws ParameterValidationException {
    if (initialLifeDaysLeft == null || initialN == null || initialIc == null || initialHistory == null) {
      getRawValue();
    }
    final int radioModule = deviceModel.getDeviceRuntimeData().getDeviceRadioModuleType();
    final int firmware = deviceModel.getDeviceRuntimeData().getDeviceFirmwareVersionMain();
    final boolean isHistorySupported = isHistorySupported(deviceModel);

    final long remainingDays = ramdata.getRemainingLifetime().getTypeC(false).longValue();
    // Each factor is one unsigned byte. Iv and Ic are scaled by 0.05 and S by 0.5 (a byte of 4
    // gives S = 2.0); Qn and Ql are not scaled.
    final double Iv = (ramdata.getConsumptionOEMStandby().getByteArray()[0] & 0xFF) * 0.05;
    final double Qn = ramdata.getConsumptionOEMNormal().getByteArray()[0] & 0xFF;
    final double Ql = ramdata.getConsumptionOEMLong().getByteArray()[0] & 0xFF;
    final double S = (ramdata.getIntensityCorrectionFactor().getByteArray()[0] & 0xFF)
        * 0.5;
    final Long N = HexString.getMasked(ramdata.getAlarmRequestRandomizeRepetition(), new HexString(new int[]{0xF})).getTypeB(false);
    final double Ic = (ramdata.getAvgSensorConsumption().getByteArray()[0] & 0xFF) * 0.05;
    final double C0 = ramdata.getInitCellCapacity().getTypeC(false).doubleValue() * 25.0;
    int sum = 0;
    final byte[] table = ramdata.getRandomTable().getByteArray();

    for (final byte b : table) {
      sum += b & 0xFF;
    }
    // Average value of the random table
    final double TableAverage = (double) sum / (double) table.length;
    final boolean isHistoryEnabled = isHistoryEnabled(this.deviceModel, this.ramdata);

    LOG.debug("Init Remaining Days: {}", initialLifeDaysLeft);
    LOG.debug("RemainingDays: {}", remainingDays);
    LOG.debug("Iv = {}", Iv);
    LOG.debug("Ic = {}", Ic);
    LOG.debug("Qn = {}", Qn);
    LOG.debug("Ql = {}", Ql);
    LOG.debug("S = {}", S);
    LOG.debug("N = {}", N);
    LOG.debug("C0 = {}", C0);
    LOG.debug("Sum = {}", sum);
    LOG.debug("History: {}", isHistoryEnabled);
    LOG.debug("Radio module type : {}", radioModule);
    LOG.debug("FW : {}", firmware);
    LOG.debug("History support : {}", isHistorySupported);


    // Im combines the snapshot values of N, Ic and history with the current Iv, Qn, Ql and table
    // average, while calculatedIm uses only current values. Cr is derived from Im and the initial
    // days, and calculateDays then applies calculatedIm to that Cr.
    final double Im = lifetimeCalculator.calculateIm(Iv, Qn, Ql, initialN, initialIc, TableAverage, initialHistory
        .booleanValue(), isHistorySupported);
    final double calculatedIm = lifetimeCalculator.calculateIm(Iv, Qn, Ql, N, Ic, TableAverage, isHistoryEnabled,
        isHistorySupported);
    LOG.debug("Im = {}", Im);
    LOG.debug("Im = {} (calculated)", calculatedIm);

    // Throws before anything is written, so a non-positive result leaves both lifetime fields in
    // RAM unchanged.
    if (calculatedIm <= 0) {
      throw new ParameterValidationException(EnumParameterErrorMessage.VALUE_OUT_OF_RANGE,
          "Calculated negative energy value ", calculatedIm);
    }

    final double Cr = lifetimeCalculator.calculateCr(S, Im, initialLifeDaysLeft.doubleValue());
    LOG.debug("Cr = {} (calculated)", Cr);

    final long calculatedLifetimeDays = lifetimeCalculator.calculateDays(Cr, calculatedIm, S);
    LOG.debug("New Remaining Days: {} (calculated)", calculatedLifetimeDays);
    // The remaining days are stored in two bytes and limited to 0x7FFF
    final long calculatedLifetimeMaxAllowedByByteOrder = 0x7FFF;
    long cappedLifetimeDays = calculatedLifetimeDays;
    if (calculatedLifetimeDays > calculatedLifetimeMaxAllowedByByteOrder) {
      cappedLifetimeDays = calculatedLifetimeMaxAllowedByByteOrder;
    }

    final HexString lifetime = new HexString(new int[]{0, 0});
    lifetime.setTypeB(cappedLifetimeDays, false);
    ramdata.setRemainingLifetime(lifetime);

    final byte LIFETIME_BITS = 0x1F;
    final HexString calculatedLifetimeMask = new HexString(new byte[]{LIFETIME_BITS});
    // Uses the uncapped day count and rounds half up: 1000 days gives 1000 / 365 * 2 + 0.5 = 5.98,
    // so 5 semesters. Any result above 31 is clamped to the 5-bit maximum 0x1F.
    int LifeSemesters = (int) (calculatedLifetimeDays / 365.0 * 2.0 + 0.5);
    if (LifeSemesters > LIFETIME_BITS) {
      LifeSemesters = LIFETIME_BITS;
    }

    LOG.debug("Semesters: {} (calculated)", LifeSemesters);

    final HexString calculatedLifetimeHex = new HexString(new byte[1]);
    calculatedLifetimeHex.setTypeB(Long.valueOf(LifeSemesters));
    // Masking with 0x1F keeps the semester count inside the lower 5 bits before it is ORed with
    // the preserved upper bits.
    final HexString sem = HexString.getMasked(calculatedLifetimeHex, calculatedLifetimeMask);
    final HexString mask = new HexString(new int[]{0xE0});
    // The semesters go into the lower 5 bits, the upper 3 bits of the register are kept
    final HexString cleanAlarmRequest = HexString.getMasked(ramdata.getAlResLifeTime(), mask);
    final HexString resultHexStr = HexString.getORValue(sem, cleanAlarmRequest);
    ramdata.setAlResLifeTime(resultHexStr);
  }

  /**
   * Clears the baseline, so the next getRawValue or radioChanged call captures new initial values
   * from RAM.
   */
  public void reset() {
    initialHistory = null;
    initialIc = null;
    initialLifeDaysLeft = null;
    initialN = null;
  }
}
