/*
 * Composes WorkflowActivityContent with 16.dp padding, a remembered WorkflowIntentDispatcher(1)
 * and a mutable state seeded from previewState. The object holds no state itself. The dispatcher
 * and the state live in composition slots, so recomposition reuses them and values written to the
 * state persist.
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

object WorkflowContentLambda16 : Function2<Composer, Int, Unit> {
    override fun invoke(c: Composer, i: Int) {
        // When the flags show no change and the composer allows skipping, the previous content is
        // kept.
        if ((i and 3) == 2 && c.skipping) {
            c.skipToGroupEnd()
            return
        }

        if (isTraceInProgress()) {
            traceEventStart(
                1862110755,
                i,
                -1,
                "com.norvezo.workflow.activity.ComposableSingletons\$WorkflowActivityContentKt.lambda\$1862110755.<anonymous> (WorkflowActivityContent.kt:158)"
            )
        }

        val paddingValues = PaddingValues(16.dp)
        // remembered intent dispatcher and content state
        c.startReplaceGroup(1849434622)
        var rememberedDispatcher = c.rememberedValue()
        if (rememberedDispatcher === Composer.Empty) {
            // Created only while the slot is empty, so one dispatcher serves every recomposition
            // at this call site.
            rememberedDispatcher = WorkflowIntentDispatcher(1)
            c.updateRememberedValue(rememberedDispatcher)
        }
        val intentDispatcher = rememberedDispatcher as WorkflowIntentHandler
        var rememberedState = V1_2.l(c, 1849434622)
        if (rememberedState === Composer.Empty) {
            // previewState is read only when the state is first created. Later passes keep
            // whatever the state holds by then.
            rememberedState = mutableStateOf(previewState)
            c.updateRememberedValue(rememberedState)
        }
        val state = rememberedState as MutableState<*>
        c.endReplaceGroup()
        // The same remembered dispatcher and state instances are passed on every call.
        WorkflowActivityContent(paddingValues, intentDispatcher, state, c, 390)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
