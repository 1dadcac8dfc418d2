/*
 * Copies the serial field's text into the step's data.replacedMeterSerial after each edit. The
 * step then rechecks whether all three meter details are filled.
 */
package app.leakdetection

import android.text.Editable
import android.text.TextWatcher

class ReplacedMeterSerialWatcher(val step: ChangedMeterDetailsStep) : TextWatcher {
    override fun afterTextChanged(s: Editable) {
        step.data.replacedMeterSerial = s.toString()
        step.checkGoNextButton()
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }
}
