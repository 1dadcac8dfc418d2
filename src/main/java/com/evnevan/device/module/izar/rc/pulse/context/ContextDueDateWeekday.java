/*
 * Exposes the due-date weekday, which applies only to the weekly reading interval. Reading derives
 * the weekday from the date ContextDueDate decodes. Writing walks forward from the current
 * calendar to the requested weekday, stores the number of days stepped in the day-of-week field,
 * and stores the reached date as the due date. For any other interval the parameter is inactive
 * and the setter does nothing.
 */
package com.evnevan.device.module.izar.rc.pulse.context;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DatePoint;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.ISingleSelectionParameterValue;
import com.evnevan.device.module.common.types.EnumDueDateReadingInterval;
import com.evnevan.device.module.common.types.EnumWeekDay;
import com.evnevan.device.module.izar.rc.pulse.Annotations;
import com.evnevan.device.module.izar.rc.pulse.EnumParameters;
import com.evnevan.device.module.izar.rc.pulse.IRamData;
import com.evnevan.device.module.izar.rc.pulse.SimpleRawValues;
import com.evnevan.device.module.izar.rc.pulse.util.DueDateUtil;

import java.util.Arrays;
import java.util.Calendar;

import lombok.Getter;
import lombok.Setter;

/**
 * The Class ContextDueDateWeekday.
 */
public final class ContextDueDateWeekday {

  /** The context due date. */
  @Annotations.DeviceInject
  @Getter
  @Setter
  private ContextDueDate contextDueDate;

  /** The context due date reading interval. */
  @Annotations.DeviceInject
  @Getter
  @Setter
  private ContextDueDateReadingInterval contextDueDateReadingInterval;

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
  @Annotations.RawGetter(EnumParameters.DUE_DATE_WEEKDAY)
  public EnumWeekDay getRawValue() {
    // The weekday is derived from the stored due date, not read from the day-of-week RAM field
    // that setRawValue also writes.
    return EnumWeekDay.getWeekDayFromDate(this.contextDueDate.getRawValue());
  }

  /**
   * Gets the value.
   *
   * @param parVal the par val
   * @return the value
   */
  @Annotations.ParameterGetter(EnumParameters.DUE_DATE_WEEKDAY)
  public ISingleSelectionParameterValue<EnumWeekDay> getValue(
      final ISingleSelectionParameterValue<EnumWeekDay> parVal) {
    final boolean active =
        this.contextDueDateReadingInterval.getRawValue() == EnumDueDateReadingInterval.WEEK;
    parVal.setActive(active);
    parVal.setValid(true);
    if (active) {
      // Options and selection are refreshed only when active; an inactive value keeps whatever it
      // held before.
      parVal.getPossibleValues().clear();
      parVal.getPossibleValues().addAll(Arrays.asList(EnumWeekDay.values()));
      parVal.setSelection(getRawValue());
    }
    return parVal;
  }

  /**
   * Sets the raw value.
   *
   * @param value the new raw value
   */
  @Annotations.RawSetter(EnumParameters.DUE_DATE_WEEKDAY)
  public void setRawValue(final EnumWeekDay value) {

    final EnumDueDateReadingInterval interval =
        this.contextDueDateReadingInterval.getRawValue();

    // The starting point is the current calendar that DueDateUtil builds from the simple raw
    // values.
    final Calendar cal = DueDateUtil.INSTANCE.getCurrentCalendar(this.simpleRawValues).toCalendar();

    if (interval == EnumDueDateReadingInterval.WEEK) {
      final int targetDay = value.getCalendarDay();
      int offset = 0;
      // Stepping stops at the target weekday or once the day of month passes 28. Starting on
      // Thursday the 27th with Wednesday as target, it rolls to Friday the 28th (offset 1), then
      // to Saturday the 29th (offset 2), and stops there. Starting on Friday the 20th with Monday
      // as target, it stops on the 23rd with offset 3.
      while (targetDay != cal.get(Calendar.DAY_OF_WEEK)
          && (cal.get(Calendar.DAY_OF_MONTH) <= 28)) {
        cal.roll(Calendar.DAY_OF_YEAR, true);
        offset++;
      }

      final HexString tmp = new HexString(new byte[1]);
      // The offset is stored as a single type B byte.
      tmp.setTypeB(Long.valueOf(offset), false);
      this.ramdata.setDayOfWeek(tmp);
      // Writing the reached date through ContextDueDate updates value fields C and D, so the
      // weekday read back comes from this date.
      this.contextDueDate.setRawValue(new DatePoint(cal));
    }
  }
}
