/*
 * Shows only trouble codes tagged as rollover reasons; the inherited reason step builds the list
 * and stores the choice.
 */
package app.leakdetection

import app.telledex.state.Wizard
import com.norvezo.common.model.TroubleCode
import com.norvezo.reader.R
import com.norvezo.reader.db.utils.ResourceUtils.getString

/**
 * Select a rollover reason
 */
class RolloverReasonStep(parent: Wizard) : ReasonStep(parent) {

    override val title: String
        get() = getString(R.string.rollover_title)

    override fun showTroubleCode(troubleCode: TroubleCode): Boolean {
        // Matching codes may still be removed by the base step's checks against known meter and
        // stop cock answers.
        return troubleCode.tags.tagged("rollover-reason")
    }
}
