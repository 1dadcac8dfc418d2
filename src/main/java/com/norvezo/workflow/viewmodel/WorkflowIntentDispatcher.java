package com.norvezo.workflow.viewmodel;

/**
 * Receives workflow events.
 */
public interface WorkflowIntentDispatcher {
    /**
     * The interface states no rule on threading or on null events.
     */
    void dispatch(WorkflowEvent intent);
}
