/*
 * After each edit, stores the reason field's text in the step's data.otherReason and rechecks
 * whether the step may go next on that value.
 */
package wizard.steps

import android.text.Editable
import android.text.TextWatcher

internal class OtherReasonTextWatcher(private val step: OtherReasonStep) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable) {
        step.data.otherReason = step.binding.tvOtherReason.text.toString()
        step.checkGoNextButton()
    }
}
