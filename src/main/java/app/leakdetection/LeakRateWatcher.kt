/*
 * Mirrors every edit of the leak-rate field into wizard data as a Double, or null when unparsable,
 * then asks the step to revalidate.
 */
package app.leakdetection

import android.text.Editable
import android.text.TextWatcher

class LeakRateWatcher(private val step: LeakRateStep) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {}
    override fun onTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {}
    override fun afterTextChanged(s: Editable) {
        step.wizard.data.leakRate = s.toString().replace(',', '.').toDoubleOrNull()
        step.checkGoNextButton()
    }
}
