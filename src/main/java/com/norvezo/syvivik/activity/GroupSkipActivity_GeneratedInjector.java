/*
 * Declares the entry point the activity component uses to inject a GroupSkipActivity.
 */
package com.norvezo.syvivik.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = GroupSkipActivity.class)
@GeneratedEntryPoint
public interface GroupSkipActivity_GeneratedInjector {
  /**
   * Called from Hilt_GroupSkipActivity.inject, which its injected flag limits to one call per
   * activity.
   */
  void injectGroupSkipActivity(GroupSkipActivity groupSkipActivity);
}
