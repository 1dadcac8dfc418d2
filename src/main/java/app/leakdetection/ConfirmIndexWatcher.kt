/*
 * Mirrors edits of a text field into ConfirmIndexStep: after each change it stores the text as
 * confirmIndexText, clears errorText and rechecks whether the step may advance.
 */
package app.leakdetection

import android.text.Editable
import android.text.TextWatcher

internal class ConfirmIndexWatcher(val step: ConfirmIndexStep) : TextWatcher {
    override fun afterTextChanged(s: Editable) {
        step.confirmIndexText = s.toString()
        step.errorText.set("")
        step.checkGoNextButton()
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }
}
