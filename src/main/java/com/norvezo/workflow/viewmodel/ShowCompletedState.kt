package com.norvezo.workflow.viewmodel

/**
 * Leaving was asked after answers were given: the screen shows its completed state instead of
 * closing.
 */
data object ShowCompletedState : WorkflowAction()
