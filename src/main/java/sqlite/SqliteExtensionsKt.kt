/*
 * Helpers that run a single SQL statement on a SqlConnection and throw an SQLException carrying an
 * error code and an optional message.
 */
package sqlite

import android.database.SQLException

fun SqlConnection.execSQL(sql: String) {
    prepare(sql).use { statement ->
        statement.step()
    }
}

fun throwSQLiteException(errorCode: Int, errorMsg: String?): Nothing {
    throw SQLException(
        StringBuilder().let { sb ->
            sb.append("Error code: $errorCode")
            errorMsg?.let { sb.append(", message: $it") }
            sb.toString()
        }
    )
}
