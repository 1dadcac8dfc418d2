/*
 * Serves as a single callable that acts on whichever object it is handed, with the constructor's
 * value reused as a row id, a size, or packed color bits. Each branch casts the untyped argument
 * to the type its kind needs: an SQLite connection for the lookup, a Room support database for the
 * two settings, or a Compose draw scope for the line. The lookup reads at most one row into a
 * MeterAttributes. The return value is the mapped row or null, the size the database reports,
 * null, or Unit, depending on the branch.
 */
package app.db.dao

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Action selected by [kind]: 0 loads the meter attributes with id [value], 1 sets the maximum
 * database size, 2 sets the database page size, anything else draws a line of color [value].
 */
class MeterAction2(val value: Long, val kind: Int) : (Any?) -> Any? {

    /**
     * The argument must match the kind; passing another type fails at the cast with a
     * ClassCastException.
     */
    override operator fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val __db = p1 as SQLiteConnection
                // The value is bound to the single placeholder, and the statement is closed in
                // finally even when mapping throws.
                val _stmtg: SQLiteStatement = __db.prepare("SELECT * FROM meterattributes WHERE maid = ?")
                try {
                    var _argIndex = 1
                    _stmtg.bindLong(_argIndex, value)
                    // Columns are looked up by name, so a result set missing any of them throws
                    // before any row is read.
                    val _cursorIndexOfMaid: Int = getColumnIndexOrThrow(_stmtg, "maid")
                    val _cursorIndexOfMbid: Int = getColumnIndexOrThrow(_stmtg, "mbid")
                    val _cursorIndexOfMmid: Int = getColumnIndexOrThrow(_stmtg, "mmid")
                    val _cursorIndexOfMnsid: Int = getColumnIndexOrThrow(_stmtg, "mnsid")
                    val _cursorIndexOfMuid: Int = getColumnIndexOrThrow(_stmtg, "muid")
                    val _cursorIndexOfMfid: Int = getColumnIndexOrThrow(_stmtg, "mfid")
                    val _cursorIndexOfName: Int = getColumnIndexOrThrow(_stmtg, "name")
                    val _cursorIndexOfMultiReg: Int = getColumnIndexOrThrow(_stmtg, "multireg")
                    val _cursorIndexOfMainRegisterName: Int = getColumnIndexOrThrow(_stmtg, "mainregistername")
                    val _result: MeterAttributes?
                    if (_stmtg.step()) {
                        val _tmpMaid: Int
                        // Stored integers are narrowed with toInt, so values outside the Int range
                        // wrap.
                        _tmpMaid = _stmtg.getLong(_cursorIndexOfMaid).toInt()
                        val _tmpMbid: Int
                        _tmpMbid = _stmtg.getLong(_cursorIndexOfMbid).toInt()
                        val _tmpMmid: Int
                        _tmpMmid = _stmtg.getLong(_cursorIndexOfMmid).toInt()
                        val _tmpMnsid: Int
                        _tmpMnsid = _stmtg.getLong(_cursorIndexOfMnsid).toInt()
                        val _tmpMuid: Int
                        _tmpMuid = _stmtg.getLong(_cursorIndexOfMuid).toInt()
                        val _tmpMfid: Int
                        _tmpMfid = _stmtg.getLong(_cursorIndexOfMfid).toInt()
                        val _tmpName: String?
                        if (_stmtg.isNull(_cursorIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _stmtg.getText(_cursorIndexOfName)
                        }
                        val _tmpMultiReg: Boolean
                        val _tmp: Int
                        _tmp = _stmtg.getLong(_cursorIndexOfMultiReg).toInt()
                        // Any non-zero stored value counts as true; for example, 2 maps to true.
                        _tmpMultiReg = _tmp != 0
                        val _tmpMainRegisterName: String?
                        if (_stmtg.isNull(_cursorIndexOfMainRegisterName)) {
                            _tmpMainRegisterName = null
                        } else {
                            _tmpMainRegisterName = _stmtg.getText(_cursorIndexOfMainRegisterName)
                        }
                        _result = MeterAttributes(_tmpMaid, _tmpMbid, _tmpMmid, _tmpMnsid, _tmpMuid, _tmpMfid, _tmpName, _tmpMultiReg, _tmpMainRegisterName)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _stmtg.close()
                }
            }
            1 -> {
                val room = p1 as SupportSQLiteDatabase
                // Returns the maximum size the database reports after the call, which is not
                // always exactly the requested value.
                return room.setMaximumSize(value)
            }
            2 -> {
                val room = p1 as SupportSQLiteDatabase
                // This branch has nothing to report, so it returns null.
                room.pageSize = value
                return null
            }
            else -> {
                val drawScope = p1 as DrawScope

                // The line runs at y equal to the canvas height, with a 1-pixel stroke; on a 100
                // by 40 canvas it goes from (40, 40) to (100, 40).
                drawScope.drawLine(
                    color = Color(value.toULong()),
                    start = Offset(drawScope.size.height, drawScope.size.height),
                    end = Offset(drawScope.size.width, drawScope.size.height),
                    strokeWidth = 1F,
                )
                // Returns Unit rather than null, so callers get a non-null result from drawing.
                return Unit
            }
        }
    }
}
