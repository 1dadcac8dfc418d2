package com.norvezo.syvivik.composable.effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner

import com.norvezo.syvivik.composable.MaxAttemptsSkipDialog
import com.norvezo.syvivik.state.SyviVikState
import com.norvezo.syvivik.viewmodel.IFormActionDispatch
import com.norvezo.syvivik.viewmodel.SyviVikField
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction

@Composable
fun MaxAttemptsSkipEffects(
    screenId: Int,
    syviVikContent: SyviVikState,
    formActionDispatcher: IFormActionDispatch
) {
    // Saved across recreation and keyed on screenId, so a new screen starts with the dialog
    // hidden.
    val showMaxAttemptsSkipDialog = rememberSaveable(
        screenId
    ) { mutableStateOf(false) }

    if (showMaxAttemptsSkipDialog.value) {
        // Saving does not clear the flag here; only a dismissal or a false emission hides the
        // dialog. The comment typed in the dialog is the form's main comment.
        MaxAttemptsSkipDialog(
            maxAttemptsComment = syviVikContent.observeTextCommentAsState().value,
            onDismissRequest = { showMaxAttemptsSkipDialog.value = false },
            onMaxAttemptsCommentUpdate = { comment: String ->
                formActionDispatcher.synchronouslyModifyField(SyviVikField.MainComment, comment)
            },
            onSaveMaxAttemptsSkip = {
                formActionDispatcher.asynchronouslyDispatch(SyviVikAction.FormContentAction.RequestSave(maxAttemptsSkip = true))
            }
        )
    }

    val showMaxAttemptsWarning = syviVikContent.syviVikEffects.showMaxAttemptsWarning
    val lifecycleOwner = LocalLifecycleOwner.current
    LaunchedEffect(showMaxAttemptsWarning, showMaxAttemptsSkipDialog) {
        // Emissions are collected only while resumed; collection restarts on each resume, and the
        // effect restarts if the flow instance or the dialog state changes.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            showMaxAttemptsWarning.collect { it ->
                showMaxAttemptsSkipDialog.value = it
            }
        }
    }
}
