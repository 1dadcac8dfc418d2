/*
 * Hilt entry point installed in the activity component. The generated component implements it, so
 * a base activity can cast to it and call injectLocateMeterActivity.
 */
package com.norvezo.syvivik.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = LocateMeterActivity.class)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface LocateMeterActivity_GeneratedInjector {
    void injectLocateMeterActivity(LocateMeterActivity locateMeterActivity);
}
