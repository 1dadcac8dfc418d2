package com.norvezo.common.masters.itronwmbusdriver.gson

/**
 * Same fields as IntelisV2Data, kept as its own class.
 */
class IntelisWaterCellularData {
    var MeterConfiguration: MeterConfiguration? = null
    var MeterData: MeterData? = null
}
