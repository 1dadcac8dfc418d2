package meter.filters

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent.KEYCODE_DEL
import android.widget.EditText
import kotlin.text.clear
import kotlin.text.contentEquals
import kotlin.text.endsWith
import kotlin.text.startsWith

// Restores the cursor position of the filter edit text after togglers are added to it or removed from it
class EditTextSelectionWatcher(
    val editText: EditText
) : TextWatcher {
    /**
     * Snapshot of the text as it was before the latest edit, compared in afterTextChanged.
     */
    private val buffer: StringBuilder = StringBuilder()
    /**
     * Index where the latest change began; -1 means none recorded, and coerceIn clamps it to 0.
     */
    private var changeStart = -1

    init {
        // Snapshots the text and cursor before a delete key edits the text. Returning false leaves
        // the key unconsumed, so the deletion still happens.
        editText.setOnKeyListener { view, keyCode, keyEvent ->
            if (KEYCODE_DEL == keyEvent.keyCode) {
                buffer.clear()
                buffer.append(editText.text)
                changeStart = editText.selectionStart
            }
            false
        }
    }

    override fun afterTextChanged(editable: Editable?) {
        // check whether the text has actually changed
        if (editable == null || editable.contentEquals(buffer))
            // Nothing changed, so the cursor is left alone; buffer and changeStart are kept for
            // the next edit.
            return

        // below: crude algorithms for estimating the cursor position

        val cursorPos = when {
            // case 1: letter(s) appended
            editable.startsWith(buffer) -> {
                // Appended text leaves the cursor at the end of the field.
                editable.length
            }

            // case 2: text inserted in front
            buffer.length < editable.length && editable.endsWith(buffer) -> {
                // Example: "ab" becoming "xab" with changeStart 0 puts the cursor at 1.
                changeStart + 1
            }

            // case 3: letter(s) inserted
            editable.length > buffer.length -> {
                changeStart
            }

            // case 4: letter(s) removed
            buffer.length > editable.length -> {
                changeStart
            }

            // case 5: same length, text replaced
            else -> {
                changeStart + 1
            }
        }

        // restore the cursor position
        editText.setSelection(
            cursorPos.coerceIn(0..editText.length())
        )

        // Reset so the next edit starts from a fresh snapshot.
        buffer.clear()
        changeStart = -1
    }

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
        // TextWatcher calls this before onTextChanged and afterTextChanged, so the buffer holds
        // the old text.
        buffer.clear()
        buffer.append(charSequence)
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        // start is the start of the changed range in the new text.
        changeStart = start
    }
}
