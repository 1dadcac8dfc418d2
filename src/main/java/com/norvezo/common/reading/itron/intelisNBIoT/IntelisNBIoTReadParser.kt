/*
 * Parses Intelis NB-IoT reads by taking the "IntelisWaterCellularData" object out of the extended
 * JSON. Alarms, FDRs and extended-data parsing are passed on to IntelisV2ReadParser helpers. The
 * nested object is looked up again on each access, so every getter sees the current extended JSON.
 * Alarm reset and legacy all-week wake-up are reported as off, and meter serial and leaks are
 * always null.
 */
package com.norvezo.common.reading.itron.intelisNBIoT

import com.google.gson.JsonObject
import com.norvezo.common.model.Alarm
import com.norvezo.common.model.Fdrs
import com.norvezo.common.model.MeterType
import com.norvezo.common.model.route.Route
import com.norvezo.common.reading.core.ExtendedReadParser
import com.norvezo.common.reading.itron.intelisV2.IntelisV2ReadParser
import com.norvezo.reader.db.ReadEntity
import com.norvezo.reader.db.model.CollectionMethod

class IntelisNBIoTReadParser internal constructor(
    route: Route,
    readEntity: ReadEntity,
    meterType: MeterType,
    collectionMethod: CollectionMethod
) : ExtendedReadParser(route, readEntity, meterType, collectionMethod) {

    /**
     * Null when the key is absent. In that case alarms, fdrs and onParseExtendedData pass null to
     * the IntelisV2ReadParser helpers.
     */
    val intelisNBIotData: JsonObject?
        get() {
            val extendedAsJson = extendedAsJson
            return if (extendedAsJson.has("IntelisWaterCellularData")) {
                extendedAsJson.getAsJsonObject("IntelisWaterCellularData")
            } else null

        }

    override val canResetAlarm: Boolean
        get() = false

    override val isLegacyWakeUpAllWeek: Boolean
        get() = false

    override val alarms: List<Alarm>
        get() = IntelisV2ReadParser.getAlarms(intelisNBIotData)

    override val meterSerial: String?
        get() = null

    override val miu: String?
        get() = miuSerialNumber

    /**
     * Each call re-evaluates alarms, which looks up the nested JSON object again. The same holds
     * for isCriticalAlarmed.
     */
    override val isAlarmed: Boolean
        get() = IntelisV2ReadParser.isAlarmed(readEntity, alarms)

    override val isCriticalAlarmed: Boolean
        get() = IntelisV2ReadParser.isCriticalAlarmed(route, alarms)

    override val leaks: List<Int>?
        get() = null

    override val fdrs: Fdrs?
        get() = IntelisV2ReadParser.getIntelisV2Fdrs(this, intelisNBIotData, meterType, route)

    fun getAlarmByName(alarmName: String): Alarm? = IntelisV2ReadParser.getAlarmByName(alarmName)

    override fun onParseExtendedData() {
        IntelisV2ReadParser.onParseIntelisV2ExtendedData(this, intelisNBIotData, extendedAsJson)
    }
}
