/*
 * Keeps data.comments equal to the comments field after every edit, reading it through the step's
 * binding rather than s, then re-checks whether Next may be enabled.
 */
package app.leakdetection

import android.text.Editable
import android.text.TextWatcher

internal class EnterCommentsTextWatcher internal constructor(private val step: EnterCommentsStep) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable) {
        step.data.comments = step.binding.tvComments.text.toString()
        step.checkGoNextButton()
    }
}
