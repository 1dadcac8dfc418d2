package com.norvezo.reader.screens.scheduleselection;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which the activity component injects a ScheduleListActivity.
 */
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = ScheduleListActivity.class)
@GeneratedEntryPoint
public interface ScheduleListActivity_GeneratedInjector {
  void injectScheduleListActivity(ScheduleListActivity scheduleListActivity);
}
