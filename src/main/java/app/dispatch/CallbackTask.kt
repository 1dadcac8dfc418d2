/*
 * Wraps many small deferred actions in one Runnable: run switches on kind, casts target and
 * argument to the types that branch expects, and performs the action, so a kind paired with the
 * wrong objects fails with ClassCastException only when run executes. The branches deliver
 * image-capture results and errors to callbacks, set up input and output surfaces for a texture
 * processor and a dual-surface session, edit views, shut down camera threads, and run a task
 * before signalling a latch or a transaction executor.
 */
package app.dispatch

import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.util.LongSparseArray
import android.view.Surface
import android.view.View
import android.widget.ScrollView
import androidx.camera.core.CameraExecutor
import androidx.camera.core.CameraX
import androidx.camera.core.G0_2
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.SafeCloseImageReaderProxy
import androidx.camera.core.SurfaceOutput
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.d_2
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.view.g_2
import androidx.camera.view.v_2
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import androidx.compose.ui.contentcapture.a_2
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.util.Consumer
import androidx.lifecycle.DispatchQueue
import androidx.room.TransactionExecutor
import app.callbacks.ProcessorSurfaceOutput
import app.callbacks.SurfaceCallback
import app.callbacks.SurfaceRequestListener
import app.callbacks.SurfaceResultListener
import app.callbacks.TextureSurfaceProcessor
import app.fonts.TypefaceCallback
import app.handlers.OutputEventHandler
import app.session.DualSurfaceResultListener
import app.session.DualSurfaceSession
import com.norvezo.common.services.Job
import com.norvezo.common.services.NorvezoJobService
import com.norvezo.reader.databinding.WorkflowWizardBinding
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

/**
 * Runs one of several deferred actions, selected by [kind], on [target] with [argument].
 */
class CallbackTask(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
): Runnable {

    /**
     * Each kind from 0 to 28 has its own branch; any other value, negatives included, takes the
     * else branch, which expects a Runnable target and a TransactionExecutor argument.
     */
    override fun run() {
        when (kind) {
            // Kinds 0 to 3 forward the argument unchanged to the host's callback, and the cast
            // type picks the overload.
            0 -> (target as CaptureHost).callback.onFinalResult(argument as ImageProxy)
            1 -> (target as CaptureHost).callback.onFinalResult(argument as ImageCapture.OutputFileResults)
            2 -> (target as CaptureHost).callback.onPostviewBitmapAvailable(argument as Bitmap)
            3 -> (target as CaptureHost).callback.onProcessFailure(argument as ImageCaptureException)

            4 -> {
                val _this = target as MapStyle

                val imageProxy = argument as LocationType

                _this.locations.remove(imageProxy)
            }

            5 -> {
                val _this = target as MapStyleDao2

                val imageProxy = argument as ImageProxy

                // The non-null assertion throws NullPointerException if no in-memory callback is
                // set, so this kind only works for in-memory captures.
                _this.inMemoryCallback!!.onCaptureSuccess(imageProxy)
            }

            6 -> {
                val _this = target as MapStyleDao2

                val postviewBitmap = argument as Bitmap

                // When both callbacks are set the on-disk one gets the bitmap; when neither is set
                // the bitmap is dropped without error.
                if (_this.onDiskCallback !== null) {
                    _this.onDiskCallback!!.onPostviewBitmapAvailable(postviewBitmap)
                } else if (_this.inMemoryCallback !== null) {
                    _this.inMemoryCallback!!.onPostviewBitmapAvailable(postviewBitmap)
                }
            }

            7 -> {
                val _this = target as MapStyleDao2

                val imageSaveResult = argument as ImageCapture.OutputFileResults

                // An on-disk callback is assumed here; a null one throws NullPointerException.
                _this.onDiskCallback!!.onImageSaved(imageSaveResult)
            }

            8 -> {
                val _this = target as MapStyleDao2

                val isInMemoryCallbackSet = _this.inMemoryCallback !== null

                val isOnDiskCallbackSet = _this.onDiskCallback !== null

                val imageCaptureException = argument as ImageCaptureException

                // Exactly one callback must be set: in-memory only goes to its onError, on-disk
                // only goes to its onError, and both or neither throws.
                when {
                    isInMemoryCallbackSet && !isOnDiskCallbackSet -> {
                        _this.inMemoryCallback!!.onError(imageCaptureException)
                    }
                    isOnDiskCallbackSet && !isInMemoryCallbackSet -> {
                        _this.onDiskCallback!!.onError(imageCaptureException)
                    }
                    else -> {
                        throw IllegalStateException("One and only one callback is allowed.")
                    }
                }
            }

            9 -> {
                // Registers the output surface with the renderer and remembers it
                val processor = target as TextureSurfaceProcessor
                val surfaceOutput = argument as SurfaceOutput
                // The handler passed to getSurface carries the processor and this output, so the
                // output's events can be routed back to them.
                val eventHandler = OutputEventHandler(1, processor, surfaceOutput)
                val output = surfaceOutput as ProcessorSurfaceOutput
                val surface = output.getSurface(processor.executor, eventHandler)
                processor.renderer.registerOutputSurface(surface)
                // Keeping the output-to-surface pair in outputSurfaces lets later code find the
                // surface registered for this output.
                processor.outputSurfaces.put(output, surface)
            }

            10 -> {
                // Creates an input surface backed by the renderer's texture and hands it to the request
                val processor = target as TextureSurfaceProcessor
                // The count rises as soon as an input surface is created, before the request has
                // accepted it.
                processor.inputSurfaceCount++
                val textureName = processor.renderer.getTextureName()
                val texture = SurfaceTexture(textureName)
                val request = argument as SurfaceRequest
                // The default buffer size sets the size of frames the producer writes when it
                // picks none, so it is set to the requested resolution before the Surface wraps
                // the texture.
                texture.setDefaultBufferSize(request.resolution.width, request.resolution.height)
                val surface = Surface(texture)
                val transformationListener = SurfaceRequestListener(0, processor, request)
                val executor = processor.executor
                request.setTransformationInfoListener(executor, transformationListener)
                // The result listener receives the texture and surface together with the request
                // and processor.
                request.provideSurface(surface, executor, SurfaceResultListener(processor, request, texture, surface))
                // Frames arriving on this texture call back into the processor on the thread of
                // processor.handler.
                texture.setOnFrameAvailableListener(processor, processor.handler)
            }

            11 -> (target as TextureSurfaceProcessor).pendingCallbacks.add(argument as SurfaceCallback)

            12 -> {
                val surfaceOutput = target as ProcessorSurfaceOutput
                @Suppress("UNCHECKED_CAST")
                val listener = (argument as AtomicReference<*>).get() as Consumer<SurfaceOutput.Event>
                // The consumer is read from the AtomicReference only when this runs, so whichever
                // listener is stored at that moment receives the event built from 0 and this
                // output.
                listener.accept(SurfaceOutput.Event.of(0, surfaceOutput))
            }

            13 -> {
                // Creates a primary or secondary input surface; only the secondary one listens for frames
                val session = target as DualSurfaceSession
                session.inputSurfaceCount++
                val request = argument as SurfaceRequest
                val primary = request.isPrimary
                // The renderer is asked for the texture name that matches the request's primary
                // flag.
                val textureName = session.renderer.getTextureName(primary)
                val texture = SurfaceTexture(textureName)
                texture.setDefaultBufferSize(request.resolution.width, request.resolution.height)
                val surface = Surface(texture)
                val resultListener = DualSurfaceResultListener(session, texture, surface)
                request.provideSurface(surface, session.executor, resultListener)
                // Both textures are stored on the session, but only the secondary one gets a frame
                // listener, so new frames on the primary texture do not call the session directly.
                if (request.isPrimary) {
                    session.primaryTexture = texture
                } else {
                    session.secondaryTexture = texture
                    texture.setOnFrameAvailableListener(session, session.handler)
                }
            }

            14 -> {
                // Registers the output surface with the renderer and remembers it
                val session = target as DualSurfaceSession
                val surfaceOutput = argument as SurfaceOutput
                val eventHandler = OutputEventHandler(2, session, surfaceOutput)
                val output = surfaceOutput as ProcessorSurfaceOutput
                val surface = output.getSurface(session.executor, eventHandler)
                session.renderer.registerOutputSurface(surface)
                session.outputSurfaces.put(output, surface)
            }

            15 -> NorvezoJobService.runJobInBackground(target as NorvezoJobService, argument as Job)

            16 -> {
                // Removes every child of the content frame except the given view
                val binding = target as WorkflowWizardBinding
                var index = 0
                // The index advances only past the kept view; removing a child shifts later ones
                // down, so the same index is read again. With children A, kept, B: A is removed at
                // 0, kept is skipped to 1, B is removed at 1, leaving only kept.
                while (index < binding.wizardContentFrame.childCount) {
                    val childAt = binding.wizardContentFrame.getChildAt(index)
                    if (childAt == argument as View) {
                        index++
                        continue
                    }
                    binding.wizardContentFrame.removeView(childAt)
                }
            }

            17 -> {
                // The y passed on is the view's bottom, which is measured in its parent's
                // coordinates; x stays 0.
                val bottom = (argument as View).bottom
                (target as ScrollView).smoothScrollTo(0, bottom)
            }

            18 -> (target as TypefaceCallback).onFontRetrieved(argument as Typeface)

            19 -> {
                val reader = target as d_2
                (argument as ImageReaderProxy.OnImageAvailableListener).onImageAvailable(reader)
            }

            20 -> {
                // Shuts down the camera executor and scheduler thread, then completes
                val cameraX = target as CameraX
                @Suppress("UNCHECKED_CAST")
                val completer = argument as CallbackToFutureAdapter.Completer<Void?>
                // Shutdown happens only when f is set: the executor's b is shut down under a lock
                // on a, and only if it is not already shut down, then f is quit.
                if (cameraX.f != null) {
                    val executor = cameraX.d
                    if (executor is CameraExecutor) {
                        synchronized(executor.a) {
                            if (!executor.b.isShutdown) {
                                executor.b.shutdown()
                            }
                        }
                    }
                    cameraX.f.quit()
                }
                // The completer is set to null in every case, even when f is null and nothing was
                // shut down.
                completer.set(null)
            }

            21 -> {
                (target as SafeCloseImageReaderProxy).safeClose()
                // The second reader is optional; a null argument closes only the target.
                val postviewReader = argument as SafeCloseImageReaderProxy?
                postviewReader?.safeClose()
            }

            22 -> {
                val reader = target as G0_2
                (argument as ImageReaderProxy.OnImageAvailableListener).onImageAvailable(reader)
            }

            23 -> (target as Preview.SurfaceProvider).onSurfaceRequested(argument as SurfaceRequest)

            24 -> {
                val task = target as Runnable
                val latch = argument as CountDownLatch
                // The latch is counted down in finally, so a thread waiting on it is released even
                // if the task throws; the exception still propagates.
                try {
                    task.run()
                } finally {
                    latch.countDown()
                }
            }

            25 -> (target as g_2).a.l.onSurfaceRequested(argument as SurfaceRequest)

            26 -> {
                // Forgets the request if it is the current one and notifies that the surface is no longer used
                val implementation = target as v_2
                val request = implementation.h
                // The request is compared by identity, and h and g are cleared only if it is the
                // one currently held in h.
                if (request != null && request === argument as SurfaceRequest?) {
                    implementation.h = null
                    implementation.g = null
                }
                // The listener in l is notified and cleared even when the request did not match.
                val listener = implementation.l
                if (listener != null) {
                    listener.onSurfaceNotInUse()
                    implementation.l = null
                }
            }

            27 -> a_2.a(target as AndroidContentCaptureManager, argument as LongSparseArray<*>)

            28 -> DispatchQueue.a(target as DispatchQueue, argument as Runnable)

            else -> {
                val task = target as Runnable
                val executor = argument as TransactionExecutor
                // scheduleNext runs in finally, so the executor moves on to its next task even
                // when this one throws.
                try {
                    task.run()
                } finally {
                    executor.scheduleNext()
                }
            }
        }
    }
}
