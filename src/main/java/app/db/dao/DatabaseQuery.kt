/*
 * Runs one of several fixed SQL statements on a SQLiteConnection, or adds a semantics entry,
 * depending on kind, each time the object is invoked as a one-argument function. The id and value
 * fields, set once at construction, become the bound parameters: id fills the integer slot and
 * value the text slot, and a null value is bound as SQL NULL. Each database branch prepares its
 * statement, binds, steps and closes it in a finally block, so the statement is released even when
 * binding or reading throws. Counts and single rows come back as Int, ProgressEvent or SurveyInfo,
 * while updates and deletes return null.
 */
package app.db.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.norvezo.ui.theme.semantics.RegisterOrder
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

// kind selects the query run on the connection; any other kind adds a register semantics entry
class DatabaseQuery : (Any?) -> Any? {
    /**
     * Fixed at construction and read on every invoke, so one instance always runs the same branch.
     */
    val kind: Int
    /**
     * Bound as a Long to the integer parameter of each query (mid, photoid or readid), and wrapped
     * in RegisterOrder in the semantics branch.
     */
    val id: Int
    /**
     * Nullable text parameter; in the update branches a null writes NULL into the target column.
     */
    val value: String?

    constructor(id: Int, value: String?, kind: Int) {
        this.kind = kind
        this.id = id
        this.value = value
    }

    /**
     * Stores the same three fields as the other constructor with id and value swapped in the
     * parameter list, so a call with a String first resolves here and gives an identical object.
     */
    constructor(value: String?, id: Int, kind: Int) {
        this.kind = kind
        this.value = value
        this.id = id
    }

    /**
     * p1 must be a SQLiteConnection for kinds 0 to 6 and a SemanticsScope otherwise; a wrong type
     * fails the cast with ClassCastException before any statement is prepared.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val statement = (p1 as SQLiteConnection)
                    .prepare("select count(*) from failedreads where mid = ? and uploaded = 0 and (type = ?)")
                try {
                    statement.bindLong(1, id.toLong())
                    // A null value binds SQL NULL, and type = NULL is never true in SQL, so a null
                    // value counts no rows.
                    if (value == null) {
                        statement.bindNull(2)
                    } else {
                        statement.bindText(2, value)
                    }
                    // count(*) yields one row, so step normally succeeds and the 0 fallback covers
                    // a step with no row; a count of 3 comes back as the Int 3.
                    if (statement.step()) statement.getLong(0).toInt() else 0
                } finally {
                    statement.close()
                }
            }
            1 -> {
                val statement = (p1 as SQLiteConnection).prepare("UPDATE photos SET filename = ? WHERE photoid = ?")
                try {
                    if (value == null) {
                        statement.bindNull(1)
                    } else {
                        statement.bindText(1, value)
                    }
                    statement.bindLong(2, id.toLong())
                    // A single step runs the update; its Boolean result is discarded and the
                    // branch returns null.
                    statement.step()
                } finally {
                    statement.close()
                }
                null
            }
            2 -> {
                val statement = (p1 as SQLiteConnection)
                    .prepare("UPDATE photos SET invalidmeterserial = ? WHERE photoid = ?")
                try {
                    if (value == null) {
                        statement.bindNull(1)
                    } else {
                        statement.bindText(1, value)
                    }
                    statement.bindLong(2, id.toLong())
                    statement.step()
                } finally {
                    statement.close()
                }
                null
            }
            3 -> {
                val statement = (p1 as SQLiteConnection)
                    .prepare("select * from progressevents where mid = ? and eventtype = ?")
                try {
                    statement.bindLong(1, id.toLong())
                    if (value == null) {
                        statement.bindNull(2)
                    } else {
                        statement.bindText(2, value)
                    }
                    // Column indexes are resolved by name after binding and before stepping; a
                    // missing column throws instead of reading a wrong slot.
                    val progressEventIdIndex = getColumnIndexOrThrow(statement, "progresseventId")
                    val midIndex = getColumnIndexOrThrow(statement, "mid")
                    val eventTimeIndex = getColumnIndexOrThrow(statement, "eventtime")
                    val eventTypeIndex = getColumnIndexOrThrow(statement, "eventtype")
                    val gpsIndex = getColumnIndexOrThrow(statement, "gps")
                    val uploadedIndex = getColumnIndexOrThrow(statement, "uploaded")
                    // Only the first matching row is read, so further rows with the same mid and
                    // eventtype are ignored, and no match returns null.
                    if (statement.step()) {
                        val progressEventId =
                            if (statement.isNull(progressEventIdIndex)) null
                            else statement.getLong(progressEventIdIndex).toInt()
                        // mid and uploaded are read as plain integers; an uploaded value of 1
                        // gives true, 0 gives false, and any other non-zero value also gives true.
                        val mid = statement.getLong(midIndex).toInt()
                        val eventTime = if (statement.isNull(eventTimeIndex)) null else statement.getText(eventTimeIndex)
                        val eventType = if (statement.isNull(eventTypeIndex)) null else statement.getText(eventTypeIndex)
                        val gps = if (statement.isNull(gpsIndex)) null else statement.getText(gpsIndex)
                        val uploaded = statement.getLong(uploadedIndex).toInt() != 0
                        ProgressEvent(progressEventId, mid, eventTime, eventType, gps, uploaded)
                    } else {
                        null
                    }
                } finally {
                    statement.close()
                }
            }
            4 -> {
                val statement = (p1 as SQLiteConnection)
                    .prepare("delete from progressevents  where mid = ? and eventtype = ?")
                try {
                    statement.bindLong(1, id.toLong())
                    if (value == null) {
                        statement.bindNull(2)
                    } else {
                        statement.bindText(2, value)
                    }
                    statement.step()
                } finally {
                    statement.close()
                }
                null
            }
            5 -> {
                val statement = (p1 as SQLiteConnection)
                    .prepare("delete from surveyinfo where readid = ? and type = ?")
                try {
                    statement.bindLong(1, id.toLong())
                    if (value == null) {
                        statement.bindNull(2)
                    } else {
                        statement.bindText(2, value)
                    }
                    statement.step()
                } finally {
                    statement.close()
                }
                null
            }
            6 -> {
                val statement = (p1 as SQLiteConnection)
                    .prepare("SELECT * FROM surveyinfo WHERE mid = ? AND type = ? LIMIT 1")
                try {
                    statement.bindLong(1, id.toLong())
                    if (value == null) {
                        statement.bindNull(2)
                    } else {
                        statement.bindText(2, value)
                    }
                    val surveyInfoIdIndex = getColumnIndexOrThrow(statement, "surveyinfoid")
                    val midIndex = getColumnIndexOrThrow(statement, "mid")
                    val readIdIndex = getColumnIndexOrThrow(statement, "readid")
                    val typeIndex = getColumnIndexOrThrow(statement, "type")
                    val uploadedIndex = getColumnIndexOrThrow(statement, "uploaded")
                    if (statement.step()) {
                        // surveyinfoid and readid map to nullable Ints: a stored 42 becomes 42 and
                        // SQL NULL becomes null.
                        val surveyInfoId =
                            if (statement.isNull(surveyInfoIdIndex)) null
                            else statement.getLong(surveyInfoIdIndex).toInt()
                        val mid = statement.getLong(midIndex).toInt()
                        val readId =
                            if (statement.isNull(readIdIndex)) null
                            else statement.getLong(readIdIndex).toInt()
                        val type = if (statement.isNull(typeIndex)) null else statement.getText(typeIndex)
                        val uploaded = statement.getLong(uploadedIndex).toInt() != 0
                        SurveyInfo(surveyInfoId, mid, readId, type, uploaded)
                    } else {
                        null
                    }
                } finally {
                    statement.close()
                }
            }
            else -> {
                // Adds one entry under RegExtInfo whose value pairs RegisterOrder(id) with value;
                // whatever addSemanticsKeyValue returns is what invoke returns.
                val scope = p1 as SemanticsScope
                scope.addSemanticsKeyValue(SemanticsKeys.RegExtInfo, RegisterOrder(id) to value)
            }
        }
    }
}
