/*
 * Gives each view model an ISafeguardZoneMonitorController backed by
 * SafeguardZoneMonitorController.
 */
package com.norvezo.reader.bravarix.safeguardzone

import com.norvezo.domain.ISafeguardZoneMonitorController
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.scopes.ViewModelScoped

@Module
@InstallIn(ViewModelComponent::class)
object SafeguardZoneMonitorModule {

    @Provides
    @ViewModelScoped
    internal fun provideController(client: SafeguardZoneMonitorServiceClient): ISafeguardZoneMonitorController =
        SafeguardZoneMonitorController(client)
}
