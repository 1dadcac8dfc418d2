/*
 * Bundles two unrelated callables behind one invoke. One reads at most one row from the photos
 * table and maps each column into a UserPhotoEntity. The other strokes a path in a draw scope. The
 * meaning of _connection and arg depends on the branch: for the query they are the DAO that
 * supplies the date converter and the photo id; for drawing they are the Path and a packed colour
 * value. invoke must receive an SQLiteConnection or a DrawScope to match the branch, or the cast
 * throws.
 */
package app.db

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

// _result selects the body: 0 loads one photo by id, anything else strokes a path.
class PhotoFunction(val _connection: Any, val arg: Long, val _result: Int) :
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (_result) {
            0 -> {
                // This smart cast lets the later converter call reach the DAO's field.
                _connection as PhotoDao_Impl
                // The statement is prepared on the connection that was passed in, and it is closed
                // in finally whether the read returns a row, returns null or throws.
                val _stmtIn: SQLiteStatement = (p1 as SQLiteConnection).prepare("SELECT * FROM photos WHERE photoid = ?")
                try {
                    var _argIndex: Int = 1
                    _stmtIn.bindLong(_argIndex, arg)
                    // Columns are looked up by name after binding, so SELECT * may return them in
                    // any order; a missing column throws before any row is read.
                    val _columnIndexOfPhotoid: Int = getColumnIndexOrThrow(_stmtIn, "photoid")
                    val _columnIndexOfPhototime: Int = getColumnIndexOrThrow(_stmtIn, "phototime")
                    val _columnIndexOfMid: Int = getColumnIndexOrThrow(_stmtIn, "mid")
                    val _columnIndexOfFilename: Int = getColumnIndexOrThrow(_stmtIn, "filename")
                    val _columnIndexOfMeterserial: Int = getColumnIndexOrThrow(_stmtIn, "meterserial")
                    val _columnIndexOfInvalidmeterserial: Int = getColumnIndexOrThrow(_stmtIn, "invalidmeterserial")
                    val _columnIndexOfComment: Int = getColumnIndexOrThrow(_stmtIn, "comment")
                    val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmtIn, "category")
                    val _columnIndexOfUploaded: Int = getColumnIndexOrThrow(_stmtIn, "uploaded")
                    val _columnIndexOfWeb: Int = getColumnIndexOrThrow(_stmtIn, "web")
                    val _columnIndexOfNetworkcode: Int = getColumnIndexOrThrow(_stmtIn, "networkcode")
                    val _columnIndexOfReplacesmid: Int = getColumnIndexOrThrow(_stmtIn, "replacesmid")
                    val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmtIn, "latitude")
                    val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmtIn, "longitude")
                    val _columnIndexOfAccuracy: Int = getColumnIndexOrThrow(_stmtIn, "accuracy")
                    val _columnIndexOfLoadmeta: Int = getColumnIndexOrThrow(_stmtIn, "loadmeta")
                    // step is called once, so only the first matching row is read; when no row
                    // matches, the result is null.
                    val _result_: UserPhotoEntity?
                    if (_stmtIn.step()) {
                        val _tmpPhotoid: Long?
                        if (_stmtIn.isNull(_columnIndexOfPhotoid)) {
                            _tmpPhotoid = null
                        } else {
                            _tmpPhotoid = _stmtIn.getLong(_columnIndexOfPhotoid)
                        }
                        val _tmp: String?
                        if (_stmtIn.isNull(_columnIndexOfPhototime)) {
                            _tmp = null
                        } else {
                            _tmp = _stmtIn.getText(_columnIndexOfPhototime)
                        }
                        // The raw text, or null, is passed through the DAO's converter to get the
                        // entity's time value.
                        val _tmpPhototime = _connection.__DateTimeConverter.stringToDateTime(_tmp)
                        val _tmpMid: Int?
                        if (_stmtIn.isNull(_columnIndexOfMid)) {
                            _tmpMid = null
                        } else {
                            // Integer columns are read as Long and narrowed by toInt, which keeps
                            // only the low 32 bits.
                            _tmpMid = _stmtIn.getLong(_columnIndexOfMid).toInt()
                        }
                        val _tmpFilename: String?
                        if (_stmtIn.isNull(_columnIndexOfFilename)) {
                            _tmpFilename = null
                        } else {
                            _tmpFilename = _stmtIn.getText(_columnIndexOfFilename)
                        }
                        val _tmpMeterserial: String?
                        if (_stmtIn.isNull(_columnIndexOfMeterserial)) {
                            _tmpMeterserial = null
                        } else {
                            _tmpMeterserial = _stmtIn.getText(_columnIndexOfMeterserial)
                        }
                        val _tmpInvalidmeterserial: String?
                        if (_stmtIn.isNull(_columnIndexOfInvalidmeterserial)) {
                            _tmpInvalidmeterserial = null
                        } else {
                            _tmpInvalidmeterserial = _stmtIn.getText(_columnIndexOfInvalidmeterserial)
                        }
                        val _tmpComment: String?
                        if (_stmtIn.isNull(_columnIndexOfComment)) {
                            _tmpComment = null
                        } else {
                            _tmpComment = _stmtIn.getText(_columnIndexOfComment)
                        }
                        val _tmpCategory: Int?
                        if (_stmtIn.isNull(_columnIndexOfCategory)) {
                            _tmpCategory = null
                        } else {
                            _tmpCategory = _stmtIn.getLong(_columnIndexOfCategory).toInt()
                        }
                        val _tmpUploaded: Int
                        // uploaded, web, replacesmid and loadmeta are read without a null check
                        // because they fill non-null fields; SQLite reads a NULL integer as 0.
                        _tmpUploaded = _stmtIn.getLong(_columnIndexOfUploaded).toInt()
                        val _tmpWeb: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _stmtIn.getLong(_columnIndexOfWeb).toInt()
                        // The boolean is stored as an integer: any non-zero value, such as 1 or 2,
                        // gives true, and only 0 gives false.
                        _tmpWeb = _tmp_1 != 0
                        val _tmpNetworkcode: String?
                        if (_stmtIn.isNull(_columnIndexOfNetworkcode)) {
                            _tmpNetworkcode = null
                        } else {
                            _tmpNetworkcode = _stmtIn.getText(_columnIndexOfNetworkcode)
                        }
                        val _tmpReplacesmid: Int
                        _tmpReplacesmid = _stmtIn.getLong(_columnIndexOfReplacesmid).toInt()
                        val _tmpLatitude: Double?
                        if (_stmtIn.isNull(_columnIndexOfLatitude)) {
                            _tmpLatitude = null
                        } else {
                            _tmpLatitude = _stmtIn.getDouble(_columnIndexOfLatitude)
                        }
                        val _tmpLongitude: Double?
                        if (_stmtIn.isNull(_columnIndexOfLongitude)) {
                            _tmpLongitude = null
                        } else {
                            _tmpLongitude = _stmtIn.getDouble(_columnIndexOfLongitude)
                        }
                        val _tmpAccuracy: Float?
                        if (_stmtIn.isNull(_columnIndexOfAccuracy)) {
                            _tmpAccuracy = null
                        } else {
                            // Accuracy is read as a Double and narrowed to Float, so extra
                            // precision is dropped.
                            _tmpAccuracy = _stmtIn.getDouble(_columnIndexOfAccuracy).toFloat()
                        }
                        val _tmpLoadmeta: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _stmtIn.getLong(_columnIndexOfLoadmeta).toInt()
                        _tmpLoadmeta = _tmp_2 != 0
                        _result_ =
                            UserPhotoEntity(
                                _tmpPhotoid, _tmpPhototime, _tmpMid, _tmpFilename,
                                _tmpMeterserial, _tmpInvalidmeterserial, _tmpComment, _tmpCategory,
                                _tmpUploaded, _tmpWeb, _tmpNetworkcode, _tmpReplacesmid, _tmpLatitude,
                                _tmpLongitude, _tmpAccuracy, _tmpLoadmeta,
                            )
                    } else {
                        _result_ = null
                    }
                    // Returning inside try still runs the finally block, so the statement is
                    // closed before the value leaves invoke.
                    return _result_
                } finally {
                    _stmtIn.close()
                }
            }
            else -> {
                // In this branch, _connection must be a Path and arg must carry the colour's
                // packed bits.
                val scope = p1 as DrawScope
                // Round caps and joins, together with a corner effect of radius 15, smooth the
                // 52-pixel-wide line at its ends and bends.
                val stroke = Stroke(
                    width = 52.0f,
                    cap = StrokeCap.Round,
                    join = StrokeJoin.Round,
                    pathEffect = PathEffect.cornerPathEffect(15.0f),
                )
                // Converting the Long to ULong keeps every bit, and the Color value constructor
                // uses those bits directly as the packed colour.
                scope.drawPath(_connection as Path, Color(arg.toULong()), style = stroke)
                Unit
            }
        }
    }
}
