/*
 * Carries the result of applying a configuration as Gson-mapped JSON. Each field reads the
 * capitalised key named in its SerializedName, and the class is Serializable so the whole object
 * can be handed on.
 */
package com.norvezo.common.rfct

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The flags default to false when the constructor is called without them.
 */
data class ExternalAPIConfigurationInfo(
        @SerializedName("ConfigProfileApplied") val configProfileApplied: Boolean = false,
        @SerializedName("ConfigProfileName") private val configProfileName: String? = null,
        @SerializedName("AlarmsReset") val alarmsReset: Boolean = false,
        @SerializedName("SetDateTime") private val setDateTime: Boolean = false,
        @SerializedName("HistoricReset") private val historicReset: Boolean = false,
        @SerializedName("MiuParameters") val miuParameters: MiuParameters
) : Serializable
