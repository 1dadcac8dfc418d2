/*
 * Describes a transponder for Gson, with an explicit JSON key on each field and Java-callable
 * overloads for the defaulted parameters.
 */
package com.norvezo.common.model

import com.norvezo.common.config.TranspondersConfig
import com.norvezo.reader.db.model.TransponderType
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * When no id is passed, the default reads TranspondersConfig.largestTransponderId at construction
 * and adds one, so 41 yields 42.
 */
class Transponder @JvmOverloads constructor(
    @field:SerializedName("transponderid")
    val transponderid: Int = TranspondersConfig.largestTransponderId + 1,
    @field:SerializedName("name")
    val name: String? = null,
    @field:SerializedName("macaddress")
    val macaddress: String? = null,
    @field:SerializedName("transponderType")
    val transponderType: TransponderType
) : Serializable {

    override fun toString(): String {
        return "$name (${transponderType.name})"
    }
}
