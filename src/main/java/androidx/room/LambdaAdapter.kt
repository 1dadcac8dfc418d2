/*
 * Wraps a nullable callback as an (Any?) -> Any? function; kind picks how the incoming value is
 * cast or converted before the call. SqlStatement uses kind 0 to hand its bind lambda a
 * GetEncryptionKeyById built from each statement.
 */
package androidx.room

import com.norvezo.domain.activity.EditPhotoResult
import com.norvezo.domain.activity.ReviewNewPhotoResult
import com.norvezo.domain.utils.StringUtils
import com.norvezo.reader.screens.meterlist.MeterListMenuEvent
import com.norvezo.reader.screens.meterlist.filteredMetersLog
import com.norvezo.reader.screens.offlinemode.OfflineMapsViewModel
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope
import org.joda.time.DateTime
import sqlite.SqlStatement

/** Adapts the argument for [callback] in one of several ways, selected by [kind]. */
class LambdaAdapter(
    val callback: ((Any?) -> Any?)?,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Wrong argument types throw ClassCastException; only kinds 3 to 5 tolerate a null callback.
     */
    override fun invoke(t: Any?): Any? {
        when(kind){
            0 -> callback!!(GetEncryptionKeyById(t as SqlStatement))
            // A null argument maps to -1L, so null gives Selected(-1L) and 42L gives
            // Selected(42L).
            1 -> callback!!(OfflineMapsViewModel.DownloadState.Selected((t as Long?) ?: -1L))
            2 -> callback!!(t)
            3 -> if(callback!=null) callback(t as String)
            // Only the set's first element in iteration order is passed; an empty set makes no
            // call.
            4 -> (t as Set<*>).firstOrNull()?.let { if(callback!=null) callback(it) }
            5 -> if(callback!=null) callback(t as Set<*>)
            6 -> callback!!(DateTime(t as Long))
            7 -> callback!!(t as Throwable)
            8 -> callback!!(t as Boolean)
            9 -> callback!!(t as Boolean)
            10 -> callback!!(t as Set<*>)
            11 -> callback!!(t as Set<*>)
            12 -> {
                val newSet = t as Set<*>
                filteredMetersLog.debug("Scaffold newSet $newSet")
                callback!!(newSet)
            }
            13 -> callback!!(t as Set<*>)
            // The argument is ignored; the same event is always sent.
            14 -> callback!!(MeterListMenuEvent.OnResequenceFlagChanged)
            15 -> callback!!(t as Boolean)
            16 -> return callback!!(t as SemanticsScope)
            17 -> return callback!!(t as SemanticsScope)
            18 -> {
                val scope = t as SemanticsScope
                scope.addSemanticsKey(SemanticsKeys.textInputErrorLabel)
                return callback!!(scope)
            }
            19 -> callback!!(StringUtils.stripEmojis(t as String))
            20 -> callback!!(t as ReviewNewPhotoResult)
            21 -> callback!!(t as EditPhotoResult)
            22 -> callback!!(t as String)
            else -> return kotlinx.coroutines.internal.b(callback, t as Throwable)
        }
        // Only kinds 16 to 18 and the fallback return the callback's result; every other kind
        // yields Unit.
        return Unit
    }
}
