/*
 * After each edit, copies the index field's text into the step's indexText and has the step
 * recheck whether it may go next with it.
 */
package wizard.steps

import android.text.Editable
import android.text.TextWatcher

internal class PreciseIndexTextWatcher(private val step: PreciseIndexStep): TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable) {
        step.indexText = step.binding.index.text.toString()
        step.checkGoNextButton()
    }
}
