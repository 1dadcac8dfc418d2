/*
 * Gson target that pairs a MeterConfiguration with MeterData. Both stay null when their keys are
 * absent.
 */
package com.norvezo.common.masters.itronwmbusdriver.gson

import com.google.gson.annotations.SerializedName

class IntelisV2Data {
    @SerializedName("MeterConfiguration") var meterConfiguration: MeterConfiguration? = null
    @SerializedName("MeterData") var meterData: MeterData? = null
}
