package com.norvezo.common.masters.rfmaster.enums;

/**
 * Constants are grouped by quantity: volume, energy, power, then temperature. Reordering them
 * changes ordinal() and values() positions for any code relying on those.
 */
@SuppressWarnings("unused")
public enum IndexUnit {
    Liter,            // Volume in Liters
    CubicMeter,       // Volume in Cubic Meters
    USGallon,         // Volume in US Gallons
    CubicFeet,        // Volume in Cubic Feet
    ImperialGallon,   // Volume in Imperial Gallons
    WattsHour,        // Energy in Watts*Hour
    KiloWattHour,     // Energy in KiloWatts*Hour
    Joules,           // Energy in Joules
    KiloWatts,        // Power in KiloWatts
    Watts,            // Power in Watts
    JoulesPerHour,    // Power in Joules/Hour
    JoulesPerMinute,  // Power in Joules/Minute
    Celcius,          // Temperature in Celcius
    Kelvin,           // Temperature in Kelvin
    Fahrenheit        // Temperature in Fahrenheit
}
