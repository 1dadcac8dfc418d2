package com.norvezo.syvivik.composable.effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import syvivik.dialogs.UnsavedWorkWarningDialog
import com.norvezo.syvivik.state.SyviVikState
import com.norvezo.syvivik.viewmodel.IFormActionDispatch
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction

@Composable
internal fun UnsavedWorkWarningEffects(
    key: Int,
    syviVikContent: SyviVikState,
    formActionDispatcher: IFormActionDispatch,
) {
    // Counts warning emissions and resets to zero whenever key changes. Zero hides the dialog.
    val showUnsavedWorkWarning = remember(key) { mutableIntStateOf(0) }

    // Any positive count shows the dialog. Keeping or discarding the work sets it back to 0;
    // discarding then goes back without the unsaved-work check.
    if (showUnsavedWorkWarning.intValue > 0) {
        UnsavedWorkWarningDialog(
            onKeep = { showUnsavedWorkWarning.intValue = 0 },
            onDiscard = {
                showUnsavedWorkWarning.intValue = 0
                formActionDispatcher.asynchronouslyDispatch(SyviVikAction.BackButton(checkAndWarn = false))
            },
        )
    }

    val unsavedWorkWarningFlow = syviVikContent.syviVikEffects.unsavedWorkWarningFlow
    val lifecycleOwner = LocalLifecycleOwner.current
    // Only react to warnings while the screen is resumed
    LaunchedEffect(unsavedWorkWarningFlow, showUnsavedWorkWarning) {
        // Collection is cancelled when the lifecycle drops below RESUMED and starts again on the
        // next resume.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            unsavedWorkWarningFlow.collect { showUnsavedWorkWarning.intValue++ }
        }
    }
}
