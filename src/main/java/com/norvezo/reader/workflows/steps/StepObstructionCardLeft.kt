/*
 * Asks whether an obstruction card was left, keeps the answer in wizard.data.obstructionCardLeft
 * and turns it into a tag when the read is saved. The radio fields are filled before
 * super.initialize, the start value comes from getInitialValue, and each new selection passes
 * through valueChanged.
 */
package com.norvezo.reader.workflows.steps

import android.content.Context

import com.norvezo.common.workflows.OblaZoOutput
import com.norvezo.reader.R
import com.norvezo.reader.db.utils.Localization.getString
import com.norvezo.reader.workflows.WorkflowStepParent

class StepObstructionCardLeft(parent: WorkflowStepParent): StepMessageAndRadios<Boolean>(parent) {

    override val title: String get() {
        return getString(R.string.obstruction)
    }

    override fun initialize(context: Context) {
        message = getString(R.string.obstruction_card_left)
        // Responses pair with values by position, so the first radio, "no", means false and the
        // second means true.
        response1 = getString(R.string.no)
        response2 = getString(R.string.yes)
        values = listOf(false, true)

        super.initialize(context)
    }

    override fun getInitialValue(): Boolean? {
        return wizard.data.obstructionCardLeft
    }

    override fun valueChanged() {
        wizard.data.obstructionCardLeft = selectedValue
    }

    override fun onSaveReadClicked(output: OblaZoOutput) {
        when (wizard.data.obstructionCardLeft) {
            true -> output.tags = output.tags.putKeyValue("obstruction-card-left", "true")
            // A null answer falls to the else branch and leaves the tags unchanged.
            false -> output.tags = output.tags.putKeyValue("obstruction-card-left", "false")
            else -> { /* no-op */ }
        }
    }
}
