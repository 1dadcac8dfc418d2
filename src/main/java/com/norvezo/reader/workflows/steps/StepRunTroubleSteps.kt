/*
 * Shows a fixed trouble message without a dot and holds the inner steps for all entered trouble
 * codes. It rebuilds them whenever data.troubleCodes no longer equals the last value it saw.
 */
package com.norvezo.reader.workflows.steps

import com.norvezo.common.model.TroubleCodes
import com.norvezo.common.workflows.OblaZoOutput
import com.norvezo.reader.R
import com.norvezo.reader.db.utils.Localization.getString
import com.norvezo.reader.workflows.WorkflowStep
import com.norvezo.reader.workflows.WorkflowStepParent

class StepRunTroubleSteps(parent: WorkflowStepParent): StepMessage(parent) {

    private fun refreshInnerSteps() {
        val newSteps = ArrayList<WorkflowStep>()
        // Each code's inner steps are appended in code order. Null trouble codes produce an empty
        // list, and that list replaces the previous steps.
        data.troubleCodes?.forEach { newSteps.addAll(StepSelectReason.getTroubleCodeInnerSteps(this, it)) }
        lastTroubleCodes = data.troubleCodes
        innerSteps = newSteps
    }

    override val title: String get() {
        return getString(R.string.trouble_entered)
    }

    init {
        message = "Trouble code entered"
        refreshInnerSteps()

        showDot = false
    }

    var lastTroubleCodes: TroubleCodes? = data.troubleCodes
    override fun onDataChanged() {
        // The check uses !=, so an equal codes object triggers no rebuild.
        if (data.troubleCodes != lastTroubleCodes)
            refreshInnerSteps()
        super.onDataChanged()
    }

    override fun onSaveReadClicked(output: OblaZoOutput) {
        /* no-op */
    }
}
