/*
 * Maps a single nullable AppEui key, spelled differently from the AppEUI key that
 * LoRaConfiguration uses.
 */
package com.norvezo.common.rfct

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class LoRaConfigurationCyble5 : Serializable {
    @SerializedName("AppEui")
    var appEui: String? = null
}
