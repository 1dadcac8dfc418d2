/*
 * Mirrors the comment field into data.comments after each edit and re-checks Next, so the blank
 * check sees the new text. The before and on-change callbacks are empty.
 */
package app.leakdetection

import android.text.Editable
import android.text.TextWatcher

internal class MisconfiguredCommentsTextWatcher internal constructor(private val step: MisconfiguredCommentsStep) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable) {
        step.data.comments = step.binding.tvComments.text.toString()
        step.checkGoNextButton()
    }
}
