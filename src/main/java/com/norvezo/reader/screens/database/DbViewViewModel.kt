/*
 * Backs a raw SQLite browser over the route's Room database. It lists the tables once at
 * construction, then shows a single row of a SELECT * on the chosen table, optionally filtered by
 * a typed WHERE clause, as "column: value" lines. Setting selectedTable, whereString or
 * recordNumber (directly, through recordNumberString, or with the next and previous buttons)
 * reruns refreshRecordContent. That method clamps the record number into range and writes the
 * count and the formatted row back to observable fields. A menu action copies the newest read onto
 * each route item that lacks the isRenviTia meter flag.
 */
package com.norvezo.reader.screens.database

import android.app.Application
import android.database.Cursor
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.norvezo.common.model.Meter
import com.norvezo.common.model.Read
import com.norvezo.common.model.route.Route
import com.norvezo.reader.R
import com.norvezo.reader.db.ReadEntity
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.db.model.MeterFlags
import com.norvezo.reader.db.model.ReadFlags
import com.norvezo.reader.db.model.ReadType
import com.norvezo.reader.db.utils.IntParser
import com.norvezo.reader.db.utils.StringUtils2
import com.norvezo.reader.viewmodel.NorvezoViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DbViewViewModel(application: Application) : NorvezoViewModel(application)
{
    /**
     * A new table reruns the query at once, and the current record number is kept and then clamped
     * to the new row count.
     */
    val selectedTable  = object : ObservableField<String>() {
        override fun set(value: String?) {
            super.set(value)
            refreshRecordContent()
        }
    }
    val tableList      = ObservableField<List<String>>()
    val recordContent  = ObservableField<String>()
    /**
     * Appended verbatim after WHERE, and null or empty text means no filter; invalid SQL shows up
     * as "Query Error" text instead of throwing.
     */
    val whereString    = object : ObservableField<String>() {
        override fun set(value: String?) {
            super.set(value)
            refreshRecordContent()
        }
    }

    /**
     * Text twin of recordNumber for two-way binding. Text that cannot be parsed is stored but
     * leaves recordNumber alone, while typing "7" sets recordNumber to 7, which triggers a
     * refresh.
     */
    val recordNumberString = object : ObservableField<String>() {
        override fun set(value: String?) {
            if (value == get())
                return
            super.set(value)
            val newValue = IntParser.parseInt(value) ?: return
            val currentValue = recordNumber.get()
            if (currentValue == null || newValue != currentValue)
                recordNumber.set(newValue)
        }
    }
    /**
     * Skips the refresh when the value is unchanged, so rewriting the same number does not
     * requery.
     */
    val recordNumber = object : ObservableField<Int>() {
        override fun set(value: Int?) {
            if (value == get())
                return
            super.set(value)
            refreshRecordContent()
        }
    }
    val numberOfRecordsString = ObservableField<String>()
    val numberOfRecords = ObservableField<Int>()


    /**
     * True while refreshRecordContent runs, so the sets it makes on recordNumber and
     * recordNumberString call back into it and return at once instead of recursing.
     */
    var refreshing = false

    init {
        // Reads the table names from sqlite_master and publishes them sorted alphabetically.
        val cur = Route.getInstance().databaseDao.roomDatabase.query("SELECT name FROM sqlite_master WHERE type='table'", null)
        val tableList = ArrayList<String>()
        if (cur.moveToFirst()) {
            while (!cur.isAfterLast) {
                tableList.add(cur.getString(0))
                cur.moveToNext()
            }
        }
        cur.close()
        this.tableList.set(tableList.sorted().toList())
    }


    fun refreshRecordContent() {
        if (refreshing)
            return
        refreshing = true
        try {
            var query = "SELECT * FROM `" + selectedTable.get() + "`"
            val where = whereString.get() ?: ""
            if (where.isNotEmpty())
                query += " WHERE $where"

            val sb = StringBuilder()
            val db = Route.getInstance().databaseDao.roomDatabase
            sb.append(query).append("\n")
            try {
                val reportCursor = db.query(query, null)
                val numberOfRecords = reportCursor.count
                this.numberOfRecords.set(numberOfRecords)
                this.numberOfRecordsString.set("/ $numberOfRecords")
                // Capping at the count comes before raising to 1, so an empty result ends on 1,
                // not 0. For example, record 9 of 5 rows becomes 5, and with 0 rows it becomes 1,
                // then moveToPosition(0) fails and "Empty result set" is shown.
                var reportNumber = recordNumber.get() ?: 1
                if (reportNumber > numberOfRecords)
                    reportNumber = numberOfRecords
                if (reportNumber < 1)
                    reportNumber = 1
                recordNumber.set(reportNumber)
                recordNumberString.set(reportNumber.toString())
                if (!reportCursor.moveToPosition(reportNumber - 1)) {
                    sb.append("Empty result set")
                } else {
                    appendColumns(reportCursor, sb)
                }
                reportCursor.close()
            } catch (e: Exception) {
                sb.append("Query Error:\n").append(e.message)
            }
            sb.append("\n")
            recordContent.set(sb.toString())
        } finally {
            // Reset in finally so that an escaping exception cannot leave refreshing true, which
            // would block every later refresh.
            refreshing = false
        }
    }

    companion object
    {
        // Appends one line per column, in alphabetical column order. Known type, method and flag
        // columns are decoded and followed by the raw integer in parentheses. Other columns print
        // null, numbers as text, blobs as a hex dump, and anything else single-quoted with
        // embedded quotes doubled. A read failure on one of those other columns becomes an
        // "Error:" value for that column only.
        @JvmStatic
        fun appendColumns(
            reportCursor: Cursor,
            sb: StringBuilder
        ) {
            val columnNames = reportCursor.columnNames
            for (columnName in columnNames.sorted()) {
                val index = reportCursor.getColumnIndex(columnName)
                val value = when (columnName) {
                    "rtid", "readType" -> {
                        ReadType.fromRtid(reportCursor.getInt(index)).name + " (" + reportCursor.getInt(index) + ")"
                    }
                    "collectionMethod" -> {
                        CollectionMethod.fromCmid(reportCursor.getInt(index)).name + " (" + reportCursor.getInt(index) + ")"
                    }
                    "readFlags" -> {
                        ReadFlags.asString(reportCursor.getInt(index)) + " (" + reportCursor.getInt(index) + ")"
                    }
                    "meterFlags" -> {
                        MeterFlags.asString(reportCursor.getInt(index)) + " (" + reportCursor.getInt(index) + ")"
                    }
                    else -> {
                        try {
                            when (reportCursor.getType(index)) {
                                Cursor.FIELD_TYPE_NULL ->
                                    "null"
                                Cursor.FIELD_TYPE_INTEGER, Cursor.FIELD_TYPE_FLOAT ->
                                    reportCursor.getString(index)
                                Cursor.FIELD_TYPE_BLOB ->
                                    StringUtils2.hexDump(reportCursor.getBlob(index))
                                else ->
                                    "'" + reportCursor.getString(index).replace("'", "''") + "'"
                            }
                        }
                        catch (e: Exception) {
                            "Error: ${e.message}"
                        }
                    }
                }
                sb.append("   ").append(columnName).append(": ").append(value).append("\n")
            }
        }
    }

    fun btnNextClicked() {
        // Capped at the record count, so at 5 of 5 it stays 5 and nothing refreshes. With no count
        // yet, the result is 0 or less, and the refresh clamps it back to 1.
        recordNumber.set(Math.min((recordNumber.get() ?: 0) + 1, numberOfRecords.get() ?: 0))
    }

    fun btnPreviousClicked() {
        // Never goes below 1, so pressing it on record 1 changes nothing.
        recordNumber.set(Math.max((recordNumber.get() ?: 0) - 1, 1))
    }

    fun onMenuClicked(itemId: Int) = when (itemId) {
        R.id.action_dbview_read_most_recent_into_all_meters -> {
            // Runs on the IO dispatcher so that the database reads and writes stay off the main
            // thread, with the progress indicator shown for the whole loop.
            viewModelScope.launch(Dispatchers.IO) {
                showLoadInProgressIndicator(true)

                val dao = Route.getInstance().readDao
                val mostRecentReadList = dao.getNonDeletedReadsByMidAndTimePaged(1, 0)

                // When no read comes back, nothing is copied and the indicator is simply hidden.
                if (mostRecentReadList.size > 0) {
                    val mostRecentRead = mostRecentReadList[0]
                    Route.getUnfilteredRouteItems().routeItemsArray.forEach { routeItem ->
                        if (!routeItem.hasMeterFlag(MeterFlags.isRenviTia)) {
                            val baseMeter = Meter.getMeterFromDb(routeItem)

                            // Copy the most recent read without its id and with the mid changed to this routeItem.id
                            val tempRead = mostRecentRead.copy(readId = null, mid = routeItem.id)

                            // Pairs the route item's meter with the copied read, and saving it
                            // also updates that route item.
                            val read = Read(baseMeter, tempRead)
                            read.saveReadAndUpdateRouteItem()
                        }
                    }
                }

                showLoadInProgressIndicator(false)
            }

            // Returns true as soon as the job is launched, before the copying finishes, so the
            // activity treats the item as handled.
            true
        }
        else -> false
    }
}
