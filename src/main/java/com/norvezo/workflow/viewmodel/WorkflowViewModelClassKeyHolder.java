/*
 * Holds WorkflowViewModel's fully qualified class name as a plain string key.
 */
package com.norvezo.workflow.viewmodel;

public final class WorkflowViewModelClassKeyHolder {
    public static String lazyClassKeyName = "com.norvezo.workflow.viewmodel.WorkflowViewModel";
}
