/*
 * Hilt entry point in the activity component; Hilt_RadianConfigurationActivity casts its generated
 * component to this type and calls its one method to fill the activity's injected members.
 */
package com.norvezo.syvivik.activity.hardware;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = RadianConfigurationActivity.class)
@GeneratedEntryPoint
public interface RadianConfigurationActivity_GeneratedInjector {
    void injectRadianConfigurationActivity(RadianConfigurationActivity radianConfigurationActivity);
}
