/*
 * Holds, as a mutable static string, the workflow view model's fully qualified class name.
 */
package com.norvezo.workflow.viewmodel;

public final class ViewModelKeys {
   public static String lazyClassKeyName = "com.norvezo.workflow.viewmodel.WorkflowViewModel";
}
