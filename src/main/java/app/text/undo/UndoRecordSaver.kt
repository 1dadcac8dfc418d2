/*
 * Flattens a record into an eight-element list of its index, both texts, the four selection bounds
 * and the time. It rebuilds the record by casting each position back in that same order.
 */
package app.text.undo

import F0.p_2
import F0.s_2
import androidx.compose.ui.text.TextRange
import app.text.undo.b_2

class UndoRecordSaver : p_2<b_2, Any> {

    override fun s_2.save(value: b_2): Any {
        return listOf(
            value.index,
            value.preText,
            value.postText,
            value.preSelection.start,
            value.preSelection.end,
            value.postSelection.start,
            value.postSelection.end,
            value.timeInMillis
        )
    }

    override fun restore(value: Any): b_2 {
        // restore depends on the exact positions written by save. A wrong position or type throws
        // ClassCastException.
        val list = value as List<*>
        val index = list[0] as Int
        val preText = list[1] as String
        val postText = list[2] as String
        val preSelection = TextRange(list[3] as Int, list[4] as Int)
        val postSelection = TextRange(list[5] as Int, list[6] as Int)
        // The time must come back as a Long. An Int here would fail the cast.
        val timeInMillis = list[7] as Long

        return b_2(
            index = index,
            preText = preText,
            postText = postText,
            preSelection = preSelection,
            postSelection = postSelection,
            timeInMillis = timeInMillis
        )
    }
}
