package com.norvezo.common.model

/**
 * The app-wide kind of an alarm: each device family maps its own alarm codes onto these
 * (e.g. WaterTechAlarm, ApatorAlarm), so flags such as leak or tamper are worked out the same way
 * for every meter. An alarm code with no mapping is [unknown]; a status bit that is no alarm at all
 * is [not_an_alarm].
 */
enum class UnifiedAlarm {
    unknown,
    not_an_alarm,
    leak,
    backflow,
    backflow_memorized,
    tamper,
    tamper_memorized,
    magnetic_tamper,
    magnetic_tamper_memorized,
    removal,
    reversed,
    broken_pipe_burst,
    air_in_pipe,
    dry,
    no_flow,
    no_flow_memorized,
    peak,
    volume_too_high,
    volume_too_low,
    invalid_consumption,
    water_too_hot,
    water_too_cold,
    water_freeze,
    water_temperature_warning,
    water_quality,
    low_battery_or_power,
    hardware_fault,
    software_error,
    rf_failure,
    noise_defense,
    clock_updated,
    module_reconfigured,
    everblu_ready,
    nfc_credit,
    mbus_abnormal_condition,
    mbus_permanent_alarm,
    mbus_temporary_alarm,
    mbus_proprietary,
}
