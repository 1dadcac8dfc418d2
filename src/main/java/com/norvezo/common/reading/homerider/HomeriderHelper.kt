package com.norvezo.common.reading.homerider

import com.norvezo.common.utils.MiuDateTime
import com.norvezo.common.utils.Month
import com.norvezo.reader.db.utils.Conversion

import java.util.Calendar
import java.util.TimeZone

import kotlin.math.pow
import kotlin.text.Regex

import org.slf4j.LoggerFactory

object HomeriderHelper {
    private val log = LoggerFactory.getLogger(HomeriderHelper::class.java)

    private const val UTC_ZONE = "UTC"
    /**
     * Offset in milliseconds from the Unix epoch to the Homerider base date; device timestamps are
     * sent as seconds counted from that base.
     */
    private const val MILLI_SECONDS_BETWEEN_EPOCH_AND_HOMERIDER_BASE_DATE: Long = 1325376000L * 1000L
    private const val DEFAULT_WHEELS_NUMBER = 8
    private val slashAndDot = Regex("[/.]")

    /**
     * Wraps the index into 0 until 10^8 (eight wheels), so the result is never negative. For
     * example, 123456789 gives 23456789 and -5 gives 99999995.
     */
    fun rollOverRawIndex(rawCurrentIndex: Int): Int {
        val rolloverValue = getMeterRolloverValue(DEFAULT_WHEELS_NUMBER)
        val rawIndexRemainder = rawCurrentIndex % rolloverValue
        return if (rawIndexRemainder >= 0) {
            rawIndexRemainder
        } else {
            rawIndexRemainder + rolloverValue // if rawIndexRemainder is negative, then add rolloverValue
        }
    }

    /**
     * The Long is narrowed to Int before wrapping, so only its low 32 bits are used.
     */
    fun rollOverRawIndex(rawCurrentIndex: Long): Long {
        return rollOverRawIndex(rawCurrentIndex.toInt()).toLong()
    }

    /**
     * Maps Calendar.DAY_OF_WEEK (Sunday 1 to Saturday 7) onto Monday 1 to Sunday 7. Sunday 1 gives
     * 7 and Monday 2 gives 1. An input of 0 gives 0.
     */
    private fun computeWeekDay(weekDay: Int): Int {
        var weekDayHomeRider = weekDay - 1
        if (weekDayHomeRider == 0) {
            weekDayHomeRider = 7
        }
        if (weekDayHomeRider == -1) {
            weekDayHomeRider = 0
        }
        return weekDayHomeRider
    }

    private fun convertDateTimeToByteArray(dateTime: MiuDateTime): ByteArray {
        val calendar = dateTime.toGregorianCalendar()
        // Seconds elapsed since the Homerider base date, truncated to Int. For example, 5000 ms
        // after the base gives 5.
        return calendar.apply { timeZone = TimeZone.getTimeZone(UTC_ZONE) }
                .run { Conversion.intToByteTab(((timeInMillis - MILLI_SECONDS_BETWEEN_EPOCH_AND_HOMERIDER_BASE_DATE)/1000).toInt()) }
    }

    /**
     * Local time shifted back to standard (winter) time, so the timestamp sent never includes the
     * daylight-saving hour.
     */
    private val deviceWinterDateTime: MiuDateTime
        private get() {
            val localCal = Calendar.getInstance()
            val isDaylightTime = TimeZone.getDefault().inDaylightTime(localCal.time)

            // when the device is in daylight saving time mode we must return the time corresponding to winter,
            // so we only subtract 1 hour when the device is in daylight saving time mode
            if (isDaylightTime) {
                localCal.add(Calendar.HOUR, -1)
            }
            val day = localCal[Calendar.DAY_OF_MONTH]
            val month = Month.getValue(localCal[Calendar.MONTH])
            val year = localCal[Calendar.YEAR]
            val hour = localCal[Calendar.HOUR_OF_DAY]
            val minute = localCal[Calendar.MINUTE]
            val second = localCal[Calendar.SECOND]
            val weekDay = computeWeekDay(localCal[Calendar.DAY_OF_WEEK])
            return MiuDateTime(year, month, day, hour, minute, second, weekDay)
        }

    private fun getMeterRolloverValue(numberOfWheels: Int): Int {
        return 10.0.pow(numberOfWheels.toDouble()).toInt()
    }

    fun byteDateTimeAsString(): String {
        val byteDateTime = convertDateTimeToByteArray(deviceWinterDateTime)
        return Conversion.byteArrayToHexString(byteDateTime)
    }

    fun computeCommonConfigDateTimeAtCommand(miu: String): String {
        val hrRawAddress = getHomeriderRawMiuAddress(miu)
        return "AT\$TX=${hrRawAddress.uppercase()},20,1,4,12,00000000000000000000000000000000,"
    }

    /**
     * Layout: "08", 38 zeros, the current winter time as hex, then 102 zeros.
     */
    fun computeCoreConfigDateTimeAtCommand(): String {
        val cmd = buildString {
            append("08")
            repeat(38) { append("0") }
            append(byteDateTimeAsString())
            repeat(102) { append("0") }
        }
        return cmd
    }

    /**
     * GetFormattedMiu
     * Convert a raw Homerider MIU into a formatted string
     *
     * A 12 character MIU first gets the 5322 header. A 16 character MIU is then formatted as the first four
     * characters, a slash, and the rest in blocks of two characters separated by a point, in lower case:
     * 5322/xx.xx.xx.xx.xx.xx
     *
     * An address of any other length (22 being an already formatted MIU) is returned as is
     * @return The String address of the transponder: unchanged if incompatible length or null
     */
    fun getFormattedMiu(rawMIU: String?): String? {
        rawMIU ?: return null
        return try {
            // A 12-character MIU gets the "5322" header and then takes the same 16-character
            // formatting path.
            (if (rawMIU.length == 12) {
                "5322$rawMIU"
            } else if (rawMIU.length == 16) {
                rawMIU
            } else {
                if (rawMIU.length != 22) {
                    log.warn("Can't format homerider miu $rawMIU (not 16, and not already formatted)")
                }
                // Returns from the function here, so the formatting block below only ever sees 16
                // characters.
                return rawMIU
            }).run {
                //rawMIU is 16 character long at this stage
                var rawAddressTemp = ""
                var isLastTwoDigitPair = false
                // For example, "5322AABBCCDDEEFF" becomes "5322/aa.bb.cc.dd.ee.ff".
                rawAddressTemp = substring(0, 4) + "/" + substring(4).run {
                    var res = ""
                    var i = 0
                    while (i < length) {
                        val digitPair = substring(i, i + 2)
                        res += digitPair
                        // No dot is added after the final pair.
                        if (i + 2 >= length) {
                            isLastTwoDigitPair = true
                        }
                        if (!isLastTwoDigitPair) {
                            res += "."
                        }
                        i += 2
                    }
                    res
                }
                rawAddressTemp.lowercase()
            }
        } catch (e: Exception) {
            log.error("Error when formatting homerider MIU serial '$rawMIU' length ${rawMIU.length}")
            rawMIU
        }
    }

    /**
     * Removes every slash and dot, which undoes getFormattedMiu. Null gives "".
     */
    fun getHomeriderRawMiuAddress(miu: String?): String = miu.orEmpty().replace(slashAndDot, "")

    fun isG2Product(transponderId: String) = HomeriderReadBuilder.G2_FIFTH_DIGITS.contains(transponderId[4])

    /**
     * Tests bit (frameNumber - 1) of frameList, so frame 1 is bit 0. For example, frameList 0b101
     * contains frames 1 and 3.
     */
    fun isInFrameList(frameNumber: Int, frameList: Int) = 1 shl (frameNumber - 1) and frameList != 0
}
