/*
 * Packs one map display setting (line colours, visibilities, opacities, distances, recentring
 * thresholds, icon opacity) into a Long with a 7-bit identifier, for the MapInstructions and
 * MapIcons intentions. Float settings are stored as their toBits pattern and read back through
 * floatValue, and the Boolean setting goes through the imported toInt. genre sorts identifiers
 * into groups so a receiver can route a message to the matching handling.
 */
package com.norvezo.reader.driveby.ui.turnbyturn.config.messages

import com.norvezo.reader.db.utils.toInt
import com.norvezo.reader.driveby.ui.turnbyturn.config.messages.BitUtils.placeBitsAfter

// The low 7 bits hold the identifier, the remaining bits hold the value.
@JvmInline
value class MapInstructionMessage private constructor(val message: Long) {

    val identifier: Long
        get() = message and identifierMask

    val value: Long
        get() = message shr identifierLength

    /**
     * Meaningful only for messages built from a Float: value.toInt() keeps the low 32 bits, which
     * hold the toBits pattern, so an opacity of 0.5f comes back as 0.5f.
     */
    val floatValue: Float
        get() = Float.fromBits(value.toInt())

    /**
     * The ranges use until, so the end is exclusive: 1 until 4 gives genreBackground, 4 until 9
     * gives genreTracking, and 9 gives genreMapCamera. Any other identifier falls to genreIcon.
     */
    val genre: Int
        get() = when (identifier) {
            in backgroundLineColour until trackingLineColour -> genreBackground
            in trackingLineColour until cameraAutoRecentreEnabled -> genreTracking
            cameraAutoRecentreEnabled -> genreMapCamera
            else -> genreIcon
        }

    companion object {
        /** The message whose packed form is [message], as carried by the options intentions. */
        fun fromMessage(message: Long): MapInstructionMessage = MapInstructionMessage(message)

        private const val identifierMask = 0x7fL
        private const val identifierLength = 7

        /**
         * Genre codes returned by genre; they are separate from identifiers and are never packed
         * into a message.
         */
        const val genreBackground = 1
        const val genreTracking = 2
        const val genreMapCamera = 3
        const val genreIcon = 4

        /**
         * Identifiers must stay below 128 to fit the 7-bit mask, and genre relies on their numeric
         * order, with background ids below trackingLineColour and tracking ids below
         * cameraAutoRecentreEnabled.
         */
        const val backgroundLineColour = 1L
        const val backgroundLineVisibility = 2L
        const val backgroundLineOpacity = 3L

        const val trackingLineColour = 4L
        const val trackingLineVisibility = 5L
        const val trackingLineOpacity = 6L
        const val trackingLineDistance = 7L

        const val trackingLineCalcOptions = 8L

        const val cameraAutoRecentreEnabled = 9L
        const val autoRecentreMinSpeed = 10L
        const val autoRecentreMinDuration = 11L
        const val autoRecentreMinDisplacement = 12L

        const val meterIconOpacity = 13L

        /**
         * Example: forTrackingLineDistance(50) gives 50 shl 7 or 7 = 6407. identifier reads 7,
         * which genre puts in genreTracking, and value reads 50. A negative Int is sign-extended
         * by toLong, and the arithmetic shift in value restores it.
         */
        private fun gen(identifier: Long, value: Int): MapInstructionMessage {
            val message = identifier.placeBitsAfter(value.toLong(), identifierLength)
            return MapInstructionMessage(message)
        }

        fun forBackgroundLineColour(colour: Int): MapInstructionMessage =
            gen(backgroundLineColour, colour)

        fun forBackgroundLineVisibility(visibility: Int): MapInstructionMessage =
            gen(backgroundLineVisibility, visibility)

        fun forBackgroundLineOpacity(opacity: Float): MapInstructionMessage =
            gen(backgroundLineOpacity, opacity.toBits())

        fun forTrackingLineColour(colour: Int): MapInstructionMessage =
            gen(trackingLineColour, colour)

        fun forTrackingLineVisibility(visibility: Int): MapInstructionMessage =
            gen(trackingLineVisibility, visibility)

        fun forTrackingLineOpacity(opacity: Float): MapInstructionMessage =
            gen(trackingLineOpacity, opacity.toBits())

        fun forTrackingLineDistance(distance: Int): MapInstructionMessage =
            gen(trackingLineDistance, distance)

        fun forTrackingLineCalc(calcType: Int): MapInstructionMessage =
            gen(trackingLineCalcOptions, calcType)

        fun forCameraAutoRecenteringEnabled(enabled: Boolean): MapInstructionMessage =
            gen(cameraAutoRecentreEnabled, enabled.toInt())

        fun forAutoRecentreMinSpeed(progress: Int): MapInstructionMessage =
            gen(autoRecentreMinSpeed, progress)

        fun forAutoRecenteringMinDuration(progress: Int): MapInstructionMessage =
            gen(autoRecentreMinDuration, progress)

        fun forAutoRecenteringMinDisplacement(progress: Int): MapInstructionMessage =
            gen(autoRecentreMinDisplacement, progress)

        fun forMeterIconOpacity(opacity: Float): MapInstructionMessage =
            gen(meterIconOpacity, opacity.toBits())
    }
}
