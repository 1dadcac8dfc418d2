/*
 * Snapshot of the shown step; wentForwards sets slide direction and isAtEnd selects the completion
 * screen.
 */
package com.norvezo.workflow.viewmodel

data class ActiveStepState(
    val wentForwards: Boolean,
    val stepState: StepState,
    val isAtEnd: Boolean,
    val title: String,
    val entitySubtitle: String,
    val entityTitle: String,
    val subtitleRedacted: Boolean,
    val useInAppCamera: Boolean
)
