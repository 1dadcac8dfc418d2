/*
 * A singleton workflow action for cancelling, shown as "Cancel" in text.
 */
package com.norvezo.workflow.viewmodel

data object WorkflowCancel : WorkflowAction() {
    override fun toString(): String = "Cancel"
}
