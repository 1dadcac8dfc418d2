/*
 * Entry point installed in the activity component; casting the component to this type lets
 * Hilt_RdcActivity.inject fill RdcActivity's injected members.
 */
package com.norvezo.reader.rdc.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = RdcActivity.class)
@GeneratedEntryPoint
public interface RdcActivity_GeneratedInjector {
    void injectRdcActivity(RdcActivity rdcActivity);
}
