package com.norvezo.reader.driveby.ui.turnbyturn

import android.annotation.SuppressLint
import android.content.Context
import android.icu.text.MeasureFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import com.norvezo.domain.utils.DistanceConversion
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Formats distance and time values for turn-by-turn navigation display
 * - Uses round numbers for better readability (multiples of 25 m or 25 ft)
 * - Returns SpannableString with bold number and smaller, normal-weight units
 * - Handles locale-specific decimal separators (commas vs periods)
 */
class DistanceTimeFormatter(
	context: Context,
	language: String?,
	unitType: String,
	private val roundingStep: Int
) {

	/**
	 * formatValueWithUnit builds "number unit" with a plain space so formatDistance can split on
	 * it. Unlisted units get an empty suffix.
	 */
	companion object {
		/**
		 * Formats a distance value with its unit as a string.
		 * Examples: "1.2 km", "500 m", "4.10 mi"
		 */
		private fun formatValueWithUnit(distance: Double, unit: MeasureUnit, format: NumberFormat): String {
			return StringBuilder(distance.toInt() + 4).apply {
				append(format.format(distance))
				append(" ")
				append(when(unit) {
					MeasureUnit.METER -> "m"
					MeasureUnit.KILOMETER -> "km"
					MeasureUnit.FOOT -> "ft"
					MeasureUnit.MILE -> "mi"
					MeasureUnit.MINUTE -> "min"
					MeasureUnit.HOUR -> "h"
					else -> ""
				})
			}.toString()
		}
	}

	/**
	 * Only the language is taken from the setting, with no country. Without a setting, the device
	 * locale is inferred.
	 */
	private val locale = language?.let { Locale(it) } ?: DeviceLocaleUtils.inferDeviceLocale(context)

	/**
	 * Any value other than "imperial" or "metric" falls back to the device's unit system, so later
	 * checks only need to test for "imperial".
	 */
	private val unitType = if(unitType == "imperial" || unitType == "metric")
		unitType else DeviceLocaleUtils.getUnitTypeForDeviceLocale(context)

	@SuppressLint("ConstantLocale")
	private val oneDecimalFormat: NumberFormat = NumberFormat.getNumberInstance(locale).apply {
		minimumFractionDigits = 1
		maximumFractionDigits = 1
	}

	@SuppressLint("ConstantLocale")
	private val twoDecimalFormat: NumberFormat = NumberFormat.getNumberInstance(locale).apply {
		minimumFractionDigits = 2
		maximumFractionDigits = 2
	}

	@SuppressLint("ConstantLocale")
	private val measureFormat = MeasureFormat.getInstance(locale, MeasureFormat.FormatWidth.SHORT)

	/**
	 * Formats distance for main instruction display
	 * - Rounds down to a multiple of 25m (metric, <1km) or 25ft (imperial, <1mi), at least 25
	 * - Shows decimal for larger values (1.0km vs 1km)
	 * - Returns SpannableString with number bold and units smaller/lighter
	 */
	fun formatDistance(meters: Double): SpannableString {
		val distanceText = if (unitType != "imperial") {
			if (meters >= 1000.0) {
				// >= 1km: show decimal with 1 place
				val displayKm = DistanceConversion.metersToKilometers(meters)
				formatValueWithUnit(displayKm, MeasureUnit.KILOMETER, oneDecimalFormat)
			} else {
				// < 1km: round down to a multiple of 25m (min 25)
				var displayMeters = meters.roundToInt() / 25 * 25
				if(displayMeters < 25) displayMeters = 25
				measureFormat.format(Measure(displayMeters, MeasureUnit.METER))
			}
		} else {
			// unitType is imperial
			val feet = DistanceConversion.metersToFeet(meters)
			if (feet >= 5280.0) {
				// >= 5280 ft, show decimal miles with 2 places
				val displayMiles = DistanceConversion.feetToMiles(feet)
				formatValueWithUnit(displayMiles, MeasureUnit.MILE, twoDecimalFormat)
			} else {
				// < 5280 ft: round down to a multiple of 25ft (min 25)
				var displayFeet = feet.roundToInt() / 25 * 25
				if(displayFeet < 25) displayFeet = 25
				measureFormat.format(Measure(displayFeet, MeasureUnit.FOOT))
			}
		}

		// Split into number and unit parts
		// distanceText format is typically: "1 km" (number and unit separated by a space)
		val parts = distanceText.split(" ", limit = 2)
		val spannable = SpannableString(distanceText)

		// If the formatted text has no plain space, it is returned unstyled.
		if(parts.size < 2) return spannable
		val numberEnd = parts[0].length

		// Apply styling
		// Bold for number
		spannable.setSpan(
			StyleSpan(android.graphics.Typeface.BOLD),
			0,
			numberEnd,
			SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
		)

		// Smaller size with normal weight for unit
		spannable.setSpan(
			RelativeSizeSpan(0.65f),
			numberEnd+1,
			spannable.length,
			SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
		)

		return spannable
	}

	/**
	 * Formats time and distance remaining
	 * @return Formatted string like "1h 23min (12.30 km)", or only the distance below one minute
	 */
	fun formatTimeAndDistance(seconds: Double, meters: Double): String {
		val distanceText = if (unitType != "imperial") {
			if (meters >= 1000.0) {
				val displayKm = DistanceConversion.metersToKilometers(meters)
				formatValueWithUnit(displayKm, MeasureUnit.KILOMETER, twoDecimalFormat)
			} else {
				// roundingStep must be non-zero, because integer division by zero throws. For
				// example, with a step of 10, 437.6 m becomes 430.
				var displayMeters = meters.roundToInt() / roundingStep * roundingStep
				if(displayMeters < roundingStep) displayMeters = roundingStep
				measureFormat.format(Measure(displayMeters, MeasureUnit.METER))
			}
		} else {
			val feet = DistanceConversion.metersToFeet(meters)
			// Miles take over from 528 ft, so the smallest mile value shown is "0.10 mi".
			if (feet >= 528.0) { // ~0.1 mile threshold
				val displayMiles = DistanceConversion.feetToMiles(feet)
				formatValueWithUnit(displayMiles, MeasureUnit.MILE, twoDecimalFormat)
			} else {
				var displayFeet = feet.roundToInt() / roundingStep * roundingStep
				if(displayFeet < roundingStep) displayFeet = roundingStep
				measureFormat.format(Measure(displayFeet, MeasureUnit.FOOT))
			}
		}

		// below 60s, only show distance
		if(seconds < 60f)
			return distanceText

		// Minutes are rounded before the hour split. For example, 3590 s is 59.8 min, which rounds
		// to 60 and shows "1 h". 3690 s becomes 62, which shows 1 h 2 min.
		val totalMinutes = (seconds / 60f).roundToInt()
		val timeText = if (totalMinutes < 60) {
			// Less than an hour: use MeasureFormat for proper pluralization
			measureFormat.format(
				Measure(totalMinutes, MeasureUnit.MINUTE)
			)
		} else {
			// An hour or more
			val hours = totalMinutes / 60
			val minutes = totalMinutes % 60
			if (minutes == 0) {
				// Exact hours: use MeasureFormat for proper pluralization
				measureFormat.format(Measure(hours, MeasureUnit.HOUR))
			} else {
				// Hours and minutes: use MeasureFormat for both
				measureFormat.formatMeasures(
					Measure(hours, MeasureUnit.HOUR),
					Measure(minutes, MeasureUnit.MINUTE)
				)
			}
		}

		return "$timeText ($distanceText)"
	}
}
