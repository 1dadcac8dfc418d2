package com.evnevan.device.module.izar.rc.pulse.context;

import com.evnevan.device.module.izar.rc.pulse.Annotations;
import com.evnevan.device.module.izar.rc.pulse.EnumParameters;
import com.evnevan.device.module.izar.rc.pulse.IRamData;

/**
 * The Class ContextDueDateCount.
 */
public final class ContextDueDateCount {

  /** The ramdata. */
  @Annotations.DeviceInject
  private IRamData ramdata;

  /**
   * Gets the raw value.
   *
   * @return the raw value
   */
  @Annotations.RawGetter(EnumParameters.DUE_DATE_COUNT)
  public Long getRawValue() {
    // The due date count is read from ValueB as a type C number and returned as a Long.
    return this.ramdata.getValueB().getTypeC(false).longValue();
  }

}
