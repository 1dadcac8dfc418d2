/*
 * Shows a fixed skip message without a dot and holds the inner steps for the entered skip code. It
 * rebuilds them only when data.skipCode differs from the last code it saw.
 */
package com.norvezo.reader.workflows.steps

import com.norvezo.common.model.TroubleCode
import com.norvezo.common.workflows.OblaZoOutput
import com.norvezo.reader.R
import com.norvezo.reader.db.utils.Localization.getString
import com.norvezo.reader.workflows.WorkflowStepParent

class StepRunSkipSteps(parent: WorkflowStepParent): StepMessage(parent) {

    private fun refreshInnerSteps() {
        // A null skip code keeps the current inner steps but still records null as the last code.
        data.skipCode?.let {
            innerSteps = StepSelectReason.getTroubleCodeInnerSteps(this, it)
        }
        lastSkipCode = data.skipCode
    }

    override val title: String get() {
        return getString(R.string.skip_entered)
    }

    init {
        message = "Skip code entered"
        refreshInnerSteps()

        showDot = false
    }

    var lastSkipCode: TroubleCode? = data.skipCode
    override fun onDataChanged() {
        if (data.skipCode != lastSkipCode)
            refreshInnerSteps()
        super.onDataChanged()
    }

    override fun onSaveReadClicked(output: OblaZoOutput) {
        /* no-op */
    }
}
