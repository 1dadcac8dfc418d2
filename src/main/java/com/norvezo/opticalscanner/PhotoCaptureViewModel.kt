/*
 * Hilt-injected ViewModel that builds a photo capture state machine from the application context
 * and viewModelScope. It calls the state machine's cleanup when the ViewModel is cleared.
 */
package com.norvezo.opticalscanner

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import org.slf4j.LoggerFactory

@HiltViewModel
class PhotoCaptureViewModel @Inject constructor(
    @ApplicationContext applicationContext: Context,
) : ViewModel() {
    /**
     * The application context is used rather than an activity context, so a ViewModel that
     * survives configuration changes keeps no destroyed activity.
     */
    val photoCaptureState = PhotoCaptureStateMachine(applicationContext, viewModelScope)

    override fun onCleared() {
        super.onCleared()

        photoCaptureState.cleanup()
    }

    companion object {
        private val log = LoggerFactory.getLogger(PhotoCaptureViewModel::class.java)
    }
}
