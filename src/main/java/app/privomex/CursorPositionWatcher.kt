package app.privomex

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * For an index typed from right to left: after every change the cursor goes back to the end of the
 * text, so each new digit is entered at the right-hand side.
 */
class CursorPositionWatcher(private val editText: EditText) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val end = s?.length ?: 0
        if (editText.selectionStart != end || editText.selectionEnd != end) {
            editText.setSelection(end)
        }
    }
}
