/*
 * Turns group-skip actions from a shared flow into either an activity launch or a confirmation
 * dialog, and routes the user's choice to an effect handler built on the form action dispatcher.
 * Actions are collected only while the lifecycle is resumed, and a pending dialog lives in
 * saveable state.
 */
package com.norvezo.syvivik.composable.effects

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.norvezo.syvivik.activity.GroupSkipActivityContract
import com.norvezo.syvivik.activity.SkipOption
import com.norvezo.syvivik.domain.validation.OptionalAction
import com.norvezo.syvivik.viewmodel.IFormActionDispatch
import kotlinx.coroutines.flow.SharedFlow
import syvivik.dialogs.TakeGroupSkipDialog

@Composable
fun GroupSkipPromptEffects(
    stateKey: Int,
    formActionDispatcher: IFormActionDispatch,
    groupSkipActions: SharedFlow<OptionalAction.GroupSkip>
) {
    // Rebuilt only when the dispatcher changes, so the launcher and the dialog callbacks share one
    // handler across recompositions.
    val resultHandler = remember(formActionDispatcher) { SyviVikEffectHandler(formActionDispatcher) }
    // The activity's result is handed to the result handler's skip choice.
    val groupSkipLauncher = rememberLauncherForActivityResult(
        GroupSkipActivityContract(),
        resultHandler.onSkipMenuActionSelected
    )

    // The pending dialog state is reset whenever the key changes
    val displayGroupSkipDialog = rememberSaveable(stateKey) { mutableStateOf<OptionalAction.GroupSkip?>(null) }

    val groupSkip = displayGroupSkipDialog.value
    // The dialog stays up while this is non-null, and each of its three callbacks clears the state
    // before anything else.
    if (groupSkip != null) {
        TakeGroupSkipDialog(groupSkip,
            onTakeSingleSkip = {
                displayGroupSkipDialog.value = null
                resultHandler.onSkipConfirmed(SkipOption.SKIP_CURRENT_METER)
            },
            onTakeGroupSkip = {
                displayGroupSkipDialog.value = null
                resultHandler.onSkipConfirmed(SkipOption.SKIP_ALL)
            },
            onDismiss = { displayGroupSkipDialog.value = null })
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // The effect is keyed only on the flow, so this lets it write into the state created for the
    // current key rather than the one captured at launch.
    val currentDialogState = rememberUpdatedState(displayGroupSkipDialog)
    LaunchedEffect(groupSkipActions) {
        // Collection is cancelled below resumed and restarted on return.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            groupSkipActions.collect { value ->
                // Skips where every meter has a location go straight to the activity, others ask first
                if (value.allWithLatLon) {
                    groupSkipLauncher.launch(value)
                } else {
                    // A new action replaces any dialog still showing.
                    currentDialogState.value.value = value
                }
            }
        }
    }
}
