package com.norvezo.syvivik.composable.effects

import workflows.FilterOptions

/**
 * Equality relies on FilterOptions' equals through requiredWorkflows.
 */
data class LaunchWorkflowsActivity(val requiredWorkflows: FilterOptions) : EffectMarker
