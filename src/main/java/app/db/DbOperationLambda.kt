/*
 * Dispatches on an operation code to one of several unrelated actions, each taking the single Long
 * field as its argument. The actions are queries and writes on an SQLiteConnection, settings on a
 * SupportSQLiteDatabase, Compose drawing, a semantics property write, a resume call, or an
 * image-id comparison. invoke casts its argument to whatever type the chosen branch needs, so each
 * code must be paired with a matching receiver or a ClassCastException follows. The return type
 * differs per branch, so callers must know which code they used to interpret the result.
 */
package app.db

import androidx.compose.foundation.gestures.o1_2
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.selection.SelectionHandleAnchor
import androidx.compose.foundation.text.selection.U_2
import androidx.compose.foundation.text.selection.V_2
import androidx.compose.foundation.text.selection.j_2
import androidx.compose.runtime.d_2
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase
import com.norvezo.domain.ILocalImage

/**
 * blobImage is the one numeric argument for every branch, read as a row id, packed colour bits, a
 * size or an offset depending on operation; any operation value outside 0 to 8 falls through to
 * the image-id comparison.
 */
class DbOperationLambda(val blobImage: Long, val operation: Int) :
    (Any?) -> Any? {
    override fun invoke(db: Any?) : Any?  {
        when (operation) {
            0 -> {
                val realDb = (db as SQLiteConnection)
                val blobImageId = blobImage
                // Looks up at most one meterattributes row by its maid primary key; the finally
                // block closes the statement whether reading succeeds or throws.
                val _statement = realDb.prepare("SELECT * FROM meterattributes WHERE maid = ?")
                try {
                    var _argIndex = 1
                    _statement.bindLong(_argIndex, blobImageId)

                    // Column indexes are resolved by name before stepping, so a renamed or missing
                    // column throws here rather than reading the wrong column.
                    val _columnIndexOfMaid = getColumnIndexOrThrow(_statement, "maid")
                    val _columnIndexOfMbid = getColumnIndexOrThrow(_statement, "mbid")
                    val _columnIndexOfMmid = getColumnIndexOrThrow(_statement, "mmid")
                    val _columnIndexOfMnsid = getColumnIndexOrThrow(_statement, "mnsid")
                    val _columnIndexOfMuid = getColumnIndexOrThrow(_statement, "muid")
                    val _columnIndexOfMfid = getColumnIndexOrThrow(_statement, "mfid")
                    val _columnIndexOfName = getColumnIndexOrThrow(_statement, "name")
                    val _columnIndexOfMultireg = getColumnIndexOrThrow(_statement, "multireg")
                    val _columnIndexOfMainRegisterName = getColumnIndexOrThrow(_statement, "mainregistername")
                    val _result: MeterAttributesEntity?
                    if (_statement.step()) {
                        val _tmpMaid: Int
                        // Integer columns come back as Long and are narrowed with toInt(), which
                        // keeps only the low 32 bits of any value outside Int range.
                        _tmpMaid = _statement.getLong(_columnIndexOfMaid).toInt()
                        val _tmpMbid: Int
                        _tmpMbid = _statement.getLong(_columnIndexOfMbid).toInt()
                        val _tmpMmid: Int
                        _tmpMmid = _statement.getLong(_columnIndexOfMmid).toInt()
                        val _tmpMnsid: Int
                        _tmpMnsid = _statement.getLong(_columnIndexOfMnsid).toInt()
                        val _tmpMuid: Int
                        _tmpMuid = _statement.getLong(_columnIndexOfMuid).toInt()
                        val _tmpMfid: Int
                        _tmpMfid = _statement.getLong(_columnIndexOfMfid).toInt()
                        val _tmpName: String?
                        if (_statement.isNull(_columnIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _statement.getText(_columnIndexOfName)
                        }
                        val _tmpMultireg: Boolean
                        val _tmp: Int
                        _tmp = _statement.getLong(_columnIndexOfMultireg).toInt()
                        // multireg is stored as an integer: 0 maps to false and any other value,
                        // e.g. 2, to true.
                        _tmpMultireg = _tmp != 0
                        val _tmpMainRegisterName: String?
                        if (_statement.isNull(_columnIndexOfMainRegisterName)) {
                            _tmpMainRegisterName = null
                        } else {
                            _tmpMainRegisterName = _statement.getText(_columnIndexOfMainRegisterName)
                        }
                        _result =
                            MeterAttributesEntity(
                                _tmpMaid,
                                _tmpMbid,
                                _tmpMmid,
                                _tmpMnsid,
                                _tmpMuid,
                                _tmpMfid,
                                _tmpName,
                                _tmpMultireg,
                                _tmpMainRegisterName
                            )
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _statement.close()
                }
            }
            1 -> {
                val realDb = (db as SQLiteConnection)
                val mId = blobImage
                // Marks one photo as uploaded; the update runs even if the flag is already 1.
                val _stmt = realDb.prepare("UPDATE photos SET uploaded=1 WHERE photoid = ?")
                try {
                    var _argIndex = 1
                    _stmt.bindLong(_argIndex, mId)
                    _stmt.step()
                    // Reads the changed-row count from the connection, so it must come after
                    // step(); 0 means no photo had that id.
                    return getTotalChangedRows(realDb)
                } finally {
                    _stmt.close()
                }
            }
            2 -> {
                val blobImageId = blobImage
                val realDb = (db as SQLiteConnection)
                // Deletes the photo row and returns null whether or not a row existed, so callers
                // cannot tell the two cases apart.
                val _stmt = realDb.prepare("DELETE FROM photos WHERE photoid = ?")
                try {
                    var _argIndex = 1
                    _stmt.bindLong(_argIndex, blobImageId)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                return null
            }
            3 -> {
                with (db as CacheDrawScope) {
                    // handle radius is half of the drawing width
                    val radius = size.width / 2f
                    // The handle image is built at that radius and drawn with a tint taken from
                    // blobImage.
                    val drawnHandle = j_2.createHandleImage(this, radius)
                    // blobImage carries packed Color bits; toULong reinterprets it unsigned so a
                    // negative Long keeps its bit pattern.
                    val tint = ColorFilter.tint(Color(blobImage.toULong()))
                    // Returns the DrawResult from onDrawWithContent, built from the radius, handle
                    // image and tint.
                    return onDrawWithContent(o1_2(radius, drawnHandle, tint, 2))
                }
            }
            4 -> {
                val receiver = db as SemanticsPropertyReceiver
                val selectionHandleInfoKey = V_2.getSelectionHandleInfoKey()
                val handle = Handle.Cursor
                val anchor = SelectionHandleAnchor.Middle
                // Stores the value under the selection handle info key with a Cursor handle, a
                // Middle anchor and blobImage as the second argument; nothing is read back, so
                // Unit is returned.
                receiver.set(selectionHandleInfoKey, U_2(handle, blobImage, anchor, true, null))
                return Unit
            }
            5 -> {
                (db as d_2.a_2).resume(blobImage)
                return Unit
            }
            6 -> {
                // Returns the maximum size the database reports after the request, which can
                // differ from blobImage.
                return (db as SupportSQLiteDatabase).setMaximumSize(blobImage)
            }
            7 -> {
                (db as SupportSQLiteDatabase).pageSize = blobImage
                return null
            }
            8 -> {
                with (db as DrawScope) {
                    // Draws a 1-pixel line in blobImage's colour at y = height, from x = height to
                    // x = width; e.g. a 200x40 area gives a line from (40,40) to (200,40).
                    drawLine(
                        Color(blobImage.toULong()),
                        Offset(size.height, size.height),
                        Offset(size.width, size.height),
                        strokeWidth = 1f
                    )
                    return Unit
                }
            }
            else -> {
                val image = db as ILocalImage
                // True only when the image has an id and it equals blobImage; the null check stops
                // an image without an id from matching.
                return image.imageId != null && image.imageId == blobImage
            }
        }
    }
}
