/*
 * Runs one of 28 fixed operations picked by kind against the object handed to invoke, with arg as
 * the only input value. Kinds 0 to 12 prepare a SQL statement on a SQLiteConnection, bind arg as
 * its single parameter, and turn the rows into an entity, a list, a count, a flag or null. Kinds
 * 13, 14 and the fallback compare arg with a field of the passed object, and 15 to 17 set or query
 * a SupportSQLiteDatabase. Kinds 18 to 26 build a LoadingView, test a route item or add a
 * semantics entry. Both properties are read-only, so an instance always performs the same
 * operation, and the caller must pass the context type that its kind casts to.
 */
package app.db.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase
import com.norvezo.reader.db.ReadEntity
import functions.ValueCallback

/**
 * One callback whose behaviour is picked by [kind]; [arg] is the id or value
 * each variant works with.
 */
class DatabaseQuery2 (
    val arg: Int,
    val kind: Int
) : ValueCallback {

    /**
     * The first cast in each branch fixes what innerContext must be; a mismatched object throws
     * ClassCastException before any work is done. A kind outside 0 to 26, including a negative
     * one, falls to the image-id check.
     */
    override fun invoke(innerContext: Any?): Any? {
        // The value is widened once because bindLong takes a Long; the later argL.toInt() calls
        // give back exactly arg.
        val argL: Long = arg.toLong()
        when (kind) {

            // SELECT * FROM readsextras WHERE extraid = ?  →  ReadExtraEntity?
            0 -> return run {
                // The statement owns native resources, so every SQL branch pairs prepare with a
                // close in finally, which also runs when binding, column lookup or a read throws.
                val statement = (innerContext as SQLiteConnection).prepare("SELECT * FROM readsextras WHERE extraid = ?")
                try {
                    // Parameter positions are 1-based, so 1 is the lone placeholder.
                    statement.bindLong(1, argL)
                    // Columns are found by name in the SELECT * result, so table column order does
                    // not matter; a missing column throws before any row is stepped.
                    val extraIdIndex = getColumnIndexOrThrow(statement, "extraid")
                    val readIdIndex = getColumnIndexOrThrow(statement, "readid")
                    val extraIndex = getColumnIndexOrThrow(statement, "extra")
                    val completionTimeIndex = getColumnIndexOrThrow(statement, "completiontime")
                    val typeIndex = getColumnIndexOrThrow(statement, "type")
                    val uploadedIndex = getColumnIndexOrThrow(statement, "uploaded")
                    // Stays null when step() finds no row, so an unknown extraid gives null rather
                    // than an exception.
                    var result: ReadExtraEntity? = null
                    // Only the first row is read; a second row with the same extraid would be
                    // ignored.
                    if (statement.step()) {
                        // Each nullable column is tested with isNull before reading, and 64-bit
                        // integers are narrowed with toInt, which keeps the low 32 bits.
                        val extraId = if (statement.isNull(extraIdIndex)) null else statement.getLong(extraIdIndex).toInt()
                        val readId = if (statement.isNull(readIdIndex)) null else statement.getLong(readIdIndex).toInt()
                        // The blob comes back as a byte array and text columns as Strings.
                        val extra = if (statement.isNull(extraIndex)) null else statement.getBlob(extraIndex)
                        val completionTime = if (statement.isNull(completionTimeIndex)) null else statement.getText(completionTimeIndex)
                        val type = if (statement.isNull(typeIndex)) null else statement.getText(typeIndex)
                        // uploaded is read without a null check and turned into a Boolean: 0 gives
                        // false, and any other value, such as 1 or 2, gives true.
                        val uploaded = statement.getLong(uploadedIndex).toInt() != 0
                        result = ReadExtraEntity(extraId, readId, extra, completionTime, type, uploaded)
                    }
                    // The value of the try block becomes the result of run, and close in finally
                    // does not change it.
                    result
                } finally {
                    statement.close()
                }
            }

            // SELECT uploaded FROM reads WHERE readid = ?  →  Boolean
            1 -> return run {
                // Reads the single flag column, so index 0 is used directly instead of a name
                // lookup.
                val statement = (innerContext as SQLiteConnection).prepare("SELECT uploaded FROM reads WHERE readid = ?")
                try {
                    statement.bindLong(1, argL)
                    // The && stops at a missing row and gives false without reading the column; a
                    // row holding 1 gives true.
                    statement.step() && statement.getLong(0).toInt() != 0
                } finally {
                    statement.close()
                }
            }

            // SELECT COUNT(*) FROM reads WHERE mid = ? AND uploaded=0 AND deleted=0  →  Int
            2 -> return run {
                // The filter counts only rows that are neither uploaded nor deleted for this mid.
                val statement = (innerContext as SQLiteConnection)
                        .prepare("SELECT COUNT(*) FROM reads WHERE mid = ? AND uploaded=0 AND deleted=0")
                try {
                    statement.bindLong(1, argL)
                    // COUNT(*) always yields one row, so the else 0 branch is only a fallback; a
                    // count of 3 returns 3.
                    if (statement.step()) statement.getLong(0).toInt() else 0
                } finally {
                    statement.close()
                }
            }

            // SELECT readId FROM reads WHERE deleted=0 AND mid = ? ORDER BY readtime DESC LIMIT 1  →  Int?
            3 -> return run {
                // Ordering by readtime descending with LIMIT 1 picks the newest non-deleted read
                // for this mid.
                val statement = (innerContext as SQLiteConnection)
                        .prepare("SELECT readId FROM reads WHERE deleted=0 AND mid = ? ORDER BY readtime DESC LIMIT 1")
                try {
                    statement.bindLong(1, argL)
                    // Gives null both when no row matches and when the matched readId is NULL.
                    if (statement.step() && !statement.isNull(0)) statement.getLong(0).toInt() else null
                } finally {
                    statement.close()
                }
            }

            // UPDATE reads SET uploaded=1 WHERE uploaded=0 AND readid=?
            4 -> return run {
                // The uploaded=0 condition leaves rows that already have uploaded set unchanged.
                val statement = (innerContext as SQLiteConnection).prepare("UPDATE reads SET uploaded=1 WHERE uploaded=0 AND readid=?")
                try {
                    statement.bindLong(1, argL)
                    // For an UPDATE, one step() runs the whole statement; its Boolean result is
                    // discarded.
                    statement.step()
                } finally {
                    statement.close()
                }
                // The branch returns null no matter how many rows changed, so callers cannot tell
                // a match from a miss.
                null
            }

            // SELECT readId FROM reads WHERE deleted=0 AND mid = ?  →  List<Int?>
            5 -> return run {
                // With no ORDER BY, the list order is whatever order SQLite returns the rows in.
                val statement = (innerContext as SQLiteConnection).prepare("SELECT readId FROM reads WHERE deleted=0 AND mid = ?")
                try {
                    statement.bindLong(1, argL)
                    // An mid with no non-deleted reads gives an empty list, not null.
                    val list = ArrayList<Int?>()
                    while (statement.step()) {
                        // A NULL readId is kept as a null entry, so the list size always equals
                        // the number of matching rows.
                        list.add(if (statement.isNull(0)) null else statement.getLong(0).toInt())
                    }
                    list
                } finally {
                    statement.close()
                }
            }

            // update reads set deleted = 1 where readid = ?
            6 -> return run {
                // Sets a flag rather than removing the row; kinds 3 and 5 filter on deleted=0, so
                // a read marked here drops out of both.
                val statement = (innerContext as SQLiteConnection).prepare("update reads set deleted = 1 where readid = ?")
                try {
                    statement.bindLong(1, argL)
                    statement.step()
                } finally {
                    statement.close()
                }
                // As with the other updates, the caller gets null whether or not readid existed.
                null
            }

            // select * from surveyinfo WHERE surveyinfoid = ?  →  SurveyInfo?
            7 -> return run {
                // Same lookup-then-step pattern as kind 0, mapping one surveyinfo row or giving
                // null.
                val statement = (innerContext as SQLiteConnection).prepare("select * from surveyinfo WHERE surveyinfoid = ?")
                try {
                    statement.bindLong(1, argL)
                    val surveyInfoIdIndex = getColumnIndexOrThrow(statement, "surveyinfoid")
                    val midIndex = getColumnIndexOrThrow(statement, "mid")
                    val readIdIndex = getColumnIndexOrThrow(statement, "readid")
                    val typeIndex = getColumnIndexOrThrow(statement, "type")
                    val uploadedIndex = getColumnIndexOrThrow(statement, "uploaded")
                    var result: SurveyInfo? = null
                    // Only the first matching row is mapped.
                    if (statement.step()) {
                        val surveyInfoId = if (statement.isNull(surveyInfoIdIndex)) null else statement.getLong(surveyInfoIdIndex).toInt()
                        // mid is read without an isNull check, while the other id columns accept
                        // NULL.
                        val mid = statement.getLong(midIndex).toInt()
                        val readId = if (statement.isNull(readIdIndex)) null else statement.getLong(readIdIndex).toInt()
                        val type = if (statement.isNull(typeIndex)) null else statement.getText(typeIndex)
                        // Any non-zero value counts as uploaded.
                        val uploaded = statement.getLong(uploadedIndex).toInt() != 0
                        result = SurveyInfo(surveyInfoId, mid, readId, type, uploaded)
                    }
                    result
                } finally {
                    statement.close()
                }
            }

            // UPDATE surveyinfo SET uploaded = 1 WHERE uploaded=0 and surveyinfoid = ?
            8 -> return run {
                val statement = (innerContext as SQLiteConnection)
                        .prepare("UPDATE surveyinfo SET uploaded = 1 WHERE uploaded=0 and surveyinfoid = ?")
                try {
                    statement.bindLong(1, argL)
                    statement.step()
                } finally {
                    statement.close()
                }
                null
            }

            // SELECT * FROM surveyinfo WHERE mid = ?  →  List<SurveyInfo>
            9 -> return run {
                // Column indices are looked up once, before the loop, and reused for every row.
                val statement = (innerContext as SQLiteConnection).prepare("SELECT * FROM surveyinfo WHERE mid = ?")
                try {
                    statement.bindLong(1, argL)
                    val surveyInfoIdIndex = getColumnIndexOrThrow(statement, "surveyinfoid")
                    val midIndex = getColumnIndexOrThrow(statement, "mid")
                    val readIdIndex = getColumnIndexOrThrow(statement, "readid")
                    val typeIndex = getColumnIndexOrThrow(statement, "type")
                    val uploadedIndex = getColumnIndexOrThrow(statement, "uploaded")
                    // Stays empty when the mid has no surveys.
                    val list = ArrayList<SurveyInfo>()
                    // Each step() moves to the next row until false, so every matching row becomes
                    // one SurveyInfo in SQLite's row order.
                    while (statement.step()) {
                        val surveyInfoId = if (statement.isNull(surveyInfoIdIndex)) null else statement.getLong(surveyInfoIdIndex).toInt()
                        val mid = statement.getLong(midIndex).toInt()
                        val readId = if (statement.isNull(readIdIndex)) null else statement.getLong(readIdIndex).toInt()
                        val type = if (statement.isNull(typeIndex)) null else statement.getText(typeIndex)
                        val uploaded = statement.getLong(uploadedIndex).toInt() != 0
                        list.add(SurveyInfo(surveyInfoId, mid, readId, type, uploaded))
                    }
                    list
                } finally {
                    statement.close()
                }
            }

            // select * from useractions WHERE useractionid = ?  →  UserActionEntity?
            10 -> return run {
                // Maps at most one useractions row, giving null when useractionid is unknown.
                val statement = (innerContext as SQLiteConnection).prepare("select * from useractions WHERE useractionid = ?")
                try {
                    statement.bindLong(1, argL)
                    val userActionIdIndex = getColumnIndexOrThrow(statement, "useractionid")
                    val userIdIndex = getColumnIndexOrThrow(statement, "userid")
                    val actionDataIndex = getColumnIndexOrThrow(statement, "actiondata")
                    val actionInfoIndex = getColumnIndexOrThrow(statement, "actioninfo")
                    val actionTimeIndex = getColumnIndexOrThrow(statement, "actiontime")
                    val typeIndex = getColumnIndexOrThrow(statement, "type")
                    val uploadedIndex = getColumnIndexOrThrow(statement, "uploaded")
                    var result: UserActionEntity? = null
                    // Of the seven fields, only uploaded is read without a null test.
                    if (statement.step()) {
                        val userActionId = if (statement.isNull(userActionIdIndex)) null else statement.getLong(userActionIdIndex).toInt()
                        // userId is read as text, not as an integer like the other id columns.
                        val userId = if (statement.isNull(userIdIndex)) null else statement.getText(userIdIndex)
                        val actionData = if (statement.isNull(actionDataIndex)) null else statement.getBlob(actionDataIndex)
                        val actionInfo = if (statement.isNull(actionInfoIndex)) null else statement.getText(actionInfoIndex)
                        val actionTime = if (statement.isNull(actionTimeIndex)) null else statement.getText(actionTimeIndex)
                        val type = if (statement.isNull(typeIndex)) null else statement.getText(typeIndex)
                        // 0 gives false and any other value gives true.
                        val uploaded = statement.getLong(uploadedIndex).toInt() != 0
                        result = UserActionEntity(userActionId, userId, actionData, actionInfo, actionTime, type, uploaded)
                    }
                    result
                } finally {
                    statement.close()
                }
            }

            // UPDATE useractions SET uploaded=1 WHERE useractionid = ?
            11 -> return run {
                // There is no uploaded=0 condition here, so an already uploaded row is written
                // again with the same value.
                val statement = (innerContext as SQLiteConnection).prepare("UPDATE useractions SET uploaded=1 WHERE useractionid = ?")
                try {
                    statement.bindLong(1, argL)
                    statement.step()
                } finally {
                    statement.close()
                }
                // Returns null whatever the update affected.
                null
            }

            // select * from workflows where workflowid = ?  →  WorkflowEntity?
            12 -> return run {
                // Maps one workflows row into a WorkflowEntity, or null if none matches.
                val statement = (innerContext as SQLiteConnection).prepare("select * from workflows where workflowid = ?")
                try {
                    statement.bindLong(1, argL)
                    val workflowIdIndex = getColumnIndexOrThrow(statement, "workflowid")
                    val titleIndex = getColumnIndexOrThrow(statement, "title")
                    val stepsIndex = getColumnIndexOrThrow(statement, "steps")
                    val validationTriggerIndex = getColumnIndexOrThrow(statement, "validationtrigger")
                    val orderingIndex = getColumnIndexOrThrow(statement, "ordering")
                    val onlyManualReadsIndex = getColumnIndexOrThrow(statement, "onlymanualreads")
                    var result: WorkflowEntity? = null
                    if (statement.step()) {
                        // workflowid and onlymanualreads are read without isNull checks; the other
                        // columns become null when NULL.
                        val workflowId = statement.getLong(workflowIdIndex).toInt()
                        val title = if (statement.isNull(titleIndex)) null else statement.getText(titleIndex)
                        val steps = if (statement.isNull(stepsIndex)) null else statement.getText(stepsIndex)
                        val validationTrigger = if (statement.isNull(validationTriggerIndex)) null else statement.getText(validationTriggerIndex)
                        val ordering = if (statement.isNull(orderingIndex)) null else statement.getLong(orderingIndex).toInt()
                        // onlymanualreads 1 gives true, 0 gives false.
                        val onlyManualReads = statement.getLong(onlyManualReadsIndex).toInt() != 0
                        result = WorkflowEntity(workflowId, title, steps, validationTrigger, ordering, onlyManualReads)
                    }
                    result
                } finally {
                    statement.close()
                }
            }

            // Compares the meter's mid with arg  →  Int
            13 -> return run {
                (innerContext as MeterEntity).mid.compareTo(arg)
            }

            // Compares the read's mid (-1 when missing) with arg  →  Int
            14 -> return run {
                ((innerContext as ReadEntity).mid ?: -1).compareTo(arg)
            }

            // Sets the SQL statement cache size  →  Unit
            15 -> return run {
                ((innerContext as SupportSQLiteDatabase)).setMaxSqlCacheSize(argL.toInt())
            }

            // Sets the database version  →  Unit
            16 -> return run {
                ((innerContext as SupportSQLiteDatabase)).version = argL.toInt()
                // Assigning version is a statement with no value, so Unit is given as the result
                // of run explicitly.
                Unit
            }

            // Checks whether the database needs an upgrade to version arg  →  Boolean
            17 -> return run {
                (innerContext as SupportSQLiteDatabase).needUpgrade(argL.toInt())
            }

            // Creates a LoadingView showing arg  →  LoadingView
            18 -> return run {
                ((innerContext as android.content.Context)).let { ctx -> com.norvezo.reader.ui.views.LoadingView(ctx).also { loadingView -> (loadingView).showLoading(arg) } }
            }

            // Matches a route item against the meter id
            19 -> return run {
                // Passes arg and the route item to the activity's static check and returns
                // whatever it yields.
                com.norvezo.reader.screens.garsarel.GarsaRelActivity.isMeterWithId(argL.toInt(), (innerContext as RouteItemEntity))
            }

            // Semantics: register order
            20 -> return run {
                ((innerContext as com.norvezo.ui.theme.semantics.SemanticsScope)).addSemanticsKeyValue(com.norvezo.ui.theme.semantics.SemanticsKeys.registerOrder, com.norvezo.ui.theme.semantics.RegisterOrder(arg))
            }

            // Semantics: register input
            21 -> return run {
                ((innerContext as com.norvezo.ui.theme.semantics.SemanticsScope)).addSemanticsKeyValue(com.norvezo.ui.theme.semantics.SemanticsKeys.registerInput, com.norvezo.ui.theme.semantics.RegisterOrder(arg))
            }

            // Semantics: register consumption
            22 -> return run {
                ((innerContext as com.norvezo.ui.theme.semantics.SemanticsScope)).addSemanticsKeyValue(com.norvezo.ui.theme.semantics.SemanticsKeys.registerConsumption, com.norvezo.ui.theme.semantics.RegisterOrder(arg))
            }

            // Semantics: register flow rate
            23 -> return run {
                ((innerContext as com.norvezo.ui.theme.semantics.SemanticsScope)).addSemanticsKeyValue(com.norvezo.ui.theme.semantics.SemanticsKeys.registerFlowRate, com.norvezo.ui.theme.semantics.RegisterOrder(arg))
            }

            // Semantics: register index error
            24 -> return run {
                ((innerContext as com.norvezo.ui.theme.semantics.SemanticsScope)).addSemanticsKeyValue(com.norvezo.ui.theme.semantics.SemanticsKeys.registerIndexError, com.norvezo.ui.theme.semantics.RegisterOrder(arg))
            }

            // Semantics: register comment input
            25 -> return run {
                ((innerContext as com.norvezo.ui.theme.semantics.SemanticsScope)).addSemanticsKeyValue(com.norvezo.ui.theme.semantics.SemanticsKeys.registerCommentInput, com.norvezo.ui.theme.semantics.RegisterOrder(arg))
            }

            // Semantics: register name
            26 -> return run {
                ((innerContext as com.norvezo.ui.theme.semantics.SemanticsScope)).addSemanticsKeyValue(com.norvezo.ui.theme.semantics.SemanticsKeys.registerName, com.norvezo.ui.theme.semantics.RegisterOrder(arg))
            }

            // Whether the image has the id arg  →  Boolean
            else -> return run {
                (innerContext as com.norvezo.domain.ILocalImage).imageId == arg
            }
        }
    }
}
