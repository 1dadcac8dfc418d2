/*
 * Gson target for the nested "ConfigurationField" object of a CIBlock. When their JSON keys are
 * absent, the booleans stay false, the block count stays 0 and the strings stay null.
 */
package com.norvezo.common.masters.itronwmbusdriver.gson

import com.google.gson.annotations.SerializedName

class ConfigurationField {
    @SerializedName("SecurityMode") var securityMode: String? = null
    @SerializedName("EncryptedBlockCount") var encryptedBlockCount: Int = 0
    @SerializedName("HopCounter") var hopCounter: Boolean = false
    @SerializedName("RepeaterAccess") var repeaterAccess: Boolean = false
    @SerializedName("MessageContent") var messageContent: String? = null
    @SerializedName("Accessibility") var accessibility: Boolean = false
    @SerializedName("Synchronised") var synchronised: Boolean = false
    @SerializedName("BidirectionalCommunication") var bidirectionalCommunication: Boolean = false
}
