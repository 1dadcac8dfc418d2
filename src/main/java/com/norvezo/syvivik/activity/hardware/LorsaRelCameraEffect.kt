/*
 * Launches the activity-result launcher with the view model's mid for every value the flow emits,
 * but only while the lifecycle owner is resumed.
 */
package com.norvezo.syvivik.activity.hardware

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal class LorsaRelCameraEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val flow: Flow<ResetTamperEffects>,
    private val context: Context,
    private val launcher: ManagedActivityResultLauncher<Int, *>,
    private val viewModel: LorsaRelViewModel,
) {
    suspend operator fun invoke() {
        // Collection restarts on each resume and is cancelled on pause, so nothing is launched
        // below RESUMED; this call suspends until the owner is destroyed.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            flow.collect {
                // The emitted value is ignored.
                launcher.launch(viewModel.mid)
            }
        }
    }
}
