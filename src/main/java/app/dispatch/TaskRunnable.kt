/*
 * Packs a target and two further values into one Runnable, so that a call can be made later with
 * values captured when it was built. kind picks the branch that run takes, and that branch casts
 * target, argument and payload to the types it needs; a mismatch surfaces as ClassCastException
 * only when run is called. Values outside 0 to 28 fall to the else branch, which treats target as
 * an OfflineRegion. The branches cover GNSS transports, camera surface processing, fragment
 * transitions, meter read delivery, dialogs and offline map callbacks. Most map branches
 * deactivate a source before calling back.
 */
package app.dispatch

import android.app.Activity
import android.graphics.Rect
import android.hardware.camera2.CameraCaptureSession
import android.location.GnssMeasurementsEvent
import android.location.GnssStatus
import android.util.Log
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.camera.core.E0_2
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.l0_2
import androidx.camera.core.processing.SurfaceProcessorNode
import androidx.camera.core.s0_2
import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.SpecialEffectsController
import androidx.fragment.app.w0_2

import app.db.dao.RouteItemEntity

import cameraprocessing.ProcessorOutput
import cameraprocessing.ReleasableSurfaceProcessor

import com.google.common.util.concurrent.h1_2
import com.norvezo.common.masters.rfmaster.ItronRadianReader
import com.norvezo.common.model.Read
import com.norvezo.common.reading.core.GetReadsCallbacks
import com.norvezo.common.reading.imr.ImrReader
import com.norvezo.reader.configurationtools.ConfigurationToolLaunch
import com.norvezo.reader.db.utils.ResourceStrings
import com.norvezo.reader.ui.DialogFragmentBuilder

import entrylist.EntryListController
import entrylist.EntryListModel

import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor

import kotlin.jvm.internal.Ref

import locationcompat.GnssMeasurementsTransport
import locationcompat.GnssStatusCompat
import locationcompat.GnssStatusTransport

import org.maplibre.android.offline.OfflineManager
import org.maplibre.android.offline.OfflineRegion
import org.maplibre.android.offline.OfflineRegionStatus
import org.maplibre.android.storage.FileSource

import preview.SurfaceRequestListener

import surfaceprocessing.ReleasableProcessor

/** Runnable that performs one of several small tasks, selected by [kind], on [target], [argument] and [payload]. */
class TaskRunnable(
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
    @JvmField val payload: Any?,
    @JvmField val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            // After logging the finished listener, its future is removed from the monitor's
            // pending set.
            0 -> {
                val requestMonitor = target as RequestMonitor
                val completionListener = argument as RequestCompleteListener?
                Log.d("RequestMonitor", "RequestListener " + completionListener + " done " + requestMonitor)
                val future = payload as h1_2<*>
                requestMonitor.pendingFutures.remove(future)
            }
            1 -> {
                val transport = target as GnssMeasurementsTransport
                val executor = argument as Executor
                val event = payload as GnssMeasurementsEvent
                // The event is delivered only if the transport's executor is still the same
                // instance this task was built with. A transport whose executor has since changed
                // drops the event.
                if (transport.executor === executor) {
                    transport.callback.onGnssMeasurementsReceived(event)
                }
            }
            2 -> {
                val transport = target as GnssStatusTransport
                val executor = argument as Executor
                val status = payload as GnssStatus
                if (transport.executor === executor) {
                    // The platform status is wrapped in the compat type before it reaches the
                    // callback.
                    val statusWrapper = GnssStatusCompat.wrap(status)
                    transport.callback.onSatelliteStatusChanged(statusWrapper)
                }
            }
            3 -> {
                val processor = target as ReleasableSurfaceProcessor
                // Exactly one of the two runnables runs: argument when the processor has been
                // released, payload otherwise. Kind 5 follows the same rule for its processor
                // type.
                if (processor.released) {
                    val runnable = argument as Runnable
                    runnable.run()
                } else {
                    val singleRunnable = payload as Runnable
                    singleRunnable.run()
                }
            }
            4 -> {
                val surfaceProcessorNode = target as SurfaceProcessorNode
                val surfaceOutput = argument as ProcessorOutput
                val outputEntry = payload as Map.Entry<*, *>
                surfaceProcessorNode.a(surfaceOutput, outputEntry)
            }
            5 -> {
                val processor = target as ReleasableProcessor
                if (processor.released) {
                    val runnable = argument as Runnable
                    runnable.run()
                } else {
                    val singleRunnable = payload as Runnable
                    singleRunnable.run()
                }
            }
            6 -> {
                androidx.camera.camera2.internal.compat.b_2.onSurfacePrepared(
                    (target as androidx.camera.camera2.internal.compat.l_2).a,
                    argument as CameraCaptureSession,
                    payload as Surface
                )
            }
            7 -> {
                val imageCapture = target as s0_2
                val executor = argument as Executor
                val onImageCapturedCallback = payload as l0_2
                imageCapture.takePicture(executor, onImageCapturedCallback)
            }
            8 -> {
                // When flag g is set, it is cleared and the new request is invalidated without
                // being stored. Otherwise the request, its listener (which may be null) and its
                // resolution replace the previous ones and f is reset. If b() then returns false,
                // the holder's fixed size is set to that resolution.
                val surface = (target as androidx.camera.view.s_2).f
                surface.a()
                val surfaceRequest = argument as SurfaceRequest
                if (surface.g) {
                    surface.g = false
                    surfaceRequest.invalidate()
                } else {
                    surface.b = surfaceRequest
                    surface.d = payload as SurfaceRequestListener?
                    val size = surfaceRequest.getResolution()
                    surface.a = size
                    surface.f = false
                    val completed = surface.b()
                    if (!completed) {
                        E0_2.d("SurfaceViewImpl", "Wait for new Surface creation.")
                        surface.h.e.getHolder().setFixedSize(size.getWidth(), size.getHeight())
                    }
                }
            }
            9 -> {
                val metadataRepoLoader = argument as androidx.emoji2.text.s_2
                val executor = payload as ThreadPoolExecutor
                val emojiLoader = target as androidx.emoji2.text.x_2
                // Any failure, including a missing font provider reported as RuntimeException,
                // goes to the loader's onFailed and the executor is shut down. On success the
                // executor stays running for the load started with callback w_2.
                try {
                    val fontRequestEmojiCompatConfig = androidx.emoji2.text.h_2.create(emojiLoader.a)
                    if (fontRequestEmojiCompatConfig == null) {
                        throw RuntimeException("EmojiCompat font provider not available on this device.")
                    }
                    fontRequestEmojiCompatConfig.setLoadingExecutor(executor)
                    val emojiCompatConfig = fontRequestEmojiCompatConfig.a
                    val callback = androidx.emoji2.text.w_2(metadataRepoLoader, executor)
                    emojiCompatConfig.load(callback)
                } catch (throwable: Throwable) {
                    metadataRepoLoader.onFailed(throwable)
                    executor.shutdown()
                }
            }
            10 -> {
                val container = target as ViewGroup
                val animationEffect = payload as DefaultSpecialEffectsController.a_2
                val view = argument as View
                // The view's transition on the container is ended before the effect is marked
                // complete on its operation.
                container.endViewTransition(view)
                val animationInfo = animationEffect.animationInfo
                val operation = animationInfo.operation
                operation.completeEffect(animationEffect)
            }
            11 -> {
                val effect = payload as DefaultSpecialEffectsController.TransitionEffect
                val operation = target as SpecialEffectsController.Operation
                val fragment = operation.fragment
                val operation1 = argument as SpecialEffectsController.Operation
                val fragment1 = operation1.fragment
                val sharedElementSourceNames = effect.o
                val sharedElementTargetNames = effect.n
                // Both operations' fragments and the effect's two name lists are passed, with
                // false as the last argument.
                w0_2.callSharedElementStartEnd(fragment, fragment1, sharedElementSourceNames, sharedElementTargetNames, false)
            }
            12 -> {
                val rectangle = payload as Rect
                val view = argument as View
                androidx.fragment.app.E0_2.b(view, rectangle)
            }
            // The text view is measured with unspecified specs to get its natural size. The popup
            // is then centred horizontally over the anchor view and placed 8 pixels above its top
            // on screen. Example: an anchor at screen (100, 400) with width 200 and a text of 80
            // by 30 gives x = 100 + 100 - 40 = 160 and y = 400 - 30 - 8 = 362.
            13 -> {
                val measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0)
                val measureSpec1 = View.MeasureSpec.makeMeasureSpec(0, 0)
                val textView1 = target as TextView
                textView1.measure(measureSpec, measureSpec1)
                val measuredWidth = textView1.getMeasuredWidth()
                val measuredHeight = textView1.getMeasuredHeight()
                val location = intArrayOf(0, 0)
                val view = argument as View
                view.getLocationOnScreen(location)
                val x = (view.getWidth() / 2) + location[0] - (measuredWidth / 2)
                val y = location[1] - measuredHeight - 8
                val popupWindow = payload as PopupWindow
                popupWindow.showAtLocation(view.getRootView(), 0, x, y)
            }
            14 -> {
                val routeItemEntity = argument as RouteItemEntity
                val itronRadianRead = payload as Read
                // Kinds 14 and 15 only forward the captured read to the reader's static
                // deliverRead together with its context.
                ItronRadianReader.deliverRead(target as GetReadsCallbacks, routeItemEntity, itronRadianRead)
            }
            15 -> {
                val objectRef = argument as Ref.ObjectRef<*>
                val imrRead = payload as Read
                ImrReader.RadioCallbacks.deliverRead(target as ImrReader, objectRef, imrRead)
            }
            16 -> {
                // Shows an error dialog titled with the tool's launching message. The exception's
                // message is the body, or a fixed resource string when the message is null. target
                // must also be a FragmentActivity, because its support fragment manager shows the
                // dialog under the tag configuration-tool-error.
                val activity = target as Activity
                val configurationToolLaunch = argument as ConfigurationToolLaunch
                val dialogFragmentBuilder = DialogFragmentBuilder(activity)
                val titleId = configurationToolLaunch.tool.launchingMessageId
                val titleBuilder = dialogFragmentBuilder.setTitle(titleId)
                val exception = payload as Exception
                val resId = 2131820740
                val message = exception.message ?: ResourceStrings.getString(resId)
                val messageBuilder = titleBuilder.setMessage(message)
                val positiveButtonId = 2131820966
                val buttonBuilder = messageBuilder.setPositiveButton(positiveButtonId)
                val errorDialogFragment = buttonBuilder.create()
                val tag = "configuration-tool-error"
                errorDialogFragment.show((activity as FragmentActivity).supportFragmentManager, tag)
            }
            17 -> {
                val controller = target as EntryListController
                @Suppress("UNCHECKED_CAST")
                val getOldModel = argument as () -> EntryListModel?
                @Suppress("UNCHECKED_CAST")
                val updateListener = payload as () -> Unit
                // A null model or null entries shows an empty list. updateListener runs only after
                // the entries are set.
                val oldModel = getOldModel()
                val entries = oldModel?.entries
                controller.view.setEntries(entries ?: emptyList(), controller.settings)
                updateListener()
            }
            18 -> {
                // Kinds 18 and 19 deactivate both the HTTP client and the file source obtained for
                // c before reporting. The callback then gets the error message or the created
                // region, which may be null.
                val offlineManager = target as OfflineManager
                val httpClient = org.maplibre.android.net.b_2.instance(offlineManager.c)
                httpClient.deactivate()
                val fileSource = FileSource.getInstance(offlineManager.c)
                fileSource.deactivate()
                val callback = argument as OfflineManager.CreateOfflineRegionCallback
                callback.onError(payload as String?)
            }
            19 -> {
                val offlineManager = target as OfflineManager
                val httpClient = org.maplibre.android.net.b_2.instance(offlineManager.c)
                httpClient.deactivate()
                val fileSource = FileSource.getInstance(offlineManager.c)
                fileSource.deactivate()
                val callback = argument as OfflineManager.CreateOfflineRegionCallback
                val offlineRegion = payload as OfflineRegion?
                callback.onCreate(offlineRegion)
            }
            20 -> {
                val offlineNativeMapView = target as OfflineManager
                // Kinds 20 to 25 deactivate a on the manager first, then pass the region, the
                // region array or the error message on to the callback. Each of these may be null.
                offlineNativeMapView.a.deactivate()
                val callback = argument as OfflineManager.GetOfflineRegionCallback
                callback.onRegion(payload as OfflineRegion?)
            }
            21 -> {
                val offlineNativeMapView = target as OfflineManager
                offlineNativeMapView.a.deactivate()
                val callback = argument as OfflineManager.GetOfflineRegionCallback
                callback.onError(payload as String?)
            }
            22 -> {
                val offlineNativeMapView = target as OfflineManager
                offlineNativeMapView.a.deactivate()
                val callback = argument as OfflineManager.ListOfflineRegionsCallback
                @Suppress("UNCHECKED_CAST")
                val regionArray = payload as Array<OfflineRegion>?
                callback.onList(regionArray)
            }
            23 -> {
                val offlineNativeMapView = target as OfflineManager
                offlineNativeMapView.a.deactivate()
                val callback = argument as OfflineManager.ListOfflineRegionsCallback
                callback.onError(payload as String?)
            }
            24 -> {
                val offlineNativeMapView = target as OfflineManager
                offlineNativeMapView.a.deactivate()
                val callback = argument as OfflineManager.MergeOfflineRegionsCallback
                callback.onError(payload as String?)
            }
            25 -> {
                val offlineNativeMapView = target as OfflineManager
                offlineNativeMapView.a.deactivate()
                val callback = argument as OfflineManager.MergeOfflineRegionsCallback
                @Suppress("UNCHECKED_CAST")
                val regionArray = payload as Array<OfflineRegion>?
                callback.onMerge(regionArray)
            }
            26 -> {
                val offlineRegion = target as OfflineRegion
                // Only the delete path clears flag d, before deactivating b and reporting the
                // error.
                offlineRegion.d = false
                offlineRegion.b.deactivate()
                val callback = argument as OfflineRegion.OfflineRegionDeleteCallback
                callback.onError(payload as String?)
            }
            27 -> {
                val offlineRegion = target as OfflineRegion
                // Kinds 27 and 28 deactivate b and then report either the error message or the
                // status, which may be null.
                offlineRegion.b.deactivate()
                val callback = argument as OfflineRegion.OfflineRegionStatusCallback
                callback.onError(payload as String?)
            }
            28 -> {
                val offlineRegion = target as OfflineRegion
                offlineRegion.b.deactivate()
                val callback = argument as OfflineRegion.OfflineRegionStatusCallback
                val status = payload as OfflineRegionStatus?
                callback.onStatus(status)
            }
            else -> {
                val offlineRegion = target as OfflineRegion
                offlineRegion.b.deactivate()
                val callback = argument as OfflineRegion.OfflineRegionInvalidateCallback?
                if (callback != null) {
                    callback.onError(payload as String?)
                }
            }
        }
    }
}
