/*
 * Handles both buttons of the free-text safeguard dialog, chosen by id. Id 0 dismisses the dialog.
 * Any other id compares the edited text with the original and reports a difference through
 * onSafeguardChanged, if that callback is set.
 */
package app.ui.callbacks

import android.content.DialogInterface
import com.norvezo.reader.ui.SafeguardNoticeDialogFragment

class SafeguardFreeTextClickListener(
        private val fragment: SafeguardNoticeDialogFragment.SafeguardNoticeFreeTextDialogFragment,
        private val id: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (id) {
            0 -> {
                // Close the dialog without saving.
                fragment.dismiss()
            }

            else -> {
                // Save
                var newSafeguard: String =
                        fragment.binding.noticeEditText.getText().toString()
                // Whitespace-only input is normalised to empty, so it never counts as real text.
                if (newSafeguard.isBlank()) {
                    newSafeguard = ""
                }

                // Blank original safeguards are compared as empty string; a null original stays null.
                val originalSafeguardsNullable: String? = fragment.originalSafeguard
                val originalSafeguards: String?
                if (originalSafeguardsNullable == null) {
                    originalSafeguards = null
                } else {
                    if (originalSafeguardsNullable.isBlank()) {
                        originalSafeguards = ""
                    } else {
                        originalSafeguards = originalSafeguardsNullable
                    }
                }
                // A null original never equals the non-null new text, so with no original even an
                // empty entry fires the callback. With an original of "  " and an input of "",
                // both sides become "" and nothing fires.
                if (newSafeguard != originalSafeguards) {
                    fragment.onSafeguardChanged?.invoke(newSafeguard)
                }
            }
        }
    }
}
