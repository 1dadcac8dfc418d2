/*
 * Runs one of several operations chosen by mode, each invoked with a single argument whose type
 * the mode dictates: an SQLiteConnection for modes 0 to 4, a TextFieldBuffer for mode 5 and a
 * SemanticsScope for any other value. In the database modes number is bound as the first parameter
 * and text as the second, with a null text bound as SQL NULL. Every prepared statement is closed
 * in a finally block, so a failed bind, column lookup or step still releases it. A wrong argument
 * type fails with ClassCastException at the cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.db

import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.foundation.text.input.internal.imeReplace
import androidx.compose.ui.text.TextRange
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.norvezo.ui.theme.semantics.RegisterOrder
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

/**
 * Single-argument action whose work is chosen by [mode]: statements on the
 * failedreads, progressevents and surveyinfo tables (0-4), committing [text]
 * into a text field buffer (5), or adding a register-order semantics entry.
 */
class ReadingDbAction(val number: Int, val text: String?, val mode: Int) : (Any?) -> Any? {

    /**
     * Builds a mode 5 action; the arguments come text first, then number, the reverse of the
     * primary constructor.
     */
    constructor(text: String, number: Int) : this(number, text, 5)

    override fun invoke(o: Any?): Any? {
        return when (mode) {
            0 -> {
                var count = 0
                // Counts pending (uploaded = 0) failedreads rows for the mid in number with the
                // given type; a null text binds NULL, and since = with NULL is never true in SQL,
                // the count is then 0.
                val sql = "select count(*) from failedreads where mid = ? and uploaded = 0 and (type = ?)"
                val st = (o as SQLiteConnection).prepare(sql)
                try {
                    val idx = 1

                    st.bindLong(idx, number.toLong())
                    if (text == null) {
                        st.bindNull(idx+1)
                    }else {
                        st.bindText(idx+1, text)
                    }
                    // count(*) without grouping yields one row even when nothing matches, so the
                    // result is 0 in that case.
                    if (st.step()) {
                        count = st.getLong(0).toInt()
                    }

                } finally {
                    st.close()
                }
                count
            }

            1 -> {
                var ret: ProgressEventEntity? = null
                val sql = "select * from progressevents where mid = ? and eventtype = ?"
                val st = (o as SQLiteConnection).prepare(sql)
                try {
                    val idx = 1
                    st.bindLong(idx, number.toLong())
                    if (text == null) {
                        st.bindNull(idx + 1)
                    } else {
                        st.bindText(idx + 1, text)
                    }
                    // Column positions are resolved by name before stepping; a result set lacking
                    // any of these columns throws instead of returning null.
                    val progresseventId = getColumnIndexOrThrow(st, "progresseventId")
                    val midColumn = getColumnIndexOrThrow(st, "mid")
                    val eventtime = getColumnIndexOrThrow(st, "eventtime")
                    val eventtype = getColumnIndexOrThrow(st, "eventtype")
                    val gps = getColumnIndexOrThrow(st, "gps")
                    val uploaded = getColumnIndexOrThrow(st, "uploaded")
                    // Only the first matching row is read, and with no match the action returns
                    // null. Nullable columns map to null, and uploaded is true for any non-zero
                    // value.
                    if (st.step()) {
                        ret = ProgressEventEntity(
                            progresseventId = if (st.isNull(progresseventId)) null else st.getLong(progresseventId).toInt(),
                            mid = st.getLong(midColumn).toInt(),
                            eventTime = st.getText(eventtime),
                            eventType = st.getText(eventtype),
                            gps = if (st.isNull(gps)) null else st.getText(gps),
                            uploaded = st.getLong(uploaded).toInt() != 0,
                        )
                    }
                } finally {
                    st.close()
                }

                ret
            }

            2 -> {
                val sql = "delete from progressevents  where mid = ? and eventtype = ?"
                val st = (o as SQLiteConnection).prepare(sql)
                try {

                    val idx = 1
                    st.bindLong(idx, number.toLong())
                    if (text == null) {
                        st.bindNull(idx+1)
                    }else {
                        st.bindText(idx+1, text)
                    }
                    // A single step runs the delete; the action returns null whether or not any
                    // row was removed.
                    st.step()

                } finally {
                    st.close()
                }
                null
            }

            3 -> {
                // Unlike mode 4, which filters on mid, this delete matches number against readid.
                val sql = "delete from surveyinfo where readid = ? and type = ?"
                val st = (o as SQLiteConnection).prepare(sql)
                try {

                    val idx = 1
                    st.bindLong(idx, number.toLong())
                    if (text == null) {
                        st.bindNull(idx+1)
                    }else {
                        st.bindText(idx+1, text)
                    }
                    st.step()

                } finally {
                    st.close()
                }
                null
            }

            4 -> {
                var se:SurveyInfo?=null
                val sql = "SELECT * FROM surveyinfo WHERE mid = ? AND type = ? LIMIT 1"
                val st = (o as SQLiteConnection).prepare(sql)
                try {

                    val idx = 1
                    st.bindLong(idx, number.toLong())
                    if (text == null) {
                        st.bindNull(idx + 1)
                    }else {
                        st.bindText(idx + 1, text)
                    }
                    val surveyinfoid = getColumnIndexOrThrow(st, "surveyinfoid")
                    val midColumn = getColumnIndexOrThrow(st, "mid")
                    val readid = getColumnIndexOrThrow(st, "readid")
                    val type = getColumnIndexOrThrow(st, "type")
                    val uploaded = getColumnIndexOrThrow(st, "uploaded")
                    // LIMIT 1 makes this the only possible row; without one, se stays null and is
                    // returned as such.
                    val haveRow = st.step()

                    if(haveRow) {
                        se= SurveyInfo(
                            surveyinfoid = if (st.isNull(surveyinfoid)) null else st.getLong(surveyinfoid).toInt(),
                            mid = st.getLong(midColumn).toInt(),
                            readid = if (st.isNull(readid)) null else st.getLong(readid).toInt(),
                            type = if (st.isNull(type)) null else st.getText(type),
                            uploaded = st.getLong(uploaded).toInt() != 0,
                        )
                    }

                } finally {
                    st.close()
                }
                se
            }

            5 -> {
                val buffer = o as TextFieldBuffer
                val composition = buffer.composition
                // The non-null assertion throws when the primary constructor was given a null
                // text; the secondary constructor cannot pass one.
                val committed = text!!
                // Replace the current composition, or the selection when nothing is being composed
                if (composition != null) {
                    buffer.imeReplace(composition.start, composition.end, committed)
                } else {
                    buffer.imeReplace(buffer.selection.min, buffer.selection.max, committed)
                }
                // With selectionMin 10 and committed "abc", number 1 puts the cursor at 10, number
                // 3 at 12, number 0 at 7 and number -2 at 5; coerceIn clamps results outside
                // 0..length, so a large number stops at the buffer end.
                val selectionMin = buffer.selection.min
                // Positive positions count from the end of the inserted text, others from its start
                buffer.selection = TextRange(
                    (if (number > 0) selectionMin + number - 1 else selectionMin + number - committed.length)
                        .coerceIn(0, buffer.length)
                )
                // Mode 5 returns Unit, unlike the database modes, which return a count, an entity
                // or null.
                Unit
            }

            else -> (o as SemanticsScope).addSemanticsKeyValue(
                SemanticsKeys.RegExtInfo,
                RegisterOrder(number) to text.orEmpty()
            )
        }
    }
}
