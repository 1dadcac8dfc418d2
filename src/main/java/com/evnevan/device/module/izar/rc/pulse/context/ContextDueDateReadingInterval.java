/*
 * Exposes the due-date reading interval, which is stored in RAM as the first byte of the CI field.
 * Reading looks that byte up in CiFieldDescriptor and falls back to DAY, with a log entry, when no
 * descriptor or interval matches. Writing accepts only values whose descriptor is one of the three
 * PRIOS descriptors and stores that descriptor's byte. The selectable options are year, month and
 * week in that order, so the DAY fallback can be reported but never chosen.
 */
package com.evnevan.device.module.izar.rc.pulse.context;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumParameterErrorMessage;
import com.bridetra.metering.izar.module.internal.iface.device.exception.parameter.ParameterValidationException;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.ISingleSelectionParameterValue;
import com.evnevan.device.module.common.CiFieldDescriptor;
import com.evnevan.device.module.common.types.EnumDueDateReadingInterval;
import com.evnevan.device.module.izar.rc.pulse.Annotations;
import com.evnevan.device.module.izar.rc.pulse.EnumParameters;
import com.evnevan.device.module.izar.rc.pulse.IRamData;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ContextDueDateReadingInterval {
  private static final Logger LOG =
      LoggerFactory.getLogger(ContextDueDateReadingInterval.class);

  /** The ram data. */
  @Annotations.DeviceInject
  private IRamData ramData;

  /** The possible values. */
  private final List<EnumDueDateReadingInterval> possibleValues = new ArrayList<>(3);

  /**
   * Instantiates a new context due date reading interval.
   */
  public ContextDueDateReadingInterval() {
    this.possibleValues.add(EnumDueDateReadingInterval.YEAR);
    this.possibleValues.add(EnumDueDateReadingInterval.MONTH);
    this.possibleValues.add(EnumDueDateReadingInterval.WEEK);
  }

  @Annotations.RawGetter(EnumParameters.DUEDATEREADINGINTERVAL)
  public EnumDueDateReadingInterval getRawValue() {
    // Only the first byte of the CI field is examined; any further bytes are ignored.
    final byte ciField = this.ramData.getCIField().getByteArray()[0];

    CiFieldDescriptor descriptor = CiFieldDescriptor.getByByte(ciField);
    if (descriptor == null) {
      LOG.error("No match found for ci field: {}", ciField);
      // DAY is not among the possible values, so an unrecognised CI field appears as a selection
      // outside the offered list. ContextDueDate's validator rejects it as unknown.
      return EnumDueDateReadingInterval.DAY;
    }

    if (descriptor.getReadingInterval() == null) {
      LOG.warn("Ci field {} does not have corresponding interval", ciField);
      return EnumDueDateReadingInterval.DAY;
    }

    return descriptor.getReadingInterval();
  }

  /**
   * Gets the value.
   *
   * @param parVal the par val
   * @return the value
   */
  @Annotations.ParameterGetter(EnumParameters.DUEDATEREADINGINTERVAL)
  public ISingleSelectionParameterValue<EnumDueDateReadingInterval> getValue(
      final ISingleSelectionParameterValue<EnumDueDateReadingInterval> parVal) {
    parVal.setReadOnly(false);

    parVal.setValid(true);
    // The list is cleared before filling, so repeated calls do not duplicate options in a reused
    // parameter value.
    parVal.getPossibleValues().clear();
    parVal.getPossibleValues().addAll(this.possibleValues);
    // The selection is read fresh from RAM on each call, so it reflects the last CI field written.
    parVal.setSelection(getRawValue());

    return parVal;
  }

  /**
   * Sets the raw value.
   *
   * @param value the new raw value
   * @throws ParameterValidationException the parameter validation exception
   */
  @Annotations.RawSetter(EnumParameters.DUEDATEREADINGINTERVAL)
  public void setRawValue(final EnumDueDateReadingInterval value)
      throws ParameterValidationException {
    // Only the PRIOS monthly, weekly and yearly descriptors are written. Any other descriptor
    // throws VALUE_UNKNOWN and leaves the CI field unchanged.
    final CiFieldDescriptor ciFieldDescriptor = CiFieldDescriptor.getByReadingInterval(value);
    if ((ciFieldDescriptor.equals(CiFieldDescriptor.PRIOS_MONTHLY))
        || (ciFieldDescriptor.equals(CiFieldDescriptor.PRIOS_WEEKLY))
        || (ciFieldDescriptor.equals(CiFieldDescriptor.PRIOS_YEARLY))) {
      this.ramData.setCIField(new HexString(new byte[]{ciFieldDescriptor.getByteValue()}));
    } else {
      throw new ParameterValidationException(EnumParameterErrorMessage.VALUE_UNKNOWN,
          ciFieldDescriptor);
    }
  }
}
