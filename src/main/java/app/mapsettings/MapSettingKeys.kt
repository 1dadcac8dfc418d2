/*
 * Builds map setting instructions: each factory pairs a fixed numeric key with a value through
 * BitPacking.placeBitsAfter, always passing 7, and wraps the result in a MapInstructionMessage.
 */
package app.mapsettings

import com.norvezo.reader.db.utils.toInt

object MapSettingKeys {

    /**
     * Keys run from 0x1 to 0xd with one per setting, so a new setting needs an unused key to stay
     * distinguishable.
     */
    fun forBackgroundLineColour(value: Int) = MapInstructionMessage(BitPacking.placeBitsAfter(0x1L, value, 7))

    fun forBackgroundLineVisibility(value: Int) =
        MapInstructionMessage(BitPacking.placeBitsAfter(0x2L, value, 7))

    /**
     * Float settings pass Float.toBits(), the raw IEEE 754 bit pattern, so 0.5f goes in as
     * 0x3F000000 rather than as a rounded integer.
     */
    fun forBackgroundLineOpacity(value: Float) =
        MapInstructionMessage(BitPacking.placeBitsAfter(0x3L, value.toBits(), 7))

    fun forTrackingLineColour(value: Int) = MapInstructionMessage(BitPacking.placeBitsAfter(0x4L, value, 7))

    fun forTrackingLineVisibility(value: Int) =
        MapInstructionMessage(BitPacking.placeBitsAfter(0x5L, value, 7))

    fun forTrackingLineOpacity(value: Float) =
        MapInstructionMessage(BitPacking.placeBitsAfter(0x6L, value.toBits(), 7))

    fun forTrackingLineDistance(value: Int) =
        MapInstructionMessage(BitPacking.placeBitsAfter(0x7L, value, 7))

    fun forTrackingLineCalc(value: Int) = MapInstructionMessage(BitPacking.placeBitsAfter(0x8L, value, 7))

    /**
     * The Boolean is turned into an Int with the imported toInt extension before packing.
     */
    fun forCameraAutoRecenteringEnabled(enabled: Boolean) =
        MapInstructionMessage(BitPacking.placeBitsAfter(0x9L, enabled.toInt(), 7))

    fun forAutoRecentreMinSpeed(value: Int) = MapInstructionMessage(BitPacking.placeBitsAfter(0xaL, value, 7))

    fun forAutoRecenteringMinDuration(value: Int) =
        MapInstructionMessage(BitPacking.placeBitsAfter(0xbL, value, 7))

    fun forAutoRecenteringMinDisplacement(value: Int) =
        MapInstructionMessage(BitPacking.placeBitsAfter(0xcL, value, 7))

    fun forMeterIconOpacity(value: Float) =
        MapInstructionMessage(BitPacking.placeBitsAfter(0xdL, value.toBits(), 7))
}
