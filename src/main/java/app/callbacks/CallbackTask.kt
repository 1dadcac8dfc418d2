/*
 * Runs one of many unrelated callbacks on demand, choosing by the integer kind and reading the
 * three untyped slots as whatever that branch needs. The branches cover camera surface handling,
 * emoji font loading, fragment transition effects, GNSS event delivery, meter read notifications,
 * a configuration-tool error dialog, popup placement, offline map region results and a list
 * update. Kinds 0 through 28 each have their own branch, and any other value falls through to the
 * list update. No state is kept beyond the four constructor values, and a slot whose type does not
 * match the chosen kind fails with ClassCastException when it is cast.
 */
package app.callbacks

import K.c_2
import K.l_2
import K.z_2
import android.graphics.Rect
import android.hardware.camera2.CameraCaptureSession
import android.location.GnssMeasurementsEvent
import android.location.GnssStatus
import android.view.Surface
import android.view.View
import androidx.camera.core.ImageCapture
import androidx.camera.core.Logger
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.l0_2
import androidx.camera.core.processing.SurfaceProcessorNode
import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.fragment.app.E0_2
import androidx.fragment.app.SpecialEffectsController
import androidx.fragment.app.w0_2
import com.norvezo.common.masters.rfmaster.ItronRadianReader
import com.norvezo.common.model.Read
import com.norvezo.common.reading.core.GetReadsCallbacks
import com.norvezo.common.reading.imr.ImrReader
import com.norvezo.reader.configurationtools.ConfigurationToolLauncher
import com.norvezo.reader.db.utils.StringResources
import com.norvezo.reader.ui.DialogFragmentBuilder
import org.maplibre.android.offline.OfflineManager
import org.maplibre.android.offline.OfflineRegion
import org.maplibre.android.offline.OfflineRegionStatus
import org.maplibre.android.storage.FileSource
import kotlin.collections.emptyList
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor
import kotlin.jvm.internal.Ref

/**
 * The meaning of target, arg and data depends entirely on kind. Running the same instance again
 * repeats the same dispatch with the same values.
 */
class CallbackTask(
    val target: Any?,
    val arg: Any?,
    val data: Any?,
    val kind: Int
) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                val processor = target as l_2
                // Only the chosen slot is cast and run, so a value of the wrong type in the other
                // slot is never checked.
                if (processor.j) {
                    (arg as Runnable).run()
                } else {
                    (data as Runnable).run()
                }
            }
            1 -> (target as SurfaceProcessorNode).a(
                arg as z_2, data as Map.Entry<*, *>
            )
            2 -> {
                // Works like kind 0 but uses the f flag of L.g_2 to pick between arg and data.
                if ((target as L.g_2).f) {
                    (arg as Runnable).run()
                } else {
                    (data as Runnable).run()
                }
            }
            // The wrapper's a field is passed as the first argument, ahead of the session and the
            // prepared surface.
            3 -> androidx.camera.camera2.internal.compat.b_2.onSurfacePrepared(
                (target as androidx.camera.camera2.internal.compat.l_2).a,
                arg as CameraCaptureSession,
                data as Surface
            )
            4 -> (target as androidx.camera.core.ImageCapture).takePicture(
                arg as Executor, data as l0_2
            )
            5 -> {
                val impl = (target as androidx.camera.view.s_2).f
                // impl.a() is called before the g flag is read, whichever path follows.
                impl.a()
                val shouldInvalidate = impl.g
                val surfaceRequest = arg as SurfaceRequest
                // When g is set, the flag is cleared and the incoming request is invalidated
                // instead of being stored, so none of impl's stored fields change on this path.
                if (shouldInvalidate) {
                    impl.g = false
                    surfaceRequest.invalidate()
                } else {
                    impl.b = surfaceRequest
                    impl.d = data as c_2
                    val resolution = surfaceRequest.resolution
                    impl.a = resolution
                    impl.f = false
                    // If impl.b() returns false, the holder is sized to the request's resolution;
                    // a 1920x1080 request calls setFixedSize(1920, 1080).
                    if (!impl.b()) {
                        Logger.d("SurfaceViewImpl", "Wait for new Surface creation.")
                        impl.h.e.holder.setFixedSize(resolution.width, resolution.height)
                    }
                }
            }
            6 -> {
                val loaderCallback = arg as androidx.emoji2.text.s_2
                val executor = data as ThreadPoolExecutor
                val initializer = target as androidx.emoji2.text.x_2
                // Any Throwable from create, setLoadingExecutor or load, including the
                // RuntimeException raised when create returns null, is caught below and reported
                // to the loader callback.
                try {
                    val config: androidx.emoji2.text.H_2 = androidx.emoji2.text.h_2.create(initializer.a)
                        ?: throw RuntimeException(
                            "EmojiCompat font provider not available on this device.",
                        )
                    config.setLoadingExecutor(executor)
                    // On success the executor stays in use, because it is handed both to the
                    // config and to the w_2 wrapper.
                    config.a.load(androidx.emoji2.text.w_2(loaderCallback, executor))
                } catch (e: Throwable) {
                    loaderCallback.onFailed(e)
                    // The executor is shut down only on failure, after onFailed has been called.
                    executor.shutdown()
                }
            }
            7 -> {
                val container = target as android.view.ViewGroup
                val effect = data as DefaultSpecialEffectsController.a_2
                // The view's transition is ended on the container before the operation is told
                // that this effect is complete.
                container.endViewTransition(arg as android.view.View)
                effect.animationInfo.operation.completeEffect(effect)
            }
            8 -> {
                val effect = data as DefaultSpecialEffectsController.TransitionEffect
                // The fragments of the two operations are passed with the effect's o and n fields,
                // and the final argument is always false.
                w0_2.callSharedElementStartEnd(
                    (target as SpecialEffectsController.Operation).fragment,
                    (arg as SpecialEffectsController.Operation).fragment,
                    effect.o,
                    effect.n,
                    false,
                )
            }
            9 -> {
                // target is cast only as a type check; the static E0_2.b call receives just the
                // view and the rect.
                target as E0_2
                val lastInEpicenterRect = data as Rect
                val view = arg as View
                E0_2.b(view, lastInEpicenterRect)
            }
            10 -> {
                val transport = target as c1.v_2
                val executor = arg as Executor
                val event = data as GnssMeasurementsEvent
                // The event is delivered only if the transport's b is still this exact executor
                // instance. Events queued under an executor that has since been replaced are
                // dropped.
                if (transport.b === executor) {
                    transport.a.onGnssMeasurementsReceived(event)
                }
            }
            11 -> {
                val transport = target as c1.C_2
                val executor = arg as Executor
                val status = data as GnssStatus
                if (transport.b === executor) {
                    // The platform status is wrapped with c1.b_2.wrap before it reaches the
                    // listener; the same identity check on the executor applies.
                    transport.a.onSatelliteStatusChanged(c1.b_2.wrap(status))
                }
            }
            12 -> ItronRadianReader.notifyReadSuccessful(
                target as GetReadsCallbacks,
                arg as T6.u1_2,
                data as Read,
            )
            13 -> ImrReader.RadioCallbacks.dispatchReadSuccess(
                target as ImrReader,
                arg as Ref.ObjectRef<*>,
                data as Read,
            )
            14 -> {
                val activity = target as android.app.Activity
                val builder = DialogFragmentBuilder(activity)
                    .setTitle((arg as ConfigurationToolLauncher).tool.getLaunchingMessageId())
                var message = (data as Exception).message
                // A null exception message falls back to a string resource, so the dialog body is
                // never null.
                if (message == null) {
                    message = StringResources.getString(2131820755)
                }
                val fragment = builder.setMessage(message)
                    .setPositiveButton(2131820880)
                    .create()
                // The activity must be a FragmentActivity; the dialog is built before this cast
                // runs.
                fragment.show(
                    (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager,
                    "configuration-tool-error",
                )
            }
            15 -> {
                // A spec of size 0 in mode 0 is UNSPECIFIED, which lets the text view measure its
                // natural size.
                val spec = android.view.View.MeasureSpec.makeMeasureSpec(0, 0)
                val spec1 = android.view.View.MeasureSpec.makeMeasureSpec(0, 0)
                val view = target as android.widget.TextView
                view.measure(spec, spec1)
                val measuredWidth = view.measuredWidth
                val measuredHeight = view.measuredHeight
                val location = IntArray(2)
                val anchor = arg as android.view.View
                anchor.getLocationOnScreen(location)
                val x = location[0]
                val y = location[1]
                // The popup is centred horizontally over the anchor using integer division. Anchor
                // x 100, width 200 and text width 80 give 100 + 100 - 40 = 160.
                val x2 = x + anchor.width / 2 - measuredWidth / 2
                val rootView = anchor.rootView
                (data as android.widget.PopupWindow)
                    .showAtLocation(rootView, android.view.Gravity.NO_GRAVITY, x2, y - measuredHeight - 8)
            }
            16 -> {
                val manager = target as OfflineManager
                // The error and success outcomes of region creation both deactivate the same two
                // sources before the callback runs.
                org.maplibre.android.net.b_2.instance(manager.c).deactivate()
                FileSource.getInstance(manager.c).deactivate()
                (arg as OfflineManager.CreateOfflineRegionCallback).onError(data as String)
            }
            17 -> {
                val manager = target as OfflineManager
                org.maplibre.android.net.b_2.instance(manager.c).deactivate()
                FileSource.getInstance(manager.c).deactivate()
                (arg as OfflineManager.CreateOfflineRegionCallback).onCreate(data as OfflineRegion)
            }
            18 -> {
                (target as OfflineManager).a.deactivate()
                (arg as OfflineManager.GetOfflineRegionCallback).onRegion(data as OfflineRegion)
            }
            19 -> {
                (target as OfflineManager).a.deactivate()
                (arg as OfflineManager.GetOfflineRegionCallback).onError(data as String)
            }
            20 -> {
                (target as OfflineManager).a.deactivate()
                (arg as OfflineManager.ListOfflineRegionsCallback).onList(data as Array<OfflineRegion>)
            }
            21 -> {
                (target as OfflineManager).a.deactivate()
                (arg as OfflineManager.ListOfflineRegionsCallback).onError(data as String)
            }
            22 -> {
                (target as OfflineManager).a.deactivate()
                (arg as OfflineManager.MergeOfflineRegionsCallback).onError(data as String)
            }
            23 -> {
                (target as OfflineManager).a.deactivate()
                (arg as OfflineManager.MergeOfflineRegionsCallback).onMerge(data as Array<OfflineRegion>)
            }
            24 -> {
                val region = target as OfflineRegion
                // After a failed delete, d is cleared before b is deactivated and the error is
                // reported.
                region.d = false
                region.b.deactivate()
                (arg as OfflineRegion.OfflineRegionDeleteCallback).onError(data as String)
            }
            25 -> {
                (target as OfflineRegion).b.deactivate()
                (arg as OfflineRegion.OfflineRegionStatusCallback).onError(data as String)
            }
            26 -> {
                (target as OfflineRegion).b.deactivate()
                (arg as OfflineRegion.OfflineRegionStatusCallback).onStatus(data as OfflineRegionStatus)
            }
            27 -> {
                (target as OfflineRegion).b.deactivate()
                // The callback may be null; b is deactivated even when no callback was supplied.
                val callback = arg as OfflineRegion.OfflineRegionInvalidateCallback?
                callback?.onError(data as String)
            }
            28 -> {
                val region = target as OfflineRegion
                val metadata = arg as ByteArray
                // The metadata is stored on the region before onUpdate runs, so the callback
                // already sees the updated value. Unlike the other region branches, nothing is
                // deactivated here.
                region.f = metadata
                (data as OfflineRegion.OfflineRegionUpdateMetadataCallback).onUpdate(metadata)
            }
            else -> {
                val host = target as t6.g_2
                val getOldModel = arg as w8.a_2<*>
                val updateListener = data as w8.a_2<*>
                val producer = host.a
                // Reached for any kind outside 0 through 28. A null model, or null entries, gives
                // an empty list, and updateListener runs only after setEntries has applied the
                // list with host.f.
                val model = getOldModel.invoke() as t6.d_2?
                val list = model?.entries
                producer.setEntries(list ?: emptyList(), host.f)
                updateListener.invoke()
            }
        }
    }
}
