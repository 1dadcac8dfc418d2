/*
 * Implements WorkflowIntentDispatcher with a dispatch method that has no body, so every event is
 * dropped.
 */
package com.norvezo.workflow.activity

import com.norvezo.workflow.viewmodel.WorkflowEvent
import com.norvezo.workflow.viewmodel.WorkflowIntentDispatcher

class EventDispatcher : WorkflowIntentDispatcher {
    // Events are ignored.
    override fun dispatch(event: WorkflowEvent) {
    }
}
