/*
 * Limits the reason list to trouble codes tagged as low consumption reasons; selection and saving
 * are inherited from the reason step.
 */
package app.leakdetection

import app.telledex.state.Wizard
import com.norvezo.common.model.TroubleCode
import com.norvezo.reader.R
import com.norvezo.reader.db.utils.ResourceUtils.getString

/**
 * Select a low consumption reason
 */
class LowConsumptionReasonStep(parent: Wizard) : ReasonStep(parent) {

    override val title: String
        get() = getString(R.string.low_consumption_title)

    override fun showTroubleCode(troubleCode: TroubleCode): Boolean {
        // A tagged code can still be hidden when it contradicts earlier meter or stop cock
        // answers.
        return troubleCode.tags.tagged("low-consumption-reason")
    }
}
