/*
 * Formats volume and flow values as default-locale numbers with a fixed count of decimals,
 * followed by a unit string resource, and returns "-" for null or NaN input.
 */
@file:JvmName("UnitConversionsKt")

package com.norvezo.common.utils.UnitConversions

import android.content.Context
import com.norvezo.common.R
import java.text.NumberFormat

//
// return e.g.  5 m3
//
fun cubicMeters(context: Context, doubleValue: Double?, nbDecimals: Int = 3): String {
    return doubleValue
        ?.takeIf { !it.isNaN() }
        ?.let { "${withXDecimals(it, nbDecimals)} ${context.getString(R.string.m_3)}" }
        ?: "-"
}


//
// return e.g.  5 m3
//
fun cubicMeters(context: Context, longValue: Long?, nbDecimals: Int = 3): String {
    // The Long is divided by 1000 before delegating, so 5000 becomes 5.0 and, with three decimals,
    // "5.000" plus the unit; this division cannot produce NaN.
    return longValue
        ?.let { cubicMeters(context, it / 1000.0, nbDecimals) }
        ?: "-"
}


//
// return e.g.  5 l/m
//
fun litrePerMinute(context: Context, doubleValue: Double?, nbDecimals: Int = 1): String {
    return doubleValue
        ?.takeIf { !it.isNaN() }
        ?.let { "${withXDecimals(it, nbDecimals)} ${context.getString(R.string.litre_per_min_short)}" }
        ?: "-"
}


/**
 * Equal minimum and maximum fraction digits pad or round to exactly nbDecimals, so 2.5 with 3
 * decimals becomes "2.500"; grouping and decimal separators follow the device locale.
 */
fun withXDecimals(doubleValue: Double, nbDecimals: Int): String {
        val numberFormat = NumberFormat.getInstance()
        numberFormat.minimumFractionDigits = nbDecimals
        numberFormat.maximumFractionDigits = nbDecimals
        return numberFormat.format(doubleValue)
}
