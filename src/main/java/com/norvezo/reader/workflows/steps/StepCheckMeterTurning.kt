/*
 * Builds a two-choice radio step that asks whether the meter is stopped or turning. The choice is
 * kept in the wizard's shared data as a nullable Boolean, and on save it is written as a
 * meter-turning tag.
 */
package com.norvezo.reader.workflows.steps

import android.content.Context
import com.norvezo.common.workflows.OblaZoOutput
import com.norvezo.reader.R
import com.norvezo.reader.db.utils.Localization
import com.norvezo.reader.workflows.WorkflowStepParent

class StepCheckMeterTurning constructor(parent : WorkflowStepParent) : StepMessageAndRadios<Boolean>(parent) {
    override fun getInitialValue(): Boolean? = wizard.data.meterTurning

    override val title: String
        get() = Localization.getString(R.string.check_meter_turning_title)

    override fun initialize(context: Context) {
        message = "Examine the meter"
        response1 = "Stopped"
        response2 = "Turning"
        response3 = null
        // Values match the responses by position: Stopped maps to false and Turning to true.
        values = listOf(false, true)
        super.initialize(context)
    }

    override fun valueChanged() {
        wizard.data.meterTurning = super.selectedValue
    }

    override fun onSaveReadClicked(output: OblaZoOutput) {
        val meterTurning = wizard.data.meterTurning
        // While meterTurning is still null, neither branch runs and no tag is added.
        if (meterTurning == false) {
            output.tags = output.tags.putKeyValue("meter-turning", "false")
        }
        else if (meterTurning == true) {
            output.tags = output.tags.putKeyValue("meter-turning", "true")
        }
    }
}
