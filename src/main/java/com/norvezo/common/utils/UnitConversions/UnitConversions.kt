/*
 * Formats nullable volume and flow values as locale-aware text with a fixed number of decimals and
 * a localized unit suffix, returning "-" for null or NaN. The Long overload of cubicMeters takes
 * litres, divides by 1000 and passes the result to the Double overload.
 */
package com.norvezo.common.utils.UnitConversions

import android.content.Context
import com.norvezo.common.R
import java.text.NumberFormat

fun cubicMeters(context: Context, doubleValue: Double?, nbDecimals: Int = 3): String
{
    return if (doubleValue == null || doubleValue.isNaN()) {
        "-"
    } else {
        withXDecimals(
            doubleValue,
            nbDecimals
        ) + " " + context.getString(R.string.m_3)
    }
}

fun litrePerMinute(context: Context, doubleValue: Double?, nbDecimals: Int = 1): String
{
    return if (doubleValue == null || doubleValue.isNaN()) {
        "-"
    } else {
        withXDecimals(
            doubleValue,
            nbDecimals
        ) + " " + context.getString(R.string.litre_per_min_short)
    }
}

fun withXDecimals(doubleValue: Double, nbDecimals: Int): String
{
    val mediationSettingsNumberFormat = NumberFormat.getInstance()
    // Setting the minimum and maximum to the same count both pads and rounds, so 2.5 with three
    // decimals prints as 2.500 in an English locale.
    mediationSettingsNumberFormat.minimumFractionDigits = nbDecimals
    mediationSettingsNumberFormat.maximumFractionDigits = nbDecimals
    return mediationSettingsNumberFormat.format(doubleValue)
}

fun cubicMeters(context: Context, longValue: Long?, nbDecimals: Int = 3): String
{
    return if (longValue == null)
    {
        "-"
    }
    else
    {
        // Value is in litres
        val doubleValue = longValue.toDouble() / 1000
        // For example, 1500 litres becomes 1.5, which prints as 1.500 by default.
        cubicMeters(context, doubleValue, nbDecimals)
    }
}
