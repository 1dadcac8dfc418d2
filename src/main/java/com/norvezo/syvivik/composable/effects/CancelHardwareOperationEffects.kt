/*
 * Turns one-shot effect flows into dialogs, photo launchers and activity finishing.
 * GarraLinEffects collects GarraLinAction effects and sets remembered flags that show warning or
 * error dialogs, launches capture or gallery selection, or finishes the activity; dialog buttons
 * and photo results dispatch configuration actions back. CancelHardwareOperationEffects holds a
 * received WARN cancellation as pending state, shows a confirmation dialog for it, and on confirm
 * dispatches the PERFORM step asynchronously. Both collect only while the lifecycle is RESUMED.
 */
package com.norvezo.syvivik.composable.effects

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.ui.ImageCaptureLaunchers
import syvivik.dialogs.GarraLinErrorDialog
import syvivik.dialogs.HardwareOperationCancellationDialog
import syvivik.dialogs.SkipRfctConfigurationWarningDialog
import syvivik.dialogs.UnsavedWorkWarningDialog
import com.norvezo.syvivik.state.SyviVikState
import com.norvezo.syvivik.state.garralin.FinishActivity
import com.norvezo.syvivik.state.garralin.GarraLinAction
import com.norvezo.syvivik.state.garralin.GarraLinAction.SelectFromGallery
import com.norvezo.syvivik.state.garralin.GarraLinAction.TakeAndReviewPhoto
import com.norvezo.syvivik.state.garralin.GarraLinAction.WarnAboutError
import com.norvezo.syvivik.state.garralin.ShowUnsavedWorkWarning
import com.norvezo.syvivik.state.garralin.SkipRfctConfigurationWarning
import com.norvezo.syvivik.viewmodel.IFormActionDispatch
import com.norvezo.syvivik.viewmodel.configuration.AddReplacementTempPhoto
import com.norvezo.syvivik.viewmodel.configuration.BackButton
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher
import com.norvezo.syvivik.viewmodel.configuration.SkipConfigurationWithRFCT
import com.norvezo.domain.activity.PhotoFlowResult
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinType
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction
import kotlinx.coroutines.flow.Flow

@Composable
fun GarraLinEffects(
  garraLinEffects: Flow<GarraLinAction>,
  garraLinDispatch: ConfigurationDispatcher,
  enabled: Boolean
) {
  // Requires an Activity context, since finish() and isFinishing are called on it; any other
  // context makes this cast throw.
  val context = LocalContext.current as Activity
  val skipConfigurationWarning = remember { mutableStateOf<Boolean>(false) }
  if (skipConfigurationWarning.value) {
    SkipRfctConfigurationWarningDialog(
      onDismissRequest = { skipConfigurationWarning.value = false },
      onContinueHardwareCancellationRequest = {
        garraLinDispatch.dispatch(SkipConfigurationWithRFCT(true))
        skipConfigurationWarning.value = false
      }
    )
  }

  // An empty or blank message means no error dialog; dismissing resets it to empty.
  val errorWarn = remember { mutableStateOf("") }
  val showUnsavedWorkWarning = remember { mutableStateOf(false) }
  if (showUnsavedWorkWarning.value) {
    UnsavedWorkWarningDialog(
      onKeep = { showUnsavedWorkWarning.value = false },
      onDiscard = {
        showUnsavedWorkWarning.value = false
        garraLinDispatch.dispatch(BackButton(false))
      }
    )
  }
  if (errorWarn.value.isNotBlank()) {
    GarraLinErrorDialog(
      errorWarn.value,
      "Error",
      { errorWarn.value = "" }
    )
  }

  // The launchers are remembered here so that the effect collector below can start capture or
  // gallery selection for a given mid.
  val imageCaptureLaunchers =
    ImageCaptureLaunchers.rememberImageCaptureLaunchers(
      enabled,
      onEditPhotoResult = {},
      onPhotoFlowResult = { result ->
        // A cancelled capture dispatches nothing.
        if (result is PhotoFlowResult.Completed) garraLinDispatch.dispatch(AddReplacementTempPhoto(result.result))
      }
    )

  val lifecycleOwner = LocalLifecycleOwner.current
  LaunchedEffect(garraLinEffects) {
    // Collection is cancelled when the lifecycle drops below RESUMED and restarts on return, so no
    // dialog or launcher is triggered while the screen is paused.
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
      garraLinEffects.collect { effect ->
        when {
          // Payload-free effects are matched by equality, while those carrying data (message, mid)
          // are matched by type.
          effect == SkipRfctConfigurationWarning -> skipConfigurationWarning.value = true
          effect is WarnAboutError -> errorWarn.value = effect.errorMessage
          effect is TakeAndReviewPhoto -> imageCaptureLaunchers.launchImageCapture(effect.mid)
          effect is SelectFromGallery -> imageCaptureLaunchers.launchSelectFromImageGallery(effect.mid)
          effect == ShowUnsavedWorkWarning -> showUnsavedWorkWarning.value = true
          // The isFinishing check keeps a repeated FinishActivity effect from calling finish()
          // again on an activity already closing.
          effect == FinishActivity -> if (!context.isFinishing) {
            context.finish()
          }
        }
      }
    }
  }
}

@Composable
fun CancelHardwareOperationEffects(
  stateKey: Int,
  syviVikContent: SyviVikState,
  formActionDispatcher: IFormActionDispatch
) {
  // the pending cancellation is reset whenever the key changes
  val cancelHardwareState =
    remember(stateKey) { mutableStateOf<SyviVikAction.CancelHardwareOperation?>(null) }
  // Only a pending WARN renders anything; any other sequence stored here shows no dialog.
  cancelHardwareState.value?.run {
    when (this.cancelSequence) {
      SyviVikAction.CancelHardwareOperation.CancelSequence.WARN -> {
        HardwareOperationCancellationDialog(
          garraLinType,
          { cancelHardwareState.value = null },
          {
            // Pending state is cleared before dispatching so the dialog is gone even while PERFORM
            // runs asynchronously.
            cancelHardwareState.value = null
            // The dialog always closes on confirm, and the cancellation is then performed.
            formActionDispatcher.asynchronouslyDispatch(
              SyviVikAction.CancelHardwareOperation(SyviVikAction.CancelHardwareOperation.CancelSequence.PERFORM, garraLinType)
            )
          }
        )
      }

      else -> {
      }
    }
  }

  val lifecycleOwner = LocalLifecycleOwner.current
  with(syviVikContent.syviVikEffects) {
    // Keying on the state holder restarts collection whenever stateKey creates a new holder, so
    // effects are written into the current one.
    LaunchedEffect(cancelHardwareEffects, cancelHardwareState) {
      lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        cancelHardwareEffects.collect { effect ->
          when (effect?.cancelSequence) {
            SyviVikAction.CancelHardwareOperation.CancelSequence.WARN ->
              cancelHardwareState.value = effect

            else -> cancelHardwareState.value = null
          }
        }
      }
    }
  }
}
