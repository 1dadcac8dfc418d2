/*
 * Drives one back-camera photo session: UI actions enter through handleAction and update a single
 * immutable state snapshot in stateFlow, which the UI observes through state. Almost every handler
 * runs under actionMutex. Tap-to-focus instead passes through a conflated, 100 ms debounced
 * channel before it takes the same mutex. The camera and ImageCapture exist only after
 * OnPreviewSurfaceReady has bound them, so capture, torch, focus and zoom actions do nothing until
 * then. Camera callbacks return results by launching coroutines that take the mutex again or call
 * handleAction.
 */
package com.norvezo.opticalscanner

import android.annotation.SuppressLint
import android.content.Context
import android.hardware.camera2.CameraManager
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.MeteringPoint
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.abs
import kotlin.math.pow
import zoom.ZoomCapability

/**
 * Owns the camera binding, the capture executor and the state flow; cleanup must be called when
 * the owner is done, because the single-thread executor is never released otherwise.
 */
@Suppress("TooManyFunctions")
@SuppressLint("UnsafeOptInUsageError")
class PhotoCaptureStateMachine(applicationContext: Context, scope: CoroutineScope) {
    companion object {
        /**
         * Shared by every instance; it receives the zoom capability report and all error and
         * warning output.
         */
        private val logger: Logger = LoggerFactory.getLogger(PhotoCaptureStateMachine::class.java)
    }

    private val appContext = applicationContext
    private val scope = scope
    /**
     * The only source of truth for the UI; every update replaces the whole snapshot with copy(),
     * so a write built from a stale snapshot overwrites newer fields.
     */
    private val stateFlow = MutableStateFlow(PhotoCaptureState.INITIAL)

    val state: StateFlow<PhotoCaptureState> = stateFlow

    /**
     * Set together with camera by the provider listener in onPreviewInitialised; it stays null
     * until the first successful bind, so onCapturePhoto does nothing before then.
     */
    private val imageCapture = AtomicReference<ImageCapture?>(null)
    private val camera = AtomicReference<Camera?>(null)
    /**
     * Runs takePicture callbacks off the main thread; it is shut down in cleanup.
     */
    private val cameraExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Serialises handlers that read and then write stateFlow, so two handlers don't build copies
     * from the same snapshot.
     */
    private val actionMutex = Mutex()

    /**
     * CONFLATED keeps only the newest unread tap, so a burst of taps collapses to the last one
     * before debouncing.
     */
    private val actionChannel = Channel<PhotoCaptureAction.TapToFocus>(Channel.CONFLATED)

    /**
     * The collector runs for the lifetime of scope; debounce(100) passes a tap only after 100 ms
     * with no newer tap, e.g. taps at 0, 40 and 90 ms yield one focus at the 90 ms point, emitted
     * at 190 ms.
     */
    init {
        scope.launch {
            actionChannel.consumeAsFlow()
                .debounce(100)
                .collect(DebouncedActionCollector(this@PhotoCaptureStateMachine))
        }
    }

    /**
     * Acquires actionMutex before performTapToFocus, so a debounced focus never interleaves with
     * other handlers.
     */
    private class DebouncedActionCollector(private val machine: PhotoCaptureStateMachine) : FlowCollector<PhotoCaptureAction.TapToFocus> {
        override suspend fun emit(value: PhotoCaptureAction.TapToFocus) {
            machine.actionMutex.withLock {
                machine.performTapToFocus(value)
            }
        }
    }

    /**
     * Returns at once and processes each action in its own coroutine, so callers get no result or
     * error back; outcomes appear only in state.
     */
    @Suppress("ReturnCount")
    fun handleAction(action: PhotoCaptureAction) {
        scope.launch {
            when (action) {
                is PhotoCaptureAction.TapToFocus -> {
                    // Rapid-fire protection: if we are already focused at a specific point,
                    // another tap cancels it immediately (no debounce).
                    if (state.value.isFocusLocked) {
                        // The tap is dropped rather than queued; isFocusLocked is cleared by the
                        // listener that performTapToFocus added to the focus future, not here.
                        cancelTapToFocus()
                        return@launch
                    }
                    // trySend on a conflated channel replaces any pending tap instead of
                    // suspending.
                    actionChannel.trySend(action)
                }

                is PhotoCaptureAction.OnPreviewSurfaceReady -> actionMutex.withLock { onPreviewInitialised(action) }
                is CapturePhoto -> actionMutex.withLock { onCapturePhoto() }
                is PhotoCaptureAction.PhotoUri -> actionMutex.withLock { onPhotoCaptured(action) }
                is ConfirmPhoto -> actionMutex.withLock { onPhotoConfirmed() }
                // Matched by equality rather than type, unlike the other branches.
                DiscardPhoto -> actionMutex.withLock { onPhotoDiscarded() }
                is PhotoCaptureAction.ToggleCameraTorch -> actionMutex.withLock { onTorchSwitchToggled(action) }
                is PhotoCaptureAction.SetZoomRatioAnimated -> actionMutex.withLock { onSetZoomRatioAnimated(action.ratio) }
                is PhotoCaptureAction.AdjustZoomByFactor -> actionMutex.withLock { applyPinchZoom(action.factor) }
                is PhotoCaptureAction.SetZoomRatio -> actionMutex.withLock { setZoomRatio(action.ratio) }
            }
        }
    }

    /**
     * When the stored range is unusable (max at or below 1, or not above min), rebuilds it from
     * Camera2 characteristics and logs a capability report; otherwise it only syncs zoomRatio from
     * CameraX. Example: CameraX reports [1, 1] with current 1.0 on an API 30 device whose
     * CONTROL_ZOOM_RATIO_RANGE is [0.6, 10]; the state becomes min 0.6, max 10, current 1.0. Any
     * exception leaves the state untouched and is logged.
     */
    private fun refreshZoomStateAfterDiscard() {
        try {
            // With no bound camera there is nothing to read, so the state keeps its range.
            val cameraControlSafe = camera.get() ?: return
            val currentState = state.value
            val shouldRefresh = currentState.maxZoomRatio <= 1.0f || currentState.maxZoomRatio <= currentState.minZoomRatio

            if (shouldRefresh) {
                // zoomState may not have a value yet; each missing field then defaults to 1.0.
                val before = cameraControlSafe.cameraInfo.zoomState.value
                val minZoom = before?.minZoomRatio ?: 1.0f
                val maxZoom = before?.maxZoomRatio ?: 1.0f
                val currentZoom = before?.zoomRatio ?: 1.0f

                // Perform deep capability analysis before clamping
                val camera2Info = androidx.camera.camera2.interop.Camera2CameraInfo.from(cameraControlSafe.cameraInfo)
                val logicalId = camera2Info.cameraId

                // The builder collects a multi-line report that is logged once; 300 is only its
                // starting capacity.
                val sb = StringBuilder(300).apply {
                    append(":").append('\n')
                    append("--- Zoom Capability ---").append('\n')
                    append("Logical Camera ID: $logicalId").append('\n')

                    val hardwareLevel = camera2Info.getCameraCharacteristic(android.hardware.camera2.CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL)
                    // Used only in the report; values outside the five known levels print as
                    // UNKNOWN with the raw number.
                    val levelName = when (hardwareLevel) {
                        android.hardware.camera2.CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED -> "LIMITED"
                        android.hardware.camera2.CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL -> "FULL"
                        android.hardware.camera2.CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY -> "LEGACY"
                        android.hardware.camera2.CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_3 -> "LEVEL_3"
                        android.hardware.camera2.CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_EXTERNAL -> "EXTERNAL"
                        else -> "UNKNOWN ($hardwareLevel)"
                    }
                    append("Hardware Level: $levelName").append('\n')
                    append("CameraX Reported - Min: $minZoom, Max: $maxZoom, Current: $currentZoom").append('\n')
                }

                var finalMin = minZoom
                var finalMax = maxZoom

                // CONTROL_ZOOM_RATIO_RANGE exists only from API 30, so older devices fall through
                // to the digital zoom key.
                val logicalZoomRange = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                    camera2Info.getCameraCharacteristic(android.hardware.camera2.CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE)
                } else {
                    null
                }

                if (logicalZoomRange != null) {
                    // When present, this range replaces both CameraX bounds, including a minimum
                    // below 1.0 on multi-lens devices.
                    finalMin = logicalZoomRange.lower
                    finalMax = logicalZoomRange.upper
                    sb.append("Logical CONTROL_ZOOM_RATIO_RANGE - Min: $finalMin, Max: $finalMax").append('\n')
                } else {
                    val maxDigitalZoom = camera2Info.getCameraCharacteristic(android.hardware.camera2.CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM)
                    if (maxDigitalZoom != null && maxDigitalZoom > 1.0f) {
                        // maxOf only raises the max: CameraX max 2 with digital max 4 gives 4, but
                        // digital max 1.5 never lowers a CameraX max of 2.
                        finalMax = maxOf(finalMax, maxDigitalZoom)
                        sb.append("Logical SCALER_AVAILABLE_MAX_DIGITAL_ZOOM: $maxDigitalZoom").append('\n')
                    }
                }

                // This block only adds to the report; a failure is written into it and does not
                // stop the state update below.
                try {
                    val cameraManager = appContext.getSystemService(Context.CAMERA_SERVICE) as CameraManager
                    val logicalCharacteristics = cameraManager.getCameraCharacteristics(logicalId)
                    val physicalIds = logicalCharacteristics.physicalCameraIds

                    sb.append("Physical cameras (${physicalIds.size}): $physicalIds").append('\n')

                    // Each physical lens adds one report line of facing, focal lengths and sensor
                    // size, plus its own zoom range when one is available.
                    for (physicalId in physicalIds) {
                        val pChars = cameraManager.getCameraCharacteristics(physicalId)

                        val faceDir = pChars.get(android.hardware.camera2.CameraCharacteristics.LENS_FACING)
                        val facing = when (faceDir) {
                            android.hardware.camera2.CameraCharacteristics.LENS_FACING_BACK -> "BACK"
                            android.hardware.camera2.CameraCharacteristics.LENS_FACING_FRONT -> "FRONT"
                            android.hardware.camera2.CameraCharacteristics.LENS_FACING_EXTERNAL -> "EXTERNAL"
                            else -> "UNKNOWN"
                        }

                        val focals = pChars.get(android.hardware.camera2.CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS)
                        val focalsStr = focals?.joinToString(", ") ?: "N/A"
                        val sensorSize = pChars.get(android.hardware.camera2.CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE)
                        val sensorStr = if (sensorSize != null) "${sensorSize.width}x${sensorSize.height}mm" else "N/A"

                        sb.append("  -> Physical $physicalId [$facing] | Focals: [$focalsStr] | Sensor: $sensorStr").append('\n')

                        val zoomRange = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                            pChars.get(android.hardware.camera2.CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE)
                        } else {
                            null
                        }
                        if (zoomRange != null) {
                            sb.append("     CONTROL_ZOOM_RATIO_RANGE: [${zoomRange.lower}, ${zoomRange.upper}]").append('\n')
                        } else {
                            val maxDigital = pChars.get(android.hardware.camera2.CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM)
                            if (maxDigital != null && maxDigital > 1.0f) {
                                sb.append("     SCALER_AVAILABLE_MAX_DIGITAL_ZOOM: $maxDigital").append('\n')
                            }
                        }
                    }
                } catch (e: Exception) {
                    sb.append("Error querying physical camera capabilities: ${e.message}").append('\n')
                }

                // Final safety checks
                if (finalMax < finalMin) finalMax = finalMin
                // The current ratio is pulled into the new bounds: current 1.0 with range [2, 8]
                // becomes 2.0.
                val newCurrent = currentZoom.coerceIn(finalMin, finalMax)

                sb.append("--- Comparison ---").append('\n')
                sb.append("Original: [$minZoom, $maxZoom] | Final: [$finalMin, $finalMax]").append('\n')
                sb.append("Result: [$finalMin, $finalMax] (Current: $newCurrent)")

                logger.info(sb.toString())

                // The three computed values are passed through ZoomCapability before being copied
                // into state.
                val finalCapability = ZoomCapability(
                    minZoom = finalMin,
                    maxZoom = finalMax,
                    currentZoom = newCurrent,
                )

                stateFlow.value = stateFlow.value.copy(
                    minZoomRatio = finalCapability.minZoom,
                    maxZoomRatio = finalCapability.maxZoom,
                    zoomRatio = finalCapability.currentZoom,
                )
            } else {
                // The range is left as is when it already looks valid; only the live ratio is
                // copied.
                cameraControlSafe.cameraInfo.zoomState.value?.let { zoomState ->
                    stateFlow.value = stateFlow.value.copy(zoomRatio = zoomState.zoomRatio)
                }
            }
        } catch (e: Exception) {
            logger.warn("Unable to refresh zoom state after discard", e)
        }
    }

    /**
     * Returns immediately when the action has no lifecycle owner. Binding happens later in a
     * main-thread listener, after the handler has released actionMutex.
     */
    private fun onPreviewInitialised(action: PhotoCaptureAction.OnPreviewSurfaceReady) {
        action.lifecycleOwner?.let { owner ->
            ProcessCameraProvider.getInstance(appContext).also { providerFuture ->
                providerFuture.addListener(
                    {
                        val cameraProvider = providerFuture.get()
                        val capture = ImageCapture.Builder().build()
                        // Unbinding first lets a repeated surface-ready action replace the
                        // previous binding instead of adding use cases to it.
                        cameraProvider.unbindAll()
                        // The action's extra use cases are bound in the same call as the capture
                        // use case; the result replaces any previous camera reference.
                        camera.set(cameraProvider.bindToLifecycle(owner, CameraSelector.DEFAULT_BACK_CAMERA, *action.otherUseCases, capture))
                        imageCapture.set(capture)
                        // This handler sets the camera and capture references and the initialised
                        // flag but writes no zoom range.
                        stateFlow.value = stateFlow.value.copy(isCameraInitialized = true)
                    },
                    ContextCompat.getMainExecutor(appContext),
                )
            }
        }
    }

    /**
     * Deletes the captured file and returns to live preview, but is ignored once confirmation is
     * in progress or finished.
     */
    @Suppress("EmptyFunctionBlock")
    private suspend fun onPhotoDiscarded() {
        val current = stateFlow.value
        if (current.isProcessingConfirm || current.isFinished) return

        // Deletion runs on the IO dispatcher while actionMutex stays held; a failure is logged and
        // the state is still reset.
        withContext(Dispatchers.IO) {
            current.capturedPhotoUri?.let { uri ->
                try {
                    // Only the URI path is used, so deletion assumes it maps to a local file path.
                    uri.path?.let { path ->
                        val file = File(path)
                        if (file.exists()) file.delete()
                    }
                } catch (e: Exception) {
                    logger.error("Error deleting photo: $uri", e)
                }
            }
        }
        // The new state is copied from the snapshot read at entry, clearing the photo and the
        // capture flags.
        stateFlow.value = current.copy(
            capturedPhotoUri = null,
            isCameraInitialized = true,
            isCapturing = false,
            isFinished = false,
        )

        // Best-effort zoom capability refresh after discarding the photo.
        // No error is thrown to the caller on failure.
        refreshZoomStateAfterDiscard()
    }

    /**
     * Marks the session finished; it needs a captured URI and does nothing while confirmation is
     * processing or after it has finished, so repeated confirms are ignored.
     */
    @Suppress("EmptyFunctionBlock")
    private fun onPhotoConfirmed() {
        val current = stateFlow.value
        if (current.isProcessingConfirm) return
        if (current.isFinished) return
        if (current.capturedPhotoUri == null) return

        stateFlow.value = current.copy(
            isFinished = true,
            isCapturing = false,
        )
    }

    /**
     * Reached through handleAction from onImageSaved; stores the URI as given and leaves capture
     * mode.
     */
    private fun onPhotoCaptured(action: PhotoCaptureAction.PhotoUri) {
        stateFlow.value = stateFlow.value.copy(
            capturedPhotoUri = action.uri,
            isCapturing = false,
            isCameraInitialized = true,
            isFinished = false,
        )
    }

    /**
     * Does nothing until onPreviewInitialised has bound an ImageCapture; otherwise it sets
     * isCapturing before the picture is taken.
     */
    private fun onCapturePhoto() {
        imageCapture.get()?.let { capture ->
            stateFlow.value = stateFlow.value.copy(
                isCapturing = true,
                isCameraInitialized = true,
                isFinished = false,
            )

            // Photos go to the app's own external files directory, and the directory is created on
            // first use.
            val photoDir = File(appContext.getExternalFilesDir(null), "temp_photos").apply {
                if (!exists()) mkdirs()
            }

            // The millisecond timestamp gives each capture its own file name.
            val photoFile = File(
                photoDir,
                "temp_${System.currentTimeMillis()}.jpg",
            )

            val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()

            capture.takePicture(
                outputOptions,
                cameraExecutor,
                object : ImageCapture.OnImageSavedCallback {
                    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                        scope.launch {
                            // Routing the URI back through handleAction makes the state update
                            // take actionMutex like any other action.
                            handleAction(PhotoCaptureAction.PhotoUri(outputFileResults.savedUri))
                        }
                    }

                    // This runs on cameraExecutor and writes state under actionMutex. It clears
                    // isCapturing so another capture can be started.
                    override fun onError(exception: ImageCaptureException) {
                        // The exception is also stored in state.error, so the UI can show it.
                        logger.error("Photo capture failed", exception)
                        scope.launch {
                            actionMutex.withLock {
                                stateFlow.value = stateFlow.value.copy(
                                    error = exception,
                                    isCapturing = false,
                                    isCameraInitialized = true,
                                    isFinished = false,
                                )
                            }
                        }
                    }
                },
            )
        }
    }

    /**
     * Does nothing without a bound camera; a failed or thrown enableTorch is only logged, so the
     * stored flag keeps its previous value.
     */
    private fun onTorchSwitchToggled(action: PhotoCaptureAction.ToggleCameraTorch) {
        camera.get()?.let { c ->
            try {
                // isTorchEnabled is updated only when the future returned by enableTorch succeeds.
                val future = c.cameraControl.enableTorch(action.enabled)
                // The listener runs on the main thread; future.get() throws there if the torch
                // change failed.
                future.addListener({
                    try {
                        future.get()
                        scope.launch {
                            actionMutex.withLock {
                                stateFlow.value = stateFlow.value.copy(isTorchEnabled = action.enabled)
                            }
                        }
                    } catch (e: Exception) {
                        logger.error("Error toggling torch", e)
                    }
                }, ContextCompat.getMainExecutor(appContext))
            } catch (e: Exception) {
                logger.error("Error toggling torch", e)
            }
        }
    }

    /**
     * Moves zoom in 12 steps toward a target clamped to [min, 2 × max]; e.g. min 1, max 8 and a
     * target of 20 aim for 16. It does nothing without a camera or while the stored range is
     * collapsed (max ≤ min).
     */
    private fun onSetZoomRatioAnimated(targetRatio: Float) {
        val cameraControlSafe = camera.get() ?: return
        val currentState = state.value
        val minZoom = currentState.minZoomRatio
        val maxZoom = currentState.maxZoomRatio
        if (maxZoom <= minZoom) return

        val startRatio = currentState.zoomRatio
        val zoomCap = maxZoom * 2.0f
        val clampedTarget = targetRatio.coerceIn(minZoom, zoomCap)
        val delta = clampedTarget - startRatio

        // Changes under 0.01 are applied directly through setZoomRatio.
        if (abs(delta) < 0.01f) {
            setZoomRatio(clampedTarget)
            return
        }

        // 12 steps 20 ms apart take about 240 ms. Example: 1 to 4 moves by 0.25 per step, 1.25
        // through 4.0. The loop runs outside actionMutex and takes it only to write each step to
        // state.zoomRatio.
        val steps = 12
        val increment = delta / steps
        // The loop runs in its own coroutine, so the handler releases actionMutex right away and
        // other actions can run between steps.
        scope.launch {
            try {
                for (i in 1..steps) {
                    val nextRatio = (startRatio + (increment * i)).coerceIn(minZoom, zoomCap)
                    // The returned future is not awaited; only exceptions thrown by the call
                    // itself reach the catch below.
                    cameraControlSafe.cameraControl.setZoomRatio(nextRatio)
                    actionMutex.withLock { stateFlow.value = stateFlow.value.copy(zoomRatio = nextRatio) }
                    delay(20L)
                }
            } catch (e: Exception) {
                logger.warn("Falling back to sudden zoom due to error during animated zoom", e)
                // After an error the zoom jumps straight to the clamped target, from wherever the
                // loop stopped.
                setZoomRatio(clampedTarget)
            }
        }
    }

    /**
     * Public entry that skips handleAction, so it does not take actionMutex.
     */
    fun adjustZoomByFactor(factor: Float) {
        applyPinchZoom(factor)
    }

    /**
     * Clamps to [min, 3 × max]: min 1, max 5 and ratio 20 give 15. The state is written before the
     * camera confirms, so zoomRatio shows the requested value even if the camera rejects it.
     */
    fun setZoomRatio(ratio: Float) {
        val cameraControlSafe = camera.get() ?: return
        val currentState = state.value
        val minZoom = currentState.minZoomRatio
        val maxZoom = currentState.maxZoomRatio
        // A collapsed range means the capability refresh has not produced usable bounds, so the
        // request is ignored.
        if (maxZoom <= minZoom) return

        val safeMax = maxZoom * 3f
        val clampedRatio = ratio.coerceIn(minZoom, safeMax)

        try {
            stateFlow.value = stateFlow.value.copy(zoomRatio = clampedRatio)
            val future = cameraControlSafe.cameraControl.setZoomRatio(clampedRatio)
            future.addListener({
                try {
                    future.get()
                } catch (e: Exception) {
                    logger.warn("Failed to set zoom ratio to $ratio (clamped=$clampedRatio)", e)
                    // The retry uses maxZoom itself, which is never above maxZoom, so the
                    // recursion stops after one retry.
                    if (clampedRatio > maxZoom) {
                        scope.launch { actionMutex.withLock { setZoomRatio(maxZoom) } }
                    }
                }
            }, ContextCompat.getMainExecutor(appContext))
        } catch (e: Exception) {
            logger.warn("Failed to set zoom ratio to $ratio (clamped=$clampedRatio)", e)
            // If it fails above maxZoom, retry once at maxZoom
            if (clampedRatio > maxZoom) {
                setZoomRatio(maxZoom)
            }
        }
    }

    /**
     * Scales the current ratio by factor^1.35 and limits each call to a change of 0.5 within [min,
     * 2 × max]. Example: current 2, factor 1.1 gives about 2.27; factor 1.5 wants about 3.46 but
     * is capped at 2.5.
     */
    fun applyPinchZoom(factor: Float) {
        // Zero or negative factors are rejected, because a non-integer power of a negative number
        // is NaN.
        if (factor <= 0f) return

        val cameraControlSafe = camera.get() ?: return
        val currentState = state.value
        val minZoom = currentState.minZoomRatio
        val maxZoom = currentState.maxZoomRatio
        if (maxZoom <= minZoom) return

        val currentRatio = currentState.zoomRatio

        // Exponent controls acceleration curve.
        val acceleration = 1.35
        val accelerated = factor.toDouble().pow(acceleration).toFloat()

        val target = (currentRatio * accelerated).coerceIn(minZoom, maxZoom * 2f)
        // The 0.5 cap keeps a single large pinch event from jumping the zoom.
        val delta = (target - currentRatio).coerceIn(-0.5f, 0.5f)
        val newRatio = (currentRatio + delta).coerceIn(minZoom, maxZoom * 2f)

        try {
            stateFlow.value = stateFlow.value.copy(zoomRatio = newRatio)
            val future = cameraControlSafe.cameraControl.setZoomRatio(newRatio)
            future.addListener({
                try {
                    future.get()
                } catch (e: Exception) {
                    logger.warn("Failed to set zoom ratio to $newRatio from factor=$factor. Reverting to max.", e)
                    // An asynchronous failure falls back to maxZoom only when the ratio was above
                    // it; the synchronous catch below falls back in every case.
                    if (newRatio > maxZoom) {
                        scope.launch { actionMutex.withLock { setZoomRatio(maxZoom) } }
                    }
                }
            }, ContextCompat.getMainExecutor(appContext))
        } catch (e: Exception) {
            logger.warn("Failed to set zoom ratio to $newRatio from factor=$factor. Reverting to max.", e)
            // Fall back to the standard max zoom
            setZoomRatio(maxZoom)
        }
    }

    /**
     * Runs from the debounced collector with actionMutex held. It marks focus as locked as soon as
     * the request is issued, and the focus future's completion unlocks it.
     */
    private fun performTapToFocus(action: PhotoCaptureAction.TapToFocus) {
        val cameraControlSafe = camera.get() ?: return

        try {
            val meteringPoint: MeteringPoint = action.meteringPoint

            // Apply focus command
            val meteringAction = FocusMeteringAction.Builder(meteringPoint)
                .addPoint(
                    meteringPoint,
                    FocusMeteringAction.FLAG_AF or FocusMeteringAction.FLAG_AE or FocusMeteringAction.FLAG_AWB,
                )
                .setAutoCancelDuration(8, TimeUnit.SECONDS)
                .build()

            val future = cameraControlSafe.cameraControl.startFocusAndMetering(meteringAction)
            stateFlow.value = stateFlow.value.copy(focusRingPosition = action.screenPosition, isFocusLocked = true)

            // Release the focus lock once the focus request completes
            future.addListener({
                scope.launch {
                    actionMutex.withLock {
                        stateFlow.value = stateFlow.value.copy(isFocusLocked = false)
                    }
                }
            }, ContextCompat.getMainExecutor(appContext))
        } catch (e: Exception) {
            logger.error("Error triggering tap-to-focus", e)
        }
    }

    /**
     * Called from handleAction without the mutex; it writes no state, so isFocusLocked changes
     * only through performTapToFocus's listener.
     */
    private fun cancelTapToFocus() {
        camera.get()?.let { c ->
            try {
                c.cameraControl.cancelFocusAndMetering()
            } catch (e: Exception) {
                logger.error("Error canceling focus", e)
            }
        }
    }

    /**
     * Stops the capture callback executor: tasks already queued still run, but new ones are
     * refused, so call it only after the last capture.
     */
    fun cleanup() {
        cameraExecutor.shutdown()
    }
}
