/*
 * Runs one of several camera-related jobs chosen by kind, with four untyped slots read as that
 * branch needs. Kinds 0 and 1 initialize a processor's a field and complete a future; kinds 2 to 4
 * forward camera2 capture callbacks; kind 5 takes a picture; kind 6 releases a texture view's
 * surface; every other kind binds back-camera use cases for a photo capture state machine. The two
 * secondary constructors fix kind at 0 or 1 and supply an empty options map.
 */
package app.callbacks

import K.l_2
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.view.Surface
import androidx.camera.core.H_2
import androidx.camera.core.ImageCapture
import androidx.camera.core.Logger
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.ZoomState
import androidx.camera.core.h0_2
import androidx.camera.core.m0_2
import androidx.camera.core.o0_2
import androidx.camera.core.o1_2
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import com.norvezo.opticalscanner.PhotoCaptureAction
import com.norvezo.opticalscanner.PhotoCaptureStateMachine
import com.norvezo.opticalscanner.ZoomObserver
import java.util.concurrent.Executor

/**
 * owner, payload, options and completer have no fixed meaning; each branch casts them to the types
 * it needs.
 */
class DispatchTask(
    val kind: Int,
    val owner: Any?,
    val payload: Any?,
    val options: Any?,
    val completer: Any?
) : Runnable {

    /**
     * Fixes kind 0 with an empty options map, so init receives no extra options.
     */
    constructor(owner: l_2, payload: H_2, completer: androidx.concurrent.futures.i_2<*>) : this(
        0, owner, payload, emptyMap<Any, Any>(), completer,
    )

    /**
     * Same as the kind 0 constructor, but for an L.g_2 owner and kind 1.
     */
    constructor(owner: L.g_2, payload: H_2, completer: androidx.concurrent.futures.i_2<*>) : this(
        1, owner, payload, emptyMap<Any, Any>(), completer,
    )

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                val config = payload as H_2
                val map = options as Map<*, *>
                val futureCompleter = completer as androidx.concurrent.futures.i_2<Any?>
                val processor = owner as l_2
                // The completer is set to null only after init returns. Only a RuntimeException is
                // routed to setException; any other Throwable propagates out of run.
                try {
                    processor.a.init(config, map)
                    futureCompleter.set(null)
                } catch (e: RuntimeException) {
                    futureCompleter.setException(e)
                }
            }
            1 -> {
                val config = payload as H_2
                val map = options as Map<*, *>
                val futureCompleter = completer as androidx.concurrent.futures.i_2<Any?>
                val processor = owner as L.g_2
                // Same completion rule as kind 0, applied to the L.g_2 owner's a field.
                try {
                    processor.a.init(config, map)
                    futureCompleter.set(null)
                } catch (e: RuntimeException) {
                    futureCompleter.setException(e)
                }
            }
            // Kinds 2 to 4 pass the session, the request and the result or failure, in that order,
            // to the wrapped callback in a.
            2 -> (owner as androidx.camera.camera2.internal.compat.j_2).a.onCaptureCompleted(
                payload as CameraCaptureSession, options as CaptureRequest, completer as TotalCaptureResult
            )
            3 -> (owner as androidx.camera.camera2.internal.compat.j_2).a.onCaptureProgressed(
                payload as CameraCaptureSession, options as CaptureRequest, completer as CaptureResult
            )
            4 -> (owner as androidx.camera.camera2.internal.compat.j_2).a.onCaptureFailed(
                payload as CameraCaptureSession, options as CaptureRequest, completer as CaptureFailure
            )
            // Unlike kind 4 of CallbackTask, this takePicture call takes the o0_2 first, then the
            // executor and the m0_2.
            5 -> (owner as ImageCapture).takePicture(
                payload as o0_2, options as Executor,
                completer as m0_2,
            )
            6 -> {
                val impl = owner as androidx.camera.view.v_2
                Logger.d("TextureViewImpl", "Safe to release surface.")
                // The listener is notified at most once, because it is cleared right after the
                // call.
                val listener = impl.l
                if (listener != null) {
                    listener.onSurfaceNotInUse()
                    impl.l = null
                }
                (payload as Surface).release()
                // g and h are cleared only if they are the same instances passed in, so a newer
                // future or request that has replaced them is kept.
                if (impl.g === options as ListenableFuture<*>?) {
                    impl.g = null
                }
                if (impl.h === completer as SurfaceRequest?) {
                    impl.h = null
                }
            }
            else -> {
                val lifecycleOwner = options as LifecycleOwner
                val machine = completer as PhotoCaptureStateMachine
                val state = machine.mutableState
                // get blocks until the provider future completes.
                val cameraProvider = (owner as ListenableFuture<*>).get() as androidx.camera.lifecycle.k_2
                val resolutionSelector = N.c_2()
                    .setAspectRatioStrategy(N.a_2.RATIO_4_3_FALLBACK_AUTO_STRATEGY)
                    .build()
                val ready = payload as PhotoCaptureAction.OnPreviewSurfaceReady
                // The new capture use case takes the preview's target rotation and a selector
                // built with the RATIO_4_3_FALLBACK_AUTO_STRATEGY constant.
                val useCase = h0_2()
                    .setTargetRotation(ready.targetRotation)
                    .setResolutionSelector(resolutionSelector)
                    .build()
                try {
                    // Unbinding first detaches every earlier use case before the new set is bound.
                    cameraProvider.unbindAll()
                    val cameraSelector = androidx.camera.core.x_2.DEFAULT_BACK_CAMERA
                    // The new capture use case is appended after the preview's other use cases.
                    val useCases = arrayOf<o1_2>(*ready.otherUseCases, useCase)
                    val camera = cameraProvider.bindToLifecycle(
                        lifecycleOwner, cameraSelector, *useCases
                    )
                    machine.imageCapture.set(useCase)
                    machine.camera.set(camera)
                    // A missing zoom state makes all three ratios 1.0. With a minimum of 1.0 and a
                    // maximum of 8.0, zoom counts as supported; if both are 1.0, it does not.
                    val zoomState = camera.cameraInfo.zoomState.value as ZoomState?
                    val minZoomRatio = zoomState?.minZoomRatio ?: 1.0f
                    val maxZoomRatio = zoomState?.maxZoomRatio ?: 1.0f
                    val zoomRatio = zoomState?.zoomRatio ?: 1.0f
                    state.value = state.value.copy(
                        isCameraInitialized = true,
                        zoomRatio = zoomRatio,
                        minZoomRatio = minZoomRatio,
                        maxZoomRatio = maxZoomRatio,
                        isZoomSupported = maxZoomRatio > minZoomRatio,
                    )
                    // Old observers are removed before a new ZoomObserver is added, so repeated
                    // binding on the same owner does not stack observers.
                    camera.cameraInfo.zoomState.removeObservers(lifecycleOwner)
                    camera.cameraInfo.zoomState.observe(lifecycleOwner, ZoomObserver(machine))
                } catch (e: Exception) {
                    // On failure the stored use case and camera are cleared and the camera is
                    // marked as not initialized.
                    PhotoCaptureStateMachine.log.error("Error binding camera to lifecycle", e)
                    machine.imageCapture.set(null)
                    machine.camera.set(null)
                    state.value = state.value.copy(
                        isCameraInitialized = false,
                        error = e,
                    )
                }
            }
        }
    }
}
