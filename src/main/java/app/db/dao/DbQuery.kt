/*
 * Runs one of many one-argument actions bound to an int: kind picks the action, key supplies the
 * id or value, and the argument supplies the object acted on. Kinds 0 to 15 treat the argument as
 * a database connection: each prepares one SQL statement, binds key as its only parameter, steps
 * it, maps any rows into entities, counts, flags or id lists, and closes the statement before
 * returning. Kinds 16 to 20 compare or offset a field of the argument against key. The remaining
 * kinds write key into semantics or pass it to database settings. Both constructor values are
 * fixed, so an instance always performs the same action with the same key.
 */
package app.db.dao

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.traversalIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection as DbConnection
import app.sqlite.SqliteDb
import com.norvezo.reader.db.ReadEntity
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

/**
 * Callback taking one argument and bound to an int [key]; [kind] selects what it does
 * (database queries by id, comparisons against [key], semantics and database settings).
 */
class DbQuery(
    val key: kotlin.Int,
    val kind: kotlin.Int,
) : kotlin.Function1<kotlin.Any?, kotlin.Any?> {
    /**
     * Dispatches on kind, and any kind outside 0 to 28 falls to the last branch. Each branch casts
     * input to the type it needs first, so a wrong argument type throws before any statement is
     * prepared or any state is changed. Write-only branches return null and setter branches return
     * Unit, so callers must cast the result to what the chosen kind produces.
     */
    override operator fun invoke(input: kotlin.Any?): kotlin.Any? = when (kind) {
        0 -> {
            // Looks up a progress event by its id. Only the prepared statement is closed here; the
            // connection belongs to the caller and stays open.
            val _stmt = (input as DbConnection).prepare("select * from progressevents WHERE progresseventId = ?")
            // The finally block closes the statement on every path, including when a column lookup
            // below throws, so a missing column never leaves the statement open.
            try {
                var _argIndex = 1
                // SQLite parameter positions start at 1, so index 1 binds the single question
                // mark; widening key to Long loses nothing.
                _stmt.bindLong(_argIndex, key.toLong())
                // Column positions are resolved by name rather than assumed from the order of
                // select star, and the lookup throws when the table lacks the column, before any
                // row is read.
                val _columnIndexOfProgresseventId = getColumnIndexOrThrow(_stmt, "progresseventId")
                val _columnIndexOfMid = getColumnIndexOrThrow(_stmt, "mid")
                val _columnIndexOfEventtime = getColumnIndexOrThrow(_stmt, "eventtime")
                val _columnIndexOfEventtype = getColumnIndexOrThrow(_stmt, "eventtype")
                val _columnIndexOfGps = getColumnIndexOrThrow(_stmt, "gps")
                val _columnIndexOfUploaded = getColumnIndexOrThrow(_stmt, "uploaded")
                val _result: app.db.dao.ProgressEventEntity?
                if (_stmt.step()) {
                    // Only the first row is read; step returns false when no event has this id,
                    // which yields null.
                    val _tmpProgresseventId: kotlin.Int?
                    if (_stmt.isNull(_columnIndexOfProgresseventId)) {
                        _tmpProgresseventId = null
                    } else {
                        // toInt keeps the low 32 bits of the stored Long, so a value beyond Int
                        // range wraps, for example 4294967297 becomes 1.
                        _tmpProgresseventId = _stmt.getLong(_columnIndexOfProgresseventId).toInt()
                    }
                    val _tmpMid: kotlin.Int
                    // mid goes into a non-null Int, so it is read with no null check.
                    _tmpMid = _stmt.getLong(_columnIndexOfMid).toInt()
                    val _tmpEventtime: kotlin.String?
                    if (_stmt.isNull(_columnIndexOfEventtime)) {
                        _tmpEventtime = null
                    } else {
                        _tmpEventtime = _stmt.getText(_columnIndexOfEventtime)
                    }
                    val _tmpEventtype: kotlin.String?
                    if (_stmt.isNull(_columnIndexOfEventtype)) {
                        _tmpEventtype = null
                    } else {
                        _tmpEventtype = _stmt.getText(_columnIndexOfEventtype)
                    }
                    val _tmpGps: kotlin.String?
                    if (_stmt.isNull(_columnIndexOfGps)) {
                        _tmpGps = null
                    } else {
                        _tmpGps = _stmt.getText(_columnIndexOfGps)
                    }
                    val _tmpUploaded: kotlin.Boolean
                    val _tmp: kotlin.Int
                    _tmp = _stmt.getLong(_columnIndexOfUploaded).toInt()
                    // Any nonzero stored integer counts as uploaded: 0 gives false, while 1 or 2
                    // both give true.
                    _tmpUploaded = _tmp != 0
                    // Arguments are passed by position, so their order must match the
                    // ProgressEventEntity constructor.
                    _result = app.db.dao.ProgressEventEntity(_tmpProgresseventId,_tmpMid,_tmpEventtime,_tmpEventtype,_tmpGps,_tmpUploaded)
                } else {
                    _result = null
                }
                // The cast only widens the typed result so that every branch of the when yields
                // Any?.
                _result as Any?
            } finally {
                _stmt.close()
            }
        }
        1 -> {
            // Marks one reads-extra row as uploaded. The uploaded=0 condition means a repeat call,
            // or an unknown extraid, changes no rows and raises no error.
            val _stmt = (input as DbConnection).prepare("UPDATE readsextras SET uploaded = 1 WHERE uploaded=0 and extraid = ?")
            try {
                var _argIndex = 1
                _stmt.bindLong(_argIndex, key.toLong())
                // A single step runs the update, and there are no result rows to read.
                _stmt.step()
            } finally {
                _stmt.close()
            }
            // Null is simply this branch's result, not a failure signal; database errors surface
            // as exceptions.
            null
        }
        2 -> {
            // Loads one reads-extra row by extraid, or null when none matches.
            val _stmt = (input as DbConnection).prepare("SELECT * FROM readsextras WHERE extraid = ?")
            try {
                var _argIndex = 1
                _stmt.bindLong(_argIndex, key.toLong())
                val _columnIndexOfExtraid = getColumnIndexOrThrow(_stmt, "extraid")
                val _columnIndexOfReadid = getColumnIndexOrThrow(_stmt, "readid")
                val _columnIndexOfExtra = getColumnIndexOrThrow(_stmt, "extra")
                val _columnIndexOfCompletiontime = getColumnIndexOrThrow(_stmt, "completiontime")
                val _columnIndexOfType = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfUploaded = getColumnIndexOrThrow(_stmt, "uploaded")
                val _result: app.db.dao.ReadExtra?
                if (_stmt.step()) {
                    val _tmpExtraid: kotlin.Int?
                    if (_stmt.isNull(_columnIndexOfExtraid)) {
                        _tmpExtraid = null
                    } else {
                        _tmpExtraid = _stmt.getLong(_columnIndexOfExtraid).toInt()
                    }
                    val _tmpReadid: kotlin.Int?
                    if (_stmt.isNull(_columnIndexOfReadid)) {
                        _tmpReadid = null
                    } else {
                        _tmpReadid = _stmt.getLong(_columnIndexOfReadid).toInt()
                    }
                    val _tmpExtra: kotlin.ByteArray?
                    if (_stmt.isNull(_columnIndexOfExtra)) {
                        _tmpExtra = null
                    } else {
                        // The extra column is read as raw bytes and handed to ReadExtra without
                        // any decoding.
                        _tmpExtra = _stmt.getBlob(_columnIndexOfExtra)
                    }
                    val _tmpCompletiontime: kotlin.String?
                    if (_stmt.isNull(_columnIndexOfCompletiontime)) {
                        _tmpCompletiontime = null
                    } else {
                        _tmpCompletiontime = _stmt.getText(_columnIndexOfCompletiontime)
                    }
                    val _tmpType: kotlin.String?
                    if (_stmt.isNull(_columnIndexOfType)) {
                        _tmpType = null
                    } else {
                        _tmpType = _stmt.getText(_columnIndexOfType)
                    }
                    val _tmpUploaded: kotlin.Boolean
                    val _tmp: kotlin.Int
                    _tmp = _stmt.getLong(_columnIndexOfUploaded).toInt()
                    _tmpUploaded = _tmp != 0
                    _result = app.db.dao.ReadExtra(_tmpExtraid,_tmpReadid,_tmpExtra,_tmpCompletiontime,_tmpType,_tmpUploaded)
                } else {
                    _result = null
                }
                _result as Any?
            } finally {
                _stmt.close()
            }
        }
        3 -> {
            // Reports whether a read is uploaded. A missing readid also gives false, so callers
            // cannot tell an absent read from one not yet uploaded.
            val _stmt = (input as DbConnection).prepare("SELECT uploaded FROM reads WHERE readid = ?")
            try {
                var _argIndex = 1
                _stmt.bindLong(_argIndex, key.toLong())
                val _result: kotlin.Boolean
                if (_stmt.step()) {
                    val _tmp: kotlin.Int
                    // Column 0 is the only selected column, so no lookup by name is needed.
                    _tmp = _stmt.getLong(0).toInt()
                    _result = _tmp != 0
                } else {
                    _result = false
                }
                _result as Any?
            } finally {
                _stmt.close()
            }
        }
        4 -> {
            // Counts this mid's reads that are neither uploaded nor deleted.
            val _stmt = (input as DbConnection).prepare("SELECT COUNT(*) FROM reads WHERE mid = ? AND uploaded=0 AND deleted=0")
            try {
                var _argIndex = 1
                _stmt.bindLong(_argIndex, key.toLong())
                val _result: kotlin.Int
                // COUNT(*) returns one row even when nothing matches, giving 0 in that case; the
                // else branch is only a fallback.
                if (_stmt.step()) {
                    _result = _stmt.getLong(0).toInt()
                } else {
                    _result = 0
                }
                _result as Any?
            } finally {
                _stmt.close()
            }
        }
        5 -> {
            // Picks the non-deleted read for this mid with the latest readtime. LIMIT 1 keeps one
            // row, and when two reads share a readtime SQLite decides which one comes first.
            val _stmt = (input as DbConnection).prepare("SELECT readId FROM reads WHERE deleted=0 AND mid = ? ORDER BY readtime DESC LIMIT 1")
            try {
                var _argIndex = 1
                _stmt.bindLong(_argIndex, key.toLong())
                val _result: kotlin.Int?
                if (_stmt.step()) {
                    val _tmp: kotlin.Int?
                    if (_stmt.isNull(0)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(0).toInt()
                    }
                    _result = _tmp
                } else {
                    // No matching read gives null, the same result as a row whose readId is NULL.
                    _result = null
                }
                _result as Any?
            } finally {
                _stmt.close()
            }
        }
        6 -> {
            // Marks one read as uploaded only if it is not already, so a second call updates no
            // rows.
            val _stmt = (input as DbConnection).prepare("UPDATE reads SET uploaded=1 WHERE uploaded=0 AND readid=?")
            try {
                var _argIndex = 1
                _stmt.bindLong(_argIndex, key.toLong())
                _stmt.step()
            } finally {
                _stmt.close()
            }
            null
        }
        7 -> {
            // Returns every non-deleted readId for this mid in no guaranteed order, because the
            // query has no ORDER BY.
            val _stmt = (input as DbConnection).prepare("SELECT readId FROM reads WHERE deleted=0 AND mid = ?")
            try {
                var _argIndex = 1
                _stmt.bindLong(_argIndex, key.toLong())
                // The list starts empty, so no match yields an empty list rather than null; NULL
                // ids are kept as null entries.
                val _result: kotlin.collections.MutableList<kotlin.Int?> = mutableListOf()
                while (_stmt.step()) {
                    val _item: kotlin.Int?
                    if (_stmt.isNull(0)) {
                        _item = null
                    } else {
                        _item = _stmt.getLong(0).toInt()
                    }
                    _result.add(_item)
                }
                _result as Any?
            } finally {
                _stmt.close()
            }
        }
        8 -> {
            // Counts every read for this mid, including deleted and uploaded ones, unlike the
            // count in kind 4.
            val _stmt = (input as DbConnection).prepare("SELECT COUNT(*) FROM reads WHERE mid = ?")
            try {
                var _argIndex = 1
                _stmt.bindLong(_argIndex, key.toLong())
                val _result: kotlin.Int
                if (_stmt.step()) {
                    _result = _stmt.getLong(0).toInt()
                } else {
                    _result = 0
                }
                _result as Any?
            } finally {
                _stmt.close()
            }
        }
        9 -> {
            // Soft-deletes a read by setting its flag. The row stays, so kinds 5 and 7 stop
            // returning it, while kind 8 still counts it and kind 3 still reads its uploaded flag.
            val _stmt = (input as DbConnection).prepare("update reads set deleted = 1 where readid = ?")
            try {
                var _argIndex = 1
                _stmt.bindLong(_argIndex, key.toLong())
                _stmt.step()
            } finally {
                _stmt.close()
            }
            null
        }
        10 -> {
            // Loads one survey-info row by its id, or null when none matches.
            val _stmt = (input as DbConnection).prepare("select * from surveyinfo WHERE surveyinfoid = ?")
            try {
                var _argIndex = 1
                _stmt.bindLong(_argIndex, key.toLong())
                val _columnIndexOfSurveyinfoid = getColumnIndexOrThrow(_stmt, "surveyinfoid")
                val _columnIndexOfMid = getColumnIndexOrThrow(_stmt, "mid")
                val _columnIndexOfReadid = getColumnIndexOrThrow(_stmt, "readid")
                val _columnIndexOfType = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfUploaded = getColumnIndexOrThrow(_stmt, "uploaded")
                val _result: app.db.dao.SurveyInfo?
                if (_stmt.step()) {
                    val _tmpSurveyinfoid: kotlin.Int?
                    if (_stmt.isNull(_columnIndexOfSurveyinfoid)) {
                        _tmpSurveyinfoid = null
                    } else {
                        _tmpSurveyinfoid = _stmt.getLong(_columnIndexOfSurveyinfoid).toInt()
                    }
                    val _tmpMid: kotlin.Int
                    _tmpMid = _stmt.getLong(_columnIndexOfMid).toInt()
                    val _tmpReadid: kotlin.Int?
                    if (_stmt.isNull(_columnIndexOfReadid)) {
                        _tmpReadid = null
                    } else {
                        _tmpReadid = _stmt.getLong(_columnIndexOfReadid).toInt()
                    }
                    val _tmpType: kotlin.String?
                    if (_stmt.isNull(_columnIndexOfType)) {
                        _tmpType = null
                    } else {
                        _tmpType = _stmt.getText(_columnIndexOfType)
                    }
                    val _tmpUploaded: kotlin.Boolean
                    val _tmp: kotlin.Int
                    _tmp = _stmt.getLong(_columnIndexOfUploaded).toInt()
                    _tmpUploaded = _tmp != 0
                    _result = app.db.dao.SurveyInfo(_tmpSurveyinfoid,_tmpMid,_tmpReadid,_tmpType,_tmpUploaded)
                } else {
                    _result = null
                }
                _result as Any?
            } finally {
                _stmt.close()
            }
        }
        11 -> {
            // Flags one survey-info row as uploaded only if it was not already, so repeat calls
            // change nothing.
            val _stmt = (input as DbConnection).prepare("UPDATE surveyinfo SET uploaded = 1 WHERE uploaded=0 and surveyinfoid = ?")
            try {
                var _argIndex = 1
                _stmt.bindLong(_argIndex, key.toLong())
                _stmt.step()
            } finally {
                _stmt.close()
            }
            null
        }
        12 -> {
            // Unlike kind 10, this filters by mid and gathers every matching row into a list,
            // which is empty when none match.
            val _stmt = (input as DbConnection).prepare("SELECT * FROM surveyinfo WHERE mid = ?")
            try {
                var _argIndex = 1
                _stmt.bindLong(_argIndex, key.toLong())
                val _columnIndexOfSurveyinfoid = getColumnIndexOrThrow(_stmt, "surveyinfoid")
                val _columnIndexOfMid = getColumnIndexOrThrow(_stmt, "mid")
                val _columnIndexOfReadid = getColumnIndexOrThrow(_stmt, "readid")
                val _columnIndexOfType = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfUploaded = getColumnIndexOrThrow(_stmt, "uploaded")
                val _result: kotlin.collections.MutableList<app.db.dao.SurveyInfo> = mutableListOf()
                // Each step advances to the next row until the result set ends, reusing the column
                // positions found above for every row.
                while (_stmt.step()) {
                    val _item: app.db.dao.SurveyInfo
                    val _tmpSurveyinfoid: kotlin.Int?
                    if (_stmt.isNull(_columnIndexOfSurveyinfoid)) {
                        _tmpSurveyinfoid = null
                    } else {
                        _tmpSurveyinfoid = _stmt.getLong(_columnIndexOfSurveyinfoid).toInt()
                    }
                    val _tmpMid: kotlin.Int
                    _tmpMid = _stmt.getLong(_columnIndexOfMid).toInt()
                    val _tmpReadid: kotlin.Int?
                    if (_stmt.isNull(_columnIndexOfReadid)) {
                        _tmpReadid = null
                    } else {
                        _tmpReadid = _stmt.getLong(_columnIndexOfReadid).toInt()
                    }
                    val _tmpType: kotlin.String?
                    if (_stmt.isNull(_columnIndexOfType)) {
                        _tmpType = null
                    } else {
                        _tmpType = _stmt.getText(_columnIndexOfType)
                    }
                    val _tmpUploaded: kotlin.Boolean
                    val _tmp: kotlin.Int
                    _tmp = _stmt.getLong(_columnIndexOfUploaded).toInt()
                    _tmpUploaded = _tmp != 0
                    _item = app.db.dao.SurveyInfo(_tmpSurveyinfoid,_tmpMid,_tmpReadid,_tmpType,_tmpUploaded)
                    _result.add(_item)
                }
                _result as Any?
            } finally {
                _stmt.close()
            }
        }
        13 -> {
            // Loads one user action by its id, or null when none matches.
            val _stmt = (input as DbConnection).prepare("select * from useractions WHERE useractionid = ?")
            try {
                var _argIndex = 1
                _stmt.bindLong(_argIndex, key.toLong())
                val _columnIndexOfUseractionid = getColumnIndexOrThrow(_stmt, "useractionid")
                val _columnIndexOfUserid = getColumnIndexOrThrow(_stmt, "userid")
                val _columnIndexOfActiondata = getColumnIndexOrThrow(_stmt, "actiondata")
                val _columnIndexOfActioninfo = getColumnIndexOrThrow(_stmt, "actioninfo")
                val _columnIndexOfActiontime = getColumnIndexOrThrow(_stmt, "actiontime")
                val _columnIndexOfType = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfUploaded = getColumnIndexOrThrow(_stmt, "uploaded")
                val _result: app.db.dao.UserActionEntity?
                if (_stmt.step()) {
                    val _tmpUseractionid: kotlin.Int?
                    if (_stmt.isNull(_columnIndexOfUseractionid)) {
                        _tmpUseractionid = null
                    } else {
                        _tmpUseractionid = _stmt.getLong(_columnIndexOfUseractionid).toInt()
                    }
                    val _tmpUserid: kotlin.String?
                    if (_stmt.isNull(_columnIndexOfUserid)) {
                        _tmpUserid = null
                    } else {
                        _tmpUserid = _stmt.getText(_columnIndexOfUserid)
                    }
                    val _tmpActiondata: kotlin.ByteArray?
                    if (_stmt.isNull(_columnIndexOfActiondata)) {
                        _tmpActiondata = null
                    } else {
                        // actiondata is kept as raw bytes, while the other columns are read as
                        // text.
                        _tmpActiondata = _stmt.getBlob(_columnIndexOfActiondata)
                    }
                    val _tmpActioninfo: kotlin.String?
                    if (_stmt.isNull(_columnIndexOfActioninfo)) {
                        _tmpActioninfo = null
                    } else {
                        _tmpActioninfo = _stmt.getText(_columnIndexOfActioninfo)
                    }
                    val _tmpActiontime: kotlin.String?
                    if (_stmt.isNull(_columnIndexOfActiontime)) {
                        _tmpActiontime = null
                    } else {
                        _tmpActiontime = _stmt.getText(_columnIndexOfActiontime)
                    }
                    val _tmpType: kotlin.String?
                    if (_stmt.isNull(_columnIndexOfType)) {
                        _tmpType = null
                    } else {
                        _tmpType = _stmt.getText(_columnIndexOfType)
                    }
                    val _tmpUploaded: kotlin.Boolean
                    val _tmp: kotlin.Int
                    _tmp = _stmt.getLong(_columnIndexOfUploaded).toInt()
                    _tmpUploaded = _tmp != 0
                    _result = app.db.dao.UserActionEntity(_tmpUseractionid,_tmpUserid,_tmpActiondata,_tmpActioninfo,_tmpActiontime,_tmpType,_tmpUploaded)
                } else {
                    _result = null
                }
                _result as Any?
            } finally {
                _stmt.close()
            }
        }
        14 -> {
            // Sets uploaded to 1 for this action with no uploaded=0 condition, so rows already
            // flagged are rewritten with the same value.
            val _stmt = (input as DbConnection).prepare("UPDATE useractions SET uploaded=1 WHERE useractionid = ?")
            try {
                var _argIndex = 1
                _stmt.bindLong(_argIndex, key.toLong())
                _stmt.step()
            } finally {
                _stmt.close()
            }
            null
        }
        15 -> {
            // Loads one workflow by its id, or null when none matches.
            val _stmt = (input as DbConnection).prepare("select * from workflows where workflowid = ?")
            try {
                var _argIndex = 1
                _stmt.bindLong(_argIndex, key.toLong())
                val _columnIndexOfWorkflowid = getColumnIndexOrThrow(_stmt, "workflowid")
                val _columnIndexOfTitle = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfSteps = getColumnIndexOrThrow(_stmt, "steps")
                val _columnIndexOfValidationtrigger = getColumnIndexOrThrow(_stmt, "validationtrigger")
                val _columnIndexOfOrdering = getColumnIndexOrThrow(_stmt, "ordering")
                val _columnIndexOfOnlymanualreads = getColumnIndexOrThrow(_stmt, "onlymanualreads")
                val _result: app.db.dao.Workflow?
                if (_stmt.step()) {
                    val _tmpWorkflowid: kotlin.Int
                    // workflowid is read as a non-null Int with no null check, unlike the id
                    // columns of the other entities here.
                    _tmpWorkflowid = _stmt.getLong(_columnIndexOfWorkflowid).toInt()
                    val _tmpTitle: kotlin.String?
                    if (_stmt.isNull(_columnIndexOfTitle)) {
                        _tmpTitle = null
                    } else {
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    }
                    val _tmpSteps: kotlin.String?
                    if (_stmt.isNull(_columnIndexOfSteps)) {
                        _tmpSteps = null
                    } else {
                        _tmpSteps = _stmt.getText(_columnIndexOfSteps)
                    }
                    val _tmpValidationtrigger: kotlin.String?
                    if (_stmt.isNull(_columnIndexOfValidationtrigger)) {
                        _tmpValidationtrigger = null
                    } else {
                        _tmpValidationtrigger = _stmt.getText(_columnIndexOfValidationtrigger)
                    }
                    val _tmpOrdering: kotlin.Int?
                    if (_stmt.isNull(_columnIndexOfOrdering)) {
                        _tmpOrdering = null
                    } else {
                        _tmpOrdering = _stmt.getLong(_columnIndexOfOrdering).toInt()
                    }
                    val _tmpOnlymanualreads: kotlin.Boolean
                    val _tmp: kotlin.Int
                    _tmp = _stmt.getLong(_columnIndexOfOnlymanualreads).toInt()
                    // onlymanualreads is stored as an integer and mapped with the same rule as the
                    // uploaded flags: nonzero means true.
                    _tmpOnlymanualreads = _tmp != 0
                    _result = app.db.dao.Workflow(_tmpWorkflowid,_tmpTitle,_tmpSteps,_tmpValidationtrigger,_tmpOrdering,_tmpOnlymanualreads)
                } else {
                    _result = null
                }
                _result as Any?
            } finally {
                _stmt.close()
            }
        }
        // Compares the row's mid with key and returns the sign. For example, mid 3 against key 5
        // is negative, mid 5 gives zero, and mid 8 is positive.
        16 -> (input as app.db.dao.ReadMidEntity).mid.compareTo(key)
        // A null mid is treated as -1, so it compares below any key of 0 or more and as equal when
        // key is -1.
        17 -> ((input as ReadEntity).mid ?: -1).compareTo(key)
        // Returns firstItemIndex minus key. For example, with key 5, a firstItemIndex of 7 gives 2
        // and one of 3 gives -2.
        18 -> (input as androidx.compose.foundation.lazy.grid.Z_2.a_2).firstItemIndex - key
        // Uses the same difference rule on index: index 4 with key 4 gives 0.
        19 -> (input as androidx.compose.foundation.lazy.staggeredgrid.j_2).index - key
        20 -> {
            // The cast only checks that input is a non-null Int. Its value is ignored, and key is
            // returned for every input that passes.
            input as kotlin.Int
            key
        }
        21 -> {
            input as SemanticsPropertyReceiver
            // traversalIndex is key plus 1, so key 3 gives 4.0; among siblings, lower traversal
            // indexes are visited first.
            input.traversalIndex = key.toFloat() + 1f
            Unit
        }
        22 -> {
            input as SemanticsPropertyReceiver
            // The offset is 12 rather than 1, so for the same key this node is traversed after one
            // set by kind 21; key 3 gives 15.0.
            input.traversalIndex = key.toFloat() + 12f
            Unit
        }
        23 -> {
            input as SqliteDb
            // Passes key straight to the database object and returns Unit.
            input.setMaxSqlCacheSize(key)
            Unit
        }
        24 -> {
            input as SqliteDb
            // As in kind 23, the result is Unit whatever setVersion does.
            input.setVersion(key)
            Unit
        }
        25 -> {
            input as SqliteDb
            // Unlike kinds 23 and 24, whatever needUpgrade(key) returns becomes this call's
            // result.
            input.needUpgrade(key)
        }
        26 -> {
            input as SemanticsScope
            // In this branch, in kinds 27 and 28 and in the fallback, key is stored under a named
            // semantics key, and the call's result is whatever addSemanticsKeyValue returns.
            input.addSemanticsKeyValue(SemanticsKeys.torteTixTerminalFailureTime, key)
        }
        27 -> {
            input as SemanticsScope
            input.addSemanticsKeyValue(SemanticsKeys.torteTixTerminalFailureSerial, key)
        }
        28 -> {
            input as SemanticsScope
            input.addSemanticsKeyValue(SemanticsKeys.torteTixTerminalFailureDescription, key)
        }
        else -> {
            input as SemanticsScope
            // Any kind not listed above, such as 29 or -1, lands here and writes the same
            // semantics key as kind 27.
            input.addSemanticsKeyValue(SemanticsKeys.torteTixTerminalFailureSerial, key)
        }
    }
}
