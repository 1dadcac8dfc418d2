/*
 * Builds a stored read from a set of Norrivia command responses, then parses that stored JSON back
 * into an index, alarm flags, datalog reads and operation-mode settings. builderFromResponse turns
 * each response into JSON with Gson, gathers them in one JsonObject keyed by command name, and
 * stores its UTF-8 bytes as the entity's extended data. A parser instance later reads that data
 * through extendedAsJson: onParseExtendedData writes indexL and the backflow, leak and tamper
 * flags onto the entity, and the getters derive alarms, fdrs and settings on each call. Raw index
 * counts are scaled by the pulse weight and volume unit found in the "ReadInternalParametersOld"
 * parameters. Most getters assume "ExtendedIndexes" and its nested objects exist and throw if they
 * are missing.
 */
package com.norvezo.common.reading.norrivia

import android.location.Location
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.norvezo.common.model.Alarm
import com.norvezo.common.model.FdrRead
import com.norvezo.common.model.Fdrs
import com.norvezo.common.model.Meter
import com.norvezo.common.model.MeterType
import com.norvezo.common.model.UnifiedAlarm
import com.norvezo.common.model.route.ExtendedRead
import com.norvezo.common.model.route.Route
import com.norvezo.common.reading.core.ExtendedReadParser
import com.norvezo.reader.db.ReadEntity
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.db.model.ReadType
import com.norvezo.reader.db.utils.Conversion
import java.math.BigDecimal
import java.math.MathContext
import org.joda.time.Period
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class NorriviaReadParser(route: Route, val read: ReadEntity, val type: MeterType, val cm: CollectionMethod) :
    ExtendedReadParser(route, read, type, cm) {

    companion object {
        val log: Logger = LoggerFactory.getLogger(NorriviaReadParser::class.java)

        @JvmStatic
        fun builderFromResponse(meter: Meter, location: Location?, responses: Responses): ReadEntity {
            // Upper camel case naming writes a field such as applicationStatus as
            // "ApplicationStatus", which is why the parsing code below looks up capitalised keys.
            val gson: Gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE)
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ").create()
            // One member per command response, keyed by the command name
            val json = JsonObject()
            for (response in responses.responses) {
                // JsonObject.add replaces an existing member, so if two responses share a command
                // name only the later one is kept.
                json.add(response.command.toString(), gson.toJsonTree(response))
            }
            val entity = ReadEntity(
                readType = ReadType.NorriviaCoronis,
                extended = json.toString().toByteArray(Charsets.UTF_8),
                mid = meter.mid,
                amrVendorMode = meter.amrVendorMode,
                amrVendorModeId = meter.amrMode?.amrvmid
            )
            // srpid is only written when the meter has a scheduled route purpose; otherwise the
            // entity keeps its own default.
            if (meter.scheduledRoutePurpose != null) {
                entity.srpid = meter.scheduledRoutePurpose?.srpid
            }
            entity.putLocation(location)
            return entity
        }

        /**
         * Multiplies the raw count by the divisor and truncates any fraction toward zero: index
         * 12345 with volume unit 2 and pulse weight 5 gives 12345 × 0.5 = 6172.5, stored as 6172.
         */
        @JvmStatic
        fun getIndexWithPulseWeight(indexL: Long, pulseWeight: Int, volumeUnit: Int): Long =
            BigDecimal(indexL).multiply(getPulseDivisor(pulseWeight, volumeUnit)).toLong()

        @Suppress("MagicNumber")
        fun getPulseDivisor(pulseWeight: Int, volumeUnit: Int): BigDecimal {
            val divisor = BigDecimal.TEN.pow(volumeUnit - 3, MathContext.DECIMAL64)
                .multiply(BigDecimal(pulseWeight), MathContext.DECIMAL64)
            log.debug("Calculated pulse weight: $divisor")
            return divisor
        }
    }

    override fun build(): ExtendedRead {
        return NorriviaExtendedRead(this)
    }

    override val canResetAlarm: Boolean
        get() = isAlarmed

    /**
     * The entity flags are checked first, so alarms, which throws when "ExtendedIndexes" is
     * missing, is only evaluated when all four flags are false.
     */
    override val isAlarmed: Boolean
        get() = read.tamper || read.backflow || read.leak || read.release || alarms.isNotEmpty()

    /**
     * This reader never reports a critical alarm.
     */
    override val isCriticalAlarmed: Boolean
        get() = false

    override val meterSerial: String? get() {
        return null
    }

    override val miu: String? get() {
        return null
    }

    override val leaks: List<Int>? get() {
        return null
    }

    /**
     * Rebuilt from the stored ApplicationStatus on every call, in a fixed order; LowThreshold maps
     * to a leak alarm, matching read.leak set in onParseExtendedData.
     */
    override val alarms: List<Alarm> get() {
        val status = extendedAsJson.getAsJsonObject("ExtendedIndexes").getAsJsonObject("ApplicationStatus")
        return arrayListOf<Alarm>().apply {
            if (status.get("Backflow").asBoolean) {
                add(Alarm("backflow", true, UnifiedAlarm.backflow_memorized))
            }
            if(status.get("EndOfBatteryLife").asBoolean) {
                add(Alarm("endOfBatteryLife", true, UnifiedAlarm.low_battery_or_power))
            }
            if (status.get("HighThreshold").asBoolean) {
                add(Alarm("highThreshold", true, UnifiedAlarm.volume_too_high))
            }
            if (status.get("LowThreshold").asBoolean) {
                add(Alarm("lowThreshold", true, UnifiedAlarm.leak))
            }
            if (status.get("TamperA").asBoolean) {
                add(Alarm("tamper", true, UnifiedAlarm.tamper_memorized))
            }
        }
    }

    /**
     * Must run before isAlarmed relies on the entity flags, since it is what copies backflow, leak
     * and tamper from the JSON onto the read.
     */
    override fun onParseExtendedData() {
        extendedAsJson.apply {

            log.debug("Json is $extendedAsJson")

            // Without the internal-parameters response the read is left untouched: no index and no
            // flags are written.
            val internalParameters = getAsJsonObject("ReadInternalParametersOld") ?: return

            // Picks the parameter entry whose InternalParameter name is "PulseWeightValue"; a
            // missing "Parameters" array throws here.
            val pulseWeightParameter = internalParameters.getAsJsonArray("Parameters")!!
                .find { it.asJsonObject.get("InternalParameter").asString == "PulseWeightValue" }

            // Without a pulse weight parameter, volume unit 3 and pulse weight 1 give a multiplier of 1
            val vu: Int
            val pw: Int
            if (pulseWeightParameter != null) {
                val pulseData = pulseWeightParameter.asJsonObject.getAsJsonObject("PulseWeight")
                vu = pulseData.asJsonObject.get("VolumeUnit").asInt
                pw = pulseData.asJsonObject.get("PulseWeight").asInt
            } else {
                vu = 3
                pw = 1
            }

            getAsJsonObject("ExtendedIndexes").apply {
                val immediateIndexes = get("ImmediateIndexes").asLong

                getAsJsonObject("ApplicationStatus").apply {
                    // The index comes from the enclosing ExtendedIndexes object even though it is
                    // written inside the ApplicationStatus scope.
                    read.indexL = getIndexWithPulseWeight(immediateIndexes, pw, vu)
                    read.backflow = get("Backflow").asBoolean
                    // Only LowThreshold sets the leak flag; HighThreshold reaches the read only as
                    // an alarm.
                    read.leak = get("LowThreshold").asBoolean
                    read.tamper = get("TamperA").asBoolean
                }
            }

        }
    }

    /**
     * The datalog step in minutes is Period × TimeUnit, with a non-positive Period treated as 1,
     * so Period 0 and TimeUnit 15 give a 15-minute step.
     */
    override val fdrs: Fdrs get() {
        val json = extendedAsJson
        val measurementPeriod = json.getAsJsonObject("ExtendedIndexes").getAsJsonObject("DatalogMeasurementPeriod")
        val timeperiod = measurementPeriod.get("Period").asInt.let { if (it > 0) it else 1 }
        val minutes = measurementPeriod.get("TimeUnit").asInt * timeperiod
        val fdrs = Fdrs(meterType, Period(0, minutes, 0, 0))

        json.getAsJsonObject("ExtendedDataLogging")?.apply {
            // Indexes run back in time from DateTime, one per measurement period
            var datalogDate = Conversion.ISO8601.parseDateTime(this["DateTime"].asString)
            // Falls back to the meter type's divisor when no pulse weight parameter is stored; if
            // both are null the !! below throws.
            val weight = pulseWeight ?: meterType.pulseDivisor
            for (day in getAsJsonArray("Indexes")) {
                // With volume unit 3 and pulse weight 1 the weight is 0.001, so a logged index of
                // 5000 becomes 5 before the conversion to litres.
                val litres = Conversion.cubesToLitres(weight!!.multiply(day.asBigDecimal, MathContext.DECIMAL64))
                fdrs.add(FdrRead(datalogDate!!, litres))
                datalogDate = datalogDate.minusMinutes(minutes)
            }
        }
        return fdrs

    }
    /**
     * Unlike onParseExtendedData, this takes the first parameter that has a "PulseWeight" member,
     * reads the weight as a BigDecimal and divides the result by 1000; it is null when the
     * parameters or such an entry are missing.
     */
    val pulseWeight: BigDecimal?
        @Suppress("MagicNumber")
        get() {
            val json = extendedAsJson

            log.debug("Json is $json")

            json.getAsJsonObject("ReadInternalParametersOld")?.let {
                val parameter = it.getAsJsonArray("Parameters")
                    .find { param -> param.asJsonObject.has("PulseWeight") } as? JsonObject
                if (parameter != null) {
                    val pulseData = parameter.getAsJsonObject("PulseWeight")
                    val vu = pulseData.get("VolumeUnit").asInt
                    val pw = pulseData.get("PulseWeight").asBigDecimal
                    val calculated = BigDecimal.TEN.pow(vu-3, MathContext.DECIMAL64).
                    multiply(pw, MathContext.DECIMAL64)
                    log.debug("Calculated pulse weight: $calculated")
                    return calculated.divide(BigDecimal(1000))
                }
            }

            return null
        }


    /**
     * This getter and the detection flags below read straight from "OperationMode" on each call
     * and throw if that object is absent.
     */
    val inputs: Int
        get() = extendedAsJson.getAsJsonObject("ExtendedIndexes").getAsJsonObject("OperationMode").get("Inputs").asInt

    val isMagneticDetectionEnabled: Boolean
        get() = extendedAsJson.getAsJsonObject("ExtendedIndexes").getAsJsonObject("OperationMode").get("MagneticDetection").asBoolean

    val isLeakageDetectionEnabled: Boolean
        get() = extendedAsJson.getAsJsonObject("ExtendedIndexes").getAsJsonObject("OperationMode").get("LeakageDetection").asBoolean

    val isBurstDetectionEnabled: Boolean
        get() = extendedAsJson.getAsJsonObject("ExtendedIndexes").getAsJsonObject("OperationMode").get("BurstDetection").asBoolean

    val isTamperDetectionEnabled: Boolean
        get() = extendedAsJson.getAsJsonObject("ExtendedIndexes").getAsJsonObject("OperationMode").get("TamperDetection").asBoolean

    val loggingPeriod: String
        get() = extendedAsJson.getAsJsonObject("ExtendedIndexes").run {
            val mode = getAsJsonObject("OperationMode").get("DataloggingMode").asString
            getAsJsonObject("DatalogMeasurementPeriod").run {
                // A non-positive Period counts as 1, so Period 3 with TimeUnit 5 gives 15 and the
                // label "15 Minutes".
                val period = (if( get("Period").asInt > 0) get("Period").asInt else 1) * get("TimeUnit").asInt

                // In "TimeSteps" mode only 15 gets its own label, and every other step falls back
                // to "1 Minute"; "Deactivated" and any unknown mode both read "Disabled".
                when(mode){
                    "TimeSteps" ->{
                        when(period){
                            "1".toInt() -> "1 Minute"
                            "15".toInt() -> "15 Minutes"
                            else -> "1 Minute"
                        }

                    }
                    "Weekly" -> "Weekly"
                    "Monthly" -> "Monthly"
                    "Deactivated" -> "Disabled"
                    else -> "Disabled"
                }
            }
        }

    override val isLegacyWakeUpAllWeek: Boolean
       get() = false
}
