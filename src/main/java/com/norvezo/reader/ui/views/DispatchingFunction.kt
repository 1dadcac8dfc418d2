/*
 * Routes one four-argument invoke by kind: kinds 0 to 2 pass the third argument, cast to Int, to a
 * LocaleUnits handler for target, and any other kind builds an SQLiteCursor from the last three
 * arguments.
 */
package com.norvezo.reader.ui.views

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteQuery
import androidx.sqlite.db.framework.FrameworkSQLiteProgram
import functions.ActivityLauncher
import query.QueryBinder

class DispatchingFunction(val target: Any?, val kind: Int) : ActivityLauncher {
    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? = when (kind) {
        0 -> LocaleUnits.onFirstItemSelected(target as LocaleUnits, third as Int)
        1 -> LocaleUnits.onSecondItemSelected(target as LocaleUnits, third as Int)
        2 -> LocaleUnits.onThirdItemSelected(target as LocaleUnits, third as Int)
        else -> {
            val driver = second as SQLiteCursorDriver?
            val editTable = third as String?
            val query = fourth as SQLiteQuery?
            (target as QueryBinder).bindTo(FrameworkSQLiteProgram(query!!))
            SQLiteCursor(driver, editTable, query)
        }
    }
}
