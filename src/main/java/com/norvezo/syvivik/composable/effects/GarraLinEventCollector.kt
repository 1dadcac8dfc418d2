/*
 * Turns each GarraLin effect from a flow into its UI action. Error text and two warning flags go
 * into Compose states, and photo capture or gallery selection goes to the launcher with the
 * effect's mid. A finish effect closes the activity, and any other effect is ignored.
 */
package com.norvezo.syvivik.composable.effects

import android.app.Activity
import androidx.compose.runtime.MutableState
import com.norvezo.syvivik.state.garralin.FinishActivity
import com.norvezo.syvivik.state.garralin.GarraLinEffect
import com.norvezo.syvivik.state.garralin.ShowUnsavedWorkWarning
import com.norvezo.syvivik.state.garralin.SkipRfctConfigurationWarning
import imagecapture.ImageCaptureLauncher
import kotlinx.coroutines.flow.FlowCollector

class GarraLinEventCollector(
    private val skipConfigurationWarning: MutableState<Boolean>,
    private val errorWarn: MutableState<String>,
    private val imageCaptureLaunchers: ImageCaptureLauncher,
    private val showUnsavedWorkWarning: MutableState<Boolean>,
    private val activity: Activity
) : FlowCollector<GarraLinEffect> {
    override suspend fun emit(value: GarraLinEffect) {
        when (value) {
            is GarraLinEffect.WarnAboutError -> errorWarn.value = value.errorMessage
            is GarraLinEffect.TakeAndReviewPhoto -> imageCaptureLaunchers.launchImageCapture(value.mid)
            is GarraLinEffect.SelectFromGallery -> imageCaptureLaunchers.launchSelectFromImageGallery(value.mid)
            // This collector only ever sets these flags to true, never back to false.
            SkipRfctConfigurationWarning -> skipConfigurationWarning.value = true
            ShowUnsavedWorkWarning -> showUnsavedWorkWarning.value = true
            FinishActivity -> {
                // Skips finish() when the activity is already finishing, so a repeated
                // FinishActivity effect calls it only once.
                if (!activity.isFinishing) {
                    activity.finish()
                }
            }
            else -> Unit
        }
    }
}
