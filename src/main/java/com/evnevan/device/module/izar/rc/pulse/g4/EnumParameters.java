/*
 * Lists the parameters of the G4 pulse module, each paired with a dotted unique id of group and
 * name that getUniqueId returns. These constants are the values that the module's annotations
 * refer to.
 */
package com.evnevan.device.module.izar.rc.pulse.g4;

import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;

public enum EnumParameters implements IEnumParameters {

  CURRENT_DATE("TIME.CURRENT_DATE"),

  CURRENT_TIME("TIME.CURRENT_TIME"),
  
  LIFETIME("TIME.LIFETIME"),

  OWNERSHIP_NUMBER("ADDRESS.OWNERSHIP_NUMBER"),

  METER_MEDIUM("ADDRESS.MEDIUM"),

  /**
   * Constant names and ids differ, for example RADIO maps to RADIO.ENABLED, so lookups by name and
   * lookups by id are not interchangeable.
   */
  RADIO("RADIO.ENABLED"),

  RADIO_SENDING_SCHEME("RADIO.TRANSMISSION_SCHEME"),
  
  ENHANCED_DUE_DATE_FRAME_MODE("RADIO.ENHANCED_DUE_DATE_FRAME_MODE"),


  PULSEWEIGHT("PULSE.INPUT_1_PULSEWEIGHT"),

  PULSEWEIGHT_UNIT("PULSE.INPUT_1_UNIT"),

  /**
   * Due-date ids end in _1 for the first due date. The three counts differ only in the first
   * index, running from VOLUME_VALUE_1_1 to VOLUME_VALUE_3_1.
   */
  DUEDATEREADINGINTERVAL("DUE_DATE.INTERVAL_1"),

  DUE_DATE("DUE_DATE.DATE_1"),

  DUE_DATE_WEEKDAY("DUE_DATE.WEEKDAY_1"),

  DUE_DATE_COUNT_1("DUE_DATE.VOLUME_VALUE_1_1"),

  DUE_DATE_COUNT_2("DUE_DATE.VOLUME_VALUE_2_1"),

  DUE_DATE_COUNT_3("DUE_DATE.VOLUME_VALUE_3_1"),

  ALARM_HOLD_TIME("ALARM.HOLD_TIME"),

  LEAK_DURATION("ALARM.LEAK_DETECTION_DURATION"),

  LEAK_RATE("ALARM.LEAK_THRESHOLD_TIME"),

  OVERFLOW_DURATION("ALARM.OVERFLOW_DETECTION_DURATION"),

  OVERFLOW_RATE("ALARM.OVERFLOW_THRESHOLD_VALUE"),

  UNDERFLOW_DURATION("ALARM.UNDERFLOW_DETECTION_DURATION"),

  UNDERFLOW_RATE("ALARM.UNDERFLOW_THRESHOLD_VALUE"),

  BLOCKED_DURATION("ALARM.METER_BLOCKED_DETECTION_DURATION"),

  BACKFLOW_RATE("ALARM.REVERSEFLOW_THRESHOLD_VALUE"),

  METER_COUNT("MEASUREMENT.INDEX"),
  
  DATALOGGING_PERIOD("DATALOGGER.DATALOGGING_PERIOD")
  ;

  /**
   * Unique id of the parameter.
   */
  private final String uniqueId;

  /**
   * Constructor.
   */
  private EnumParameters(final String uniqueId) {
    this.uniqueId = uniqueId;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getUniqueId() {
    return uniqueId;
  }

}
