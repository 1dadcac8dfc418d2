package com.norvezo.syvivik.composable.effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import syvivik.dialogs.DeleteReadConfirmationDialog

import com.norvezo.syvivik.state.SyviVikState
import com.norvezo.syvivik.viewmodel.IFormActionDispatch
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction

@Composable
fun DeleteReadConfirmationEffects(
    key: Int,
    syviVikContent: SyviVikState,
    formActionDispatcher: IFormActionDispatch,
) {
    // Reset whenever key changes, dropping any pending warning; null means no dialog is shown.
    var deleteReadState by remember(key) { mutableStateOf<SyviVikAction.FormContentAction.DeleteRead?>(null) }

    // Only a WARN-sequence action opens the dialog; other sequences show nothing.
    deleteReadState?.takeIf { it.deleteSequence == SyviVikAction.FormContentAction.DeleteRead.DeleteSequence.WARN }?.let {
        // Dismiss and confirm both clear the state to close the dialog; confirm dispatches the
        // follow-up deletion.
        DeleteReadConfirmationDialog(
            onDismissRequest = { deleteReadState = null },
            onContinueDeleteRequest = {
                formActionDispatcher.asynchronouslyDispatch(it.copy(deleteSequence = SyviVikAction.FormContentAction.DeleteRead.DeleteSequence.PERFORM))
                deleteReadState = null
            }
        )
    }

    val deleteReadEffects = syviVikContent.syviVikEffects.deleteReadEffects
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on key and the flow instance, so a new key or flow restarts collection.
    LaunchedEffect(key, deleteReadEffects) {
        // only collect while the screen is resumed
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            deleteReadEffects.collect { action ->
                // delete read emits if available, or null otherwise
                deleteReadState = if (action?.deleteSequence == SyviVikAction.FormContentAction.DeleteRead.DeleteSequence.WARN) action else null
            }
        }
    }
}
