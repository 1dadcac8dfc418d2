/*
 * Asks whether the stop cock is on as a two-choice radio step and keeps the answer in the shared
 * wizard data. StepSelectReason reads that answer to hide contradicting trouble codes. On saving,
 * the answer becomes a tag on the output.
 */
package com.norvezo.reader.workflows.steps

import android.content.Context
import com.norvezo.common.workflows.OblaZoOutput
import com.norvezo.reader.R
import com.norvezo.reader.db.utils.Localization
import com.norvezo.reader.workflows.WorkflowStepParent

class StepStopCockOn(parent: WorkflowStepParent) : StepMessageAndRadios<Boolean>(parent) {

    override fun initialize(context: Context) {
        message = Localization.getString(R.string.stop_cock_on_question)
        response1 = Localization.getString(R.string.no)
        response2 = Localization.getString(R.string.yes)
        // Values line up with response1 and response2 by position, so No stores false and Yes
        // stores true.
        values = listOf(false, true)

        super.initialize(context)
    }

    override val title: String get() {
        return Localization.getString(R.string.stop_cock_title)
    }

    override fun getInitialValue(): Boolean? {
        return wizard.data.stopCockOn
    }

    override fun valueChanged() {
        wizard.data.stopCockOn = super.selectedValue
    }

    /**
     * A null answer, meaning the question was not answered, writes no tag; otherwise
     * "stop-cock-on" is set to "false" or "true".
     */
    override fun onSaveReadClicked(output: OblaZoOutput) {
        if (wizard.data.stopCockOn == false) {
            output.tags = output.tags.putKeyValue("stop-cock-on", "false")
        } else if (wizard.data.stopCockOn == true) {
            output.tags = output.tags.putKeyValue("stop-cock-on", "true")
        }
    }
}
