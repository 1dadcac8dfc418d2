/*
 * Packs many small database and model operations behind one ValueCallback, so one class can be
 * passed wherever a single-argument callback is expected. The selector fixed at construction picks
 * the branch in invoke, which casts the untyped input to what that branch needs: a database, a raw
 * connection for fixed SQL, a prepared statement, a config or a model value. Branches that prepare
 * their own statement close it in a finally block. Branches handed a statement leave closing it to
 * the caller.
 */
package app.db.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import callback.ValueCallback
import com.norvezo.common.flow.IndexFlowResult
import com.norvezo.common.model.Meter
import com.norvezo.common.model.UnfilteredRouteItems
import com.norvezo.common.model.dao.MeterDao
import com.norvezo.common.model.route.EmptyRouteScenario
import com.norvezo.common.reading.bridetra.BridetraReadParser
import com.norvezo.reader.db.AppDatabase
import com.norvezo.reader.db.ReaderTableName
import com.norvezo.reader.db.sync.TableDependencyConfig
import format.ArrayReader

/** Runs one of several small database and model callbacks, chosen by [selector]. */
class RoomQueryDispatcher(
    @JvmField val selector: Int,
) : ValueCallback {
    /**
     * An input of the wrong type throws ClassCastException at the cast. Any selector outside 0 to
     * 28, negatives included, falls to the byte-formatting branch at the end.
     */
    override fun invoke(input: Any): Any? = when (selector) {
        0 -> ReaderTableName.daoFor(input as AppDatabase)
        1 -> {
            val st = (input as SQLiteConnection).prepare("SELECT routeDataId FROM routedata")
            try {
                val out = ArrayList<Int?>()
                while (st.step()) {
                    // Each id is read as a Long and narrowed to Int. A NULL column becomes a null
                    // element, and an empty table yields an empty list.
                    out.add(if (st.isNull(0)) null else st.getLong(0).toInt())
                }
                out
            } finally {
                st.close()
            }
        }
        2 -> {
            // One step runs a DELETE to completion, and the branch returns null rather than the
            // step result; selectors 3, 7 and 8 follow the same pattern for their tables.
            val st = (input as SQLiteConnection).prepare("delete from routedata")
            try {
                st.step()
            } finally {
                st.close()
            }
            null
        }
        3 -> {
            val st = (input as SQLiteConnection).prepare("delete from routeitems")
            try {
                st.step()
            } finally {
                st.close()
            }
            null
        }
        4 -> {
            // Clears readFlags on every routeitems row; there is no WHERE clause.
            val st = (input as SQLiteConnection).prepare("UPDATE routeitems set readFlags=0")
            try {
                st.step()
            } finally {
                st.close()
            }
            null
        }
        5 -> {
            val st = (input as SQLiteConnection).prepare("select count(*) from surveyinfo")
            try {
                // count(*) always returns one row, so the 0 fallback applies only if step yields
                // no row.
                if (st.step()) st.getLong(0).toInt() else 0
            } finally {
                st.close()
            }
        }
        6 -> {
            val st = (input as SQLiteConnection).prepare("SELECT COUNT(*) FROM surveyinfo WHERE uploaded=0")
            try {
                if (st.step()) st.getLong(0).toInt() else 0
            } finally {
                st.close()
            }
        }
        7 -> {
            val st = (input as SQLiteConnection).prepare("delete from surveyinfo")
            try {
                st.step()
            } finally {
                st.close()
            }
            null
        }
        8 -> {
            val st = (input as SQLiteConnection).prepare("DELETE FROM useractions")
            try {
                st.step()
            } finally {
                st.close()
            }
            null
        }
        9 -> {
            val st = (input as SQLiteConnection).prepare("SELECT COUNT(*) from useractions WHERE uploaded = 0")
            try {
                if (st.step()) st.getLong(0).toInt() else 0
            } finally {
                st.close()
            }
        }
        10 -> {
            val st = (input as SQLiteConnection).prepare("select count(*) from useractions")
            try {
                if (st.step()) st.getLong(0).toInt() else 0
            } finally {
                st.close()
            }
        }
        11 -> {
            val st = (input as SQLiteConnection).prepare("SELECT * FROM useractions")
            try {
                // Column positions are looked up by name once, before the loop, so the column
                // order of SELECT * does not matter; a missing column throws before any row is
                // read.
                val cUserActionId = getColumnIndexOrThrow(st, "useractionid")
                val cUserId = getColumnIndexOrThrow(st, "userid")
                val cActionData = getColumnIndexOrThrow(st, "actiondata")
                val cInfo = getColumnIndexOrThrow(st, "actioninfo")
                val cActionTime = getColumnIndexOrThrow(st, "actiontime")
                val cType = getColumnIndexOrThrow(st, "type")
                val cUploaded = getColumnIndexOrThrow(st, "uploaded")
                val out = ArrayList<UserActionEntity>()
                while (st.step()) {
                    val userActionId = if (st.isNull(cUserActionId)) null else st.getLong(cUserActionId).toInt()
                    val userId = if (st.isNull(cUserId)) null else st.getText(cUserId)
                    val actionData = if (st.isNull(cActionData)) null else st.getBlob(cActionData)
                    val info = if (st.isNull(cInfo)) null else st.getText(cInfo)
                    val actionTime = if (st.isNull(cActionTime)) null else st.getText(cActionTime)
                    val type = if (st.isNull(cType)) null else st.getText(cType)
                    // Read without a NULL check, unlike the other columns; any nonzero value
                    // counts as uploaded, so 1 gives true and 0 gives false.
                    val uploaded = st.getLong(cUploaded).toInt() != 0
                    out.add(
                        UserActionEntity(
                            userActionId = userActionId,
                            userId = userId,
                            actionData = actionData,
                            info = info,
                            actionTime = actionTime,
                            type = type,
                            uploaded = uploaded,
                        ),
                    )
                }
                out
            } finally {
                st.close()
            }
        }
        12 -> TableDependencyConfig.uploadOrder(input as TableDependencyConfig)
        13 -> TableDependencyConfig.getDependencies(input as TableDependencyConfig)
        14 -> {
            // Only the type check runs; the statement is not stepped and the branch returns Unit.
            input as SQLiteStatement
            Unit
        }
        15 -> {
            val statement = input as SQLiteStatement
            // Returns the Boolean from step, which is true when a row is available.
            statement.step()
        }
        16 -> {
            val statement = input as SQLiteStatement
            // Collects the first column of every row, narrowed to Int; duplicates collapse, so
            // rows 3, 3 and 5 give the set {3, 5}.
            buildSet {
                while (statement.step()) {
                    add(statement.getLong(0).toInt())
                }
            }
        }
        17 -> {
            // Like selector 14, only the cast runs, but this branch returns null.
            input as SupportSQLiteDatabase
            null
        }
        // Returns the first column of the first result row as a long.
        18 -> (input as SupportSQLiteStatement).simpleQueryForLong()
        19 -> (input as SupportSQLiteStatement).simpleQueryForString()
        // Returns the number of rows the UPDATE or DELETE changed.
        20 -> (input as SupportSQLiteStatement).executeUpdateDelete()
        // Returns the new row id, or -1 if the insert failed.
        21 -> (input as SupportSQLiteStatement).executeInsert()
        22 -> (input as SupportSQLiteStatement).execute()
        23 -> IndexFlowResult.HistoricFlowsMetaData.DoubleArrayFormatSerializer.convert(input as ArrayReader)
        24 -> UnfilteredRouteItems.acceptAll(input as RouteItem)
        25 -> MeterDao.getMeterMid(input as Meter)
        26 -> EmptyRouteScenario.scenarioForFlag(input as Boolean)
        27 -> EmptyRouteScenario.scenarioWithFlag(input as Boolean)
        28 -> EmptyRouteScenario.scenarioWithoutFlag(input as Boolean)
        else -> BridetraReadParser.formatByte(input as Byte)
    }
}
