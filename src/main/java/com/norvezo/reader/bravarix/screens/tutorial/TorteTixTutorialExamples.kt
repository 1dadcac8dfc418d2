package com.norvezo.reader.bravarix.screens.tutorial

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

private object TorteTixTutorialExamples {

    enum class ControlSummary {
        MapSettings,
        Status
    }

    /**
     * First increment after 4 s, then one every 4 s until the coroutine is cancelled.
     */
    private suspend fun successfulReadAnimationCycle(animationCycle: MutableIntState) {
        delay(4_000)
        while (true) {
            animationCycle.intValue += 1
            delay(4_000)
        }
    }
}
