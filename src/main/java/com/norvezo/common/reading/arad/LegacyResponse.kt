/*
 * Holds a reading decoded from a device, with its raw bytes and TypeFactor, exposed as an
 * AradResponse.
 */
package com.norvezo.common.reading.arad

import com.google.gson.Gson

data class LegacyResponse(
    val unitId: String? = null,
    val baseRead: Long? = null,
    val userCode: String? = null,
    val command: String? = null,
    val fsLength: FsLength? = null,
    val totalLength: Int = -1,
    val typeFactor: TypeFactor? = null,
    val isSuccess: Boolean? = false,
    val rawData: ByteArray? = null
): AradResponse {
    /**
     * miu is the unit id, so it is null when no id was decoded.
     */
    override val miu: String? get() = unitId

    /**
     * Gson also writes rawData, as an array of numbers.
     */
    override fun toString(): String {
        return Gson().toJson(this)
    }
}
