package com.norvezo.common.config

import com.norvezo.reader.db.model.TransponderType
import java.io.Serializable
import com.google.gson.annotations.SerializedName as c_2
/**
 * Default transponderid is the largest known id plus one, read at each construction.
 */
class NullableTransponder @JvmOverloads constructor(
    @field:c_2("transponderid") val transponderid: Int? = TranspondersConfig.largestTransponderId + 1,
    @field:c_2("name") val name: String? = null,
    @field:c_2("macaddress") val macaddress: String? = null,
    @field:c_2("transponderType") val transponderType: TransponderType?
): Serializable {
    /**
     * Throws NullPointerException when transponderType is null.
     */
    override fun toString() = "$name (${transponderType!!.name})"
}
