package com.norvezo.reader.bravarix.screens.tutorial

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * If cancelled during the 420 ms delay, the description never becomes visible.
 */
private suspend fun revealDescriptionAfterDelay(descriptionRevealed: MutableState<Boolean>) {
    delay(420) // 0.42 s
    descriptionRevealed.value = true
}
