/*
 * Places the caret for right-to-left decimal entry: beforeTextChanged snapshots the text,
 * onTextChanged records where the edit started, and afterTextChanged compares old and new text to
 * set the selection on the same EditText.
 */
package com.norvezo.reader.ui.filter

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.widget.EditText

class RightToLeftDecimalWatcher(private val editText: EditText) : TextWatcher {
    private var ignoringChanges = false
    /**
     * Text as it was before the current edit, cleared once the edit is handled.
     */
    private val before = StringBuilder()
    /**
     * Start offset of the latest change, or -1 when none is pending.
     */
    private var pendingCharIndex = -1

    init {
        // Backspace is turned into a forward delete
        editText.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                this.editText.onKeyDown(KeyEvent.KEYCODE_FORWARD_DEL, KeyEvent(event))
                // Returning true consumes the original backspace, so only the forward delete runs.
                return@setOnKeyListener true
            }
            false
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        before.clear()
        before.append(s)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        pendingCharIndex = start
    }

    override fun afterTextChanged(after: Editable?) {
        if (ignoringChanges || after == null || after.contentEquals(before)) {
            return
        }

        // Text grown on the left puts the cursor at the start; otherwise it stays next to the edited character.
        val selectionIndex = when {
            // Checked first, so an empty snapshot, which every text ends with, puts the caret at
            // 0; typing 3 in front of 12 gives 312, also 0.
            after.endsWith(before, ignoreCase = true) -> 0
            // Appending: 12 becoming 123 starts at 2, so the caret goes to 3.
            before.length < after.length && after.startsWith(before, ignoreCase = true) -> pendingCharIndex + 1
            after.length > before.length -> pendingCharIndex
            before.length > after.length -> pendingCharIndex
            else -> pendingCharIndex + 1
        }.coerceIn(0, editText.length())
        editText.setSelection(selectionIndex)

        before.clear()
        pendingCharIndex = -1
    }
}
