package com.norvezo.common.model.route

import com.norvezo.common.model.Alarm
import com.norvezo.common.model.Fdrs
import com.norvezo.common.model.UnifiedAlarm
import com.norvezo.common.reading.core.IExtendedReadParser
import com.norvezo.reader.db.ReadEntity
import org.joda.time.DateTime
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.io.Serializable

/**
 * This class wraps an IExtendedReadParser and adds transformational opinion to the
 * content of the IExtendedReadParser.
 *
 * One of the responsibilities of this class is to harmonise the member variables in ReadEntity
 * with the alarm information in Alarm, so we "harmonise" them here when reading a new reading.
 */
open class ExtendedRead(parser: IExtendedReadParser) : Serializable {
    /**
     * Declared before every other property that reads it, since Kotlin runs initializers in order.
     * A null alarm list from the parser becomes empty, so the later checks never see null.
     */
    val alarms: List<Alarm> = parser.alarms ?: listOf()

    val fdrs: Fdrs? = parser.fdrs
    val leaks: List<Int>? = parser.leaks

    /** The meter serial, or null if the serial is not known/has not been read  */
    val meterSerial: String? = parser.meterSerial

    /** The MIU serial, or null if the serial is not known/has not been read  */
    val miu: String? = parser.miu

    val isLegacyWakeUpAllWeek: Boolean = parser.isLegacyWakeUpAllWeek

    val isItronBaseRead: Boolean = parser.isItronBaseRead

    val isItronLegacyReadParser: Boolean = parser.isItronLegacyReadParser

    /** MIU datetime  */
    val miuDateTime: DateTime? = parser.miuDateTime

    /**
     * True if the parser reports an alarm or at least one [Alarm] is present.
     */
    val isAlarmed: Boolean = checkIsAlarmed(parser)

    /**
     * True if the parser reports a critical alarm or any [Alarm] is named in the
     * parser's critical alarm list.
     */
    val isCriticalAlarmed: Boolean = checkIsCriticalAlarmed(parser)

    /**
     * The MIU considers this alarm capable of being reset
     */
    val canResetAlarm: Boolean = checkCanResetAlarm(parser)

    /**
     * Runs after all the property initializers above, so the alarm list is already set. With no
     * ReadEntity, none of its flags are harmonised.
     */
    init {
        checkHasUnknownAlarms(parser)
        val readEntity: ReadEntity? = parser.readEntity
        if (readEntity != null) {
            checkBackflow(readEntity)
            checkDetectionAlarm(readEntity)
            checkTamper(readEntity)
            checkRelease(readEntity)
            checkLeak(readEntity)
        }
    }

    private fun checkBackflow(readEntity: ReadEntity) {
        val existingFlag: Boolean = readEntity.backflow
        val calculatedNewFlag: Boolean = alarms.any { it.unifiedAlarm === UnifiedAlarm.backflow_memorized }
        if (existingFlag != calculatedNewFlag) {
            log.warn("Backflow mismatch: was {}, new {}", existingFlag, calculatedNewFlag)
        }
        // The flags are OR-ed, so this can set a flag but never clear it. A mismatch is only
        // logged and keeps the flag raised.
        readEntity.backflow = existingFlag or calculatedNewFlag
    }

    private fun checkCanResetAlarm(parser: IExtendedReadParser): Boolean {
        // TODO This will need to be per-alarm in order to implement correct behaviour.
        val existingFlag: Boolean = parser.canResetAlarm
        val calculatedNewFlag: Boolean = alarms.any { it.canReset }
        if (existingFlag != calculatedNewFlag) {
            log.warn("canResetAlarm mismatch: was {}, new {}", existingFlag, calculatedNewFlag)
        }

        // This is one flag for the whole read. It is true if the parser says so or any single
        // alarm is resettable.
        return existingFlag || calculatedNewFlag
    }

    private fun checkDetectionAlarm(readEntity: ReadEntity) {
        val existingFlag: Boolean = readEntity.detectionalarm
        val calculatedNewFlag: Boolean = alarms.any { it.unifiedAlarm === UnifiedAlarm.hardware_fault }
        if (existingFlag != calculatedNewFlag) {
            log.warn("DetectionAlarm mismatch: was {}, new {}", existingFlag, calculatedNewFlag)
        }
        readEntity.detectionalarm = existingFlag || calculatedNewFlag
    }

    /**
     * Each alarm that maps to UnifiedAlarm.unknown logs one warning naming the parser class. These
     * alarms still count towards isAlarmed.
     */
    private fun checkHasUnknownAlarms(parser: IExtendedReadParser) {
        // Trigger a warning in the event that an Alarm hasn't been mapped to a UnifiedAlarm.
        val unknownAlarms: List<Alarm> = alarms.filter { it.unifiedAlarm === UnifiedAlarm.unknown }
        unknownAlarms.forEach {
            val message: String =
                "Alarm '" + it.name + "' should be added in " + parser.javaClass.name + ".getAlarm();"
            log.warn(message)
        }
    }

    /**
     * Determines whether one or more alarm was reported in the MIU reading.
     * @param parser The Extended Read Parser
     * @return `true` if the read reported at least one alarm; otherwise, `false`
     */
    private fun checkIsAlarmed(parser: IExtendedReadParser): Boolean {
        val existingFlag: Boolean = parser.isAlarmed
        // An empty alarm list gives false, so the result then rests only on the parser's own flag.
        val calculatedNewFlag: Boolean = alarms.isNotEmpty()

        if (existingFlag != calculatedNewFlag) {
            log.warn("isAlarmed mismatch: was {}, new {}", existingFlag, calculatedNewFlag)
        }

        return existingFlag || calculatedNewFlag
    }

    /** Determines whether one or more critical alarm was reported in the MIU reading  */
    private fun checkIsCriticalAlarmed(parser: IExtendedReadParser): Boolean {
        val existingFlag: Boolean = parser.isCriticalAlarmed

        // This matches by alarm name against the parser's critical set, and a null set matches
        // nothing. For example, critical {"A", "C"} with alarms named "B" and "C" gives true.
        val calculatedNewFlag: Boolean = (parser.allCriticalAlarms ?: setOf())
            .any { alarms.any { a -> a.name == it } }

        if (existingFlag != calculatedNewFlag) {
            log.warn("isCriticalAlarmed mismatch: was {}, new {}", existingFlag, calculatedNewFlag)
        }

        return existingFlag || calculatedNewFlag
    }

    /**
     * Update leak status, spotted in meter readings, with leak that is an active alarm
     * @param readEntity The read entity
     */
    private fun checkLeak(readEntity: ReadEntity) {
        val existingFlag: Boolean = readEntity.leak
        val calculatedNewFlag: Boolean = alarms.any { it.unifiedAlarm === UnifiedAlarm.leak }
        if (existingFlag != calculatedNewFlag) {
            log.warn("Leak mismatch: was {}, new {}", existingFlag, calculatedNewFlag)
        }
        // Like the other flags, a leak already on the ReadEntity stays set even when no leak alarm
        // is present.
        readEntity.leak = existingFlag || calculatedNewFlag
    }

    /**
     * Update release status, spotted in meter readings, with tamper that is an active alarm
     * @param readEntity The read entity
     */
    private fun checkRelease(readEntity: ReadEntity) {
        val existingFlag: Boolean = readEntity.release
        val calculatedNewFlag: Boolean = alarms.any { it.unifiedAlarm === UnifiedAlarm.tamper }
        if (existingFlag != calculatedNewFlag) {
            log.warn("Release mismatch: was {}, new {}", existingFlag, calculatedNewFlag)
        }
        // Release is raised by UnifiedAlarm.tamper, while tamper itself is raised by
        // UnifiedAlarm.tamper_memorized.
        readEntity.release = existingFlag || calculatedNewFlag
    }

    /**
     * Update tamper status, spotted in meter readings, with tamper that is an active alarm
     * @param readEntity The read entity
     */
    private fun checkTamper(readEntity: ReadEntity) {
        val existingFlag: Boolean = readEntity.tamper
        val calculatedNewFlag: Boolean = alarms.any { it.unifiedAlarm === UnifiedAlarm.tamper_memorized }
        if (existingFlag != calculatedNewFlag) {
            log.warn("Tamper mismatch: was {}, new {}", existingFlag, calculatedNewFlag)
        }
        readEntity.tamper = existingFlag || calculatedNewFlag
    }

    companion object {
        val log: Logger = LoggerFactory.getLogger(ExtendedRead::class.java)
    }
}
