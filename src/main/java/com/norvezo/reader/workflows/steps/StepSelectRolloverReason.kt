/*
 * Offers the StepSelectReason picker limited to trouble codes tagged "rollover-reason", under a
 * localized rollover title; filtering by wizard answers and saving come from the base class.
 */
package com.norvezo.reader.workflows.steps

import com.norvezo.common.model.TroubleCode
import com.norvezo.reader.R
import com.norvezo.reader.db.utils.Localization
import com.norvezo.reader.workflows.WorkflowStepParent

class StepSelectRolloverReason(parent: WorkflowStepParent) : StepSelectReason(parent) {

    override val title: String get() {
        return Localization.getString(R.string.rollover_reason_title)
    }

    override fun showTroubleCode(troubleCode: TroubleCode): Boolean {
        return troubleCode.tags.tagged("rollover-reason")
    }

}
