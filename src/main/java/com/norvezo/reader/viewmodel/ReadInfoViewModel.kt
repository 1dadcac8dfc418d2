/*
 * Formats one historical meter read for display: its index with units, date and time, a source
 * icon, consumption figures, reader name and comment. Every value comes from the constructor's
 * meter, reads and meter type, and the text is built from string resources through the given
 * context. No state changes after construction, so the getters can be called in any order.
 */
package com.norvezo.reader.viewmodel

import android.content.Context

import androidx.annotation.DrawableRes
import com.google.common.base.Strings
import com.norvezo.common.model.HistoricalRead
import com.norvezo.common.model.Meter
import com.norvezo.common.model.MeterType
import com.norvezo.reader.R
import com.norvezo.reader.db.model.ReadSource
import com.norvezo.reader.db.utils.Conversion

import org.joda.time.Days
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import kotlin.math.max

class ReadInfoViewModel(
    private val meter: Meter,
    private val currentRead: HistoricalRead,
    private val nextRead: HistoricalRead?,
    private val meterType: MeterType,
    private val context: Context
) {
    internal val dtf: DateTimeFormatter = DateTimeFormat.shortDate()
    internal val tmf: DateTimeFormatter = DateTimeFormat.shortTime()

    fun getFormattedIndex(): String {
        // A meter without a type yields an empty string, before the skip check.
        if (meter.meterType == null) {
            return ""
        }
        // Skipped reads show a dash in place of an index.
        if (currentRead.isSkip) {
            return "-"
        }
        // The index is kept in litres, converted to cubes, then formatted by the meter's own type,
        // not the constructor's meterType.
        return context.resources.getString(
            R.string.index_with_units,
            meter.meterType?.printDecimal(Conversion.litresToCubes(currentRead.indexL)),
            meter.meterType?.unit
        )
    }

    val formattedReadDate: String
        get() {
            return dtf.print(currentRead.readDate)
        }

    val formattedReadTime: String
        get() {
            return tmf.print(currentRead.readDate)
        }

    fun isReadSkip(): Boolean {
        return currentRead.isSkip
    }

    @DrawableRes
    fun readSourceType(): Int {
        return when (currentRead.readSource) {
            ReadSource.Customer -> {
                R.drawable.read_source_customer
            }
            ReadSource.Reader -> {
                R.drawable.read_source_reader
            }
            ReadSource.Estimated -> {
                R.drawable.read_source_estimated
            }
            else -> {
                // Zero stands for no drawable, returned for any source other than the three
                // listed.
                0
            }
        }
    }

    fun formattedDailyConsumption(): String {
        // The daily value is passed without unit conversion; a null consumption shows as 0.0.
        return context.resources
            .getString(
                R.string.read_consumption_daily,
                meterType.unit,
                currentRead.dailyConsumption?.toDouble()
                    ?: 0.0
            )
    }

    fun formattedConsumption(): String {
        // Litres are divided by 1000 before formatting, so 2500 litres shows as 2.5; null shows as
        // 0.0.
        return context.resources
            .getString(
                R.string.read_consumption_total,
                meterType.unit,
                currentRead.consumptionLitres?.toDouble()?.div(1000)
                    ?: 0.0
            )
    }

    fun readerName(): String? {
        return currentRead.readerName
    }

    fun getComment(): String? {
        return currentRead.comment
    }

    fun hasComment(): Boolean {
        // True only when the comment is neither null nor empty.
        return !Strings.isNullOrEmpty(currentRead.comment)
    }

    private val consumptionDaysCubes: Double
        /**
         * The day count is at least 1, so two reads on the same day divide by one, not zero.
         */
        private get() = Conversion.litresToCubes(
            meterType.consumptionBetween(
                if (nextRead != null) nextRead.indexL else -1,
                currentRead.indexL
            ) / max(
                Days.daysBetween(nextRead?.readDate, currentRead.readDate).days,
                1
            )
        ).toDouble()

    private val consumptionCubes: Double
        private get() = Conversion.litresToCubes(
            meterType.consumptionBetween(
                if (nextRead != null) nextRead.indexL else -1,
                currentRead.indexL
            )
        ).toDouble()

}
