/*
 * Pairs each workflow with its string identifier and the drawable used as its icon.
 */
package com.norvezo.reader.workflows

import androidx.annotation.DrawableRes
import com.norvezo.reader.R

enum class WorkflowName(val workflowName: String, @DrawableRes val icon: Int) {
    HighConsumption("high-consumption", R.drawable.workflow_high_consumption),
    LowConsumption("low-consumption", R.drawable.workflow_low_consumption),
    ZeroConsumption("zero-consumption", R.drawable.workflow_zero),
    Backflow("backflow", R.drawable.workflow_backflow),
    /**
     * The string here is rollover-consumption, which differs from the constant name.
     */
    Rollover("rollover-consumption", R.drawable.workflow_rollover),
    Skip("skip", R.drawable.workflow_skip),
    Trouble("trouble", R.drawable.workflow_trouble),
}
