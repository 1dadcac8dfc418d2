/*
 * Packs one directions setting, an identifier and an Int value, into a single Long so it can
 * travel inside a ConfigMessage.DirectionsConfig intention. The factories build it through gen,
 * and a receiver rebuilds it with fromMessage and reads identifier and value back.
 */
package com.norvezo.reader.driveby.ui.turnbyturn.config.messages

import com.norvezo.reader.driveby.ui.turnbyturn.config.messages.BitUtils.placeBitsAfter

// The low 7 bits hold the identifier, the remaining bits hold the value.
@JvmInline
value class DirectionsConfigMessage private constructor(val message: Long) {

    val identifier: Long
        get() = message and identifierMask

    /**
     * The arithmetic shift restores negative values too: a value of -1 is stored with every high
     * bit set and reads back as -1.
     */
    val value: Long
        get() = message shr identifierLength

    companion object {
        /** The message whose packed form is [message], as carried by the options intentions. */
        fun fromMessage(message: Long): DirectionsConfigMessage = DirectionsConfigMessage(message)

        private const val identifierMask = 0x7fL
        private const val identifierLength = 7
        const val offRouteWaitLinearDistance = 1L
        const val offRouteNewStepMaxDistance = 2L
        const val offRouteNewStepMaxBearing = 3L

        /**
         * Example: gen(3, 30) packs to 30 shl 7 or 3 = 3843, from which identifier reads 3 and
         * value reads 30.
         */
        private fun gen(identifier: Long, value: Int): DirectionsConfigMessage = DirectionsConfigMessage(
            identifier.placeBitsAfter(value.toLong(), identifierLength)
        )

        fun forOffRouteLinearDistance(distance: Int): DirectionsConfigMessage =
            gen(offRouteWaitLinearDistance, distance)
        fun forOffRouteNewStepMaxDistance(distance: Int): DirectionsConfigMessage =
            gen(offRouteNewStepMaxDistance, distance)
        fun forOffRouteNewStepMaxBearing(bearingDiff: Int): DirectionsConfigMessage =
            gen(offRouteNewStepMaxBearing, bearingDiff)
    }
}
