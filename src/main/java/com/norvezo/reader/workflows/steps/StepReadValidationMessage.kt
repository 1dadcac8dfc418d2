/*
 * Builds the text that explains why a read failed validation, chosen by the current workflow's
 * name. For high or low consumption it adds how far the entered index sits from the expected high
 * flow rate. Saving the read adds nothing to the output.
 */
package com.norvezo.reader.workflows.steps

import android.content.Context

import com.norvezo.common.workflows.OblaZoOutput
import com.norvezo.reader.R
import com.norvezo.reader.db.utils.Localization.getString
import com.norvezo.reader.workflows.WorkflowName
import com.norvezo.reader.workflows.WorkflowStepParent

class StepReadValidationMessage(parent: WorkflowStepParent): StepMessage(parent) {

    override val title: String get() {
        return getString(R.string.read_validation)
    }

    override fun initialize(context: Context) {
        // Divides by 1000 before the comparison, so an index of 12500 gives 12.5.
        val enteredIndexM3 = wizard.data.enteredIndexL / 1000.0
        val expectedFlowRate = wizard.data.meter.expectedFlowRate
        // A zero or negative highFlowRate leaves the comparison line out entirely.
        val expectedMessage = if (expectedFlowRate.highFlowRate > 0) {
            val ratio: Double = enteredIndexM3 / expectedFlowRate.highFlowRate
            // Rounded signed percentage: 12.5 against 10 gives ratio 1.25 and "25%", while 8
            // against 10 gives 0.8 and "-20%".
            val delta: String = Math.round(100 * ratio - 100.0).toString() + "%"
            "\n" + if (ratio > 1.0) {
                getString(R.string.x_percent_above_expected, delta, delta)
            } else {
                getString(R.string.x_percent_below_expected, delta, delta)
            }
        } else {
            ""
        }

        // Names are tested in this order. A null workflowDefinition matches none of them and
        // reaches the unexpected-rule text with a null argument. Only the high and low consumption
        // texts get the comparison line.
        message = if (workflowDefinition?.workflowName == WorkflowName.HighConsumption.workflowName) {
            getString(R.string.too_high_flow_detected) + expectedMessage
        } else if (workflowDefinition?.workflowName == WorkflowName.LowConsumption.workflowName) {
            getString(R.string.too_low_flow_detected) + expectedMessage
        } else if (workflowDefinition?.workflowName == WorkflowName.Backflow.workflowName) {
            getString(R.string.backflow_detected)
        } else if (workflowDefinition?.workflowName == WorkflowName.Rollover.workflowName) {
            getString(R.string.rollover_detected)
        } else if (workflowDefinition?.workflowName == WorkflowName.ZeroConsumption.workflowName) {
            getString(R.string.zero_flow_detected)
        } else if (workflowDefinition?.workflowName == WorkflowName.Skip.workflowName) {
            getString(R.string.skip_entered)
        } else if (workflowDefinition?.workflowName == WorkflowName.Trouble.workflowName) {
            getString(R.string.trouble_entered)
        } else {
            getString(R.string.unexpected_rule, workflowDefinition?.workflowName)
        }
    }

    override fun onSaveReadClicked(output: OblaZoOutput) {
        /* no-op */
    }
}
