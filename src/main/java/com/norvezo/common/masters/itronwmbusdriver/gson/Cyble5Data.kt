/*
 * Gson target for the "Cyble5Data" object of MbusData. FdrIndexes maps to a nullable array of
 * Cyble5FDRIndex, and each entry carries its own Volume.
 */
package com.norvezo.common.masters.itronwmbusdriver.gson

import com.google.gson.annotations.SerializedName

class Cyble5Data {
    @SerializedName("DateAndTime") var dateAndTime: String? = null
    @SerializedName("Volume") var volume: Volume? = null
    @SerializedName("FdrIndexes") var fdrIndexes: Array<Cyble5FDRIndex>? = null
    @SerializedName("DataAlarms") var dataAlarms: String? = null
}
