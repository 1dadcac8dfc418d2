/*
 * Dagger module that hands out InstrumentationServiceImpl wherever IInstrumentationService is
 * requested, as one singleton-scoped instance.
 */
package com.norvezo.reader

import com.norvezo.syvivik.viewmodel.syvivik.IInstrumentationService

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object InstrumentationProvider {

    @Singleton
    @Provides
    fun provideInstrumentationService(instrumentationServiceImpl: InstrumentationServiceImpl): IInstrumentationService =
        instrumentationServiceImpl
}
