/*
 * Maps the due date parameter onto RAM value fields C and D. Reading concatenates the two fields
 * and decodes a type G date, and writing encodes a date and splits it back across them. The
 * parameter is active only when the reading interval is not weekly. Validation depends on that
 * interval, delegating monthly and yearly dates to DueDateUtil.
 */
package com.evnevan.device.module.izar.rc.pulse.context;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DatePoint;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumParameterErrorMessage;
import com.bridetra.metering.izar.module.internal.iface.device.IDeviceModel;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IPrimitiveParameterValue;
import com.evnevan.device.module.common.types.EnumDueDateReadingInterval;
import com.evnevan.device.module.izar.rc.pulse.Annotations;
import com.evnevan.device.module.izar.rc.pulse.EnumParameters;
import com.evnevan.device.module.izar.rc.pulse.IRamData;
import com.evnevan.device.module.izar.rc.pulse.SimpleRawValues;
import com.evnevan.device.module.izar.rc.pulse.util.DueDateUtil;

import lombok.Getter;
import lombok.Setter;

/**
 * The Class ContextDueDate.
 */
public final class ContextDueDate {

  /** The due date reading interval. */
  @Annotations.DeviceInject
  @Getter
  @Setter
  private ContextDueDateReadingInterval contextDueDateReadingInterval;

  /** The device model. */
  @Annotations.DeviceInject
  @Getter
  @Setter
  private IDeviceModel deviceModel;

  /** The ramdata. */
  @Annotations.DeviceInject
  @Getter
  @Setter
  private IRamData ramdata;

  /** The simple raw values. */
  @Annotations.DeviceInject
  @Getter
  @Setter
  private SimpleRawValues simpleRawValues;

  /**
   * Gets the raw value.
   *
   * @return the raw value
   */
  @Annotations.RawGetter(EnumParameters.DUE_DATE)
  public DatePoint getRawValue() {
    // C supplies the leading part and D the rest, which is the same order setRawValue splits them
    // in; changing one without the other would misread stored dates.
    return HexString.concatenate(this.ramdata.getValueC(), this.ramdata.getValueD()).getTypeG();
  }

  /**
   * Gets the value.
   *
   * @param parVal the par val
   * @return the value
   */
  @Annotations.ParameterGetter(EnumParameters.DUE_DATE)
  public IPrimitiveParameterValue getValue(final IPrimitiveParameterValue parVal) {
    // For a weekly interval the parameter is marked inactive but still valid, and its value is
    // left untouched.
    final boolean active =
        this.contextDueDateReadingInterval.getRawValue() != EnumDueDateReadingInterval.WEEK;
    parVal.setActive(active);
    parVal.setValid(true);
    if (active) {
      parVal.setMandatory(false);
      parVal.setValue(getRawValue());
    }
    return parVal;
  }

  /**
   * Sets the raw value.
   *
   * @param raw the new raw value
   */
  @Annotations.RawSetter(EnumParameters.DUE_DATE)
  public void setRawValue(final DatePoint raw) {

    // The two-byte encoding is split so C gets the first byte and D the remainder, mirroring
    // getRawValue.
    HexString tmp = new HexString(raw, 2);

    HexString sliceC = tmp.getSlice(0, 1);
    HexString sliceD = tmp.getSlice(1);

    this.ramdata.setValueC(sliceC);
    this.ramdata.setValueD(sliceD);
  }

  /**
   * Validate.
   *
   * @param value the value
   * @return the enum parameter error message
   */
  @Annotations.RawValidator(value = EnumParameters.DUE_DATE)
  public EnumParameterErrorMessage validateValue(final DatePoint value) {

    // Weekly dates pass without any check. DAY, which the interval getter returns as its fallback,
    // falls to the default branch and yields VALUE_UNKNOWN.
    final EnumDueDateReadingInterval interval = this.contextDueDateReadingInterval.getRawValue();
    switch (interval) {
      case WEEK:
        return null;
      case MONTH:
      case YEAR:
        return DueDateUtil.INSTANCE.checkDate(this.simpleRawValues, value,
            this.deviceModel.getDeviceRuntimeData());
      default:
        return EnumParameterErrorMessage.VALUE_UNKNOWN;
    }
  }
}
