/*
 * Fills a `WMBusReadParser` from decoded wM-Bus data: the generic index comes first, then Norrivia
 * alarms. The manufacturer id plus device version pick the alarm decoder: version 14 is read as a
 * 0E meter and version 17 as a Merlin meter. Any other meter gets no alarms from this object. The
 * 0E decoder reads byte 7 of a Base64 `SpecialFunction` block, and the Merlin decoder reads an
 * `ErrorFlags` block as an integer. Both scan only the first CI block, and both set the backflow
 * and leak flags in addition to adding the alarm.
 */
package com.norvezo.common.reading.norrivia

import android.util.Base64
import com.norvezo.common.masters.itronwmbusdriver.gson.MbusData
import com.norvezo.common.masters.michaelrac.WMBusManufacturer
import com.norvezo.common.masters.michaelrac.WMBusReadParser
import com.norvezo.common.model.Alarm
import com.norvezo.common.model.UnifiedAlarm
import com.norvezo.common.reading.core.mbus.GenericMBusParser
import com.norvezo.common.reading.core.mbus.IMBusParser
import org.slf4j.LoggerFactory

/**
 * Index extraction is delegated to the generic parser, and Norrivia alarm decoding is added on top.
 */
object NorriviaMBusParser : IMBusParser {
    private val log = LoggerFactory.getLogger(NorriviaMBusParser::class.java)

    override fun extractIndexAndAlarms(mbusData: MbusData, wMBusReadParser: WMBusReadParser) {
        // The index is extracted before alarm decoding, and errors in alarm decoding are caught
        // inside `parseAlarms`, so a bad alarm payload still leaves the index in place.
        GenericMBusParser.extractGenericMBUSIndex(mbusData, wMBusReadParser)
        parseAlarms(mbusData, wMBusReadParser)
    }

    /**
     * True only for the Norrivia manufacturer id with device version 14.
     */
    fun IsNorrivia0EVersion(mbusData: MbusData): Boolean {
        val manId: String? = mbusData.mbusFrame?.deviceIdentification?.manufacturerId
        val deviceVersion: Int? = mbusData.mbusFrame?.deviceIdentification?.version
        val deviceType = mbusData.mbusFrame?.rawFrame?.frame
        log.debug("Meter is an Norrivia 0E")
        // Both the manufacturer id and the version must match; a null for either gives false.
        if (manId != null && manId == WMBusManufacturer.MANUFACTURER_NORRIVIA_ELR.stringId) {
            if (deviceVersion != null && deviceVersion == 14) {
                return true
            }
        }
        log.debug("Meter is not an Norrivia 0E Model")
        return false
    }

    fun isNorriviaMerlinModel(mbusData: MbusData): Boolean {
        val manId: String? = mbusData.mbusFrame?.deviceIdentification?.manufacturerId
        val deviceVersion: Int? = mbusData.mbusFrame?.deviceIdentification?.version
        log.debug("Meter is an Norrivia Merlin Model")
        if (manId != null && manId == WMBusManufacturer.MANUFACTURER_NORRIVIA_ELR.stringId) {
            // Same manufacturer test as the 0E check, but with version 17.
            if (deviceVersion != null && deviceVersion == 17) {
                return true
            }
        }
        log.debug("Meter is not an Merlin Model")
        return false
    }

    fun parseAlarms(mbusData: MbusData, wMBusReadParser: WMBusReadParser) {
        try {
            // The two versions never match at once, so at most one decoder runs per frame.
            if (IsNorrivia0EVersion(mbusData)) {
                parseNorrivia0EVersionAlarms(mbusData, wMBusReadParser)
            } else if (isNorriviaMerlinModel(mbusData)) {
                parseNorriviaMerlinAlarms(mbusData, wMBusReadParser)
            }
        } catch (e: Exception) {
            // Any exception is logged and dropped, for example bad Base64, a non-Double flag value
            // or an empty CI block list. Alarms added before the failure stay on the parser.
            log.error("Error parsing Norrivia wM-Bus alarms", e)
        }
    }

    fun parseNorrivia0EVersionAlarms(mbusData: MbusData, wMBusReadParser: WMBusReadParser) {
        val manSpeceficData =
            mbusData.mbusFrame?.ciBlocks?.get(0)?.dataBlocks // DataBlocks of the first CI block
        if (manSpeceficData != null) {
            for (data in manSpeceficData) {
                // Every block with this data field is decoded, so several such blocks can add the
                // same alarm more than once.
                if (data.dif?.dataField == "SpecialFunction") {
                    val encodedByte = data.value
                    if (encodedByte != null) {
                        val decoded = Base64.decode(encodedByte.toString(), Base64.NO_WRAP)
                        // Index 7 needs at least 8 bytes. For example, an 8-byte payload uses its
                        // last byte, and shorter payloads are skipped without an alarm.
                        if (decoded.size >= 8) {
                            val alarmByte = decoded[7]
                            val alarmList = NorriviaWMBusAlarmParser().getCurrentNorrivia0EAlarms(alarmByte)
                            for (alarm in alarmList) {
                                // Backflow and leak starts also set their dedicated flags on the
                                // parser. The `continue` stops them from being added a second time
                                // through the name lookup below.
                                if (alarm == Norrivia0EAlarms.BACKFLOW_START.alarmName) {
                                    wMBusReadParser.setBackflowAlarm()
                                    wMBusReadParser.addAlarm(Norrivia0EAlarms.BACKFLOW_START.alarm)
                                    continue
                                }
                                if (alarm == Norrivia0EAlarms.LEAK_START.alarmName) {
                                    wMBusReadParser.setLeakAlarm()
                                    wMBusReadParser.addAlarm(Norrivia0EAlarms.LEAK_START.alarm)
                                    continue
                                }
                                val norrivia0EAlarm =
                                    Norrivia0EAlarms.values().find { it.alarmName == alarm }
                                // Names not found in Norrivia0EAlarms are still recorded, mapped to
                                // UnifiedAlarm.unknown.
                                val unifiedAlarm = norrivia0EAlarm?.alarm ?: Alarm(
                                    alarm,
                                    false,
                                    UnifiedAlarm.unknown
                                )
                                wMBusReadParser.addAlarm(unifiedAlarm)
                            }
                        }
                    }
                }
            }
        }
    }

    fun parseNorriviaMerlinAlarms(mbusData: MbusData, wMBusReadParser: WMBusReadParser) {
        val manSpeceficData =
            mbusData.mbusFrame?.ciBlocks?.get(0)?.dataBlocks // DataBlocks of the first CI block
        if (manSpeceficData != null) {
            for (data in manSpeceficData) {
                if (data.vif?.secondExtensionCode == "ErrorFlags") {
                    val currentAlarms = data.value?.let { value ->
                        val errorFlags = (value as Double).toInt()
                        NorriviaWMBusAlarmParser()
                        .getCurrentMerlinNorriviaAlarms(errorFlags)
                    }
                    currentAlarms?.forEach { alarm ->
                        if (alarm == NorriviaMerlinAlarms.BACKFLOW.alarm) wMBusReadParser.setBackflowAlarm()
                        else if (alarm == NorriviaMerlinAlarms.LEAKAGE.alarm) wMBusReadParser.setLeakAlarm()
                        wMBusReadParser.addAlarm(alarm)
                    }
                }
            }
        }
    }
}
