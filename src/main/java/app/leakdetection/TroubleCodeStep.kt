package app.leakdetection

import app.telledex.state.Wizard
import com.norvezo.common.model.TroubleCodes
import com.norvezo.common.workflows.OblaZoOutput
import com.norvezo.reader.R
import com.norvezo.reader.db.utils.ResourceUtils.getString
import com.norvezo.reader.workflows.WorkflowStep2

/**
 * Message step with trouble code inner steps
 */
class TroubleCodeStep(parent: Wizard) : MessageStep(parent) {

    /**
     * The last list used to build the inner steps, compared by equality in onDataChanged.
     */
    var lastTroubleCodes: TroubleCodes? = null

    override val title: String
        get() = getString(R.string.skipped)

    init {

        message = "Trouble code entered"

        // add inner steps
        refreshInnerSteps()

        // don't draw a step circle
        showDot = false
    }

    /**
     * Rebuilds the inner steps before the base version runs.
     */
    override fun onDataChanged() {

        // update the inner steps with the new trouble code
        if (data.troubleCodes != lastTroubleCodes) {
            refreshInnerSteps()
        }

        // call base version
        super.onDataChanged()
    }

    override fun onSaveReadClicked(output: OblaZoOutput) {
        // nothing to do
    }

    /**
     * Inner steps for all codes are concatenated in list order. A null list gives no inner steps
     * and clears any existing ones.
     */
    fun refreshInnerSteps() {
        // add inner steps for each trouble code
        val troubleCodes = data.troubleCodes
        val steps = mutableListOf<WorkflowStep2>()
        troubleCodes?.forEach { steps.addAll(ReasonStep.getTroubleCodeInnerSteps(this, it)) }
        lastTroubleCodes = troubleCodes
        updateInnerSteps(steps)
    }
}
