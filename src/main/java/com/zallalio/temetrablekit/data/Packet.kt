/*
 * Wraps raw bytes so equality and hashing follow array content, keeping both consistent in hashed
 * collections.
 */
package com.zallalio.temetrablekit.data

data class Packet(val data: ByteArray) {

    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so a null never equals a Packet.
        if (javaClass != other?.javaClass) return false

        other as Packet

        if (!data.contentEquals(other.data)) return false

        return true
    }

    override fun hashCode(): Int {
        return data.contentHashCode()
    }
}
