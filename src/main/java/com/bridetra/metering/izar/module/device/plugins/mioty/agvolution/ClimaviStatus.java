/*
 * Lists climavi error flags, each mapped to a fixed error name that toString returns in place of
 * the constant name.
 */
package com.bridetra.metering.izar.module.device.plugins.mioty.agvolution;

public enum ClimaviStatus
{
 // values

  CHRG_TIME("chrg_time_error"),
  BAT("battery_error"),
  RAIN("rain_sensor_error"),
  TCN4b("soil_temperature_sensor_4b_error"),
  TCN4a("soil_temperature_sensor_4a_error"),
  TCN49("soil_temperature_sensor_49_error"),
  TCN48("soil_temperature_sensor_48_error"),
  BME77("bme77_sensor_error"),
  BME76("bme76_sensor_error"),
  L3("light_sensor_l3_error"),
  WIND("wind_sensor_error"),
  L1("light_sensor_l1_error"),
  FDC3("soil_moisture_sensor_ch_3_error"),
  FDC2("soil_moisture_sensor_ch_2_error"),
  FDC1("soil_moisture_sensor_ch_1_error"),
  /**
   * Declared order sets ordinal(), which would shift if constants were inserted or reordered.
   */
  FDC0("soil_moisture_sensor_ch_0_error");

 // members

  private final String errorName;

 // construction

  private ClimaviStatus(final String errorName)
  {
    this.errorName = errorName;
  }

 // overrides

  @Override
  public
    final String toString()
  {
    // valueOf still expects the constant name, not this error name.
    return this.errorName;
  }
}
