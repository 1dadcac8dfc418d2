/*
 * Builds the closing message of a workflow: a text chosen by workflow name and, for high and low
 * consumption, an extra line saying how far the entered index, in thousands of litres, sits from
 * the meter's expected high flow rate. All work is done in initialize; saving adds nothing to the
 * output.
 */
package app.leakdetection

import android.content.Context
import app.telledex.state.Wizard
import com.norvezo.common.workflows.OblaZoOutput
import com.norvezo.reader.R
import com.norvezo.reader.db.utils.ResourceUtils.getString
import com.norvezo.reader.workflows.WorkflowName

/**
 * Workflow summary step
 */
class WorkflowSummaryStep(parent: Wizard) : MessageStep(parent) {

    override val title: String
        get() = getString(R.string.workflow_summary_title)

    override fun initialize(context: Context) {
        // add the the percentage difference from the high flow rate
        val thousandLitres = wizard.data.enteredIndexL / 1000.0
        val expectedFlowRate = wizard.data.meter.expectedFlowRate
        var differenceString = ""
        // Without a positive rate no ratio is taken and the difference line stays empty.
        if (expectedFlowRate.highFlowRate > 0.0) {
            val ratio = thousandLitres / expectedFlowRate.highFlowRate
            // Example: 1500 L gives 1.5; against a rate of 1.2 the ratio is 1.25 and the text is
            // "25%", while a ratio of 0.8 gives "-20%".
            val percentage = Math.round((ratio * 100.0) - 100.0).toString() + "%"
            // A ratio of exactly 1.0 picks the low text.
            val resourceId =
                if (ratio > 1.0) R.string.workflow_summary_diff_high else R.string.workflow_summary_diff_low
            // The same percentage fills both format arguments.
            differenceString = "\n" + getString(resourceId, percentage, percentage)
        }
        // Names not listed, including a missing definition, fall back to a text formatted with the
        // name.
        message = when (workflowDefinition?.workflowName) {
            WorkflowName.HighConsumption.workflowName -> getString(R.string.workflow_summary_high_consumption) + differenceString
            WorkflowName.LowConsumption.workflowName -> getString(R.string.workflow_summary_low_consumption) + differenceString
            WorkflowName.Backflow.workflowName -> getString(R.string.workflow_summary_backflow) // no difference
            WorkflowName.Rollover.workflowName -> getString(R.string.workflow_summary_rollover) // no difference
            WorkflowName.ZeroConsumption.workflowName -> getString(R.string.workflow_summary_no_consumption) // no difference
            WorkflowName.Skip.workflowName -> getString(R.string.skipped) // no difference
            WorkflowName.Trouble.workflowName -> getString(R.string.workflow_summary_trouble) // no difference
            else -> getString(R.string.workflow_summary_name, workflowDefinition?.workflowName)
        }
    }

    override fun onSaveReadClicked(output: OblaZoOutput) {
        // nothing to do
    }
}
