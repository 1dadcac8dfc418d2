package com.norvezo.domain

/**
 * Route item IDs are stored as a Long so that an item can be either a MID or a GID.
 *
 * We use a Long to enable discerning between MID-mode and GID-mode.
 */
object RouteItemIdEncoding {
    /**
     * Bit 32 lies above the Int range, so a 32-bit id never touches it. For example,
     * gidToEncoded(5) = 0x1_0000_0005 and encodedToAnyId gives back 5.
     */
    private const val GROUP_FLAG_MASK = 0x1_0000_0000

    /**
     * Cast the long to an int and read the lowest 32 bits
     */
    fun encodedToAnyId(encoded: Long): Int {
        return encoded.toInt()
    }

    /**
     * If searching for a MID, then:
     * - bits 31-0 - The Meter Id
     * - bit  32   - Is 0
     */
    fun isMid(encoded: Long): Boolean {
        return encoded and GROUP_FLAG_MASK == 0L
    }

    /**
     * If searching for a GID, then:
     * - bits 31-0 - The group index
     * - bit  32   - Is 1
     */
    fun isGid(encoded: Long): Boolean {
        return encoded and GROUP_FLAG_MASK > 0L
    }

    /**
     * Non-positive gids collapse to group index 0.
     */
    fun gidToEncoded(gid: Int): Long {
        return if (gid > 0) {
            (gid.toLong()) or GROUP_FLAG_MASK
        } else GROUP_FLAG_MASK
    }

    /**
     * Non-positive mids collapse to 0.
     */
    fun midToEncoded(mid: Int): Long {
        return if (mid > 0) (mid.toLong()) else 0
    }

    fun encodedToMid(encoded: Long): Int {
        return if (isGid(encoded)) -1 else encodedToAnyId(encoded)
    }
}
