/*
 * Copies the litre field's raw text into PreciseIndexStep's litreText after every edit, then has
 * that step recheck whether next is allowed.
 */
package app.leakdetection

import android.text.Editable
import android.text.TextWatcher

internal class LitreWatcher(private val step: PreciseIndexStep) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {}
    override fun onTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {}
    override fun afterTextChanged(s: Editable) {
        step.litreText = step.binding.litre.text.toString()
        step.checkGoNextButton()
    }
}
