/*
 * A function object whose behaviour depends on kind. With kind 0 it runs one UPDATE on the photos
 * table through the SQLite connection passed as target. With any other kind it adds items to the
 * LazyListScope passed as target. The loose Any? fields are cast to the types each branch needs,
 * so a wrong type throws ClassCastException when invoke runs.
 */
package app.db.dao

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.B1_2
import androidx.compose.runtime.internal.composableLambdaInstance
import com.norvezo.syvivik.activity.ChildCodeItemRenderer
import com.norvezo.syvivik.activity.ReaderCodeStatusProvider
import com.norvezo.syvivik.activity.SelectionCallbacks
import androidx.sqlite.SQLiteConnection as SqlConnection
internal class SyviVikAction2(val intValue: Int, val kind: Int, val value: Any?, val secondValue: Any?, val thirdValue: Any?) : (Any?) -> Any? {
    override fun invoke(target: Any?): Any? {
        if (kind == 0) {
            val count = intValue
            val db = target as SqlConnection

            // Parameters are bound by 1-based position in SQL order: comment from value, category
            // from intValue, phototime from secondValue as text, and photoid from thirdValue. A
            // null photoid compares against NULL, so no row is updated.
            db.prepare("UPDATE photos SET comment = ?,  category = ?, phototime = ? WHERE photoid = ?").use { stmt ->
                val comment = value as String?
                if (comment == null) {
                    stmt.bindNull(1)
                } else {
                    stmt.bindText(1, comment)
                }

                stmt.bindLong(2, count.toLong())

                val phototime = secondValue as String?
                if (phototime == null) {
                    stmt.bindNull(3)
                } else {
                    stmt.bindText(3, phototime)
                }

                val photoid = thirdValue as Int?
                if (photoid == null) {
                    stmt.bindNull(4)
                } else {
                    stmt.bindLong(4, photoid.toLong())
                }

                // One step executes the UPDATE. The statement is closed by use when the block
                // returns null.
                stmt.step()
                return null
            }
        } else {
            val target1 = target as LazyListScope

            // The list gets one item per entry in readerCodeStatuses. ChildCodeItemRenderer
            // renders each item from the provider, intValue and both state arguments.
            val size = (value as ReaderCodeStatusProvider).readerCodeStatuses.size

            val selectedState = secondValue as B1_2<*>
            val stateA = thirdValue as SelectionCallbacks?

            target1.items(
                count = size,
                itemContent = composableLambdaInstance(
                    -894769339,
                    true,
                    ChildCodeItemRenderer(value, intValue, selectedState, stateA)
                )
            )

            return Unit
        }
    }
}
