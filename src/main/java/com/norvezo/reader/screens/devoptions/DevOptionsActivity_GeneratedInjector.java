/*
 * Declares the Hilt entry point, installed in the activity component, through which
 * Hilt_DevOptionsActivity.inject hands a DevOptionsActivity over for member injection.
 */
package com.norvezo.reader.screens.devoptions;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = DevOptionsActivity.class
)
@GeneratedEntryPoint
public interface DevOptionsActivity_GeneratedInjector {
  void injectDevOptionsActivity(DevOptionsActivity devOptionsActivity);
}
