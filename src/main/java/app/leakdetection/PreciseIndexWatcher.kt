/*
 * Copies the index field's raw text into PreciseIndexStep's indexText after each edit, then has
 * that step recheck whether next is allowed.
 */
package app.leakdetection

import android.text.Editable
import android.text.TextWatcher

internal class PreciseIndexWatcher(private val step: PreciseIndexStep) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {}
    override fun onTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {}
    override fun afterTextChanged(s: Editable) {
        step.indexText = step.binding.index.text.toString()
        step.checkGoNextButton()
    }
}
