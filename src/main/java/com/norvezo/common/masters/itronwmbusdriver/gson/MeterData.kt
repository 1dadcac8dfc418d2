/*
 * Gson target for a meter's timestamp string, Volume and alarms string. All three fields are
 * nullable.
 */
package com.norvezo.common.masters.itronwmbusdriver.gson

import com.google.gson.annotations.SerializedName

class MeterData {
    @SerializedName("DateAndTime") var dateAndTime: String? = null
    @SerializedName("Volume") var volume: Volume? = null
    @SerializedName("Alarms") var alarms: String? = null
}
