/*
 * Hilt entry point in the activity component; Hilt_BravaRixActivity.inject() casts
 * generatedComponent() to this interface and calls injectBravaRixActivity to fill the activity's
 * fields.
 */
package com.norvezo.reader.bravarix;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = BravaRixActivity.class)
@GeneratedEntryPoint
public interface BravaRixActivity_GeneratedInjector {

    void injectBravaRixActivity(BravaRixActivity bravaRixActivity);
}
