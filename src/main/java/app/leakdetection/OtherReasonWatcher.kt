/*
 * Writes the other-reason field text into wizard data after each edit and rechecks the step, so
 * blank text keeps next disabled.
 */
package app.leakdetection

import android.text.Editable
import android.text.TextWatcher

class OtherReasonWatcher(private val step: OtherReasonStep) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {}
    override fun onTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {}
    override fun afterTextChanged(s: Editable) {
        step.data.otherReason = step.binding.tvOtherReason.text.toString()
        step.checkGoNextButton()
    }

}
