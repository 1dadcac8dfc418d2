package com.norvezo.syvivik.composable

import android.content.Context

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import com.norvezo.syvivik.state.MissingReadState
import com.norvezo.syvivik.viewmodel.IFormActionDispatch as MeterReadingController
import com.norvezo.syvivik.viewmodel.SyviVikDispatcher
import app.ids.StringIds
import resources.asStringRes

import kotlinx.coroutines.CoroutineScope

// Shows an indefinite snackbar asking for the missing read and/or photo while a meter replacement is pending;
// its cancel action dispatches SyviVikDispatcher.
fun BoxScope.SaveReadToReplaceSnackbar(
    key: Int,
    replaceMeterState: MissingReadState,
    formActionDispatcher: MeterReadingController,
    composer: Composer,
    changed: Int,
) {
    // The key 577015794 is repeated in the trace call below.
    val startRestartGroup = composer.startRestartGroup(577015794)
    // Each parameter has its own dirty field: receiver in bits 1–2, key in bits 4–5,
    // replaceMeterState in bits 7–8 and formActionDispatcher in bits 10–11. Bits 9 and 12 choose
    // changedInstance over changed.
    var dirty = if ((changed and 6) == 0) {
        (if (startRestartGroup.changed(this)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (startRestartGroup.changed(key)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        val stateChanged = if ((changed and 0x200) == 0) {
            startRestartGroup.changed(replaceMeterState)
        } else {
            startRestartGroup.changedInstance(replaceMeterState)
        }
        dirty = dirty or if (stateChanged) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        val dispatcherChanged = if ((changed and 0x1000) == 0) {
            startRestartGroup.changed(formActionDispatcher)
        } else {
            startRestartGroup.changedInstance(formActionDispatcher)
        }
        dirty = dirty or if (dispatcherChanged) 2048 else 1024
    }
    // Mask 0x493 keeps the force bit 0 plus the low bit of each field, and 1170 is 0x492. The body
    // is skipped only when all four parameters report unchanged and force is clear.
    if (startRestartGroup.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
        if (isTraceInProgress()) {
            traceEventStart(
                577015794,
                dirty,
                -1,
                "com.norvezo.syvivik.composable.SaveReadToReplaceSnackbar (SaveReadToReplaceSnackbar.kt:24)",
            )
        }
        // A new key value gives a new SnackbarHostState, so no snackbar carries over from the
        // previous key.
        val keyChanged = (dirty and 0x70) == 32
        var nextSlot = startRestartGroup.rememberedValue()
        if (keyChanged || nextSlot == Composer.Empty) {
            nextSlot = SnackbarHostState()
            startRestartGroup.updateRememberedValue(nextSlot)
        }
        val snackbarHostState = nextSlot as SnackbarHostState
        // This moves replaceMeterState's field down to bits 1–3 for the collect calls. For
        // example, 256 shifted right by 6 gives 4, and 4 and 0xe is 4.
        val stateFlags = (dirty shr 6) and 0xe
        val pendingReplacementState = replaceMeterState.collectPendingReplacementAsState(startRestartGroup, stateFlags)
        val missingReadState = replaceMeterState.collectMissingReadAsState(startRestartGroup, stateFlags)
        val missingPhotoState = replaceMeterState.collectMissingPhotoAsState(startRestartGroup, stateFlags)
        val localContext: Context = startRestartGroup.consume(LocalContext)
        val pendingReplacement = pendingReplacementState.value
        val missingRead = missingReadState.value
        val missingPhoto = missingPhotoState.value
        // The remembered block is rebuilt whenever any value it captures changes, so it never runs
        // with an older state, context, host or dispatcher.
        val effectChanged = startRestartGroup.changed(pendingReplacementState) or
                startRestartGroup.changed(missingReadState) or
                startRestartGroup.changed(missingPhotoState) or
                startRestartGroup.changedInstance(localContext) or
                startRestartGroup.changed(snackbarHostState) or
                ((dirty and 0x1c00) == 2048 || (dirty and 0x1000) != 0 && startRestartGroup.changedInstance(formActionDispatcher))
        var effect = startRestartGroup.rememberedValue()
        if (effectChanged || effect == Composer.Empty) {
            val showReplacementSnackbar: suspend CoroutineScope.() -> Unit = block@{
                // The block reads the states' current values when it runs, not the values taken
                // during composition.
                if (!pendingReplacementState.value) {
                    return@block
                }
                val message = if (missingReadState.value == true && missingPhotoState.value == true) {
                    StringIds.save_read_and_photo_to_start_replacement.asStringRes(localContext)
                } else if (missingReadState.value == true) {
                    StringIds.save_read_to_start_replacement.asStringRes(localContext)
                } else if (missingPhotoState.value == true) {
                    StringIds.save_photo_to_start_replacement.asStringRes(localContext)
                } else {
                    ""
                }
                val duration = SnackbarDuration.Indefinite
                val actionString = StringIds.cancel.asStringRes(localContext)
                // The call suspends until the snackbar is dismissed or its action is pressed,
                // because the duration is Indefinite.
                val result = snackbarHostState.showSnackbar(message, actionString, false, duration)
                if (result == SnackbarResult.ActionPerformed) {
                    formActionDispatcher.asynchronouslyDispatch(SyviVikDispatcher)
                }
            }
            startRestartGroup.updateRememberedValue(showReplacementSnackbar)
            effect = showReplacementSnackbar
        }
        @Suppress("UNCHECKED_CAST")
        val effectBlock = effect as suspend CoroutineScope.() -> Unit
        // Any change in the three flags or the block restarts the effect and cancels a pending
        // showSnackbar.
        LaunchedEffect(
            pendingReplacement,
            missingRead,
            missingPhoto,
            effectBlock,
            startRestartGroup,
            0,
        )
        SnackbarHost(
            snackbarHostState,
            Modifier.align(Alignment.BottomCenter),
            SingletonLambdas.lambda15137215,
            startRestartGroup,
            384,
            0,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } else {
        startRestartGroup.skipToGroupEnd()
    }
    val endRestartGroup = startRestartGroup.endRestartGroup()
    if (endRestartGroup != null) {
        // Recomposition calls this function again with bit 0 set, which forces the body to run.
        endRestartGroup.updateScope { nextComposer, _ ->
            SaveReadToReplaceSnackbar(
                key,
                replaceMeterState,
                formActionDispatcher,
                nextComposer,
                updateChangedFlags(changed or 1),
            )
        }
    }
}
