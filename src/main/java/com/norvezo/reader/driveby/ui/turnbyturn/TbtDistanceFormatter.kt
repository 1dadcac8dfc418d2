/*
 * Turns a distance in meters, and optionally a travel time in seconds, into short localized
 * strings for turn-by-turn display. The constructor fixes the locale and the unit system once and
 * builds the number and ICU measure formatters that both format methods share. formatDistance
 * returns a spannable with the number in bold and the unit shrunk, and rounds small distances to a
 * fixed step of 25. formatTimeAndDistance returns plain text, rounds by the configured
 * roundingStep and prefixes a time once it reaches a minute.
 */
package com.norvezo.reader.driveby.ui.turnbyturn

import android.content.Context
import android.graphics.Typeface
import android.icu.text.MeasureFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import com.norvezo.domain.utils.DistanceConversion
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.roundToInt

class TbtDistanceFormatter(
    context: Context,
    localeLanguage: String?,
    unitType: String,
    private val roundingStep: Int,
) {
    /**
     * Always exactly one fraction digit, e.g. 1.234 becomes "1.2", with a decimal comma in locales
     * that use one.
     */
    private val oneDecimalFormat: NumberFormat
    private val twoDecimalFormat: NumberFormat
    /**
     * SHORT width gives abbreviated, locale-specific unit names for the feet, meter, minute and
     * hour strings.
     */
    private val measureFormat: MeasureFormat
    private val unitSystem: String

    init {
        // A null language falls back to the device locale; a language code alone builds a locale
        // with no country part.
        val locale: Locale = when (localeLanguage) {
            null -> DeviceLocaleUtils.inferDeviceLocale(context)
            else -> Locale(localeLanguage)
        }

        // Any value other than "imperial" or "metric" falls back to the device's unit type, so
        // later branches only ever see the string chosen here.
        unitSystem = when (unitType) {
            "imperial", "metric" -> unitType
            else -> DeviceLocaleUtils.getUnitTypeForDeviceLocale(context)
        }

        oneDecimalFormat = NumberFormat.getNumberInstance(locale).apply {
            minimumFractionDigits = 1
            maximumFractionDigits = 1
        }

        twoDecimalFormat = NumberFormat.getNumberInstance(locale).apply {
            minimumFractionDigits = 2
            maximumFractionDigits = 2
        }

        measureFormat = MeasureFormat.getInstance(locale, MeasureFormat.FormatWidth.SHORT)
    }

    fun formatDistance(meters: Double): SpannableString
    {
        // Metric is the else branch, so any unitSystem that is not "imperial" is formatted in
        // meters or kilometers.
        val distanceString = when (unitSystem)
        {
            "imperial" ->
            {
                val feet = DistanceConversion.metersToFeet(meters)

                // Miles start at one mile's worth of feet; below that, feet are rounded by the
                // fixed step of 25 rather than roundingStep.
                if(feet >= DistanceConversion.StandardConversionFactors.FEET_IN_MILE)
                {
                    val miles = DistanceConversion.feetToMiles(feet)
                    // Miles use two decimals and the fixed "mi" abbreviation from
                    // formatValueWithUnit, not ICU's localized unit name.
                    formatValueWithUnit(miles, MeasureUnit.MILE, twoDecimalFormat)
                }
                else
                {
                    val roundedFeet = roundToNearestRoundingStep(25, feet)
                    measureFormat.format(Measure(roundedFeet, MeasureUnit.FOOT))
                }
            }

            else ->
            {
                // Kilometers start at 1000 m with one decimal, e.g. 1234 m gives "1.2 km".
                if (meters >= 1000.0)
                {
                    val kilometers = DistanceConversion.metersToKilometers(meters)

                    formatValueWithUnit(kilometers, MeasureUnit.KILOMETER, oneDecimalFormat)
                }
                else
                {
                    // For example, 40 m gives 25 m, and 10 m also gives 25 m because of the
                    // minimum of one step.
                    val roundedMeters = roundToNearestRoundingStep(25, meters)
                    measureFormat.format(Measure(roundedMeters, MeasureUnit.METER))
                }
            }
        }

        // Splits at the first plain space into number and unit; with limit 2, a unit that contains
        // spaces stays in one piece.
        val parts = distanceString.split(" ", limit = 2)

        val formattedString = SpannableString(distanceString)

        // With no plain space in the string, it is returned without any spans.
        if (parts.size >= 2)
        {
            val numberPart = parts[0]

            // Make the number part bold
            formattedString.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                numberPart.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Make the unit part smaller (65% of the original size)
            formattedString.setSpan(
                RelativeSizeSpan(0.65f),
                numberPart.length + 1,
                formattedString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return formattedString
    }



    /**
     * Same unit selection as formatDistance, but with a lower mile threshold, two decimals for
     * kilometers and roundingStep for small values.
     */
    fun formatTimeAndDistance(seconds: Double, meters: Double): String
    {
        val distanceString: String = when (unitSystem)
        {
            "imperial" ->
            {
                val feet = DistanceConversion.metersToFeet(meters)

                // The cutoff is 528 ft, a tenth of a mile, so 300 m (about 984 ft) is shown as
                // "0.19 mi" rather than in feet.
                if (feet >= 528.0)
                {
                    val miles = DistanceConversion.feetToMiles(feet)
                    formatValueWithUnit(miles, MeasureUnit.MILE, twoDecimalFormat)
                }
                else
                {
                    // The step comes from the constructor here, unlike the fixed 25 in
                    // formatDistance.
                    val roundedFeet = roundToNearestRoundingStep(roundingStep, feet)
                    measureFormat.format(Measure(roundedFeet, MeasureUnit.FOOT))
                }
            }

            else ->
            {
                if (meters >= 1000.0)
                {
                    val kilometers = DistanceConversion.metersToKilometers(meters)
                    formatValueWithUnit(kilometers, MeasureUnit.KILOMETER, twoDecimalFormat)
                }
                else
                {
                    val roundedMeters = roundToNearestRoundingStep(roundingStep, meters)
                    measureFormat.format(Measure(roundedMeters, MeasureUnit.METER))
                }
            }
        }

        // under a minute only the distance is shown
        if (seconds < 60)
        {
            return distanceString
        }

        // Minutes are rounded, e.g. 89 s gives 1 min and 90 s gives 2 min.
        val timeMinutes = (seconds / 60).roundToInt()

        // For example, 5400 s gives 90 min, which is shown as 1 h and 30 min through
        // formatMeasures, while 7200 s gives exactly 2 h.
        val timeString : String =
            if (timeMinutes < 60)
            {
                measureFormat.format(Measure(timeMinutes, MeasureUnit.MINUTE))
            }
            else
            {
                val hours = timeMinutes / 60
                val minutes = timeMinutes % 60

                if (minutes == 0)
                {
                    measureFormat.format(Measure(hours, MeasureUnit.HOUR))
                }
                else
                {
                    measureFormat.formatMeasures(Measure(hours, MeasureUnit.HOUR), Measure(minutes, MeasureUnit.MINUTE))
                }
            }

        // For example, "12 min (3.40 km)".
        return "$timeString ($distanceString)"
    }


    companion object {
        /**
         * The builder's capacity is only an initial size hint; a unit that is not in the list
         * gives nothing after the space.
         */
        private fun formatValueWithUnit(value: Double, unit: MeasureUnit, decimalFormat: NumberFormat): String
        {
            return StringBuilder(value.toInt() + 4).apply {
                append(decimalFormat.format(value))
                append(" ")
                append(
                    when (unit)
                    {
                        MeasureUnit.METER -> "m"
                        MeasureUnit.KILOMETER -> "km"
                        MeasureUnit.FOOT -> "ft"
                        MeasureUnit.MILE -> "mi"
                        MeasureUnit.MINUTE -> "min"
                        MeasureUnit.HOUR -> "h"
                        else -> ""
                    }
                )
            }.toString()
        }


        /**
         * Rounds to a whole unit, then truncates down to a multiple of the step, never going below
         * one step: 137.6 gives 138, then 125 with a step of 25.
         */
        private fun roundToNearestRoundingStep(roundingStep: Int, distance: Double): Int
        {
            val rounded = distance.roundToInt().let { (it / roundingStep) * roundingStep }
            return rounded.coerceAtLeast(roundingStep)
        }
    }
}
