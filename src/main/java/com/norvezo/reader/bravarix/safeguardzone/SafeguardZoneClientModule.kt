/*
 * Provides a SafeguardZoneMonitorServiceClient, built from the application context, to the
 * app-wide graph; without a scope annotation, every injection gets a new client.
 */
package com.norvezo.reader.bravarix.safeguardzone

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object SafeguardZoneClientModule {

    @Provides
    internal fun provideClient(
        @ApplicationContext context: Context
    ): SafeguardZoneMonitorServiceClient {
        return SafeguardZoneMonitorServiceClient(context)
    }
}
