/*
 * Holds one decoded Arad beacon, exposes idUnit as its MIU, and prints itself as Gson JSON.
 */
package com.norvezo.common.reading.arad

import com.google.gson.Gson

data class Beacon10Response(
    val idUnit: String? = null,
    val baseRead: Long? = null,
    val factor: Factor? = null,
    val command: String? = null,
    val deltaSign: DeltaSign? = null,
    val status: String? = null,
    val dts: List<Delta> = ArrayList(),
    val rawData: ByteArray? = null
) : AradResponse {

    /**
     * The route lookup in AradReader starts from this value.
     */
    override val miu: String?
        get() = idUnit

    override fun toString(): String {
        return Gson().toJson(this)
    }
}
