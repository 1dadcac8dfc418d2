/*
 * Builds a six-field key request with every field null by default. Two requests with different
 * serial numbers but identical key bytes are equal.
 */
package com.norvezo.common.rfct

import com.google.gson.annotations.SerializedName
data class WirelessMbusKeyRequest(
    @SerializedName("SerialNumber") private val serialNumber: String? = null,
    @SerializedName("DeviceType") private val deviceType: String? = null,
    @SerializedName("Version") private val version: String? = null,
    @SerializedName("ManufacturerIdNumber") private val manufacturerIdNumber: String? = null,
    @SerializedName("KeyMode") private val keyMode: String? = null,
    @SerializedName("Key") private val key: ByteArray? = null
) {
    // Equality and hashing consider only the key contents.
    override fun equals(otherKey: Any?): Boolean {
        if (this === otherKey) return true
        if (javaClass != otherKey?.javaClass) return false

        otherKey as WirelessMbusKeyRequest

        if (key != null) {
            if (otherKey.key == null) return false
            // contentEquals compares bytes, while plain array equality compares references and
            // would treat equal keys held in separate arrays as different.
            if (!key.contentEquals(otherKey.key)) return false
        } else if (otherKey.key != null) return false

        return true
    }

    override fun hashCode(): Int {
        // A null key hashes to 0, which matches equals treating two null keys as equal.
        return key?.contentHashCode() ?: 0
    }
}
