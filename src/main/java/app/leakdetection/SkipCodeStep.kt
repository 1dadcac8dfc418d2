package app.leakdetection

import app.telledex.state.Wizard
import com.norvezo.common.model.TroubleCode
import com.norvezo.common.workflows.OblaZoOutput
import com.norvezo.reader.R
import com.norvezo.reader.db.utils.ResourceUtils.getString

/**
 * Message step with skip code inner steps
 */
class SkipCodeStep(parent: Wizard) : MessageStep(parent) {

    var lastSkipCode: TroubleCode? = null

    override val title: String
        get() = getString(R.string.skipped)

    init {

        message = "Skip code entered"

        // add inner steps
        data.skipCode?.let { updateInnerSteps(ReasonStep.getTroubleCodeInnerSteps(this, it)) }
        // Remembered so onDataChanged only rebuilds the inner steps when the skip code changes.
        lastSkipCode = data.skipCode

        // don't draw a step circle
        showDot = false
    }

    override fun onDataChanged() {

        // update the inner steps with the new trouble code
        if (data.skipCode != lastSkipCode) {
            // If the skip code is cleared to null, the previous inner steps are kept, but the null
            // is still recorded.
            data.skipCode?.let { updateInnerSteps(ReasonStep.getTroubleCodeInnerSteps(this, it)) }
            lastSkipCode = data.skipCode
        }

        // call base version
        super.onDataChanged()
    }

    override fun onSaveReadClicked(output: OblaZoOutput) {
        // nothing to do
    }
}
