/*
 * Calls its step's checkGoNextButton after each finished edit; the other two callbacks do nothing.
 */
package app.leakdetection

import android.text.Editable
import android.text.TextWatcher

class FaultReadingWatcher(private val step: FaultReadingStep) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        step.checkGoNextButton()
    }
}
