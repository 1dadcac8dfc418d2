/*
 * Asks where a leak sits by offering four radio choices. It keeps the chosen LeakLocation in the
 * wizard data and writes it as a "leak-location" tag on save.
 */
package com.norvezo.reader.workflows.steps

import android.content.Context

import androidx.databinding.ObservableField

import com.norvezo.common.workflows.OblaZoOutput
import com.norvezo.common.workflows.LeakLocation
import com.norvezo.reader.workflows.WorkflowStepParent

open class StepEnterLeakLocation(parent: WorkflowStepParent) : StepMessageAndRadios<LeakLocation>(parent)
{
    override val title: String get() = "Leak detected"

    override fun initialize(context: Context) 
    {
        message = "Select leak location"
        response1 = "Before meter"
        response2 = "Meter body"
        response3 = "Between meter and plumbers elbow"
        response4 = "Plumbers elbow onwards"
        // The values are listed in the same order as response1 to response4, so the n-th label
        // pairs with the n-th value; all of them are set before super.initialize runs.
        values = listOf(LeakLocation.before_meter, LeakLocation.meter_body, LeakLocation.between_meter_and_plumbers_elbow, LeakLocation.plumbers_elbow_onwards)
        super.initialize(context)
    }

    override fun getInitialValue(): LeakLocation?
    {
        return wizard.data.leakLocation
    }

    override fun valueChanged()
    {
        wizard.data.leakLocation = selectedValue
    }

    override fun onSaveReadClicked(output: OblaZoOutput)
    {
        // With no selection, toString on the null value gives the text "null".
        output.tags = output.tags.putKeyValue("leak-location", wizard.data.leakLocation.toString())
    }

    var errorText = ObservableField<String>()
}
