package com.norvezo.common.model

import com.norvezo.common.config.TranspondersConfig
import com.norvezo.reader.db.model.TransponderType
import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * With no id given, the default is one above the largest id TranspondersConfig currently reports.
 */
class Transponder @JvmOverloads constructor(
    @field:c_2("transponderid")
    val transponderid: Int = TranspondersConfig.largestTransponderId + 1,
    @field:c_2("name")
    val name: String? = null,
    @field:c_2("macaddress")
    val macaddress: String? = null,
    @field:c_2("transponderType")
    val transponderType: TransponderType
) : Serializable {

    override fun toString(): String {
        return "$name (${transponderType.name})"
    }
}
