/*
 * Composable content lambda that builds the map overlay. It works out whether its scope argument
 * changed and skips the whole body when the composer allows. Otherwise it caches three view-model
 * callbacks and passes them, with the captured states, to MapOverlayContent. The three callbacks
 * sit in consecutive remembered slots, so the order in which they are read must stay the same
 * between recompositions.
 */
package com.norvezo.syvivik.activity

import android.content.Context
import androidx.compose.foundation.layout.T_2
import androidx.compose.runtime.A2_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.norvezo.syvivik.viewmodel.LocateMeterViewModel

class MapViewContent(
    private val context:      Context,
    private val locationState: A2_2,
    private val pinState:     A2_2,
    private val photoState:   A2_2,
    private val loadingState: A2_2,
    private val viewModel:    LocateMeterViewModel,
) : (T_2, Composer, Int) -> Unit {

    override operator fun invoke(inner: T_2, composer: Composer, changed: Int) {
        var dirtyBits = changed
        // When the caller left both of these bits clear, the composer is asked about inner itself
        // and records 4 if it changed and 2 if not.
        if ((changed and 0b0110) == 0) {
            dirtyBits = dirtyBits or if (composer.changed(inner)) 0b0100 else 0b0010
        }
        // Skipping is possible only when the masked bits equal 18. For example, changed 16 with an
        // unchanged inner gives 16 or 2 = 18, so the composer may skip to the group end.
        if (composer.shouldExecute((dirtyBits and 0x13) != 18, dirtyBits and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    2006402744,
                    dirtyBits,
                    -1,
                    "com.norvezo.syvivik.activity.MapScreen.<anonymous>.<anonymous> (LocateMeterMapScreen.kt:175)",
                )
            }
            val clearChanged = composer.changedInstance(viewModel)
            var onClearPhoto = composer.rememberedValue()
            // Each callback is rebuilt only when the view-model instance differs or the slot is
            // still empty, so recompositions reuse the same lambdas.
            if (clearChanged || onClearPhoto === Composer.Empty) {
                onClearPhoto = ClearPhotoOrFinishAction(viewModel, 0)
                composer.updateRememberedValue(onClearPhoto)
            }
            val saveChanged = composer.changedInstance(viewModel)
            var onSaveCamera = composer.rememberedValue()
            if (saveChanged || onSaveCamera === Composer.Empty) {
                onSaveCamera = `LocateMeterMapScreenKt$MapScreen$6$2$2$1`(viewModel, null)
                composer.updateRememberedValue(onSaveCamera)
            }
            val idleChanged = composer.changedInstance(viewModel)
            var onIdleListener = composer.rememberedValue()
            if (idleChanged || onIdleListener === Composer.Empty) {
                onIdleListener = `LocateMeterMapScreenKt$MapScreen$6$2$3$1`(viewModel, null)
                composer.updateRememberedValue(onIdleListener)
            }
            MapOverlayContent(
                inner,
                context,
                locationState,
                pinState,
                photoState,
                loadingState,
                onClearPhoto as Function0<*>,
                onSaveCamera as Function2<*, *, *>,
                onIdleListener as Function2<*, *, *>,
                composer,
                dirtyBits and 0xE,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
