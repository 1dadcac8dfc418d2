/*
 * Carries a failed AradResponse as a success flag, an error code and a message.
 */
package com.norvezo.common.reading.arad

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    val IsSuccess: Boolean  = false,
    @SerializedName("ErrorCode") val errorCode: Int = 0,
    val message: String? = null
) : AradResponse {
    /**
     * An error carries no unit id, so miu is always an empty string.
     */
    override val miu: String get() = ""

    override fun toString(): String {
        return Gson().toJson(this)
    }
}
