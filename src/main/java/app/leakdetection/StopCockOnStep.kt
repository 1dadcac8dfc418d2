/*
 * Asks whether the stop cock is on through a no/yes radio step. It keeps the answer in
 * wizard.data.stopCockOn and writes it as a "stop-cock-on" tag on save.
 */
package app.leakdetection

import android.content.Context
import app.telledex.state.Wizard
import com.norvezo.common.workflows.OblaZoOutput
import com.norvezo.reader.R
import com.norvezo.reader.db.utils.ResourceUtils

class StopCockOnStep(parent: Wizard) : MessageRadiosStep(parent) {

    override fun initialize(context: Context) {
        super.message = ResourceUtils.getString(R.string.telledex_stop_cock_on_question)
        super.response1 = ResourceUtils.getString(R.string.shared_no)
        super.response2 = ResourceUtils.getString(R.string.shared_yes)
        // The values are listed false then true, alongside response1 (no) and response2 (yes).
        super.values = listOf(false, true)
        super.initialize(context)
    }

    override fun getInitialValue(): Boolean? = wizard.data.stopCockOn
    override val title: String get() = ResourceUtils.getString(R.string.telledex_stop_cock)

    override fun valueChanged() {
        wizard.data.stopCockOn = selectedValue as Boolean?
    }

    override fun onSaveReadClicked(output: OblaZoOutput) {
        // A null answer matches neither branch, so no tag is added.
        when (wizard.data.stopCockOn) {
            false -> output.tags = output.tags.putKeyValue("stop-cock-on", "false")
            true -> output.tags = output.tags.putKeyValue("stop-cock-on", "true")
        }

    }
}
