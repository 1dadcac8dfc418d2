package com.norvezo.syvivik.composable.effects

import com.norvezo.domain.workflows.WorkflowArgs
import kotlinx.collections.immutable.ImmutableList

/**
 * Equality relies on the list's equals, so two effects with equal WorkflowArgs lists are equal.
 */
data class LaunchWorkflowsActivity(val requiredWorkflows: ImmutableList<WorkflowArgs>) : ActivityLaunchingEffect
