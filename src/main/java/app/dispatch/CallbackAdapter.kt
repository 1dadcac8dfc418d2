/*
 * Passes calls on many single-method callback interfaces through to one object, target. Each
 * method casts target, and sometimes its argument, to the type it needs, so an instance is only
 * usable for the interface whose target type it was built with. A wrong type fails with
 * ClassCastException at call time. Where one interface method serves several uses (apply,
 * attachCompleter, parse and test), kind picks the branch, and any unlisted kind takes the else
 * branch. All other methods ignore kind. The only state is the two constructor fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch

import accessibility.TouchExplorationListener

import android.app.SharedElementCallback
import android.content.ClipData
import android.location.Location
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.util.Log
import android.util.Size
import android.view.View

import androidx.camera.core.CameraX
import androidx.camera.core.Q_2
import androidx.camera.core.impl.L0_2
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.impl.U_2
import androidx.camera.core.y0_2
import androidx.camera.extensions.ExtensionsManager
import androidx.camera.view.PreviewView
import androidx.core.view.B0_2

import cameraprocessing.ClosableSurfaceOutput
import cameraprocessing.SettableSurfaceHolder

import com.dranolio.flowredux.dsl.BaseBuilderBlock
import com.google.android.material.search.SearchBar
import com.google.common.util.concurrent.h1_2
import com.leinardi.android.speeddial.SpeedDialActionItem
import com.norvezo.common.masters.itronwmbusdriver.CommandResponse
import com.norvezo.common.masters.itronwmbusdriver.CommandResponseCallback
import com.norvezo.common.masters.itronwmbusdriver.forwardResponse
import com.norvezo.common.masters.master5.Master5Reader
import com.norvezo.common.model.route.ProcessSaveRouteXmlToDatabase
import com.norvezo.common.utils.ListUtils
import com.norvezo.reader.db.MeterActionEntity
import com.norvezo.reader.db.MeterNoteEntity
import com.norvezo.reader.driveby.mvvm.turnbyturn.TurnByTurnProgressListener
import com.norvezo.reader.driveby.mvvm.turnbyturn.TurnByTurnState
import com.norvezo.reader.driveby.ui.turnbyturn.TurnByTurnSpeedDial
import com.norvezo.reader.tbt.TbtTrackedState

import functions.Mapper

import futures.FutureUtils

import gestures.Gestures
import gestures.ZoomEventListener

import inputmethod.CommitContentListener
import inputmethod.CommittedContentInfo

import iofunctions.CloseListener
import iofunctions.CloseSource
import iofunctions.ThrowingFunction
import iofunctions.ThrowingPredicate

import java.io.IOException
import java.io.RandomAccessFile
import java.util.ArrayList
import java.util.function.Predicate

import kotlinx.coroutines.channels.Channel

import okhttp3.internal.Util

import org.apache.commons.io.filefilter.MagicNumberFileFilter
import org.xmlpull.v1.XmlPullParser

import pipeline.ProcessingPipeline
import pipeline.SnapshotSource

import resolution.SizeFilter

import speeddial.ActionSelectedListener

import tasks.IndexedTask

import org.apache.commons.lang3.function.FailableCallable
import org.apache.commons.lang3.function.FailableSupplier

import transition.SharedElementsReadyListener

/**
 * Implements several single-method callbacks by forwarding to [target];
 * [kind] selects the behaviour where one method serves more than one use.
 */
class CallbackAdapter(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : androidx.concurrent.futures.j_2<Any?>, TouchExplorationListener, okhttp3.D_2, ThrowingFunction<Any?, Any?>,
    ThrowingPredicate<Any?>, FailableSupplier<Any?, Throwable>, SnapshotSource, CommitContentListener,
    SharedElementsReadyListener, Q_2, SizeFilter, Mapper<Any?, Any?>, ZoomEventListener,
    androidx.core.util.j_2<Any?>, com.dranolio.flowredux.sideeffects.f_2<Any>, CommandResponseCallback,
    ListUtils.PartitionCallback<Any?>, ProcessSaveRouteXmlToDatabase.ParseCallback, TurnByTurnProgressListener,
    ActionSelectedListener {

    override fun analyze(image: y0_2) {
        val analyzer = target as Q_2
        analyzer.analyze(image)
    }

    /**
     * Kind 5 runs the MagicNumberFileFilter target's check on o as a RandomAccessFile. Kind 7
     * passes o as a CloseSource to the CloseListener target and returns its result. Any other kind
     * ignores o, sets the target's stream state to STREAMING and returns null.
     */
    override fun apply(o: Any?): Any? {
        when (kind) {
            5 -> return MagicNumberFileFilter.a(target as MagicNumberFileFilter, o as RandomAccessFile)
            7 -> {
                val source = o as CloseSource
                return (target as CloseListener).onClose(source)
            }
            else -> {
                val streamStateUpdater = target as androidx.camera.view.d_2
                streamStateUpdater.a(PreviewView.StreamState.STREAMING)
                return null
            }
        }
    }

    /**
     * Each branch stores completer, or hands it on, so that target can finish the future later,
     * and returns a descriptive string. Kind 17 returns null instead. Any kind other than 0, 3, 4,
     * 12, 15, 16 and 17 stores completer in the reference k of target.
     */
    override fun attachCompleter(completer: androidx.concurrent.futures.i_2<Any?>): Any? {
        when (kind) {
            0 -> {
                val listener = target as RequestCompleteListener
                listener.completer = completer
                return "RequestCompleteListener[" + listener + "]"
            }
            3 -> {
                val holder = target as SettableSurfaceHolder
                holder.completer = completer
                return "SettableFuture hashCode: " + holder.hashCode()
            }
            4 -> {
                (target as ClosableSurfaceOutput).closeCompleter = completer
                return "SurfaceOutputImpl close future complete"
            }
            12 -> {
                val cameraX = target as CameraX
                // Completion is not set here. A listener built as IndexedTask(21, cameraX,
                // completer) is added to deinit's future and runs on cameraX.d once deinit
                // finishes.
                cameraX.a.deinit().addListener(IndexedTask(21, cameraX, completer), cameraX.d)
                return "CameraX shutdownInternal"
            }
            15 -> {
                val repository = target as U_2
                // The assignment happens while holding the monitor of repository.a, so code that
                // synchronizes on the same object sees e consistently.
                synchronized(repository.a) {
                    repository.e = completer
                    return "CameraRepository-deinit"
                }
            }
            16 -> {
                val observable = target as LiveDataObservable<*>
                // The work that uses completer is posted to the main-thread executor rather than
                // run on the caller's thread. The label appends the current uptime, e.g.
                // "...[fetch@12345]", so successive calls give different strings.
                androidx.camera.core.impl.utils.executor.d_2.mainThreadExecutor().execute(L0_2(4, observable, completer))
                return observable.toString() + " [fetch@" + SystemClock.uptimeMillis() + "]"
            }
            17 -> {
                (target as ExtensionsManager).d(completer)
                return null
            }
            else -> {
                (target as androidx.camera.view.v_2).k.set(completer)
                return "textureViewImpl_waitForNextFrame"
            }
        }
    }

    /**
     * The partition list is handed unchanged to the static handler, with target as the reader that
     * receives it.
     */
    override fun call(list: List<Any?>) {
        Master5Reader.handlePartition(target as Master5Reader, list)
    }

    /**
     * The result is whatever the predicate returned by target's isInState() reports for o.
     */
    override fun check(o: Any): Boolean {
        @Suppress("UNCHECKED_CAST")
        val block = target as BaseBuilderBlock<Any, Any, Any>
        return block.isInState().check(o)
    }

    override fun create(call: okhttp3.k_2): okhttp3.C_2 {
        return Util.a(target as okhttp3.C_2, call)
    }

    /**
     * Returns a copy with the preferred size, target, moved to the front; the others keep their
     * order and the input list is not changed. Example: [A, P, B] with target P gives [P, A, B];
     * if P is absent, the copy is returned as is. remove deletes only the first equal entry, so
     * with [P, A, P] one P moves and the result is again [P, A, P].
     */
    override fun filter(list: List<Size>, extra: Int): List<Size> {
        val list1 = ArrayList(list)
        val preferredSize = target as Size
        if (list1.contains(preferredSize)) {
            list1.remove(preferredSize)
            list1.add(0, preferredSize)
        }
        return list1
    }

    /**
     * Anything thrown by call() propagates to the caller unchanged.
     */
    override fun get(): Any? {
        return (target as FailableCallable<*, *>).call()
    }

    /**
     * When the pipeline has no processor node yet, an already-failed future is returned instead of
     * throwing, so callers always get a future to observe.
     */
    override fun jpegSnapshot(quality: Int, rotation: Int): h1_2<Void> {
        val surfaceProcessorNode = (target as ProcessingPipeline).surfaceProcessorNode
        if (surfaceProcessorNode != null) {
            return surfaceProcessorNode.getSurfaceProcessor().snapshot(quality, rotation)
        }
        return FutureUtils.immediateFailedFuture(Exception("Failed to take picture: pipeline is not ready."))
    }

    /**
     * The primary toggle is checked first, so an item it contains never reaches the secondary
     * toggle. The matching toggle flips, and its resulting intention goes to the listener only if
     * one is set. Returns true for every item, including one that neither toggle contains.
     */
    override fun onActionSelected(item: SpeedDialActionItem?): Boolean {
        val speedDial = target as TurnByTurnSpeedDial
        val primaryToggle = speedDial.primaryToggle
        if (primaryToggle.containsActionItem(item!!)) {
            val intention = speedDial.primaryToggle.toggleAndGetIntention()
            val listener = speedDial.listener
            if (listener != null) {
                listener.onTurnByTurnIntention(intention)
            }
        } else {
            val secondaryToggle = speedDial.secondaryToggle
            if (secondaryToggle.containsActionItem(item)) {
                val intention = secondaryToggle.toggleAndGetIntention()
                val listener = speedDial.listener
                if (listener != null) {
                    listener.onTurnByTurnIntention(intention)
                }
            }
        }
        return true
    }

    /**
     * Bit 1 of flags asks for permission on the content first. If requestPermission throws, the
     * content is refused with false. On success the unwrapped info is stored in a copy of opts, or
     * in a new Bundle when opts is null, so the caller's Bundle is never modified.
     */
    override fun onCommitContent(info: CommittedContentInfo, flags: Int, opts: Bundle?): Boolean {
        var bundle = opts
        if ((flags and 1) != 0) {
            try {
                info.requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val parcelable = info.unwrap() as Parcelable
            bundle = if (bundle == null) {
                Bundle()
            } else {
                Bundle(bundle)
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }
        // The clip holds a single item with the content URI, described by the info's description.
        // The link URI and extras travel on the built content info.
        val data = ClipData(info.getDescription(), ClipData.Item(info.getContentUri()))
        val contentInfo = androidx.core.view.g_2(data, 2).setLinkUri(info.getLinkUri()).setExtras(bundle).build()
        // True means performReceiveContent on the target view returned null.
        return B0_2.performReceiveContent(target as View, contentInfo) == null
    }

    /**
     * Nothing is updated or forwarded when tripProgress is null. Otherwise the leg and step
     * indices are copied into the target state first, then the controller's listener, if any, gets
     * the same location and tracked state.
     */
    override fun onProgress(location: Location?, trackedState: TbtTrackedState) {
        val tripProgress = trackedState.tripProgress
        if (tripProgress != null) {
            val legIndex = tripProgress.legIndex
            val state = target as TurnByTurnState
            state.legIndex = legIndex
            state.stepIndex = tripProgress.stepIndex
            val tripProgressListener = state.controller.tripProgressListener
            if (tripProgressListener != null) {
                tripProgressListener.onProgress(location, trackedState)
            }
        }
    }

    override fun onSharedElementsReady() {
        (target as SharedElementCallback.OnSharedElementsReadyListener).onSharedElementsReady()
    }

    /**
     * The search bar's touch-mode focusability follows the touch-exploration state passed in.
     */
    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        val r0 = SearchBar.r0
        (target as SearchBar).setFocusableInTouchMode(enabled)
    }

    /**
     * Returns true for every event, Move or not.
     */
    override fun onZoomEvent(event: Gestures.ZoomEvent): Boolean {
        val m = PreviewView.m
        val z = event is Gestures.ZoomEvent.Move
        return true
    }

    /**
     * Kind 26 parses into a MeterNoteEntity target; any other kind treats target as a
     * MeterActionEntity.
     */
    override fun parse(eventType: Int, parser: XmlPullParser, value: String?) {
        when (kind) {
            26 -> ProcessSaveRouteXmlToDatabase.parseMeterNote(target as MeterNoteEntity, eventType, parser, value)
            else -> ProcessSaveRouteXmlToDatabase.parseMeterAction(target as MeterActionEntity, eventType, parser, value)
        }
    }

    /**
     * Each response is handed to forwardResponse together with target as the channel.
     */
    override fun receivedResponse(response: CommandResponse) {
        @Suppress("UNCHECKED_CAST")
        val channel = target as Channel<CommandResponse>
        forwardResponse(channel, response)
    }

    @Throws(IOException::class)
    override fun test(o: Any?): Boolean {
        return when (kind) {
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val predicate = target as ThrowingPredicate<Any?>
                predicate.test(o).not()
            }
            21 -> {
                @Suppress("UNCHECKED_CAST")
                val predicate = target as androidx.core.util.j_2<Any?>
                predicate.test(o).not()
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val predicate = target as Predicate<ClipData.Item>
                predicate.test(o as ClipData.Item)
            }
        }
    }
}
