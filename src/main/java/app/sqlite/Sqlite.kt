/*
 * Helpers that raise SQL errors and run single statements.
 */
package app.sqlite

import android.database.SQLException

fun throwSQLiteException(code: Int, msg: String?): Nothing {
    throw SQLException(
        buildString {
            append("Error code: $code")
            if (msg != null) {
                append(", message: $msg")
            }
        },
    )
}

fun DbConnection.execSQL(sql: String) {
    // Steps once and closes the statement even if step throws.
    prepare(sql).use { it.step() }
}
