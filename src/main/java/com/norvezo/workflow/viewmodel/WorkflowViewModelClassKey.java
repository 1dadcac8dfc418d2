/*
 * String key naming the WorkflowViewModel class by its fully qualified name.
 */
package com.norvezo.workflow.viewmodel;

public final class WorkflowViewModelClassKey {
    public static String lazyClassKeyName = "com.norvezo.workflow.viewmodel.WorkflowViewModel";
}
