/*
 * Holds a single error message in a state flow, where an empty string means no error; setError
 * replaces it, dismissError clears it, and composables observe it through collectErrorAsState.
 */
package com.norvezo.syvivik.activity.hardware

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ErrorState : IErrorState {
    private val mutableMessage = MutableStateFlow("")
    val message: StateFlow<String> = mutableMessage

    /**
     * A later call overwrites any message that has not yet been dismissed.
     */
    fun setError(message: String) {
        mutableMessage.value = message
    }

    override fun dismissError() {
        mutableMessage.value = ""
    }

    @Composable
    override fun collectErrorAsState(): State<String> = message.collectAsState()
}
