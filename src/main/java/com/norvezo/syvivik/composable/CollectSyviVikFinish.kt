package com.norvezo.syvivik.composable

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

// Collects the finish flow only while the owner is resumed.
suspend fun LifecycleOwner.collectSyviVikFinish(
    flow: Flow<Boolean>,
    activity: SyviVikActivity
) {
    // Suspends until the owner is destroyed; collection is cancelled when paused and restarts on
    // each resume.
    repeatOnLifecycle(state = Lifecycle.State.RESUMED) {
        flow.collect(collector = SyviVikFinishCollector(activity = activity))
    }
}
