/*
 * Asks whether the meter is stopped or turning through a radio step with two choices. It stores
 * the choice in wizard.data.meterTurning and writes it as a "meter-turning" tag on save.
 */
package app.leakdetection

import android.content.Context
import app.telledex.state.Wizard
import com.norvezo.common.workflows.OblaZoOutput
import com.norvezo.reader.R
import com.norvezo.reader.db.utils.ResourceUtils

class MeterTurningStep(parent: Wizard) : MessageRadiosStep(parent) {

    override fun initialize(context: Context) {
        super.message = "Examine the meter"
        super.response1 = "Stopped"
        super.response2 = "Turning"
        super.response3 = null

        // The values are listed false then true, alongside response1 "Stopped" and response2
        // "Turning"; response3 is null.
        super.values = listOf(false, true)
        super.initialize(context)
    }

    override fun getInitialValue(): Boolean? = wizard.data.meterTurning
    override val title: String get() = ResourceUtils.getString(R.string.meterreplacement_wizard_last_titletext)

    override fun valueChanged() {
        wizard.data.meterTurning = selectedValue as Boolean?
    }

    override fun onSaveReadClicked(output: OblaZoOutput) {
        // With no choice made (null), neither branch matches and no tag is written.
        when (wizard.data.meterTurning) {
            false -> output.tags = output.tags.putKeyValue("meter-turning", "false")
            true -> output.tags = output.tags.putKeyValue("meter-turning", "true")
        }
    }
}
