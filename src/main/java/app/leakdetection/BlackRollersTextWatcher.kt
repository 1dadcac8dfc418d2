/*
 * Re-runs BlackRollersStep.checkGoNextButton after every edit so the parsed count and canGoNext
 * track the field; the before and on-change callbacks do nothing.
 */
package app.leakdetection

import android.text.Editable
import android.text.TextWatcher

internal class BlackRollersTextWatcher internal constructor(private val step: BlackRollersStep) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable) {
        step.checkGoNextButton()
    }
}
