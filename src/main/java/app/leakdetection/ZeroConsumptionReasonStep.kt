/*
 * Shows only trouble codes tagged as zero consumption reasons; listing, selection and saving come
 * from the reason step.
 */
package app.leakdetection

import app.telledex.state.Wizard
import com.norvezo.common.model.TroubleCode
import com.norvezo.reader.R
import com.norvezo.reader.db.utils.ResourceUtils.getString

/**
 * Select a zero consumption reason
 */
class ZeroConsumptionReasonStep(parent: Wizard) : ReasonStep(parent) {

    override val title: String
        get() = getString(R.string.zero_consumption_title)

    override fun showTroubleCode(troubleCode: TroubleCode): Boolean {
        // Tagged codes that clash with known meter or stop cock answers are still filtered out by
        // the base step.
        return troubleCode.tags.tagged("zero-consumption-reason")
    }
}
