/*
 * Turns currentRead into display strings and a drawable id. Numbers are formatted through the
 * context's string resources with a meter type's unit. Dates and times use Joda's short
 * formatters, kept in fields and also exposed internally.
 */
package com.norvezo.reader.viewmodel

import android.content.Context
import com.google.common.base.Strings
import com.norvezo.common.model.HistoricalRead
import com.norvezo.common.model.Meter
import com.norvezo.common.model.MeterType
import com.norvezo.reader.R
import com.norvezo.reader.db.model.ReadSource
import com.norvezo.reader.db.utils.Conversion
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

class ReadDetailsFormatter(
    private val meter: Meter,
    private val currentRead: HistoricalRead,
    read: HistoricalRead?,
    private val meterType: MeterType,
    private val context: Context
) {
    private val dateFormatter: DateTimeFormatter = DateTimeFormat.shortDate()
    private val timeFormatter: DateTimeFormatter = DateTimeFormat.shortTime()

    /**
     * The unit and decimals come from the meter's own meterType rather than the constructor's. A
     * meter with no type gives an empty string and a skipped read gives "-". The index is stored
     * in litres and shown after Conversion.litresToCubes.
     */
    fun getFormattedIndex(): String {
        meter?.let { meter ->
            meter.meterType?.let { meterType ->
                return if (currentRead.skip) {
                    "-"
                } else {
                    context.resources.getString(
                        R.string.meter_units_format, meterType.printDecimal(Conversion.litresToCubes(currentRead.indexL)), meter.meterType?.unit
                    )
                }
            }
        }

        return ""
    }

    fun formattedConsumption(): String {
        // Litres are divided by 1000, so 2500 shows as 2.5. A null value shows as 0.0.
        val consumptionLitres = currentRead.consumptionLitres?.let {
            it.toDouble() / 1000.0
        } ?: 0.0

        return context.resources.getString(R.string.read_details_value, meterType.unit, consumptionLitres)
    }

    fun formattedDailyConsumption(): String {
        // Unlike total consumption, the stored value is shown without dividing by 1000, and null
        // shows as 0.
        val dailyConsumption = currentRead.dailyConsumption?.toDouble() ?: 0.0
        return context.resources.getString(R.string.read_details_avg_daily, meterType.unit, dailyConsumption)
    }

    val comment: String?
        get() = currentRead.comment

    fun getFormattedReadDate(): String {
        val readDate = currentRead.readDate
        return dateFormatter.print(readDate)
    }

    fun getFormattedReadTime(): String {
        val readDate = currentRead.readDate
        return timeFormatter.print(readDate)
    }

    /**
     * Any other source maps to 0, which is not a valid drawable resource id.
     */
    fun readSourceType(): Int =
        when (currentRead.readSource) {
            ReadSource.Customer -> R.drawable.read_source_customer
            ReadSource.Reader -> R.drawable.read_source_reader
            ReadSource.Estimated -> R.drawable.read_source_estimated
            else -> 0
        }

    fun hasComment(): Boolean {
        // Null and empty comments both count as no comment.
        return !Strings.isNullOrEmpty(currentRead.comment)
    }

    internal fun getDtf(): DateTimeFormatter {
        return dateFormatter
    }

    fun isReadSkip(): Boolean {
        return currentRead.skip
    }

    fun readerName(): String? {
        return currentRead.readerName
    }

    internal fun getTmf(): DateTimeFormatter {
        return timeFormatter
    }
}
