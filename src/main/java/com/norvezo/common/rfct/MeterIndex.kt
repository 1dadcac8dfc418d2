/*
 * Pairs a meter reading with its unit; the JSON key Value maps to the Kotlin property index.
 */
package com.norvezo.common.rfct

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MeterIndex(
        @SerializedName("Unit") val unit: String,
        @SerializedName("Value") val index: Double
): Serializable
