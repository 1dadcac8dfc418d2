/*
 * Wraps a byte payload and a type label as serializable data whose equality, hash and text all use
 * the array's contents.
 */
package com.norvezo.common.model

import java.io.Serializable

data class ThirdPartyData(val data: ByteArray, val type: String) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ThirdPartyData
        // A data class alone would compare arrays by reference; contentEquals compares byte by
        // byte, which matches contentHashCode in hashCode.
        if (!data.contentEquals(other.data)) return false
        if (type != other.type) return false
        return true
    }

    override fun hashCode(): Int {
        var result = data.contentHashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "ThirdPartyData(data=${data.contentToString()}, type=$type)"
    }
}
