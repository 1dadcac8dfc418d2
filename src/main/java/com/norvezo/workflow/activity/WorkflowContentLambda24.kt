/*
 * Composes WorkflowActivityContent with 24.dp padding, a remembered WorkflowIntentDispatcher(0)
 * and a mutable state that starts as previewState. Nothing is kept in the object itself. Both
 * instances sit in composition slots under one replace group, so every recomposition receives the
 * same dispatcher and the same state.
 */
package com.norvezo.workflow.activity

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.mlkit_vision_barcode.V1_2
import com.norvezo.workflow.viewmodel.WorkflowIntentHandler

object WorkflowContentLambda24 : Function2<Composer, Int, Unit> {
    override fun invoke(c: Composer, i: Int) {
        // The content is left untouched when the flags show no change and skipping is allowed.
        if ((i and 3) == 2 && c.skipping) {
            c.skipToGroupEnd()
            return
        }

        if (isTraceInProgress()) {
            traceEventStart(
                -511124719,
                i,
                -1,
                "com.norvezo.workflow.activity.ComposableSingletons\$WorkflowActivityContentKt.lambda\$-511124719.<anonymous> (WorkflowActivityContent.kt:175)"
            )
        }

        val paddingValues = PaddingValues(24.dp)
        // remembered intent dispatcher and content state
        c.startReplaceGroup(1849434622)
        var rememberedDispatcher = c.rememberedValue()
        if (rememberedDispatcher === Composer.Empty) {
            // Built on the first composition only. After that the stored instance is cast and
            // reused.
            rememberedDispatcher = WorkflowIntentDispatcher(0)
            c.updateRememberedValue(rememberedDispatcher)
        }
        val intentDispatcher = rememberedDispatcher as WorkflowIntentHandler
        var rememberedState = V1_2.l(c, 1849434622)
        if (rememberedState === Composer.Empty) {
            // Seeded from previewState once. Values written to the state later survive
            // recomposition instead of being reset.
            rememberedState = mutableStateOf(previewState)
            c.updateRememberedValue(rememberedState)
        }
        val state = rememberedState as MutableState<*>
        c.endReplaceGroup()
        // Passes the padding, dispatcher and state in that order, with the same instances each
        // time.
        WorkflowActivityContent(paddingValues, intentDispatcher, state, c, 390)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
