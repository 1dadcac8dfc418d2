package com.norvezo.reader.syvivik

import app.garralin.PluginHost
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** The plugin host serves both as the reading form's plugin callbacks and as the hardware-change PluginHost. */
@Module
@InstallIn(SingletonComponent::class)
object NwbPluginModule {
    @Provides
    fun provideNwbPluginManager(syviVikPluginHost: SyviVikPluginHost): SyviVikCallbacks = syviVikPluginHost

    @Provides
    fun provideNwbPluginService(syviVikPluginHost: SyviVikPluginHost): PluginHost = syviVikPluginHost
}
