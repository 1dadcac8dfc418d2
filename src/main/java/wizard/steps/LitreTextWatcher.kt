/*
 * After each edit, copies the litre field's text into the step's litreText and has the step
 * recheck whether it may go next.
 */
package wizard.steps

import android.text.Editable
import android.text.TextWatcher

internal class LitreTextWatcher(private val step: PreciseIndexStep) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable) {
        step.litreText = step.binding.litre.text.toString()
        step.checkGoNextButton()
    }
}
