package com.norvezo.common.masters.itronwmbusdriver.gson

/**
 * Same shape as IntelisWaterCellularData, but kept as a separate type.
 */
class IntelisV2Data {
    var MeterConfiguration: MeterConfiguration? = null
    var MeterData: MeterData? = null
}
