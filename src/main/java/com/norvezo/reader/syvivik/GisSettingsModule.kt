/*
 * Hilt module that binds IGisSettingsService to GisModule.GisSettingsServiceImpl. It is scoped to
 * the activity-retained component, so one instance survives configuration changes of an activity.
 */
package com.norvezo.reader.syvivik

import com.norvezo.domain.IGisSettingsService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.scopes.ActivityRetainedScoped

@Module
@InstallIn(ActivityRetainedComponent::class)
object GisSettingsModule
{
    @Provides
    @ActivityRetainedScoped
    fun provideGisSettingsService(settingsImpl: GisModule.GisSettingsServiceImpl): IGisSettingsService
    {
        return settingsImpl
    }
}
