/*
 * Binds the back camera to the given lifecycle, together with an image-capture use case and the
 * caller's other use cases, and works out the zoom range to publish. It blocks on the provider
 * future and rebinds from scratch. It stores the new use case and camera in the state machine's
 * holders. It reads CameraX's zoom state, then tightens it with Camera2 characteristics: the
 * logical zoom ratio range on API 30 and up, otherwise the maximum digital zoom. Physical lens
 * details are only logged. The clamped range goes into `stateFlow`, and a zoom observer is
 * registered last; any failure clears the holders and records the error instead.
 */
package delegates

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Build
import android.util.Range
import androidx.camera.camera2.interop.Camera2CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.resolutionselector.AspectRatioStrategy
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import com.norvezo.opticalscanner.PhotoCaptureAction
import com.norvezo.opticalscanner.PhotoCaptureStateMachine
import com.norvezo.opticalscanner.ZoomRatioObserver
import kotlin.math.max
import zoom.ZoomCapability

object CameraZoomBinder {
    fun bindCameraToLifecycle(
        cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
        lifecycleOwner: LifecycleOwner,
        previewSurfaceReady: PhotoCaptureAction.OnPreviewSurfaceReady,
        stateMachine: PhotoCaptureStateMachine,
    ) {
        // `get()` blocks the calling thread until the provider is ready. It runs before the `try`,
        // so a failed future throws to the caller rather than reaching the error branch below.
        val processCameraProvider = cameraProviderFuture.get()
        // Prefers a 4:3 output and lets CameraX fall back automatically to another ratio when 4:3
        // is unavailable.
        val resolutionSelector = ResolutionSelector.Builder()
            .setAspectRatioStrategy(AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY)
            .build()
        val imageCapture = ImageCapture.Builder()
            .setTargetRotation(previewSurfaceReady.targetRotation)
            .setResolutionSelector(resolutionSelector)
            .build()

        try {
            // Removing every earlier binding makes a repeated call replace the bound use cases
            // instead of adding to them.
            processCameraProvider.unbindAll()
            val camera = processCameraProvider.bindToLifecycle(
                lifecycleOwner,
                CameraSelector.DEFAULT_BACK_CAMERA,
                *previewSurfaceReady.otherUseCases,
                imageCapture,
            )
            // The holders are written only after binding succeeds; the outer catch resets both to
            // null.
            stateMachine.imageCapture.set(imageCapture)
            stateMachine.camera.set(camera)

            val sb = StringBuilder(300)
            val currentZoomState = camera.cameraInfo.zoomState.value

            // `zoomState.value` can be null before the camera reports a state; each bound then
            // defaults to 1f, meaning no zoom.
            val minZoom = currentZoomState?.minZoomRatio ?: 1f
            val maxZoom = currentZoomState?.maxZoomRatio ?: 1f
            val currentZoom = currentZoomState?.zoomRatio ?: 1f

            // Log the zoom capabilities and derive the effective zoom range from them
            val cam2Info: Camera2CameraInfo = Camera2CameraInfo.from(camera.cameraInfo)
            val cameraId = cam2Info.cameraId

            sb.appendLine(":")
            sb.appendLine("--- Zoom Capability ---")
            sb.appendLine("Logical Camera ID: $cameraId")

            // The hardware level only goes into the log and does not affect the range.
            val hardwareLevel =
                cam2Info.getCameraCharacteristic(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL)
            val hwStr = when (hardwareLevel) {
                CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL -> "FULL"
                CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED -> "LIMITED"
                CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_3 -> "LEVEL_3"
                CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_EXTERNAL -> "EXTERNAL"
                CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY -> "LEGACY"
                else -> "UNKNOWN ($hardwareLevel)"
            }
            sb.appendLine("Hardware Level: $hwStr")
            sb.appendLine("CameraX Reported - Min: $minZoom, Max: $maxZoom, Current: $currentZoom")

            // --- Logical Camera Characteristics ---
            var logicalZoomRatioMin: Float? = null
            var logicalZoomRatioMax: Float? = null

            // When this characteristic is present, its bounds replace CameraX's. For example, a
            // range of [0.6, 10] yields min 0.6 and max 10.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                cam2Info.getCameraCharacteristic(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE)
                    ?.let { range: Range<Float> ->
                        logicalZoomRatioMin = range.lower
                        logicalZoomRatioMax = range.upper
                        sb.appendLine("Logical CONTROL_ZOOM_RATIO_RANGE - Min: $logicalZoomRatioMin, Max: $logicalZoomRatioMax")
                    }
            }

            // Fallback used when no logical range was read. The digital maximum replaces max only
            // when it exceeds 1.0, taking the larger value: a CameraX max of 4 and a scaler value
            // of 8 give 8. Otherwise max stays null and resolves to `maxZoom` below. Min always
            // becomes CameraX's min here.
            if (logicalZoomRatioMin == null || logicalZoomRatioMax == null) {
                val logicalMaxDigitalZoom =
                    cam2Info.getCameraCharacteristic(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM)
                if (logicalMaxDigitalZoom != null && logicalMaxDigitalZoom > 1.0f) {
                    logicalZoomRatioMax = max(maxZoom, logicalMaxDigitalZoom)
                    sb.appendLine("Logical SCALER_AVAILABLE_MAX_DIGITAL_ZOOM: $logicalMaxDigitalZoom")
                }
                logicalZoomRatioMin = minZoom
            }

            // --- Physical Camera Characteristics ---
            try {
                // This section feeds only the log, not the range. Its own catch means an error
                // here adds a log line instead of marking the camera as not initialized.
                val cameraManager =
                    stateMachine.appContext.getSystemService(Context.CAMERA_SERVICE) as CameraManager
                val logicalCharacteristics = cameraManager.getCameraCharacteristics(cameraId)

                // A camera that is not a logical multi-camera returns an empty set, so the loop
                // below is skipped.
                val physicalIds = logicalCharacteristics.physicalCameraIds

                sb.appendLine("Physical cameras (${physicalIds.size}): $physicalIds")

                for (physicalId in physicalIds) {
                    val physChars = cameraManager.getCameraCharacteristics(physicalId)
                    val lens = physChars.get(CameraCharacteristics.LENS_FACING)
                    val lensStr = when (lens) {
                        CameraCharacteristics.LENS_FACING_BACK -> "BACK"
                        CameraCharacteristics.LENS_FACING_FRONT -> "FRONT"
                        CameraCharacteristics.LENS_FACING_EXTERNAL -> "EXTERNAL"
                        else -> "UNKNOWN"
                    }
                    val focal =
                        physChars.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS)
                            ?.joinToString(", ") ?: "N/A"
                    val sensorSize = physChars.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE)
                        ?.let { "${it.width}x${it.height}mm" } ?: "N/A"

                    sb.appendLine("  -> Physical $physicalId [$lensStr] | Focals: [$focal] | Sensor: $sensorSize")

                    // The per-lens digital zoom is logged only when that lens reports no zoom
                    // ratio range.
                    var physicalZoomReported = false
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        val zoomRange =
                            physChars.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE)
                        zoomRange?.let {
                            physicalZoomReported = true
                            sb.appendLine("     CONTROL_ZOOM_RATIO_RANGE: [${it.lower}, ${it.upper}]")
                        }
                    }

                    if (!physicalZoomReported) {
                        // Fallback for older devices
                        val maxDigitalZoom =
                            physChars.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM)
                        if (maxDigitalZoom != null && maxDigitalZoom > 1.0f) {
                            sb.appendLine("     SCALER_AVAILABLE_MAX_DIGITAL_ZOOM: $maxDigitalZoom")
                        }
                    }
                }

            } catch (e: Exception) {
                sb.appendLine("Error querying physical camera capabilities: ${e.message}")
            }

            // --- Comparison ---
            val compareMin = logicalZoomRatioMin ?: minZoom
            var compareMax = logicalZoomRatioMax ?: maxZoom
            // `coerceIn` throws when its minimum exceeds its maximum, so max is raised to min
            // first. For example, a min of 2 and a max of 1 give [2, 2], and a current zoom of 1
            // is then coerced to 2.
            if (compareMax < compareMin) compareMax = compareMin
            val compareCurrent = currentZoom.coerceIn(compareMin, compareMax)

            sb.appendLine("--- Comparison ---")
            sb.appendLine(
                "Original: [$minZoom, $maxZoom] | " +
                        "Final: [$compareMin, $compareMax]"
            )
            // `append` rather than `appendLine` keeps a trailing newline off the logged text.
            sb.append("Result: [$compareMin, $compareMax] (Current: $compareCurrent)")

            val debugInfo: String = sb.toString()

            PhotoCaptureStateMachine.logger.info(debugInfo)

            // Use the adjusted zoom range
            val capability = ZoomCapability(
                compareMin,
                compareMax,
                compareCurrent
            )

            // A single `copy` assignment sets initialization and all three zoom values together,
            // so collectors never see a partial update; other state fields are kept.
            stateMachine.stateFlow.value = stateMachine.stateFlow.value.copy(
                isCameraInitialized = true,
                zoomRatio = capability.currentZoom,
                minZoomRatio = capability.minZoom,
                maxZoomRatio = capability.maxZoom
            )

            // Registered after the initial state is set, so later zoom changes update it. Tied to
            // lifecycleOwner; an observer from an earlier binding is removed first.
            camera.cameraInfo.zoomState.removeObservers(lifecycleOwner)
            // The observer is built around the same state machine, so later zoom changes are
            // written into the state this call just set.
            camera.cameraInfo.zoomState.observe(lifecycleOwner, ZoomRatioObserver(stateMachine))

        } catch (exc: Exception) {
            PhotoCaptureStateMachine.logger.error("Error binding camera to lifecycle", exc)
            // Any failure in binding or in the logical queries is recorded in the state rather
            // than thrown. The stored use case and camera are cleared and the camera is marked as
            // not initialized.
            stateMachine.imageCapture.set(null)
            stateMachine.camera.set(null)
            // Other state fields are kept; the exception is stored so consumers can react to the
            // failed binding.
            stateMachine.stateFlow.value = stateMachine.stateFlow.value.copy(
                isCameraInitialized = false,
                error = exc
            )
        }
    }
}
