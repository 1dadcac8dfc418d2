/*
 * Declares a data-free singleton action that is a kind of IgnoredAction.
 */
package com.norvezo.workflow.viewmodel

data object PhotoCaptureCancelled: IgnoredAction()
