/*
 * Wraps a target object and a selector number in a no-argument function, so one class can serve as
 * the body of lazy values and similar callbacks. invoke casts the target to the type its selector
 * expects and runs that branch, so a mismatched pair throws ClassCastException. Branches build the
 * polymorphic descriptor, compute values, trigger invalidation, run a Runnable or Callable, or
 * create database statements and open helpers. Any selector outside 0 to 28 falls to the last
 * branch.
 */
package app.ui.tasks

import app.serialization.polymorphic.PolymorphicSerializer
import androidx.compose.foundation.text.contextmenu.modifier.collectTextContextMenuData
import androidx.compose.foundation.text.handwriting.HandwritingHandlerNode
import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuToolbarHandlerNode
import androidx.compose.foundation.text.input.internal.ComposeInputMethodManager
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.style.StyleOuterNode
import androidx.compose.runtime.saveable.SaveableStateRegistryWrapper
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.requireGraphicsContext
import androidx.compose.ui.node.requireView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.tooling.ComposeViewAdapter
import androidx.core.os.bundleOf
import androidx.room.SharedSQLiteStatement
import androidx.room.coroutines.PassthroughConnectionPool
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import com.norvezo.common.ReaderApplication
import com.norvezo.common.model.RenviTia
import com.norvezo.common.model.MeterAttributes
import com.norvezo.common.model.Read
import com.norvezo.common.model.UnfilteredRouteItems
import com.norvezo.common.model.dao.MapStyleDao
import com.norvezo.common.model.dao.ScheduledRoutePurposeDao
import com.norvezo.common.reading.norrivia.NorriviaMerlinAlarms
import java.io.File
import java.math.BigInteger
import java.util.concurrent.Callable
import kotlin.reflect.KType
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.withContext
import kotlinx.serialization.internal.hashCodeImpl

/** Runs one of several small tasks against [target], chosen by [selector]. */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
class SwitchedTask(
    val target: Any,
    val selector: Int
) : () -> Any? {
    /**
     * invoke keeps no state of its own; a branch that caches does so on its target, as selector 11
     * does.
     */
    override fun invoke(): Any? {
        return when(selector) {
            // Selectors 0 and 23 to 28, and the else branch, each hand the target to the
            // computeValue of the type it is cast to.
            0 -> NorriviaMerlinAlarms.computeValue(target as NorriviaMerlinAlarms)
            1 -> (target as PolymorphicSerializer).let { serializer ->
                buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    PolymorphicKind.OPEN
                ) {
                    // The descriptor has two elements, a String "type" followed by a contextual
                    // "value" named after the base class, e.g.
                    // "kotlinx.serialization.Polymorphic<Shape>" for a base class Shape.
                    element("type", String.serializer().descriptor)
                    element("value", buildSerialDescriptor("kotlinx.serialization.Polymorphic<${serializer.baseClass.simpleName}>", SerialKind.CONTEXTUAL))
                    // Annotations are copied when the descriptor is built, so later changes to
                    // serializer.annotations do not reach it.
                    annotations = serializer.annotations
                }.withContext(serializer.baseClass)
            }
            // Returns the classifier of the first KType and throws IndexOutOfBoundsException on an
            // empty list.
            2 -> (target as java.util.ArrayList<KType>)[0].classifier
            3 -> (target as C9.g_2).let { descriptor -> descriptor.hashCodeImpl(descriptor.k) }
            4 -> (target as G0.d_2).let { state -> state.c = true; state.a.onContentEnteredComposition() }
            // Throws IllegalArgumentException before any save when d is null.
            5 -> (target as I0.f_2<Any>).let { value -> value.a.save(value, value.d ?: throw IllegalArgumentException("Value should be initialized")) }
            // Yields null when c is null; otherwise performSave writes into a fresh Bundle.
            6 -> (target as SaveableStateRegistryWrapper).c?.let { registry ->
                bundleOf().let { bundle ->
                    registry.performSave(bundle)
                    // takeIf turns the filled bundle into null when w2.b_2 of it is empty, so the
                    // caller never gets an empty result.
                    bundle.takeIf { b -> !w2.b_2(b).isEmpty() }
                }
            }
            // For non-negative fields, a lands in bits 64 and up, b in bits 32 to 63 and c in the
            // low 32 bits; e.g. 1, 2, 3 gives 2^64 + 2·2^32 + 3.
            7 -> (target as Q2.q_2).let { triple -> BigInteger.valueOf(triple.a.toLong()).shiftLeft(32).or(BigInteger.valueOf(triple.b.toLong())).shiftLeft(32).or(BigInteger.valueOf(triple.c.toLong())) }
            8 -> (target as LazyListState).layoutInfo.totalItemsCount
            // Returns the target unchanged; only its type is checked.
            9 -> (target as K0.j_2)
            10 -> (target as androidx.compose.foundation.selection.g_2).let { d -> d.A(!d.z) }
            // The graphics layer is created on the first call and stored in h, so later calls
            // return that same layer.
            11 -> (target as StyleOuterNode).let { d ->
                d.h ?: d.requireGraphicsContext().createGraphicsLayer().also { layer -> d.h = layer }
            }
            // A detached node yields l0.c_2.empty rather than collecting menu data.
            12 -> (target as TextContextMenuToolbarHandlerNode).takeIf { it.isAttached }?.let { node -> collectTextContextMenuData(node) } ?: l0.c_2.empty
            // Each call builds a new manager for the node's current view.
            13 -> ComposeInputMethodManager(
                (target as HandwritingHandlerNode).requireView()
            )
            14 -> (target as androidx.compose.material.ripple.a_2).j.let { state -> state.value = !state.value }
            15 -> (target as androidx.compose.material.ripple.b_2).invalidateDraw()
            16 -> {
                val observer = target as SnapshotStateObserver
                do {
                    // Reentrant locking alone would let the same thread nest into this block, so
                    // flag c makes a nested call skip the pass.
                    synchronized(observer.g) {
                        if (!observer.c) {
                            observer.c = true
                            try {
                                // The range is fixed at the size when the loop starts, so entries
                                // added during notification wait for a later pass.
                                for (index in 0 until observer.f.size) {
                                    observer.f[index].notifyInvalidatedScopes()
                                }
                            } finally {
                                // Resetting in finally keeps a throwing notification from leaving
                                // c stuck at true and blocking every later pass.
                                observer.c = false
                            }
                        }
                    }
                } while (observer.a())
                Unit
            }
            17 -> {
                // The adapter's first child must be a ComposeView or the cast throws; a
                // non-ViewRootForTest grandchild just skips invalidation.
                val composeView = (target as ComposeViewAdapter).getChildAt(0) as ComposeView
                (composeView.getChildAt(0) as? ViewRootForTest)?.invalidateDescendants()
                // Apply notifications are sent after invalidating, so pending global snapshot
                // changes reach their observers.
                Snapshot.sendApplyNotifications()
                Unit
            }
            18 -> (target as Runnable).let { it.run() }
            // Exceptions from run or call pass straight through invoke; call's result is returned
            // as is.
            19 -> (target as Callable<*>).let { it.call() }
            20 -> (target as SharedSQLiteStatement).let { d ->
                d.a.compileStatement(d.createQuery())
            }
            21 -> (target as PassthroughConnectionPool).let { v -> v.a.open(v.b) }
            22 -> (target as FrameworkSQLiteOpenHelper).let { openHelper ->
                when {
                    // With no name or d false, the name b is passed through unchanged; otherwise
                    // it becomes a path in the no-backup files directory, e.g. "app.db" becomes
                    // "<noBackupDir>/app.db".
                    openHelper.b == null || !openHelper.d -> FrameworkSQLiteOpenHelper.OpenHelper(
                        openHelper.a,
                        openHelper.b,
                        FrameworkSQLiteOpenHelper.b_2(null),
                        openHelper.c,
                        openHelper.e,
                    )
                    else -> FrameworkSQLiteOpenHelper.OpenHelper(
                        openHelper.a,
                        C2.b_2.getNoBackupFilesDir(openHelper.a)
                            .let { d -> File(d, openHelper.b) }
                            .absolutePath,
                        FrameworkSQLiteOpenHelper.b_2(null),
                        openHelper.c,
                        openHelper.e,
                    )
                }.also { helper ->
                    helper.setWriteAheadLoggingEnabled(openHelper.g)
                }
            }
            23 -> ReaderApplication.computeValue(target as ReaderApplication)
            24 -> RenviTia.computeValue(target as RenviTia)
            25 -> MeterAttributes.computeValue(target as MeterAttributes)
            26 -> Read.computeValue(target as Read)
            27 -> UnfilteredRouteItems.computeValue(target as UnfilteredRouteItems)
            28 -> MapStyleDao.computeValue(target as MapStyleDao)
            else -> ScheduledRoutePurposeDao.computeValue(target as ScheduledRoutePurposeDao)
        }
    }
}
