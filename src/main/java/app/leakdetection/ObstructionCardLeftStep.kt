/*
 * Asks as a No/Yes radio question whether an obstruction card was left in, keeps the answer in the
 * shared wizard data, and writes it as an output tag on save.
 */
package app.leakdetection

import android.content.Context
import app.telledex.state.Wizard
import com.norvezo.common.workflows.OblaZoOutput
import com.norvezo.reader.R
import com.norvezo.reader.db.utils.ResourceUtils.getString

/**
 * Did you leave in an obstruction card?
 * Yes / No radios
 */
class ObstructionCardLeftStep(parent: Wizard) : MessageRadiosStep(parent) {

    override val initialValue: Boolean?
        get() = wizard.data.obstructionCardLeft

    override val title: String
        get() = getString(R.string.obstruction_card_left_title)

    override fun initialize(context: Context) {
        message = getString(R.string.obstruction_card_left)
        response1 = getString(R.string.no)
        response2 = getString(R.string.yes)
        // Values line up with the responses by position, so the first radio (No) gives false and
        // the second (Yes) gives true.
        values = listOf(false, true)
        super.initialize(context)
    }

    override fun onSaveReadClicked(output: OblaZoOutput) {
        val value = wizard.data.obstructionCardLeft
        // A null answer writes no tag at all.
        if (value == true)
            output.tags = output.tags.putKeyValue("obstruction-card-left", "true")
        else if (value == false)
            output.tags = output.tags.putKeyValue("obstruction-card-left", "false")
    }

    override fun valueChanged() {
        wizard.data.obstructionCardLeft = selectedValue
    }
}
