/*
 * Limits the reason list to trouble codes tagged as high consumption reasons; everything else
 * comes from the shared reason step.
 */
package app.leakdetection

import app.telledex.state.Wizard
import com.norvezo.common.model.TroubleCode
import com.norvezo.reader.R
import com.norvezo.reader.db.utils.ResourceUtils.getString

/**
 * Select a high consumption reason
 */
class HighConsumptionReasonStep(parent: Wizard) : ReasonStep(parent) {

    override val title: String
        get() = getString(R.string.high_consumption_title)

    override fun showTroubleCode(troubleCode: TroubleCode): Boolean {
        // The base step still drops tagged codes that contradict answers already given about the
        // meter or stop cock.
        return troubleCode.tags.tagged("high-consumption-reason")
    }
}
