package com.norvezo.opticalscanner.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt_PhotoCaptureActivity.inject casts its component to this type, so it must be installed in
 * ActivityComponent.
 */
@OriginatingElement(
    topLevelClass = PhotoCaptureActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PhotoCaptureActivity_GeneratedInjector {
  void injectPhotoCaptureActivity(PhotoCaptureActivity photoCaptureActivity);
}
