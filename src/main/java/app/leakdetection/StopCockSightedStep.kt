/*
 * Asks whether the stop cock was sighted through a radio step with two choices. It keeps the
 * answer in wizard.data.stopCockSighted and writes it as a "stop-cock-sighted" tag on save.
 * PhotoStopCockStep reads the same field and drops its photo requirement when the answer is false.
 */
package app.leakdetection

import android.content.Context
import app.telledex.state.Wizard
import com.norvezo.common.workflows.OblaZoOutput
import com.norvezo.reader.R
import com.norvezo.reader.db.utils.ResourceUtils

class StopCockSightedStep(parent: Wizard) : MessageRadiosStep(parent) {

    override fun initialize(context: Context) {
        super.message = ResourceUtils.getString(R.string.telledex_stop_cock_sighted_question)
        super.response1 = ResourceUtils.getString(R.string.telledex_no_no_stop_cock)
        super.response2 = ResourceUtils.getString(R.string.telledex_no_stop_cock)
        // The values are listed false then true, alongside response1 then response2.
        super.values = listOf(false, true)
        super.initialize(context)
    }

    override fun getInitialValue(): Boolean? = wizard.data.stopCockSighted
    override val title: String get() = ResourceUtils.getString(R.string.telledex_stop_cock)

    override fun valueChanged() {
        wizard.data.stopCockSighted = selectedValue as Boolean?
    }

    override fun onSaveReadClicked(output: OblaZoOutput) {
        // With no answer (null), no tag is added.
        when (wizard.data.stopCockSighted) {
            false -> output.tags = output.tags.putKeyValue("stop-cock-sighted", "false")
            true -> output.tags = output.tags.putKeyValue("stop-cock-sighted", "true")
        }

    }
}
