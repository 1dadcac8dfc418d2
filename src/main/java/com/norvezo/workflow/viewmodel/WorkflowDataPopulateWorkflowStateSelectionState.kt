package com.norvezo.workflow.viewmodel

import com.norvezo.domain.workflows.Choice
import com.norvezo.domain.workflows.WorkflowTaskFlags

// Choice filter backed by WorkflowTaskFlags.evaluateChoiceFlagFilter
private class WorkflowDataPopulateWorkflowStateSelectionState(
    workflowTaskFlags: WorkflowTaskFlags,
) : (Choice) -> Boolean by workflowTaskFlags::evaluateChoiceFlagFilter
