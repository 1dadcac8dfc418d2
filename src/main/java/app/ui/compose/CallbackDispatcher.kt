/*
 * Forwards one incoming value to a stored callback, with caseIndex choosing how the value is cast,
 * converted or wrapped before the call. Most cases return Unit, while cases 9, 19, 20 and 22 and
 * the fallback return what their call returns. Cases 0 to 2 treat the callback as optional and do
 * nothing when it is null. Cases 3 to 22 cast it to a non-null function type and throw if it is
 * missing.
 */
package app.ui.compose

import androidx.compose.runtime.snapshots.SnapshotIdSet
import androidx.compose.runtime.snapshots.m_2
import androidx.compose.runtime.snapshots.u_2

import com.norvezo.domain.activity.EditPhotoResult
import com.norvezo.domain.activity.PhotoFlowResult
import com.norvezo.domain.activity.ReviewNewPhotoResult
import com.norvezo.domain.utils.StringUtils
import com.norvezo.reader.screens.meterlist.MeterListMenuEvent
import com.norvezo.reader.screens.meterlist.filteredMetersLog
import com.norvezo.reader.screens.offlinemode.OfflineMapsViewModel
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

import kotlinx.coroutines.internal.ExceptionsConstructorKt

import org.joda.time.DateTime

/**
 * General-purpose callback forwarder.
 */
internal class CallbackDispatcher(
    private val callback: ((Any?) -> Any?)?,
    private val caseIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                (callback as ((String) -> Unit)?)?.invoke(arg as String)
                Unit
            }
            // Only the first element in the set's iteration order is forwarded, and an empty set
            // produces no call.
            1 -> {
                (arg as Set<*>).firstOrNull()?.let {
                    (callback as ((Any) -> Unit)?)?.invoke(it)
                }
                Unit
            }
            2 -> {
                (callback as ((Set<*>) -> Unit)?)?.invoke(arg as Set<*>)
                Unit
            }
            // The Joda DateTime constructor reads the Long as a millisecond instant, so the caller
            // must deliver epoch milliseconds, not seconds.
            3 -> { (callback as (DateTime) -> Unit).invoke(DateTime(arg as Long)); Unit }
            4 -> { (callback as (Throwable) -> Unit).invoke(arg as Throwable); Unit }
            5 -> { (callback as (Boolean) -> Unit).invoke(arg as Boolean); Unit }
            6 -> { (callback as (Boolean) -> Unit).invoke(arg as Boolean); Unit }
            7 -> {
                val result = arg as ReviewNewPhotoResult?
                // Passing in callback of type (PhotoFlowResult) -> Unit. When arg is null, callback will be invoked with Cancelled
                if (result != null) {
                    (callback as ((PhotoFlowResult) -> Unit)).invoke(PhotoFlowResult.Completed(result))
                } else {
                    (callback as ((PhotoFlowResult) -> Unit)).invoke(PhotoFlowResult.Cancelled)
                }
                Unit
            }
            8 -> { (callback as (EditPhotoResult?) -> Unit).invoke(arg as EditPhotoResult?); Unit }

            9 -> {
                // The callback builds the snapshot from the given id set, and its id is then added
                // to u_2.d. Because set returns a new set that is stored back, the read and the
                // write share one synchronized block so concurrent registrations do not overwrite
                // each other.
                val snapshot = (callback as (SnapshotIdSet) -> m_2).invoke(arg as SnapshotIdSet)
                // Register the new snapshot as open
                synchronized(u_2.getLock()) {
                    u_2.d = u_2.d.set(snapshot.snapshotId)
                }
                snapshot
            }

            10 -> {
                (callback as (androidx.room.d_2) -> Unit).invoke(androidx.room.d_2(arg as y2.d_2))
                Unit
            }
            11 -> {
                // -1 when no value was delivered
                val value = (arg as Long?) ?: -1L
                (callback as (OfflineMapsViewModel.Event) -> Unit).invoke(OfflineMapsViewModel.Event.SizeReceived(value))
                Unit
            }
            12 -> { (callback as (se.warting.signaturepad.a_2) -> Unit).invoke(arg as se.warting.signaturepad.a_2); Unit }
            13 -> { (callback as (Set<String>) -> Unit).invoke(arg as Set<String>); Unit }
            14 -> { (callback as ((Set<*>) -> Unit)).invoke(arg as Set<*>); Unit }
            15 -> {
                val newSet = arg as Set<Long>
                // The set is logged before the callback sees it, so the log shows exactly what was
                // passed on.
                filteredMetersLog.debug("Scaffold newSet $newSet")
                (callback as ((Any) -> Unit)).invoke(newSet)
                Unit
            }
            16 -> {
                val newSet = arg as Set<Any>
                (callback as ((Set<Any>) -> Unit)).invoke(newSet)
                Unit
            }

            17 -> {
                // The Boolean is only type-checked. The callback always receives the same
                // resequence event, whatever the new value is.
                arg as Boolean
                (callback as (Any) -> Unit).invoke(MeterListMenuEvent.OnResequenceFlagChanged)
                Unit
            }
            18 -> { (callback as (Boolean) -> Unit).invoke(arg as Boolean); Unit }
            // Runs the callback with the scope as its receiver and returns whatever it returns;
            // case 20 is identical.
            19 -> {
                (callback as (SemanticsScope.() -> Any?)).invoke(arg as SemanticsScope)
            }

            20 -> {
                (callback as (SemanticsScope.() -> Any?)).invoke(arg as SemanticsScope)
            }

            21 -> {
                // Emojis are stripped first, so the callback never sees the raw typed text.
                val filteredValue = StringUtils.stripEmojis(arg as String)
                (callback as (String) -> Unit).invoke(filteredValue)
                Unit
            }

            22 -> {
                val scope = arg as SemanticsScope
                // The error-label key is added before the block runs, so it is present even when
                // the block adds nothing.
                scope.addSemanticsKey(SemanticsKeys.textInputErrorLabel)
                (callback as SemanticsScope.() -> Any?).invoke(scope)
            }

            else -> ExceptionsConstructorKt.b(callback, arg as Throwable)
        }
    }
}
