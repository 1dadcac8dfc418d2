package com.norvezo.domain.utils

/**
 * Length unit conversions for distances shown to the user (metres from the map, feet and miles for
 * imperial display).
 */
object DistanceConversion {

    object StandardConversionFactors {
        /** One international foot is exactly 0.3048 m. */
        const val METERS_IN_FOOT = 0.3048
        const val FEET_IN_MILE = 5280.0
        const val METERS_IN_KILOMETER = 1000.0
    }

    fun metersToFeet(meters: Double): Double = meters / StandardConversionFactors.METERS_IN_FOOT

    fun feetToMiles(feet: Double): Double = feet / StandardConversionFactors.FEET_IN_MILE

    fun metersToKilometers(meters: Double): Double = meters / StandardConversionFactors.METERS_IN_KILOMETER
}
