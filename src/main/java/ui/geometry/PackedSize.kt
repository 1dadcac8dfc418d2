/*
 * Stores a width and a height as two 32-bit float bit patterns in one Long, width in the high half
 * and height in the low half. Each accessor unpacks with shifts and masks, and each method that
 * returns a size packs a new value.
 */
package ui.geometry

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

inline class PackedSize(val packedValue: Long) {
    inline val width: Float
        get() = Float.fromBits((packedValue shr 32).toInt())

    inline val height: Float
        get() = Float.fromBits((packedValue and 0xFFFFFFFFL).toInt())

    val maxDimension: Float
        get() = max(abs(width), abs(height))

    val minDimension: Float
        get() = min(abs(width), abs(height))

    /**
     * Unspecified must be tested first, because its NaN halves fail both <= 0 comparisons.
     */
    val isEmpty: Boolean
        get() = packedValue == Unspecified.packedValue || width <= 0 || height <= 0

    fun copy(
        width: Float = this.width,
        height: Float = this.height
    ) = PackedSize(pack(width, height))

    operator fun div(operand: Float) =
        PackedSize(pack(width / operand, height / operand))

    operator fun times(operand: Float) =
        PackedSize(pack(width * operand, height * operand))

    override fun toString(): String {
        return if (packedValue != Unspecified.packedValue) {
            "Size(${width.toStringAsFixed(1)}, ${height.toStringAsFixed(1)})"
        } else {
            "Size.Unspecified"
        }
    }

    companion object {
        val Zero = PackedSize(0x0L)

        // Both halves hold the bits of Float.NaN.
        val Unspecified = PackedSize(0x7FC000007FC00000L)

        fun pack(width: Float, height: Float): Long {
            val widthBits = width.toRawBits().toLong()
            val heightBits = height.toRawBits().toLong()
            // Masking stops a negative height's sign-extended bits from overwriting the width; for
            // example, 1f and 2f pack to 0x3F80000040000000.
            return widthBits and 0xFFFFFFFFL shl 32 or (heightBits and 0xFFFFFFFFL)
        }
    }
}
