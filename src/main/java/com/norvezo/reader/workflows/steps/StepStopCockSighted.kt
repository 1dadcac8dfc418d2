/*
 * Asks whether the stop cock was sighted as a two-choice radio step and keeps the answer in the
 * shared wizard data. StepSelectReason reads that answer to hide codes tagged for the opposite
 * case. On saving, the answer becomes a tag on the output.
 */
package com.norvezo.reader.workflows.steps

import android.content.Context
import com.norvezo.common.workflows.OblaZoOutput
import com.norvezo.reader.R
import com.norvezo.reader.db.utils.Localization
import com.norvezo.reader.workflows.WorkflowStepParent

class StepStopCockSighted(parent: WorkflowStepParent) : StepMessageAndRadios<Boolean>(parent) {

    override fun initialize(context: Context) {
        message = Localization.getString(R.string.stop_cock_sighted_question)
        response1 = Localization.getString(R.string.not_sighted)
        response2 = Localization.getString(R.string.sighted)
        // Values line up with the responses by position, so Not sighted stores false and Sighted
        // stores true.
        values = listOf(false, true)

        super.initialize(context)
    }

    override val title: String get() {
        return Localization.getString(R.string.stop_cock_title)
    }

    override fun getInitialValue(): Boolean? {
        return wizard.data.stopCockSighted
    }

    override fun valueChanged() {
        wizard.data.stopCockSighted = super.selectedValue
    }

    /**
     * An unanswered (null) value writes no tag; otherwise "stop-cock-sighted" is set to "false" or
     * "true".
     */
    override fun onSaveReadClicked(output: OblaZoOutput) {
        if (wizard.data.stopCockSighted == false) {
            output.tags = output.tags.putKeyValue("stop-cock-sighted", "false")
        } else if (wizard.data.stopCockSighted == true) {
            output.tags = output.tags.putKeyValue("stop-cock-sighted", "true")
        }
    }
}
