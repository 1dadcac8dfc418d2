/*
 * Acts as a one-argument function whose behaviour is fixed by kind. Given a SQLiteConnection, it
 * writes payload as the progress text of the navigation response whose id is number. Given a
 * DrawScope, it strokes payload as a Path. The number field serves as the row id in one branch and
 * as colour bits in the other, so callers must pass values that match the kind.
 */
package app.db.dao

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.sqlite.SQLiteConnection

// kind 0 updates a navigation response's progress, any other kind draws a rounded path
class SwitchAction(
    val payload: Any?,
    val number: Long,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val navigationResponseId = number
                val statement = (arg as SQLiteConnection)
                    .prepare("update navigationresponses set progress = ? where navigationresponseid = ?")
                // A null payload stores NULL in progress; any payload that is not a String fails
                // the cast.
                val progress = payload as String?
                try {
                    if (progress == null) {
                        statement.bindNull(1)
                    } else {
                        statement.bindText(1, progress)
                    }
                    statement.bindLong(2, navigationResponseId)
                    statement.step()
                } finally {
                    statement.close()
                }
                null
            }
            else -> {
                val scope = arg as DrawScope
                // Width 52 with round caps and joins, while the corner path effect rounds sharp
                // path corners with radius 15, giving a thick line with soft ends and bends.
                val stroke = Stroke(
                    width = 52.0f,
                    cap = StrokeCap.Round,
                    join = StrokeJoin.Round,
                    pathEffect = PathEffect.cornerPathEffect(15.0f)
                )
                // number holds the packed colour value
                scope.drawPath(payload as Path, Color(number.toULong()), style = stroke)
                // Returns Unit here, while the database branch returns null.
                Unit
            }
        }
    }
}
