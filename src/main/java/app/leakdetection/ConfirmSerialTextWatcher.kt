/*
 * Copies each edit into ConfirmSerialStep.confirmSerialText, clears any shown error, then
 * re-evaluates canGoNext. The text is stored first because checkGoNextButton reads that field.
 */
package app.leakdetection

import android.text.Editable
import android.text.TextWatcher

internal class ConfirmSerialTextWatcher internal constructor(private val step: ConfirmSerialStep) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable) {
        step.confirmSerialText = s.toString()
        step.errorText.set(null)
        step.checkGoNextButton()
    }
}
