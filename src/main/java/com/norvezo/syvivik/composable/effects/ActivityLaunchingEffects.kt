/*
 * Turns effects emitted on a shared flow into launches of other activities and sends each returned
 * result back into the form's handlers. The composable registers one result launcher per effect
 * kind, then collects the flow only while the host is resumed and picks a launcher by the effect's
 * type. Hardware changes, meter configuration and leak checks are gated by the coordinator:
 * beginOperation must return true before the launch, and the matching result callback calls
 * launchEndOperation for the same operation type.
 */
package com.norvezo.syvivik.composable.effects

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import com.norvezo.domain.activity.contracts.LeakMonitorResultContract
import com.norvezo.domain.system.TorteTixCoordinator
import com.norvezo.domain.system.BlockingOperationType
import com.norvezo.syvivik.activity.GroupSkipContract
import com.norvezo.syvivik.activity.hardware.RadianConfigurationContract
import com.norvezo.syvivik.activity.hardware.LorsaRelActivityContract
import com.norvezo.syvivik.state.SyviVikState
import com.norvezo.syvivik.viewmodel.IFormActionDispatch
import com.norvezo.syvivik.viewmodel.configuration.GarraLinContract
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinArgs

import app.launch.contracts.BarcodeScanContract
import app.launch.contracts.DialPhoneContract
import app.launch.contracts.MeterGpsContract
import app.launch.contracts.MeterGpsInput
import app.launch.contracts.PassThroughIntentContract
import com.norvezo.syvivik.contracts.RdcActivityResultContract

import com.norvezo.ui.launchers.ImageCaptureLaunchers
import com.norvezo.domain.activity.PhotoFlowResult

import kotlinx.coroutines.flow.SharedFlow

import com.norvezo.workflow.api.WorkflowActivityContract

/**
 * Must be called from a composition whose host can register activity result launchers; mid is the
 * meter id used by the photo callback and by the workflow and GPS launches.
 */
@Composable
fun ActivityLaunchingEffects(
    mid: Int,
    effects: SharedFlow<ActivityLaunchingEffect>,
    formActionDispatcher: IFormActionDispatch,
    syviVikContent: SyviVikState,
    readingCoordinator: TorteTixCoordinator,
) {
    // Keyed on the dispatcher, so the handler is rebuilt only when the dispatcher instance
    // changes, not on every recomposition.
    val resultHandler = remember(formActionDispatcher) { SyviVikEffectHandler(formActionDispatcher) }
    // Keyed on mid as well, so photo results are reported for the meter currently shown.
    val photoCallback = remember(formActionDispatcher, mid) { SyviVikPhotoCallback(formActionDispatcher, mid) }

    // The dialer's result carries nothing the form needs, so the callback is empty.
    val dialPhoneLauncher = rememberLauncherForActivityResult(DialPhoneContract()) { }
    val surveyActivityLauncher = rememberLauncherForActivityResult(RdcActivityResultContract(), resultHandler.onSurveyFinished)
    val barcodeActivityLauncher = rememberLauncherForActivityResult(BarcodeScanContract(), resultHandler.onBarcodeScanFinished)
    val workflowsLauncher = rememberLauncherForActivityResult(WorkflowActivityContract(), resultHandler.onPluginServerValidationFinished)
    // ReplaceMeter and ChangeMiu share this launcher and differ only in the arguments they build.
    val garraLinLauncher = rememberLauncherForActivityResult(GarraLinContract()) {
        // Releases the HardwareChange operation taken before the launch, ahead of handing the
        // result on, so it is released whatever the result holds.
        readingCoordinator.launchEndOperation(BlockingOperationType.HardwareChange)
        resultHandler.onHardwareMgmtResult(it)
    }
    val groupSkipLauncher = rememberLauncherForActivityResult(GroupSkipContract(), resultHandler.onSkipMenuActionSelected)
    val editMeterGpsLauncher = rememberLauncherForActivityResult(MeterGpsContract(), resultHandler.onEditLocationFinished)
    // A null capture result counts as cancelled: null gives PhotoFlowResult.Cancelled, and any
    // other value is wrapped in Completed.
    val imageCaptureLaunchers = ImageCaptureLaunchers.rememberImageCaptureLaunchers(
        resultHandler.onEditPhotoClosed,
        { photoCallback.onReviewNewPhotoResult(if (it != null) PhotoFlowResult.Completed(it) else PhotoFlowResult.Cancelled) },
    )
    val lorsaRelLauncher = rememberLauncherForActivityResult(LorsaRelActivityContract()) {
        // Ends the MeterConfiguration operation begun by LaunchLorsaRelActivity before the result
        // is forwarded.
        readingCoordinator.launchEndOperation(BlockingOperationType.MeterConfiguration)
        photoCallback.onLorsaRelResult(it)
    }
    val radianConfigurationLauncher = rememberLauncherForActivityResult(RadianConfigurationContract()) {
        readingCoordinator.launchEndOperation(BlockingOperationType.MeterConfiguration)
        // A false result still ends the operation but reaches no handler; only true is passed to
        // onConfigResult.
        if (it) photoCallback.onConfigResult(it)
    }
    // The leak monitor's result is not read; the callback only releases the LeakMonitor operation.
    val checkForLeaksLauncher = rememberLauncherForActivityResult(LeakMonitorResultContract()) {
        readingCoordinator.launchEndOperation(BlockingOperationType.LeakMonitor)
    }
    val pluginOpenIntentLauncher = rememberLauncherForActivityResult(PassThroughIntentContract(), resultHandler.onPassThroughResult)

    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    // The collector below runs for as long as the effects flow stays the same, so it reads mid
    // through this state to get the latest value without restarting collection.
    val currentMid = rememberUpdatedState(mid)
    // Keyed only on the flow: a new flow instance cancels this collector and starts a fresh one.
    LaunchedEffect(effects) {
        // Collection is cancelled whenever the lifecycle drops below RESUMED and restarts on the
        // next resume, so no activity is launched while the screen is paused or stopped.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            effects.collect { effect ->
                // Activities that change hardware or configuration only start once the coordinator grants the blocking operation.
                when (effect) {
                    is LaunchSurveyActivity -> surveyActivityLauncher.launch(effect.surveyIntent)
                    is LaunchAssetBarcodeScannerActivity -> barcodeActivityLauncher.launch(BarcodeScanContract.BarcodeScanInput(effect.isMiu, effect.launcher))
                    is LaunchWorkflowsActivity -> workflowsLauncher.launch(
                        WorkflowActivityContract.Input(currentMid.value, effect.requiredWorkflows)
                    )
                    is ReplaceMeter -> if (readingCoordinator.beginOperation(BlockingOperationType.HardwareChange))
                        // When beginOperation returns false the effect is dropped and no activity
                        // starts.
                        garraLinLauncher.launch(GarraLinArgs.replaceMeter(effect.mid))
                    is ChangeMiu -> if (readingCoordinator.beginOperation(BlockingOperationType.HardwareChange))
                        garraLinLauncher.launch(GarraLinArgs.replaceMiu(effect.mid))
                    is LaunchGroupSkipActivity -> groupSkipLauncher.launch(effect.action)
                    is LaunchEditMeterGpsActivity -> editMeterGpsLauncher.launch(MeterGpsInput(currentMid.value, effect.currentGps))
                    is TakeAndReviewPhoto -> imageCaptureLaunchers.launchImageCapture(effect.mid)
                    is RadianConfiguration -> if (readingCoordinator.beginOperation(BlockingOperationType.MeterConfiguration)) {
                        // Uses the mid carried by the effect, not currentMid.
                        radianConfigurationLauncher.launch(RadianConfigurationContract.Input(effect.mid, effect.meterSerial, effect.index))
                    }
                    is SelectPhotoFromGallery -> imageCaptureLaunchers.launchSelectFromImageGallery(effect.mid)
                    is EditImage -> imageCaptureLaunchers.launchEditImage(effect.imageModel)
                    is LaunchLorsaRelActivity -> if (readingCoordinator.beginOperation(BlockingOperationType.MeterConfiguration)) {
                        // The index and the extended read fields from the radio operation result
                        // are passed to the activity as its input.
                        lorsaRelLauncher.launch(
                            LorsaRelActivityContract.Input(
                                effect.mid,
                                effect.radioOperationResult.index.toPlainString(),
                                effect.radioOperationResult.extendedReadData.readTypeIdentifier,
                                effect.radioOperationResult.extendedReadData.originalExtended,
                                effect.requiresLorsaRelPhoto,
                            )
                        )
                    }
                    is CheckForLeaks -> if (readingCoordinator.beginOperation(BlockingOperationType.LeakMonitor)) {
                        // Only the effect's mid is sent; the operation is released when the leak
                        // monitor returns.
                        checkForLeaksLauncher.launch(effect.mid)
                    }
                    is DialPhoneNumber -> dialPhoneLauncher.launch(effect.phoneNumber)
                    is LaunchPluginOpenIntent -> pluginOpenIntentLauncher.launch(effect.intent)
                }
            }
        }
    }
}
