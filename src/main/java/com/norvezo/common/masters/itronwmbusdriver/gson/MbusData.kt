/*
 * Top-level Gson target for one received frame. It holds the frame format, the raw radio frame,
 * full and partial MbusFrame trees, RSSI, reception time and authentication status, together with
 * optional product-specific data objects.
 */
package com.norvezo.common.masters.itronwmbusdriver.gson

import com.google.gson.annotations.SerializedName

class MbusData {
    @SerializedName("FrameFormat") var frameFormat: String? = null
    @SerializedName("RadioFrame") var radioFrame: String? = null
    @SerializedName("MbusFrame") var mbusFrame: MbusFrame? = null
    @SerializedName("PartialMbusFrame") var partialMbusFrame: MbusFrame? = null
    /**
     * Defaults to 0 when absent, which cannot be told apart from a reported value of zero.
     */
    @SerializedName("Rssi") var rssi: Int = 0
    @SerializedName("RssiType") var rssiType: String? = null
    @SerializedName("ReceptionTime") var receptionTime: String? = null
    @SerializedName("Cyble5Data") var cyble5Data: Cyble5Data? = null
    @SerializedName("IntelisWaterCellularData") var intelisWaterCellularData: IntelisWaterCellularData? = null
    @SerializedName("IntelisV2Data") var intelisV2Data: IntelisV2Data? = null
    @SerializedName("AuthenticationStatus") var authenticationStatus: String? = null
    /**
     * The key's spelling must stay as it is, because it is the JSON key.
     */
    @SerializedName("ReadTimeShiftInSecondes") var readTimeShiftInSecondes: Int = 0
}
