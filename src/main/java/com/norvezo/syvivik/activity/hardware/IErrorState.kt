/*
 * Contract for reading an error message as Compose State and dismissing it.
 */
package com.norvezo.syvivik.activity.hardware

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

interface IErrorState {
    @Composable
    fun collectErrorAsState(): State<String>
    fun dismissError()
}
