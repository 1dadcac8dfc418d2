package com.norvezo.reader.bravarix.api

/**
 * How urgently a meter list item warns about the days left on its schedule. MeterListItemData
 * parcels it by name.
 */
enum class DaysLeftSeverity {
    NoWarning,
    OrangeWarning,
    RedWarning,
}
