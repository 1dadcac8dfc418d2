/*
 * Models a leakage threshold that JSON may give either as a bare number or as an object with units
 * and a value. Because the interface is sealed, a when can cover both shapes exhaustively.
 */
package com.norvezo.common.rfct

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson sends every LeakageThreshold through this adapter rather than reflection, which could not
 * pick a subtype.
 */
@JsonAdapter(LeakageThresholdAdapter::class)
sealed interface LeakageThreshold : Serializable {
    data class IntValue(val value: Int) : LeakageThreshold

    data class ObjectValue(
            @SerializedName("BaseUnit") val baseUnit: String?,
            @SerializedName("TimeUnit") val timeUnit: String?,
            @SerializedName("Value") val value: Double?
    ) : LeakageThreshold
}
