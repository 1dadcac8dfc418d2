/*
 * Decodes a wireless M-Bus read from the read entity's extended JSON and writes its index and
 * alarm flags back onto that entity. onParseExtendedData deserializes the JSON with Gson and takes
 * the full frame, or else the partial frame. It then picks a manufacturer-specific parser from
 * mbusParsers by the frame's manufacturer id, falling back to GenericMBusParser. The chosen parser
 * is handed this object, whose addAlarm and set methods let it record alarms and change
 * readEntity. A read left without a usable index is then turned into a skip, and most of the
 * overridden properties are constant null or false.
 */
package com.norvezo.common.masters.michaelrac

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.norvezo.common.masters.itronwmbusdriver.gson.MbusData
import com.norvezo.common.masters.itronwmbusdriver.gson.MbusFrame
import com.norvezo.common.model.Alarm
import com.norvezo.common.model.Fdrs
import com.norvezo.common.model.MeterType
import com.norvezo.common.model.UnifiedAlarm
import com.norvezo.common.model.route.Route
import com.norvezo.common.reading.apator.ApatorParser
import com.norvezo.common.reading.axioma.AxiomaMBusParser
import com.norvezo.common.reading.badger.BadgerMBusParser
import com.norvezo.common.reading.core.ExtendedReadParser
import com.norvezo.common.reading.core.mbus.GenericMBusParser
import com.norvezo.common.reading.core.mbus.IMBusParser
import com.norvezo.common.reading.norrivia.NorriviaMBusParser
import com.norvezo.common.reading.hydrus.HydrusMBusParser
import com.norvezo.common.reading.integra.IntegraMBusParser
import com.norvezo.common.reading.itron.ItronMBusParser
import com.norvezo.common.reading.kamstrup.KamstrupMBusParser
import com.norvezo.common.reading.norvovia.NorvoviaMBusParser
import com.norvezo.common.reading.watertech.WaterTechMBusParser
import com.norvezo.common.reading.zenner.ZennerMBusParser
import com.norvezo.common.sappel.SappelMBusParser
import com.norvezo.reader.db.ReadEntity
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.db.model.ReadType

class WMBusReadParser(route: Route, readEntity: ReadEntity, meterType: MeterType, collectionMethod: CollectionMethod):
    ExtendedReadParser(route, readEntity, meterType, collectionMethod) {

    /**
     * Starts empty for each parser instance and grows only through the two addAlarm overloads.
     */
    override val alarms: MutableList<Alarm> = mutableListOf()

    override val canResetAlarm: Boolean
        get() = false

    override val meterSerial: String? get() {
        return null
    }

    override val miu: String? get() {
        return null
    }

    override val fdrs: Fdrs? get() {
        return null
    }

    /**
     * Becomes true as soon as one alarm has been added, for example after a single addAlarm call
     * the size is 1.
     */
    override val isAlarmed: Boolean
        get() = alarms.size > 0

    override val isCriticalAlarmed: Boolean
        get() = false

    override val isLegacyWakeUpAllWeek: Boolean
        get() = false

    override val leaks: MutableList<Int>? get() {
        return null
    }

    /**
     * One Gson instance per parser, used only by onParseExtendedData.
     */
    private val gson = Gson()

    /**
     * Wraps a bare text alarm with a false flag and UnifiedAlarm.unknown, so text-only alarms
     * never carry a unified category.
     */
    fun addAlarm(alarm: String) {
        alarms.add(Alarm(alarm, false, UnifiedAlarm.unknown))
    }

    fun addAlarm(alarm: Alarm) {
        alarms.add(alarm)
    }

    companion object {

        /**
         * Keyed by manufacturer stringId. Several ids share one parser, for example both Norrivia
         * ids map to NorriviaMBusParser. If two entries had the same key, mapOf would keep the later
         * one.
         */
        val mbusParsers: Map<String, IMBusParser> = mapOf(
            WMBusManufacturer.MANUFACTURER_AXIOMA.stringId to AxiomaMBusParser,
            WMBusManufacturer.MANUFACTURER_BADGER.stringId to BadgerMBusParser,
            WMBusManufacturer.MANUFACTURER_NORRIVIA_ELS.stringId to NorriviaMBusParser,
            WMBusManufacturer.MANUFACTURER_NORRIVIA_ELR.stringId to NorriviaMBusParser,
            WMBusManufacturer.MANUFACTURER_HYDROMETER.stringId to HydrusMBusParser,
            WMBusManufacturer.MANUFACTURER_ITRON_ITW.stringId to ItronMBusParser,
            WMBusManufacturer.MANUFACTURER_ITRON_ITU.stringId to ItronMBusParser,
            WMBusManufacturer.MANUFACTURER_KAMSTRUP_KAM.stringId to KamstrupMBusParser,
            WMBusManufacturer.MANUFACTURER_ZENNER_ZRI.stringId to ZennerMBusParser,
            WMBusManufacturer.MANUFACTURER_ZENNER_ZRM.stringId to ZennerMBusParser,
            WMBusManufacturer.MANUFACTURER_KAMSTRUP_KAW.stringId to KamstrupMBusParser,
            WMBusManufacturer.MANUFACTURER_KAMSTRUP_KAS.stringId to KamstrupMBusParser,
            WMBusManufacturer.MANUFACTURER_KAMSTRUP_KMB.stringId to KamstrupMBusParser,
            WMBusManufacturer.MANUFACTURER_APATOR_METRIX.stringId to ApatorParser,
            WMBusManufacturer.MANUFACTURER_APATOR_ELEC.stringId to ApatorParser,
            WMBusManufacturer.MANUFACTURER_APATOR_WATER.stringId to ApatorParser,
            WMBusManufacturer.MANUFACTURER_SAPPEL.stringId to SappelMBusParser,
            WMBusManufacturer.MANUFACTURER_NORVOVIA.stringId to NorvoviaMBusParser,
            WMBusManufacturer.MANUFACTURER_INTEGRA.stringId to IntegraMBusParser,
            WMBusManufacturer.MANUFACTURER_WATERTECH.stringId to WaterTechMBusParser
        )

        /**
         * Checks the keys in a fixed order and returns on the first hit, so an object holding both
         * IntelisData and Cyble5Data yields IntelisMbusV1; null means none of the six keys is
         * present.
         */
        fun inferMBusDeviceFromFrame(firstData: JsonObject): WMBusKnownDevice? {
            return when {
                firstData.has("IntelisData") -> WMBusKnownDevice.IntelisMbusV1
                firstData.has("IntelisV2Data") -> WMBusKnownDevice.IntelisMbusV2
                firstData.has("CybleOmsData") -> WMBusKnownDevice.CybleOMS
                firstData.has("BadgerOrionData") -> WMBusKnownDevice.BadgerOrion
                firstData.has("BridetraHydrusData") -> WMBusKnownDevice.BridetraHydrus
                firstData.has("Cyble5Data") -> WMBusKnownDevice.Cyble5
                else -> null
            }
        }
    }

    override fun onParseExtendedData() {
        val wMBusParsedFrame = gson.fromJson(extendedAsJson, MbusData::class.java)

        // The full frame wins when both are present; when both are absent, manufacturerId is null
        // and the generic parser is used.
        val mbusFrame: MbusFrame? = wMBusParsedFrame.mbusFrame ?: wMBusParsedFrame.partialMbusFrame
        val manufacturerId = mbusFrame?.deviceIdentification?.manufacturerId

        // Unknown or missing manufacturers fall back to the generic parser
        val mbusDevice = manufacturerId?.let { mbusParsers[it] } ?: GenericMBusParser

        // Passing this lets the parser call setIndex, addAlarm and the other setters, so the index
        // check below must run after this call.
        mbusDevice.extractIndexAndAlarms(wMBusParsedFrame, this)

        // A missing or -1 index means the read could not be decoded
        if (readEntity.indexL == null || readEntity.indexL == -1L)
        {
            setAsSkip("wmbus-encrypted-read")
        }
    }

    /**
     * Adds the tag and marks the read as Skip together, so a skipped read always carries the
     * reason tag given by the caller.
     */
    fun setAsSkip(addedTag: String) {
        this.addTag(addedTag)
        readEntity.readType = ReadType.Skip
    }

    /**
     * Only ever sets the flag to true and never clears one set earlier.
     */
    fun setBackflowAlarm() {
        readEntity.backflow = true
    }

    /**
     * Storing -1 here makes onParseExtendedData treat the read as undecoded and skip it.
     */
    fun setIndex(indexL: Long) {
        readEntity.indexL = indexL
    }

    /**
     * Like setBackflowAlarm, only sets the flag and never clears it.
     */
    fun setLeakAlarm() {
        readEntity.leak = true
    }
}
