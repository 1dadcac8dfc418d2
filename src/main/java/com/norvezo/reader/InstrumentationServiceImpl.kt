/*
 * Implements IInstrumentationService by passing each haptic feedback request, with its duration in
 * milliseconds, to the application instance.
 */
package com.norvezo.reader

import com.norvezo.common.ReaderApplication
import com.norvezo.syvivik.viewmodel.syvivik.IInstrumentationService

import javax.inject.Inject

class InstrumentationServiceImpl @Inject constructor() : IInstrumentationService {
    override fun performHapticFeedbackIfAvailable(milliSeconds: Long) {
        ReaderApplication.getInstance().performHapticFeedback(milliSeconds)
    }
}
