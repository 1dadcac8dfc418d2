/*
 * Declares a single hook for a haptic pulse of the given length in milliseconds.
 */
package com.norvezo.syvivik.viewmodel.syvivik

interface IInstrumentationService {
    fun performHapticFeedbackIfAvailable(milliSeconds: Long)
}
