package com.norvezo.syvivik.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which the activity component injects a GarraLinActivity.
 */
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = GarraLinActivity.class)
@GeneratedEntryPoint
public interface GarraLinActivity_GeneratedInjector {
  void injectGarraLinActivity(GarraLinActivity garraLinActivity);
}
