/*
 * Shows a four-option radio step for where a leak was found. Each response label maps to a
 * LeakLocation value. The choice is kept in the wizard's shared data and written as a
 * leak-location tag when the read is saved.
 */
package app.leakdetection

import android.content.Context
import androidx.databinding.ObservableField
import com.norvezo.common.workflows.OblaZoOutput
import com.norvezo.common.workflows.LeakLocation

open class LeakLocationStep(parent: app.telledex.state.Wizard) : MessageRadiosStep(parent) {
    var errorText = ObservableField<String>()

    override val title: String
        get() = "Leak detected"

    override fun initialize(context: Context) {
        message = "Select leak location"
        response1 = "Before meter"
        response2 = "Meter body"
        response3 = "Between meter and plumbers elbow"
        response4 = "Plumbers elbow onwards"
        // The order matches response1 to response4, so choosing the second label stores
        // meter_body; these fields are all assigned before super.initialize runs.
        values = listOf(
            LeakLocation.before_meter,
            LeakLocation.meter_body,
            LeakLocation.between_meter_and_plumbers_elbow,
            LeakLocation.plumbers_elbow_onwards)
        super.initialize(context)
    }

    override val initialValue: LeakLocation?
        get() = wizard.data.leakLocation

    override fun valueChanged() {
        wizard.data.leakLocation = selectedValue as LeakLocation?
    }

    override fun onSaveReadClicked(output: OblaZoOutput) {
        output.tags = output.tags.putKeyValue("leak-location", wizard.data.leakLocation.toString())
    }
}
