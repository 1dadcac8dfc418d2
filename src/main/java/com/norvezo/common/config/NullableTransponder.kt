/*
 * A transponder record for Gson and Java serialization in which every field may be null.
 */
package com.norvezo.common.config

import com.norvezo.reader.db.model.TransponderType
import java.io.Serializable
import com.google.gson.annotations.SerializedName
/**
 * When no id is passed, it defaults to one above TranspondersConfig.largestTransponderId, read at
 * each construction.
 */
class NullableTransponder @JvmOverloads constructor(
    @field:SerializedName("transponderid") val transponderid: Int? = TranspondersConfig.largestTransponderId + 1,
    @field:SerializedName("name") val name: String? = null,
    @field:SerializedName("macaddress") val macaddress: String? = null,
    @field:SerializedName("transponderType") val transponderType: TransponderType?
): Serializable {
    /**
     * Renders as the name followed by the type name in parentheses, and throws when
     * transponderType is null.
     */
    override fun toString() = "$name (${transponderType!!.name})"
}
