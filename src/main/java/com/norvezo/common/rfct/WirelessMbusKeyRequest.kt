package com.norvezo.common.rfct

import com.google.gson.annotations.SerializedName as c_2
data class WirelessMbusKeyRequest(
    @c_2("SerialNumber") private val serialNumber: String? = null,
    @c_2("DeviceType") private val deviceType: String? = null,
    @c_2("Version") private val version: String? = null,
    @c_2("ManufacturerIdNumber") private val manufacturerIdNumber: String? = null,
    @c_2("KeyMode") private val keyMode: String? = null,
    @c_2("Key") private val key: ByteArray? = null
) {
    // Equality and hashing consider only the key contents.
    override fun equals(otherKey: Any?): Boolean {
        if (this === otherKey) return true
        if (javaClass != otherKey?.javaClass) return false

        otherKey as WirelessMbusKeyRequest

        // Arrays compare by reference with ==, so contents are compared; two null keys count as
        // equal.
        if (key != null) {
            if (otherKey.key == null) return false
            if (!key.contentEquals(otherKey.key)) return false
        } else if (otherKey.key != null) return false

        return true
    }

    override fun hashCode(): Int {
        // A null key hashes to 0, matching equals, where two null keys are equal.
        return key?.contentHashCode() ?: 0
    }
}
