/*
 * Represents a device alarm by its raw name string, which is the only thing used for equality,
 * hashing and display by toString. The other constructor values are carried along but never
 * compared. Building an alarm whose unifiedAlarm is left at unknown logs a warning through the
 * shared companion logger. getFriendlyName lowercases the name and turns it into a localized
 * string using two lookup tables held as instance fields: alarmNames for bare names, and
 * alarmPeriods combined with alarmNames for "period:name" forms. Any name that cannot be resolved
 * comes back as its lowercased raw text.
 */
package com.norvezo.common.model

import android.content.Context
import app.ids.StringIds
import java.io.Serializable
import java.util.Locale
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class Alarm @JvmOverloads constructor(
    @JvmField val name:String,
    @JvmField val canReset:Boolean = false,
    val unifiedAlarm: UnifiedAlarm = UnifiedAlarm.unknown,
    val timeSpan: UnifiedTimeSpan = UnifiedTimeSpan.unknown,
    val hidden: Boolean = false
) : Serializable {

    /**
     * Keys are all lowercase because getFriendlyName lowercases the name before looking it up.
     * Values are string resource ids passed to Context.getString. A name missing here makes
     * getFriendlyName fall back to the lowercased raw name, so adding an alarm's display text
     * means adding its lowercase key here.
     */
    val alarmNames = mapOf(
        "absence_of_flow" to StringIds.alarm_name_absence_of_flow,
        "adconverter" to StringIds.alarm_name_adconverter,
        "airbrokentransducer" to StringIds.alarm_name_airbrokentransducer,
        "airinpipe" to StringIds.alarm_name_airinpipe,
        "backflow" to StringIds.alarm_name_backflow,
        "backflow_histo" to StringIds.alarm_name_backflow_histo,
        "backflow_start" to StringIds.alarm_name_backflow_start,
        "backflow_stop" to StringIds.alarm_name_backflow_stop,
        "batteryalarm" to StringIds.alarm_name_batteryalarm,
        "batterylow" to StringIds.alarm_name_batterylow,
        "burst" to StringIds.alarm_name_burst,
        "checksumcodealarm" to StringIds.alarm_name_checksumcodealarm,
        "computedbackflow" to StringIds.alarm_name_computedbackflow,
        "computedleakage" to StringIds.alarm_name_computedleakage,
        "corruptdataalarm" to StringIds.alarm_name_corruptdataalarm,
        "current_alarms" to StringIds.alarm_name_current_alarms,
        "current_period_persistence" to StringIds.alarm_name_current_period_persistence,
        "current_persistence" to StringIds.alarm_name_current_persistence,
        "currentyearyearlyindexabovethresholdalarm" to StringIds.alarm_name_currentyearyearlyindexabovethresholdalarm,
        "currentyearyearlyindexbelowthresholdalarm" to StringIds.alarm_name_currentyearyearlyindexbelowthresholdalarm,
        "currentyearyearlyvolumeabovethresholdalarm" to StringIds.alarm_name_currentyearyearlyvolumeabovethresholdalarm,
        "currentyearyearlyvolumebelowthresholdalarm" to StringIds.alarm_name_currentyearyearlyvolumebelowthresholdalarm,
        "dailyairinpipealarm" to StringIds.alarm_name_dailyairinpipealarm,
        "dailybackflowalarm" to StringIds.alarm_name_dailybackflowalarm,
        "dailyleakagealarm" to StringIds.alarm_name_dailyleakagealarm,
        "dailypeakflowalarm" to StringIds.alarm_name_dailypeakflowalarm,
        "dailywatertempabovealarm" to StringIds.alarm_name_dailywatertempabovealarm,
        "dailywatertempbelowalarm" to StringIds.alarm_name_dailywatertempbelowalarm,
        "dateandtimereconfigurationalarm" to StringIds.alarm_name_dateandtimereconfigurationalarm,
        "detectionalarm" to StringIds.alarm_name_detectionalarm,
        "dirtytransducer" to StringIds.alarm_name_dirtytransducer,
        "dry" to StringIds.alarm_name_dry,
        "endbatterylifetime" to StringIds.alarm_name_endbatterylifetime,
        "energy_lsb" to StringIds.alarm_name_energy_lsb,
        "energy_msb" to StringIds.alarm_name_energy_msb,
        "flowmetertamper" to StringIds.alarm_name_flowmetertamper,
        "inletsensor" to StringIds.alarm_name_inletsensor,
        "install_tamper" to StringIds.alarm_name_install_tamper,
        "leak" to StringIds.alarm_name_leak,
        "leak_start" to StringIds.alarm_name_leak_start,
        "leak_stop" to StringIds.alarm_name_leak_stop,
        "leakagecurrent" to StringIds.alarm_name_leakagecurrent,
        "leakageprevious" to StringIds.alarm_name_leakageprevious,
        "low_battery" to StringIds.alarm_name_low_battery,
        "lowpower" to StringIds.alarm_name_lowpower,
        "magnetictamperalarm" to StringIds.alarm_name_magnetictamperalarm,
        "magnetictamperalarm_histo" to StringIds.alarm_name_magnetictamperalarm_histo,
        "mechfaultcurrent" to StringIds.alarm_name_mechfaultcurrent,
        "mechfaultprevious" to StringIds.alarm_name_mechfaultprevious,
        "memorizedremovalalarm" to StringIds.alarm_name_memorizedremovalalarm,
        "memoryalarm" to StringIds.alarm_name_memoryalarm,
        "meterblocked" to StringIds.alarm_name_meterblocked,
        "meterblockedalarm" to StringIds.alarm_name_meterblockedalarm,
        "metrology" to StringIds.alarm_name_metrology,
        "metrologyalarm" to StringIds.alarm_name_metrologyalarm,
        "monthlyairinpipealarm" to StringIds.alarm_name_monthlyairinpipealarm,
        "monthlybackflowalarm" to StringIds.alarm_name_monthlybackflowalarm,
        "monthlyleakagealarm" to StringIds.alarm_name_monthlyleakagealarm,
        "monthlypeakflowalarm" to StringIds.alarm_name_monthlypeakflowalarm,
        "monthlyvolumeabovethresholdalarm" to StringIds.alarm_name_monthlyvolumeabovethresholdalarm,
        "monthlyvolumebelowthresholdalarm" to StringIds.alarm_name_monthlyvolumebelowthresholdalarm,
        "monthlywatertempabovealarm" to StringIds.alarm_name_monthlywatertempabovealarm,
        "monthlywatertempbelowalarm" to StringIds.alarm_name_monthlywatertempbelowalarm,
        "no_flow_start" to StringIds.alarm_name_no_flow_start,
        "no_flow_stop" to StringIds.alarm_name_no_flow_stop,
        "noflow" to StringIds.alarm_name_noflow,
        "noflow24h" to StringIds.alarm_name_noflow24h,
        "noflow2h" to StringIds.alarm_name_noflow2h,
        "noflow_histo" to StringIds.alarm_name_noflow_histo,
        "notwatermediumtype" to StringIds.alarm_name_notwatermediumtype,
        "outletsensor" to StringIds.alarm_name_outletsensor,
        "overflow" to StringIds.alarm_name_overflow,
        "past_persistence" to StringIds.alarm_name_past_persistence,
        "pending_persistent_flow" to StringIds.alarm_name_pending_persistent_flow,
        "persistent_flow" to StringIds.alarm_name_persistent_flow,
        "possible_sensor_failure" to StringIds.alarm_name_possible_sensor_failure,
        "previousyearyearlyindexabovethresholdalarm" to StringIds.alarm_name_previousyearyearlyindexabovethresholdalarm,
        "previousyearyearlyindexbelowthresholdalarm" to StringIds.alarm_name_previousyearyearlyindexbelowthresholdalarm,
        "previousyearyearlyvolumeabovethresholdalarm" to StringIds.alarm_name_previousyearyearlyvolumeabovethresholdalarm,
        "previousyearyearlyvolumebelowthresholdalarm" to StringIds.alarm_name_previousyearyearlyvolumebelowthresholdalarm,
        "realtimeremovalalarm" to StringIds.alarm_name_realtimeremovalalarm,
        "realtimeremovalalarm_histo" to StringIds.alarm_name_realtimeremovalalarm_histo,
        "realtimeremovealarm" to StringIds.alarm_name_realtimeremovealarm,
        "reconfigurationalarm" to StringIds.alarm_name_reconfigurationalarm,
        "reversed_flow" to StringIds.alarm_name_reversed_flow,
        "reversedmeteralarm" to StringIds.alarm_name_reversedmeteralarm,
        "rf_failure" to StringIds.alarm_name_rf_failure,
        "rfwakeupalarm" to StringIds.alarm_name_rfwakeupalarm,
        "sensorfaultprevious" to StringIds.alarm_name_sensorfaultprevious,
        "sensorinverted" to StringIds.alarm_name_sensorinverted,
        "sessorfaultcurrent" to StringIds.alarm_name_sessorfaultcurrent,
        "stops_or_leaks" to StringIds.alarm_name_stops_or_leaks,
        "system" to StringIds.alarm_name_system,
        "tamper" to StringIds.alarm_name_tamper,
        "temp_warning" to StringIds.alarm_name_temp_warning,
        "underflow" to StringIds.alarm_name_underflow,
        "verydirtytransducer" to StringIds.alarm_name_verydirtytransducer,
        "verylowsignalamplitude" to StringIds.alarm_name_verylowsignalamplitude,
        "water_quality" to StringIds.alarm_name_water_quality,
        "wmbuscreditalarm" to StringIds.alarm_name_wmbuscreditalarm,
        "yearlybackflowalarm" to StringIds.alarm_name_yearlybackflowalarm,
        "yearlyleakagealarm" to StringIds.alarm_name_yearlyleakagealarm,
        "yearlypeakalarm" to StringIds.alarm_name_yearlypeakalarm,
        "yearlypeakflowalarm" to StringIds.alarm_name_yearlypeakflowalarm,
    )

    /**
     * Holds the text before the colon in a "period:name" alarm. Each id is passed to getString
     * together with the resolved alarm label as a format argument, so these strings are expected
     * to take one string placeholder.
     */
    val alarmPeriods = mapOf(
        "current" to StringIds.alarm_period_current,
        "last_month" to StringIds.alarm_period_last_month,
        "this_month" to StringIds.alarm_period_this_month,
    )

    init {
        // Because unifiedAlarm defaults to unknown, every alarm built without an explicit
        // unifiedAlarm logs this warning. Construction still succeeds.
        if(unifiedAlarm == UnifiedAlarm.unknown){
            log.warn("Alarm $name is unknown")
        }
    }

    /**
     * Hashes only name, which keeps hashCode consistent with equals. Alarms that differ only in
     * canReset, unifiedAlarm, timeSpan or hidden therefore collapse to one entry in sets and map
     * keys.
     */
    override fun hashCode(): Int {
        return name.hashCode()
    }

    /**
     * Compares only name, case-sensitively. "LEAK" and "leak" are different alarms here even
     * though getFriendlyName treats them the same.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val alarm = other as Alarm
        return name == alarm.name
    }

    override fun toString(): String {
        return name
    }

    /**
     * Example: "THIS_MONTH:Leak" becomes "this_month:leak", which splits into period "this_month"
     * and label "leak". The result is getString(alarm_period_this_month,
     * getString(alarm_name_leak)). A bare "Leak" resolves to getString(alarm_name_leak). An
     * unmapped "Foo:Bar" returns "foo:bar", lowercased rather than in its original case.
     * Lowercasing uses the default locale.
     */
    fun getFriendlyName(context: Context): String {
        return name
            .lowercase(Locale.getDefault())
            .let { name ->
                if (name.indexOf(":") >= 0) {
                    // dropLastWhile removes trailing empty pieces. So "current:" yields only
                    // ["current"], the label is then null, and the lowercased name is returned.
                    // With "a:b:c" only the first two pieces are used. A leading colon gives an
                    // empty period that is not in alarmPeriods, so that name also falls back.
                    val splitList = name.split(":".toRegex())
                    val splitArray = splitList
                        .dropLastWhile { it.isEmpty() }
                        .toTypedArray()

                    val period = splitArray.getOrNull(0)?.let { alarmPeriods[it] }
                    val label = splitArray.getOrNull(1)?.let { alarmNames[it] }

                    // Both halves must resolve. A known period with an unknown alarm name, or the
                    // reverse, returns the raw name instead of a partial translation.
                    if (period != null && label != null) {
                        context.getString(period, context.getString(label))
                    } else {
                        name
                    }
                } else {
                    // This branch handles names with no colon and looks up the whole lowercased
                    // name directly.
                    val label = alarmNames[name]
                    if (label != null) {
                        context.getString(label)
                    } else {
                        name
                    }
                }
            }

    }

    /**
     * The logger lives in the companion, so it is shared by all instances and is not part of an
     * alarm's serialized state.
     */
    companion object {
        val log: Logger = LoggerFactory.getLogger(Alarm::class.java)
    }
}
