/*
 * Lists the climavi measurement keys; each constant holds a fixed dotted string that toString
 * returns in place of the constant name.
 */
package com.bridetra.metering.izar.module.device.plugins.mioty.agvolution;

/**
 * <p>
 * Dictionary keys used by climavi.
 * </p>
 * 
 */
public enum ClimaviDictionaryEntry
{
 // values

  SOIL_MOISTURE_1("soil.moisture.groundlevel.-1"),
  /**
   * Soil keys use negative levels -1 to -4, while pressure, temperature and humidity use positive
   * levels 1 and 2.
   */
  SOIL_MOISTURE_2("soil.moisture.groundlevel.-2"),
  SOIL_MOISTURE_3("soil.moisture.groundlevel.-3"),
  SOIL_MOISTURE_4("soil.moisture.groundlevel.-4"),

  PRESSURE_1("pressure.groundlevel.1"),
  TEMPERATURE_1("temperature.groundlevel.1"),
  REL_HUMIDITY_1("rel.humidity.groundlevel.1"),

  PRESSURE_2("pressure.groundlevel.2"),
  TEMPERATURE_2("temperature.groundlevel.2"),
  REL_HUMIDITY_2("rel.humidity.groundlevel.2"),

  RAINFALL("rainfall"),
  RAINFALL_ACCUMULATED("rainfall.accumulated"),

  SOIL_TEMPERATURE_1("soil.temperature.groundlevel.-1"),
  SOIL_TEMPERATURE_2("soil.temperature.groundlevel.-2"),
  SOIL_TEMPERATURE_3("soil.temperature.groundlevel.-3"),
  SOIL_TEMPERATURE_4("soil.temperature.groundlevel.-4"),

  ILLUMINATION("illumination"),
  WIND_DIRECTION("wind.direction"),
  WIND_SPEED("wind.speed"),
  /**
   * The two wind speed tariff keys extend the plain wind.speed key with a tariff suffix.
   */
  WIND_SPEED_1("wind.speed.tariff.1"),
  WIND_SPEED_2("wind.speed.tariff.2");

 // members

  private final String key;

 // construction

  private ClimaviDictionaryEntry(final String key)
  {
    this.key = key;
  }

 // overrides

  @Override
  public
    final String toString()
  {
    // Since toString returns the key, code that needs the constant name must call name(); valueOf
    // matches constant names, not keys.
    return this.key;
  }
}
