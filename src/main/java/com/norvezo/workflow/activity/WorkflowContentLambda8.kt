/*
 * Composes WorkflowActivityContent with 8.dp padding, a remembered WorkflowIntentDispatcher(2) and
 * a mutable state initialised from previewState. The object is a stateless singleton. The
 * dispatcher and the state are created once in composition slots and handed over again on every
 * recomposition, so their identity stays fixed.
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

object WorkflowContentLambda8 : Function2<Composer, Int, Unit> {
    override fun invoke(c: Composer, i: Int) {
        // Skips the whole body while the flags report no change and the composer is skipping.
        if ((i and 3) == 2 && c.skipping) {
            c.skipToGroupEnd()
            return
        }

        if (isTraceInProgress()) {
            traceEventStart(
                747375600,
                i,
                -1,
                "com.norvezo.workflow.activity.ComposableSingletons\$WorkflowActivityContentKt.lambda\$747375600.<anonymous> (WorkflowActivityContent.kt:192)"
            )
        }

        val paddingValues = PaddingValues(8.dp)
        // remembered intent dispatcher and content state
        c.startReplaceGroup(1849434622)
        var rememberedDispatcher = c.rememberedValue()
        if (rememberedDispatcher === Composer.Empty) {
            // The empty-slot check limits creation to the first composition, so the dispatcher is
            // never rebuilt here.
            rememberedDispatcher = WorkflowIntentDispatcher(2)
            c.updateRememberedValue(rememberedDispatcher)
        }
        val intentDispatcher = rememberedDispatcher as WorkflowIntentHandler
        var rememberedState = V1_2.l(c, 1849434622)
        if (rememberedState === Composer.Empty) {
            // Only the first composition reads previewState. After that the remembered state keeps
            // its own current value.
            rememberedState = mutableStateOf(previewState)
            c.updateRememberedValue(rememberedState)
        }
        val state = rememberedState as MutableState<*>
        c.endReplaceGroup()
        // Receives the identical remembered instances on every call.
        WorkflowActivityContent(paddingValues, intentDispatcher, state, c, 390)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
