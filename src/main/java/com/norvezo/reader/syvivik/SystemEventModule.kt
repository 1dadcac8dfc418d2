/*
 * Binds SystemEventService as ISystemEventService; @Singleton makes the component reuse one
 * instance for every request.
 */
package com.norvezo.reader.syvivik

import com.norvezo.domain.system.ISystemEventService

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object SystemEventModule {
    @Provides
    @Singleton
    fun provideSystemEventService(systemEventListener: SystemEventService): ISystemEventService = systemEventListener
}
