/*
 * Same shape as IntelisV2Data, but bound to the "IntelisWaterCellularData" key of MbusData
 * instead.
 */
package com.norvezo.common.masters.itronwmbusdriver.gson

import com.google.gson.annotations.SerializedName

class IntelisWaterCellularData {
    @SerializedName("MeterConfiguration") var meterConfiguration: MeterConfiguration? = null
    @SerializedName("MeterData") var meterData: MeterData? = null
}
