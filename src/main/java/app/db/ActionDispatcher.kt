/*
 * Packs four loosely typed values and an integer selector into one single-argument function;
 * invoke casts its argument and the fields to whatever types the selected branch needs. The
 * branches update a photo row over a SQLite connection, place a horizontally scrolled text layout,
 * record state reads during a derived state calculation, or add lazy list items. The update branch
 * returns null and every other branch returns Unit, so callers must not rely on the result for
 * kind 0.
 */
package app.db

import androidx.collection.MutableObjectIntMap
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.K0_2
import androidx.compose.foundation.text.getCursorRectInScroller
import androidx.compose.runtime.A2_2
import androidx.compose.runtime.N_2
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.LayoutDirection
import androidx.sqlite.SQLiteConnection
import com.norvezo.syvivik.activity.ChildCodeItemContent
import com.norvezo.syvivik.activity.ReaderCodeSelectionCallbacks
import com.norvezo.syvivik.activity.ReaderCodeSelectionState

/** Function object whose behaviour is chosen by [kind]. */
class ActionDispatcher : (Any?) -> Any? {

    /**
     * Selects the branch in invoke: 0 runs the photo update, 1 places content, 2 records reads,
     * and any other value adds list items.
     */
    val kind: Int
    /**
     * Its meaning depends on kind: the bound category in 0, an argument to the scroll update in 1,
     * a value subtracted from the location element in 2, and an argument to the item content
     * otherwise.
     */
    val amount: Int
    val subject: Any?
    val source: Any?
    val extra: Any?

    constructor(subject: Any?, amount: Int, source: Any?, extra: Any?, kind: Int) {
        this.kind = kind
        this.subject = subject
        this.amount = amount
        this.source = source
        this.extra = extra
    }

    /**
     * Sets the same fields as the other constructor, with amount taken after extra, so the two
     * differ only in parameter order.
     */
    constructor(subject: Any?, source: Any?, extra: Any?, amount: Int, kind: Int) {
        this.kind = kind
        this.subject = subject
        this.source = source
        this.extra = extra
        this.amount = amount
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // The statement is always closed in the finally block, even when binding or step
                // throws.
                val statement = (p1 as SQLiteConnection).prepare("UPDATE photos SET comment = ?,  category = ?, phototime = ? WHERE photoid = ?")
                try {
                    val comment = subject as String?
                    if (comment == null) {
                        statement.bindNull(1)
                    } else {
                        statement.bindText(1, comment)
                    }
                    // The category is always bound, because amount is a non-null Int, while the
                    // other three parameters are bound as NULL when their field is null.
                    statement.bindLong(2, amount.toLong())
                    val phototime = source as String?
                    if (phototime == null) {
                        statement.bindNull(3)
                    } else {
                        statement.bindText(3, phototime)
                    }
                    val photoid = extra as Long?
                    if (photoid == null) {
                        statement.bindNull(4)
                    } else {
                        statement.bindLong(4, photoid)
                    }
                    statement.step()
                } finally {
                    statement.close()
                }
            }
            1 -> {
                val scope = p1 as Placeable.PlacementScope
                val state = subject as K0_2
                val cursorOffset = state.b
                val layoutResultProxy = state.d.invoke()
                val textLayout = layoutResultProxy?.value
                val isRtl = (source as androidx.compose.ui.layout.u0_2).layoutDirection == androidx.compose.ui.unit.LayoutDirection.Rtl
                val placeable = extra as Placeable
                // The cursor rectangle is computed against the placeable's width so the scroll
                // update can keep the cursor in view.
                val rect = getCursorRectInScroller(scope, cursorOffset, state.c, textLayout, isRtl, placeable.width)
                val orientation = androidx.compose.foundation.gestures.Orientation.Horizontal
                val state2 = state.a
                state2.update(orientation, rect, amount, placeable.width)
                with(scope) {
                    // The content shifts left by the rounded scroll offset; an offset of 12.6
                    // places it at x = -13.
                    placeable.placeRelative(Math.round(-state2.offset), 0)
                }
                return Unit
            }
            2 -> {
                val derived = subject as N_2
                if (p1 === derived) {
                    throw IllegalStateException("A derived state calculation cannot read itself")
                }
                // Keeps the smallest read level seen for each state object
                if (p1 is androidx.compose.runtime.snapshots.T_2) {
                    val location = source as androidx.compose.runtime.internal.r_2
                    val vasSimulationChoice = location.element
                    // Worked example: element 5 and amount 2 give 3, and if the map already holds
                    // 1 for this object, 1 is kept.
                    val childErrorBelowRandom = vasSimulationChoice - amount
                    @Suppress("UNCHECKED_CAST")
                    val error = extra as MutableObjectIntMap<Any>
                    // Int.MAX_VALUE as the default means the first read of an object always stores
                    // its computed level.
                    val orDefault = error.getOrDefault(p1, Int.MAX_VALUE)
                    val min = Math.min(childErrorBelowRandom, orDefault)
                    error.set(p1, min)
                }
                return Unit
            }
            else -> {
                // One item is added per reader code status, and each item is built from the same
                // state, amount, source and callbacks.
                val readerCodeState = subject as ReaderCodeSelectionState
                (p1 as LazyListScope).items(
                    readerCodeState.readerCodeStatuses.size,
                    itemContent = composableLambdaInstance(
                        57062500,
                        true,
                        ChildCodeItemContent(readerCodeState, amount, source as A2_2, extra as ReaderCodeSelectionCallbacks)
                    )
                )
                return Unit
            }
        }
        return null
    }
}
