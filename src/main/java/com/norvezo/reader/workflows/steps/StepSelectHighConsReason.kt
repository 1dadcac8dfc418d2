/*
 * Reason selection step for high consumption. The title comes from high_cons_reason_title, and
 * showTroubleCode accepts only trouble codes tagged "high-consumption-reason".
 */
package com.norvezo.reader.workflows.steps

import com.norvezo.common.model.TroubleCode
import com.norvezo.reader.R
import com.norvezo.reader.db.utils.Localization.getString
import com.norvezo.reader.workflows.WorkflowStepParent

class StepSelectHighConsReason(parent: WorkflowStepParent): StepSelectReason(parent) {

    override val title: String get() {
        return getString(R.string.high_cons_reason_title)
    }

    override fun showTroubleCode(troubleCode: TroubleCode): Boolean {
        return troubleCode.tags.tagged("high-consumption-reason")
    }
}
