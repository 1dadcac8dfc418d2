/*
 * Holds LoRa radio settings mapped from JSON by Gson, with every field nullable so an absent key
 * stays null. Fields with private setters change only through deserialization or inside this
 * class. Callers can still set AppEUI, adaptive data rate, network type, the DS51_E17ZExport flag
 * and loss session management directly.
 */
package com.norvezo.common.rfct

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class LoRaConfiguration : Serializable {
    @SerializedName("AppEUI")
    var appEUI: String? = null

    @SerializedName("Datarate")
    var dataRate: String? = null
        private set

    @SerializedName("AllowWBDB")
    var allowBravaRixBackup: Boolean? = null
        private set

    @SerializedName("TXPower")
    var transmissionPower: String? = null
        private set

    @SerializedName("AdaptiveDatarate")
    var adaptiveDataRate: Boolean? = null

    @SerializedName("NetworkType")
    var networkType: String? = null

    @SerializedName("NetworkConnectionMethod")
    var networkConnectionMethod: String? = null
        private set

    @SerializedName("ActiveChannels")
    var activeChannels: String? = null
        private set

    @SerializedName("DS51_E17ZExport")
    var exportSchemaE17ZActivated: Boolean? = null

    @SerializedName("LossSessionManagement")
    var lossSessionManagement: Boolean? = null
}
