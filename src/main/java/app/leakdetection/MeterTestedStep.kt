/*
 * Asks whether the meter is to be tested and stores the yes or no answer in
 * wizard.data.meterTested. It also uses that answer to pick the single inner step that follows. A
 * true answer selects the confirm-index step, while false or no answer selects the precise-index
 * step. The same two inner step objects are used each time the answer switches.
 */
package app.leakdetection

import android.content.Context
import app.telledex.state.Wizard
import com.norvezo.common.workflows.OblaZoOutput
import com.norvezo.reader.R
import com.norvezo.reader.db.utils.ResourceUtils
import com.norvezo.reader.workflows.WorkflowStep2

class MeterTestedStep(parent: Wizard) : MessageRadiosStep(parent) {

    val innerStepEnterPreciseIndex = PreciseIndexStep(this)
    val innerStepEnterIndex = ConfirmIndexStep(this)

    override fun getInitialValue(): Boolean? {
        return wizard.data.meterTested
    }

    override val title: String get() = ResourceUtils.getString(R.string.step_title_is_analogue_meter_to_be_tested)

    override fun initialize(context: Context) {
        message = ResourceUtils.getString(R.string.tested_meters_message)
        response1 = ResourceUtils.getString(R.string.yes_anwser)
        response2 = ResourceUtils.getString(R.string.no_answer)
        response3 = null
        // Index 0 pairs true with the first response and index 1 pairs false with the second; only
        // these two values can be selected.
        values = listOf(true, false)

        super.initialize(context)

        // Picks the inner step from any answer already stored, so a reopened wizard follows the
        // earlier choice.
        updateInnerSteps(mutableListOf<WorkflowStep2>(
            if (wizard.data.meterTested == true) innerStepEnterIndex else innerStepEnterPreciseIndex))
    }

    override fun onSaveReadClicked(output: OblaZoOutput) {
        // A null answer writes no tag at all.
        when(wizard.data.meterTested) {
            false -> output.tags = output.tags.putKeyValue("meter-tested", "false")
            true -> output.tags = output.tags.putKeyValue("meter-tested", "true")
            else -> {}
        }
    }

    override fun valueChanged() {
        // Writes the answer back before rebuilding the inner steps; it stays null while no button
        // is checked.
        wizard.data.meterTested = selectedValue as Boolean?

        val steps = mutableListOf<WorkflowStep2>()
        if (selectedValue==true) steps.add(innerStepEnterIndex)
        else steps.add(innerStepEnterPreciseIndex)

        updateInnerSteps(steps)
    }
}
