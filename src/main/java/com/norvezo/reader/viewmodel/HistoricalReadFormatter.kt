/*
 * Turns one HistoricalRead of a meter into display strings and an icon resource for a history row.
 * Consumption and index are converted from litres to cubic metres, and date and time use Joda's
 * locale-dependent short formats.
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

class HistoricalReadFormatter(
    val meter: Meter,
    val currentRead: HistoricalRead,
    read: HistoricalRead?,
    val meterType: MeterType,
    val context: Context
) {
    internal val dtf = DateTimeFormat.shortDate()
    internal val tmf = DateTimeFormat.shortTime()

    /**
     * Divides litres by 1000, so 2500 litres shows as 2.5; a null consumption prints as 0.0 rather
     * than blank.
     */
    fun formattedConsumption(): String = currentRead.consumptionLitres?.let {
        context.resources.getString(R.string.historical_reads_detail_meter_consumption, meterType.unit,
            it.toDouble() / 1000) // litres to cubic metres
    } ?: context.resources.getString(R.string.historical_reads_detail_meter_consumption, meterType.unit, 0.0)

    /**
     * Daily consumption is passed through without unit conversion and also defaults to 0.0.
     */
    fun formattedDailyConsumption(): String = currentRead.dailyConsumption?.let {
        context.resources.getString(R.string.historical_reads_detail_meter_daily_consumption, meterType.unit, it.toDouble())
    } ?: context.resources.getString(R.string.historical_reads_detail_meter_daily_consumption, meterType.unit, 0.0)

    fun getComment(): String? = currentRead.comment

    /**
     * Formats with meter.meterType rather than the meterType property; a null meter type gives an
     * empty string and a skipped read shows "-".
     */
    fun getFormattedIndex(): String = meter.meterType?.let {
        if (currentRead.isSkip) {
            "-"
        }
        else {
            val cubicLitres = Conversion.litresToCubes(currentRead.indexL)
            val displayValue = it.printDecimal(cubicLitres)
            context.resources.getString(R.string.meter_detail_meter_historical_read_value,
                displayValue, meter.meterType?.unit
            )
        }
    } ?: ""

    fun getFormattedReadDate(): String = dtf.print(currentRead.readDate)
    fun getFormattedReadTime(): String = tmf.print(currentRead.readDate)

    fun hasComment(): Boolean = !Strings.isNullOrEmpty(currentRead.comment)
    fun isReadSkip(): Boolean = currentRead.isSkip

    /**
     * Returns a drawable resource id, or 0 for any source not listed.
     */
    fun readSourceType(): Int = when(currentRead.readSource) {
        ReadSource.ADHOC_READ -> R.drawable.ic_connect_bluetooth_gradient_green
        ReadSource.MIU_READ -> R.drawable.ic_arc_connect_radio_green
        ReadSource.GMS_READ -> R.drawable.ic_connect_mobile_green
        else -> 0
    }

    fun readerName(): String? {
        return currentRead.readerName
    }
}
