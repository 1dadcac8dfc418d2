/*
 * Supplies SyviVikHapticFeedbackImpl wherever an InstrumentationService is needed, returning the
 * given instance unchanged.
 */
package com.norvezo.reader

import com.norvezo.syvivik.viewmodel.syvivik.InstrumentationService

object InstrumentationModule {
    fun provideInstrumentationService(
        instrumentationServiceImpl: SyviVikHapticFeedbackImpl,
    ): InstrumentationService = instrumentationServiceImpl
}
