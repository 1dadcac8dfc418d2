/*
 * Re-applies a recorded edit to the state's main buffer, in one direction or the other. Both
 * functions then push the buffer's contents back through state.b.
 */
package app.text.undo

import j0.r_2
import j0.setSelectionCoerced
import app.text.undo.b_2

internal fun redo(state: r_2, record: b_2) {
    val container = state.mainBuffer

    container.changeTracker.clearChanges()
    // For example, index 3, preText "ab" and postText "xyz": redo replaces 3..5 with "xyz", and
    // undo replaces 3..6 with "ab".
    container.replace(
        record.index,
        record.index + record.preText.length,
        record.postText,
    )
    container.setSelectionCoerced(record.postSelection.start, record.postSelection.end)
    state.b(state.value, container.toTextFieldCharSequence(), true)
}

internal fun undo(state: r_2, record: b_2) {
    val container = state.mainBuffer

    container.changeTracker.clearChanges()
    container.replace(
        record.index,
        record.index + record.postText.length,
        record.preText,
    )
    container.setSelectionCoerced(record.preSelection.start, record.preSelection.end)
    state.b(state.value, container.toTextFieldCharSequence(), true)
}
