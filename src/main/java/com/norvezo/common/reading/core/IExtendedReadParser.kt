/*
 * Contract for a parser over one ReadEntity, exposing alarm flags and critical alarm names, FDRS,
 * MIU and meter identifiers, leaks, and parseExtendedData building an ExtendedRead.
 */
package com.norvezo.common.reading.core

import com.norvezo.common.model.Alarm
import com.norvezo.common.model.Fdrs
import com.norvezo.common.model.route.ExtendedRead
import com.norvezo.reader.db.ReadEntity
import org.joda.time.DateTime

interface IExtendedReadParser {
    val readEntity: ReadEntity

    val isAlarmed: Boolean

    val isCriticalAlarmed: Boolean

    val allCriticalAlarms: Set<String>

    val isItronBaseRead: Boolean

    val isLegacyWakeUpAllWeek: Boolean

    /**
     * Nullable, unlike isAlarmed, so callers must handle a read without an alarm list.
     */
    val alarms: List<Alarm>?

    val fdrs: Fdrs?

    val miu: String?

    val miuDateTime: DateTime?

    val meterSerial: String?

    val leaks: List<Int>?

    val canResetAlarm: Boolean

    val isItronLegacyReadParser: Boolean

    fun parseExtendedData(): ExtendedRead
}
