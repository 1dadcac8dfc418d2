/*
 * One object implements many single-method callback interfaces and forwards each call to `target`,
 * cast to the type that call expects. Only `attachCompleter`, `test`, `parse` and
 * `onActivityResult` read `kind` to choose a branch; every other override ignores it. A caller
 * must therefore build each instance with a `target` whose type matches both the interface it will
 * be used through and the `kind` given. A mismatch only shows up when the callback fires, as a
 * `ClassCastException`. Apart from the two constructor fields there is no state.
 */
package app.callbacks

import B.M_2
import K.A_2
import K.y_2
import android.app.SharedElementCallback
import android.content.ClipData
import android.location.Location
import android.os.SystemClock
import android.util.Size
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.camera.core.CameraX
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.L0_2
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.impl.U_2
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.camera.extensions.ExtensionsManager
import androidx.camera.view.PreviewView
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.dranolio.flowredux.dsl.BaseBuilderBlock
import com.google.common.util.concurrent.ListenableFuture
import com.norvovia.sirtlib.KeyProvider
import com.norvezo.common.masters.master5.Master5Reader
import com.norvezo.common.model.route.ProcessSaveRouteXmlToDatabase
import com.norvezo.common.reading.norvovia.NorvoviaReader
import com.norvezo.common.ui.async.BackgroundTask
import com.norvezo.common.utils.ListUtils
import com.norvezo.domain.activity.BarcodeResult
import com.norvezo.reader.db.MeterActionEntity
import com.norvezo.reader.db.MeterNoteEntity
import com.norvezo.reader.driveby.mvvm.turnbyturn.TripProgressListener
import com.norvezo.reader.driveby.mvvm.turnbyturn.TurnByTurnProgressTracker
import com.norvezo.reader.screens.offlinemode.KeyRequestActivity
import com.norvezo.reader.screens.replacements.meter.ReplaceMeterActivity
import com.norvezo.reader.screens.sync.SyncViewModel
import com.norvezo.reader.spy.bridetra.rdcmotion.IzarSpyActivity
import com.norvezo.reader.tbt.TrackedState
import com.norvezo.reader.utils.UpdateChecker
import app.db.dao.PhotoEntity
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal.Util
import org.xmlpull.v1.XmlPullParser
import rx.functions.Func1
import java.util.function.Predicate
import tasks.TaskErrorReporter
import org.apache.commons.lang3.function.FailableCallable
import org.apache.commons.lang3.function.FailableSupplier

/**
 * Implements many single-method callbacks at once; [kind] selects which behaviour
 * applies where one interface is shared by several callers.
 */
class ForwardingCallback(val target: Any, val kind: Int) :
    CallbackToFutureAdapter.Resolver<Any?>,
        EventListener.Factory,
        FailableSupplier<Any?, Throwable>,
        O.e,
        V0.p1_2,
        ImageAnalysis.Analyzer,
        N.b_2,
        s.a_2<Any?, Any?>,
        S.b_2,
        androidx.core.util.Predicate<Any?>,
        com.dranolio.flowredux.sideeffects.f_2<Any>,
        ListUtils.PartitionCallback,
        ProcessSaveRouteXmlToDatabase.ParseCallback,
        KeyProvider,
        TripProgressListener,
        Func1<Any?, Any?>,
        ActivityResultCallback<Any?>,
        BackgroundTask.RunnableWithExceptions,
        BackgroundTask.RunnableCallback
{

    // Hands the completer to the object picked by `kind`. The returned value is the label
    // `CallbackToFutureAdapter` attaches to the future for debugging; `null` means no label.
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (kind) {
            0 -> {
                val future = target as y_2
                future.o = completer
                // Adding `hashCode` makes the label tell one future instance from another.
                return "SettableFuture hashCode: " + future.hashCode()
            }
            1 -> {
                (target as A_2).n = completer
                return "SurfaceOutputImpl close future complete"
            }
            6 -> {
                val cameraX = target as CameraX
                // The completer goes into the listener attached to the `deinit` future, and that
                // listener runs on executor `d`.
                cameraX.a.deinit().addListener(M_2(20, cameraX, completer), cameraX.d)
                return "CameraX shutdownInternal"
            }
            9 -> {
                val repository = target as U_2
                // The completer is stored while holding the monitor of `repository.a`, so the
                // write is ordered with other code that locks that same object.
                synchronized(repository.a) {
                    repository.e = completer
                    return "CameraRepository-deinit"
                }
            }
            10 -> {
                val observable = target as LiveDataObservable<*>
                // The work is posted to the main-thread executor. The uptime timestamp makes each
                // fetch's label distinct.
                CameraXExecutors.mainThreadExecutor().execute(L0_2(4, observable, completer))
                return "$observable [fetch@${SystemClock.uptimeMillis()}]"
            }
            11 -> {
                (target as ExtensionsManager).d(completer)
                return null
            }
            else -> {
                (target as androidx.camera.view.v_2).k.set(completer)
                return "textureViewImpl_waitForNextFrame"
            }
        }
    }

    override fun run() {
        (target as SyncViewModel).runSync()
    }

    // Throws `ClassCastException` if `version` is not a `String`.
    override fun call(version: Any?): Any? =
        (target as UpdateChecker).isUpdateVersionNeeded(version as String)

    override fun analyze(image: ImageProxy) {
        (target as ImageAnalysis.Analyzer).analyze(image)
    }

    override fun test(t: Any?): Boolean {
        return when (kind) {
            // For `kind` 15 this inverts the wrapped predicate. Every other `kind` treats `t` as a
            // `ClipData.Item`.
            15 -> !(target as androidx.core.util.Predicate<Any?>).test(t)
            else -> (target as Predicate<ClipData.Item>).test(t as ClipData.Item)
        }
    }

    override fun call(list: List<Any?>) {
        Master5Reader.processPartition(target as Master5Reader, list)
    }

    // Turns a `FailableCallable` into a `FailableSupplier`; any `Throwable` from `call` reaches
    // the caller unchanged.
    override fun get(): Any? = (target as FailableCallable<Any?, Throwable>).call()

    override fun getKey(id: Long): String = NorvoviaReader.lookupKey(target as NorvoviaReader, id)

    // The input is ignored. Each call reports `STREAMING` to the observer and yields `null`.
    override fun apply(input: Any?): Any? {
        val observer = target as androidx.camera.view.d_2
        observer.a(PreviewView.StreamState.STREAMING)
        return null
    }

    // Works on a copy, so the caller's list is left unchanged. If the preferred size is present,
    // its first occurrence is moved to the front and the rest keep their order. For example,
    // [640x480, 1920x1080, 1280x720] with target 1280x720 becomes [1280x720, 640x480, 1920x1080].
    // If it is absent, the copy comes back in the original order.
    override fun filter(sizes: List<Size>, rotationDegrees: Int): List<Size> {
        val resultList = ArrayList(sizes)
        val preferredSize = target as Size
        if (resultList.contains(preferredSize)) {
            resultList.remove(preferredSize)
            resultList.add(0, preferredSize)
        }
        return resultList
    }

    override fun parse(entryCount: Int, parser: XmlPullParser?, containerName: String?) {
        when (kind) {
            // `kind` 19 parses meter notes and 20 meter actions; any other value parses photos.
            19 -> ProcessSaveRouteXmlToDatabase.parseMeterNote(target as MeterNoteEntity, entryCount, parser, containerName)
            20 -> ProcessSaveRouteXmlToDatabase.parseMeterAction(target as MeterActionEntity, entryCount, parser, containerName)
            else -> ProcessSaveRouteXmlToDatabase.parsePhoto(target as PhotoEntity, entryCount, parser, containerName)
        }
    }

    override fun jpegSnapshot(quality: Int, rotation: Int): ListenableFuture<Void> {
        val sharingNode = (target as O.f_2).t
        // A null `t` yields a failed future instead of an exception thrown to the caller.
        if (sharingNode != null) {
            return sharingNode.surfaceProcessor.snapshot(quality, rotation)
        }
        return E.s_2.immediateFailedFuture(Exception("Failed to take picture: pipeline is not ready."))
    }

    override fun onActivityResult(result: Any?) {
        when (kind) {
            25 -> {
                val barcodeResult = result as BarcodeResult
                // A blank scanned value is ignored, which leaves the field's existing text in
                // place.
                if (!barcodeResult.printedBarcodeValue.isBlank()) {
                    val activity = target as KeyRequestActivity
                    activity.binding?.miu?.setText(barcodeResult.printedBarcodeValue)
                    // Moves the cursor to the end of the text just inserted.
                    activity.binding?.miu?.setSelection(barcodeResult.printedBarcodeValue.length)
                }
            }
            26 -> ReplaceMeterActivity.onBarcodeScanned(target as ReplaceMeterActivity, result as BarcodeResult)
            else -> {
                // Each map value is cast to `Boolean`, so a non-Boolean value throws. An empty map
                // makes `allGranted` true, because `all` on no entries is true.
                val permissions = result as Map<*, *>
                // Granted only when every requested permission was granted
                val allGranted = permissions.entries.all { it.value as Boolean }
                val activity = target as IzarSpyActivity
                activity.permissionsGranted.value = allGranted
                if (allGranted) {
                    // A grant shows a short toast and a denial a long one, each with its own
                    // string resource.
                    Toast.makeText(activity, activity.getString(2131820811), Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(activity, activity.getString(2131820812), Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    override fun onPostExecute(exception: Exception?) {
        val reporter = target as TaskErrorReporter
        // A null exception means the task succeeded, and nothing is reported.
        if (exception != null) {
            reporter.reportError(exception.message)
        }
    }

    override fun check(state: Any): Boolean =
        (target as BaseBuilderBlock<Any, Any, Any>).isInState.check(state)

    override fun onProgress(location: Location?, trackedState: TrackedState) {
        // With no trip progress the call returns at once, so the tracker's indexes and the host
        // listener stay untouched.
        val tripProgress = trackedState.tripProgress ?: return

        val legIndex = tripProgress.legIndex
        val tracker = target as TurnByTurnProgressTracker
        // Both indexes are stored before the host listener is told. The safe call skips forwarding
        // when no listener is set.
        tracker.legIndex = legIndex
        tracker.stepIndex = tripProgress.stepIndex
        tracker.host.tripProgressListener?.onProgress(location, trackedState)
    }

    override fun onSharedElementsReady() {
        V0.c_2.a(target as SharedElementCallback.OnSharedElementsReadyListener)
    }

    override fun onZoomEvent(event: S.a_2.b_2): Boolean {
        val isZoomEnd = event is S.a_2.b_2.c_2
        // Returns true for every zoom event, whatever its type.
        return true
    }

    // Each `okhttp3` call gets a listener built from `target` and that call.
    override fun create(call: Call): EventListener = Util.a(target as EventListener, call)
}
