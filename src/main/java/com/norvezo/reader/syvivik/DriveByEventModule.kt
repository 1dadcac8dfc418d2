/*
 * Hilt module that binds IDriveByEventService to the injected SystemEventService in the singleton
 * component, so injection points share one instance.
 */
package com.norvezo.reader.syvivik

import com.norvezo.domain.system.IDriveByEventService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DriveByEventModule
{
    @Provides
    @Singleton
    fun provideDriveByEventListener(systemEventListener: SystemEventService): IDriveByEventService
    {
        return systemEventListener
    }
}
