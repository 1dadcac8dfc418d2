package com.norvezo.syvivik.activity.hardware;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point that Hilt_LorsaRelActivity casts its component to when injecting the activity.
 */
@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = LorsaRelActivity.class)
@GeneratedEntryPoint
public interface LorsaRelActivity_GeneratedInjector {
    void injectLorsaRelActivity(LorsaRelActivity lorsaRelActivity);
}
