/*
 * Hilt entry point, installed in the activity component, that Hilt_BarcodeScanningActivity.inject
 * casts its component to so it can inject a BarcodeScanningActivity.
 */
package com.norvezo.opticalscanner.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BarcodeScanningActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface BarcodeScanningActivity_GeneratedInjector {
  void injectBarcodeScanningActivity(BarcodeScanningActivity barcodeScanningActivity);
}
