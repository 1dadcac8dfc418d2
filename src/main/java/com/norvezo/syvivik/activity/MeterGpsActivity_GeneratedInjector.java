/*
 * Hilt entry point in the activity component. Hilt_MeterGpsActivity casts its generated component
 * to this interface to inject MeterGpsActivity.
 */
package com.norvezo.syvivik.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = MeterGpsActivity.class)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface MeterGpsActivity_GeneratedInjector {
    void injectMeterGpsActivity(MeterGpsActivity meterGpsActivity);
}
