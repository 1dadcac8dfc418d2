package com.norvezo.workflow.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which the activity component injects a WorkflowActivity.
 */
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = WorkflowActivity.class)
@GeneratedEntryPoint
public interface WorkflowActivity_GeneratedInjector {
  void injectWorkflowActivity(WorkflowActivity workflowActivity);
}
