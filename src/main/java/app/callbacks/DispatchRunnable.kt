/*
 * Defers one call of up to three untyped arguments: run() picks a branch by type, casts arg1, arg2
 * and arg3 to what that branch expects and makes the call. The branches cover GNSS callbacks,
 * camera surfaces, emoji font loading, fragment transitions, a popup, meter reads, an error
 * dialog, a chart refresh and offline map regions. A wrong cast fails with ClassCastException only
 * when run() executes. Most offline map branches deactivate a source before calling the user
 * callback.
 */
package app.callbacks

import android.app.Activity
import android.graphics.Rect
import android.hardware.camera2.CameraCaptureSession
import android.location.GnssMeasurementsEvent
import android.location.GnssStatus
import android.view.Gravity
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.camera.core.Logger
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.l0_2
import androidx.camera.core.processing.SurfaceProcessorNode
import androidx.camera.core.s0_2
import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.fragment.app.DefaultSpecialEffectsController.TransitionEffect
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.SpecialEffectsController.Operation
import androidx.fragment.app.w0_2
import chart.ChartController
import chart.ChartDataSet
import com.norvezo.common.masters.rfmaster.ItronRadianReader
import com.norvezo.common.model.Read
import com.norvezo.common.reading.core.GetReadsCallbacks
import com.norvezo.common.reading.imr.ImrReader
import com.norvezo.reader.configurationtools.ConfigurationTool
import com.norvezo.reader.db.utils.ResourceUtils
import com.norvezo.reader.ui.DialogFragmentBuilder
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor
import kotlin.jvm.internal.Ref
import org.maplibre.android.offline.OfflineManager
import org.maplibre.android.offline.OfflineManager.CreateOfflineRegionCallback
import org.maplibre.android.offline.OfflineManager.GetOfflineRegionCallback
import org.maplibre.android.offline.OfflineManager.ListOfflineRegionsCallback
import org.maplibre.android.offline.OfflineManager.MergeOfflineRegionsCallback
import org.maplibre.android.offline.OfflineRegion
import org.maplibre.android.offline.OfflineRegion.OfflineRegionDeleteCallback
import org.maplibre.android.offline.OfflineRegion.OfflineRegionInvalidateCallback
import org.maplibre.android.offline.OfflineRegion.OfflineRegionStatusCallback
import org.maplibre.android.offline.OfflineRegion.OfflineRegionUpdateMetadataCallback
import org.maplibre.android.offline.OfflineRegionStatus
import org.maplibre.android.storage.FileSource
import preview.ErrorCallback
import delegates.SurfaceEdgeSpec
import processing.SurfaceRenderer
import radian.RadianReadContext
import rendering.DualSurfaceRenderer

/**
 * Runs one of several deferred calls with up to three arguments, chosen by [type].
 */
class DispatchRunnable(
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val type: Int,
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val transport = arg1 as HardwareFormValidation
                val executor = arg2 as Executor
                val event = arg3 as GnssMeasurementsEvent
                // Same reference check as in ContinuationRunnable: the event reaches the callback
                // only if arg2 is the transport's executor.
                if (transport.executor === executor) {
                    transport.callback.onGnssMeasurementsReceived(event)
                }
            }
            1 -> {
                val transport = arg1 as TripProgressListener
                val executor = arg2 as Executor
                val status = arg3 as GnssStatus
                if (transport.executor === executor) {
                    // The raw GnssStatus is wrapped before delivery; the executor check matches
                    // branch 0.
                    transport.callback.onSatelliteStatusChanged(GnssStatusWrapper.wrap(status))
                }
            }
            // Exactly one of the two runnables runs: arg2 if the renderer is released, arg3
            // otherwise. Branch 4 does the same for DualSurfaceRenderer.
            2 -> if ((arg1 as SurfaceRenderer).released) {
                (arg2 as Runnable).run()
            } else {
                (arg3 as Runnable).run()
            }
            3 -> (arg1 as SurfaceProcessorNode).a(
                arg2 as SurfaceEdgeSpec, arg3 as MutableMap.MutableEntry<*, *>,
            )
            4 -> if ((arg1 as DualSurfaceRenderer).released) {
                (arg2 as Runnable).run()
            } else {
                (arg3 as Runnable).run()
            }
            // A static call that passes the wrapped object's a, the session and the surface to
            // onSurfacePrepared.
            5 -> androidx.camera.camera2.internal.compat.b_2.onSurfacePrepared(
                (arg1 as androidx.camera.camera2.internal.compat.l_2).a,
                arg2 as CameraCaptureSession, arg3 as Surface,
            )
            6 -> (arg1 as s0_2).takePicture(arg2 as Executor, arg3 as l0_2)
            7 -> {
                val surfaceView = arg1 as androidx.camera.view.s_2
                surfaceView.f.run {
                    a()
                    val request = arg2 as SurfaceRequest
                    // If g is set, the flag is cleared and the new request is invalidated without
                    // being stored.
                    if (g) {
                        g = false
                        request.invalidate()
                    } else {
                        // Otherwise the request, the error callback from arg3 and the request's
                        // resolution are stored in b, d and a, and f is cleared, all before b() is
                        // checked.
                        b = request
                        d = arg3 as ErrorCallback
                        a = request.resolution
                        f = false
                        // When b() is false, the holder gets the just-stored resolution as its
                        // fixed size and the method ends. Both returns end run(), because the
                        // lambda given to run is inline and nothing follows it.
                        if (!b()) {
                            Logger.d("SurfaceViewImpl", "Wait for new Surface creation.")
                            h.e.holder.setFixedSize(
                                a.width, a.height,
                            )
                            return
                        }
                        return@run
                    }
                }
            }
            8 -> {
                val metadataRepo = arg1 as androidx.emoji2.text.x_2
                val loaderCallback = arg2 as androidx.emoji2.text.s_2
                val threadPool = arg3 as ThreadPoolExecutor
                try {
                    // A null provider is thrown as RuntimeException inside the try, so it takes
                    // the same path as any failure of setLoadingExecutor or load: onFailed is
                    // called, then the pool is shut down.
                    val provider = androidx.emoji2.text.h_2.create(metadataRepo.a)
                        ?: throw RuntimeException(
                            "EmojiCompat font provider not available on this device.",
                        )
                    provider.setLoadingExecutor(threadPool)
                    // On success the pool is not shut down here; it goes, with the callback, into
                    // the w_2 passed to load.
                    provider.a.load(androidx.emoji2.text.w_2(loaderCallback, threadPool))
                } catch (t: Throwable) {
                    loaderCallback.onFailed(t)
                    threadPool.shutdown()
                }
            }
            9 -> {
                val container = arg1 as ViewGroup
                val effect = arg3 as DefaultSpecialEffectsController.a_2
                // The view's transition on the container ends before the operation is told this
                // effect is complete.
                container.endViewTransition(arg2 as View)
                effect.run {
                    animationInfo.operation.completeEffect(this)
                }
            }
            10 -> {
                val transitionEffect = arg3 as TransitionEffect
                arg2 as Operation
                w0_2.callSharedElementStartEnd(
                    (arg1 as Operation).fragment, arg2.fragment,
                    transitionEffect.o, transitionEffect.n, false,
                )
            }
            11 -> {
                // The cast only checks arg1's type; the call itself is static and uses just the
                // view and the epicenter Rect.
                arg1 as androidx.fragment.app.E0_2
                val epicenter = arg3 as Rect
                androidx.fragment.app.E0_2.b(arg2 as View, epicenter)
            }
            12 -> {
                val textView = arg1 as TextView
                // Measures the text at its unconstrained size, because measuredWidth and
                // measuredHeight are only valid after measure.
                textView.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                )
                val width = textView.measuredWidth
                val height = textView.measuredHeight
                val location = IntArray(2)
                val view = arg2 as View
                view.getLocationOnScreen(location)
                arg3 as PopupWindow
                // Centres the popup horizontally over the view, with its bottom 8 px above the
                // view's top. A view at (100, 500), 200 wide, with text 80x40 gives x = 100 + 100
                // - 40 = 160 and y = 500 - 40 - 8 = 452.
                arg3.showAtLocation(
                    view.rootView, Gravity.NO_GRAVITY,
                    location[0] + view.width / 2 - width / 2,
                    location[1] - height - 8,
                )
            }
            // Forwards the Read to a static notifyReadSuccessful; branch 14 passes the reader and
            // an ObjectRef instead of callbacks and a context.
            13 -> ItronRadianReader.notifyReadSuccessful(
                arg1 as GetReadsCallbacks, arg2 as RadianReadContext, arg3 as Read,
            )
            14 -> ImrReader.RadioCallbacks.notifyReadSuccessful(
                arg1 as ImrReader, arg2 as Ref.ObjectRef<*>, arg3 as Read,
            )
            15 -> {
                val activity = arg1 as Activity
                val builder = DialogFragmentBuilder(activity)
                    .setTitle((arg2 as ConfigurationTool).kind.launchingMessageId)
                // An exception without a message falls back to a resource string.
                val message = (arg3 as Exception).message
                    ?: ResourceUtils.getString(2131820740)
                val fragment = builder.setMessage(message)
                    .setPositiveButton(2131820874)
                    .create()
                // The cast throws ClassCastException unless the activity is a FragmentActivity;
                // the dialog is shown under the tag configuration-tool-error.
                fragment.show(
                    (activity as FragmentActivity).supportFragmentManager,
                    "configuration-tool-error",
                )
            }
            16 -> (arg1 as ChartController).run {
                val getOldModel = arg2 as () -> ChartDataSet?
                val updateListener = arg3 as () -> Unit
                // A null old model yields an empty entry list, and updateListener runs only after
                // the entries are set.
                chartView.setEntries(getOldModel()?.entries ?: listOf(), chartOptions)
                updateListener()
            }
            17 -> (arg1 as OfflineManager).run {
                // Both sources for context c are deactivated before onError here, and before
                // onCreate in branch 18.
                org.maplibre.android.net.b_2.instance(c).deactivate()
                FileSource.getInstance(c).deactivate()
                (arg2 as CreateOfflineRegionCallback).onError(arg3 as String)
            }
            18 -> (arg1 as OfflineManager).run {
                org.maplibre.android.net.b_2.instance(c).deactivate()
                FileSource.getInstance(c).deactivate()
                (arg2 as CreateOfflineRegionCallback).onCreate(arg3 as OfflineRegion)
            }
            // Branches 19 to 24 deactivate a, then pass the region, the region array or the error
            // message to the callback.
            19 -> {
                (arg1 as OfflineManager).a.deactivate()
                (arg2 as GetOfflineRegionCallback).onRegion(arg3 as OfflineRegion)
            }
            20 -> {
                (arg1 as OfflineManager).a.deactivate()
                (arg2 as GetOfflineRegionCallback).onError(arg3 as String)
            }
            21 -> {
                (arg1 as OfflineManager).a.deactivate()
                (arg2 as ListOfflineRegionsCallback).onList(arg3 as Array<OfflineRegion>)
            }
            22 -> {
                (arg1 as OfflineManager).a.deactivate()
                (arg2 as ListOfflineRegionsCallback).onError(arg3 as String)
            }
            23 -> {
                (arg1 as OfflineManager).a.deactivate()
                (arg2 as MergeOfflineRegionsCallback).onError(arg3 as String)
            }
            24 -> {
                (arg1 as OfflineManager).a.deactivate()
                (arg2 as MergeOfflineRegionsCallback).onMerge(arg3 as Array<OfflineRegion>)
            }
            25 -> (arg1 as OfflineRegion).run {
                // Unlike branches 26 to 28, a delete error also resets d to false before b is
                // deactivated.
                d = false
                b.deactivate()
                (arg2 as OfflineRegionDeleteCallback).onError(arg3 as String)
            }
            26 -> {
                (arg1 as OfflineRegion).b.deactivate()
                (arg2 as OfflineRegionStatusCallback).onError(arg3 as String)
            }
            27 -> {
                (arg1 as OfflineRegion).b.deactivate()
                (arg2 as OfflineRegionStatusCallback).onStatus(arg3 as OfflineRegionStatus)
            }
            // The callback may be null: b is deactivated either way, and onError is skipped when
            // the callback is null.
            28 -> {
                (arg1 as OfflineRegion).b.deactivate()
                (arg2 as OfflineRegionInvalidateCallback?)?.onError(arg3 as String)
            }
            else -> (arg1 as OfflineRegion).run {
                // onUpdate gets the same array just stored in f; this branch has no deactivation
                // step.
                f = arg2 as ByteArray
                (arg3 as OfflineRegionUpdateMetadataCallback).onUpdate(f)
            }
        }
    }
}
