/*
 * Sets the filter colour to success green at once when progress is required. Otherwise it waits
 * 800 ms and sets white, leaving the colour unchanged if cancelled during that wait.
 */
package com.norvezo.opticalscanner.activity

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.delay
import theme.CoreUiColors

internal suspend fun rememberDerivedFilterColor(
    requiredProgress: Boolean,
    filterColor: MutableState<Color>,
    coreColors: CoreUiColors,
): Unit {
    if (requiredProgress) {
        filterColor.value = coreColors.successGreen
    } else {
        delay(800L)
        filterColor.value = coreColors.whiteText
    }
}
