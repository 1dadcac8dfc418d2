package com.norvezo.reader.screens.scheduleselection;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which the fragment component injects a ScheduleListFragment.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = ScheduleListFragment.class)
@GeneratedEntryPoint
public interface ScheduleListFragment_GeneratedInjector {
  void injectScheduleListFragment(ScheduleListFragment scheduleListFragment);
}
