/*
 * Maps integer indexes 0 to 4 onto Android text alignments, looking up the left and right
 * alignments by name once when the object initialises.
 */
package app.text.layout

import android.text.Layout.Alignment

object AlignmentResolver {

    private val leftAlignment: Alignment
    private val rightAlignment: Alignment

    init {
        // ALIGN_LEFT and ALIGN_RIGHT are looked up by name; ALIGN_NORMAL is used where they are absent
        var left = Alignment.ALIGN_NORMAL
        var right = Alignment.ALIGN_NORMAL

        Alignment.values().forEach {
            if (it.name == "ALIGN_LEFT") {
                left = it
            } else if (it.name == "ALIGN_RIGHT") {
                right = it
            }
        }

        leftAlignment = left
        rightAlignment = right
    }

    /**
     * Any index outside 0 to 4, including negatives, yields ALIGN_NORMAL; for example, 3 gives
     * ALIGN_LEFT only where that constant exists, otherwise ALIGN_NORMAL.
     */
    fun get(index: Int): Alignment {
        return when (index)
        {
            0 -> Alignment.ALIGN_NORMAL
            1 -> Alignment.ALIGN_OPPOSITE
            2 -> Alignment.ALIGN_CENTER
            3 -> leftAlignment
            4 -> rightAlignment
            else -> Alignment.ALIGN_NORMAL
        }
    }
}
