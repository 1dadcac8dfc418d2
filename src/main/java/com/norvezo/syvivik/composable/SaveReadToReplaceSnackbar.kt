package com.norvezo.syvivik.composable

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import com.norvezo.syvivik.state.ReplaceMeterState
import com.norvezo.syvivik.viewmodel.IFormActionDispatch
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinType
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction
import app.ids.StringIds
import resources.asStringRes

// Shows an indefinite snackbar asking for the missing read and/or photo while a meter replacement is pending;
// its cancel action asks to cancel the replacement (CancelHardwareOperation, which warns first).
@Composable
fun BoxScope.SaveReadToReplaceSnackbar(
    key: Int,
    replaceMeterState: ReplaceMeterState,
    formActionDispatcher: IFormActionDispatch,
) {
    // A new host state for each key, so a snackbar of another form is not carried over.
    val snackbarHostState = remember(key) { SnackbarHostState() }
    val pendingReplacementState = replaceMeterState.collectPendingReplacementAsState()
    val missingReadState = replaceMeterState.collectMissingReadAsState()
    val missingPhotoState = replaceMeterState.collectMissingPhotoAsState()
    val localContext = LocalContext.current
    // Restarted whenever the host state or one of the three flags changes; the running
    // showSnackbar is cancelled with it, which dismisses the old message.
    LaunchedEffect(snackbarHostState, pendingReplacementState.value, missingReadState.value, missingPhotoState.value) {
        if (!pendingReplacementState.value) {
            return@LaunchedEffect
        }
        val message = if (missingReadState.value && missingPhotoState.value) {
            StringIds.save_read_and_photo_to_start_replacement.asStringRes(localContext)
        } else if (missingReadState.value) {
            StringIds.save_read_to_start_replacement.asStringRes(localContext)
        } else if (missingPhotoState.value) {
            StringIds.save_photo_to_start_replacement.asStringRes(localContext)
        } else {
            ""
        }
        val result = snackbarHostState.showSnackbar(
            message,
            StringIds.cancel.asStringRes(localContext),
            false,
            SnackbarDuration.Indefinite,
        )
        if (result == SnackbarResult.ActionPerformed) {
            formActionDispatcher.asynchronouslyDispatch(
                SyviVikAction.CancelHardwareOperation(garraLinType = GarraLinType.ReplaceMeter)
            )
        }
    }
    SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter)) { snackbarData ->
        Snackbar(
            snackbarData,
            shape = RectangleShape,
            containerColor = Color(4283215696L),
            contentColor = MaterialTheme.colorScheme.background,
            actionColor = MaterialTheme.colorScheme.background,
        )
    }
}
