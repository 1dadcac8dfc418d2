/*
 * Turns a non-null read completion into a successful activity result: while the activity is
 * resumed, it collects the flow, sets RESULT_OK with an output extra and finishes the activity.
 */
package com.norvezo.syvivik.activity.hardware

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.norvezo.domain.wirelessreading.RadioOperationResult
import kotlinx.coroutines.flow.Flow

internal class LorsaRelReadEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val flow: Flow<RadioOperationResult.ReadCompleted?>,
    private val activity: LorsaRelActivity,
) {
    suspend operator fun invoke() {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            flow.collect {
                if (it == null) return@collect
                // Once finish() has been called, later emissions are ignored, so the result is not
                // set a second time.
                if (activity.isFinishing) return@collect

                Intent().run {
                    putExtra("output", LorsaRelActivityContract.Output(true))

                    activity.setResult(Activity.RESULT_OK, this)
                    activity.finish()
                }
            }
        }
    }
}
