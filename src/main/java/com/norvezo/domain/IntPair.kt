package com.norvezo.domain

class IntPair(val first: Int, val second: Int) {
    /**
     * This returns this when both values are already in range. For example, IntPair(5, -2) with
     * 0..3 for both gives IntPair(3, 0).
     */
    fun coerceIn(firstRange: IntRange, secondRange: IntRange ): IntPair =
        // performance shortcut avoids assignment & coercion overhead if both components are within range
        if ((first in firstRange) && (second in secondRange)) this else IntPair(
            first.coerceAtLeast(firstRange.first).coerceAtMost(firstRange.last),
            second.coerceAtLeast(secondRange.first).coerceAtMost(secondRange.last),
        )
}
