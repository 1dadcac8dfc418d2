/*
 * Handles both buttons of the safeguard selection dialog. Id 0 dismisses the dialog. Any other id
 * compares the chosen spinner entry with the original one and reports a change.
 */
package app.ui.callbacks

import android.content.DialogInterface
import com.norvezo.reader.ui.SafeguardNoticeDialogFragment

class SafeguardSelectClickListener(
        private val fragment: SafeguardNoticeDialogFragment.SafeguardNoticeSelectDialogFragment,
        private val id: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (id) {
            0 -> {
                // Close the dialog without changing the selection.
                fragment.dismiss()
            }

            else -> {
                // Set the selection in the callback.
                val newPosition = fragment.binding.editSafeguardSpinner.getSelectedItemPosition()
                // getOrNull turns an out-of-range position, such as -1 for no selection, into "".
                // A null safeguards list also gives "" on both sides, so nothing fires.
                val newSafeguard = fragment.safeguards?.getOrNull(newPosition) ?: ""
                val originalSafeguard = fragment.safeguards?.getOrNull(fragment.originalPosition) ?: ""
                // With safeguards [A, B], originalPosition 0 and the spinner on position 1, B
                // differs from A, so the callback receives B.
                if (newSafeguard != originalSafeguard) {
                    fragment.onSafeguardChanged?.invoke(fragment.safeguards?.getOrNull(fragment.binding.editSafeguardSpinner.getSelectedItemPosition()) ?: "")
                }
            }
        }
    }
}
