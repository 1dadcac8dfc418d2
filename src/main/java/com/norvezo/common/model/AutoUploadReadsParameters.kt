/*
 * Holds a daily upload schedule as times of day, together with a retry delay and a photo flag.
 * getTimeToUpload finds today's most recently passed scheduled time.
 */
package com.norvezo.common.model

import org.joda.time.DateTime
import org.joda.time.LocalTime
import org.joda.time.Period
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

class AutoUploadReadsParameters {
    private val timeFormat: DateTimeFormatter = DateTimeFormat.forPattern("HH:mm")
    private val timeList: ArrayList<LocalTime> = ArrayList()
    var retryAfterFailedDuration: Period? = null
    var uploadPhotos = true

    /**
     * Parses an "HH:mm" string such as "07:30". A malformed string throws from the formatter, and
     * nothing is added.
     */
    fun addTime(time: String) {
        val dateTime = timeFormat.parseLocalTime(time)
        timeList.add(dateTime)
    }

    fun getTimeToUpload(now: DateTime): DateTime? {
        val currentTime = now.toLocalTime()
        val latestUploadTime = getLatestTimeFromTimeList(currentTime)

        if (latestUploadTime != null) {
            val latestUploadDateTime = now.withTime(latestUploadTime)
            // The check is strict, so a call made exactly at a scheduled time returns null. With
            // slots 08:00 and 14:00, calling at 15:30 returns 14:00 today.
            if (now.isAfter(latestUploadDateTime)) {
                return latestUploadDateTime
            }
        }

        return null
    }

    /**
     * Scans backwards and returns the first time at or before currentTime. This is the latest slot
     * passed only if times were added in ascending order. If no slot has passed, it returns null.
     */
    fun getLatestTimeFromTimeList(currentTime: LocalTime): LocalTime? {
        val iterator = timeList.listIterator(timeList.size)
        while (iterator.hasPrevious()) {
            val localTime = iterator.previous()
            if (currentTime.isAfter(localTime) || currentTime.isEqual(localTime)) {
                return localTime
            }
        }

        return null
    }
}
