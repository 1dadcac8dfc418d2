/*
 * Packs many unrelated one-argument callbacks into one Function1, picking the branch by kind and
 * passing value as the single Long that branch needs: a row id, a time cutoff, packed colour or
 * offset bits, a size, or an image id to match. Kinds 0 to 3 run SQL on an SQLiteConnection, 4 and
 * 9 draw with Compose, 5 sets semantics, 7 and 8 configure a SupportSQLiteDatabase, and any other
 * kind tests an ILocalImage. The caller must pass p of the type the chosen branch casts to, or a
 * ClassCastException is thrown.
 */
package app.db.dao

import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.selection.SelectionHandleAnchor
import androidx.compose.foundation.text.selection.SelectionHandleInfo
import androidx.compose.foundation.text.selection.SelectionHandleInfoKey
import androidx.compose.foundation.text.selection.createHandleImage
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase
import com.norvezo.domain.ILocalImage

/**
 * Both fields are fixed at construction, so an instance always runs the same branch with the same
 * argument.
 */
class SwitchLambda(val value:Long,val kind:Int) : Function1<Any?, Any?> {
	override fun invoke(p: Any?):Any? {
		if (kind==0) {
			val _conn = p as SQLiteConnection
			val _sql = "SELECT * FROM meterattributes WHERE maid = ?"
			val _stmt = _conn.prepare(_sql)
			try {
				var _argIndex = 1
				_stmt.bindLong(_argIndex,value)
				// Indices are looked up by name because the query selects *, so a missing column
				// throws instead of reading the wrong field.
				val _columnIndexOfMaid = getColumnIndexOrThrow(_stmt, "maid")
				val _columnIndexOfMbid = getColumnIndexOrThrow(_stmt, "mbid")
				val _columnIndexOfMmid = getColumnIndexOrThrow(_stmt, "mmid")
				val _columnIndexOfMnsid = getColumnIndexOrThrow(_stmt, "mnsid")
				val _columnIndexOfMuid = getColumnIndexOrThrow(_stmt, "muid")
				val _columnIndexOfMfid = getColumnIndexOrThrow(_stmt, "mfid")
				val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
				val _columnIndexOfMultiReg = getColumnIndexOrThrow(_stmt, "multireg")
				val _columnIndexOfMainRegisterName = getColumnIndexOrThrow(_stmt, "mainregistername")
				val _result: MeterAttributesEntity?
				if (_stmt.step()) {
					// multireg is read as an integer and becomes true for any nonzero value, so 2
					// maps to true, while nullable text columns are checked before reading.
					_result = MeterAttributesEntity(_stmt.getLong(_columnIndexOfMaid).toInt(),_stmt.getLong(_columnIndexOfMbid).toInt(),_stmt.getLong(_columnIndexOfMmid).toInt(),_stmt.getLong(_columnIndexOfMnsid).toInt(),_stmt.getLong(_columnIndexOfMuid).toInt(),_stmt.getLong(_columnIndexOfMfid).toInt(),if (_stmt.isNull(_columnIndexOfName)) null else _stmt.getText(_columnIndexOfName),_stmt.getLong(_columnIndexOfMultiReg).toInt()!=0,if (_stmt.isNull(_columnIndexOfMainRegisterName)) null else _stmt.getText(_columnIndexOfMainRegisterName))
				} else {
					_result = null
				}
				return _result
			} finally {
				// The finally block closes the statement after a return or an exception alike.
				_stmt.close()
			}
		}
		if (kind==1) {
			val _conn = p as SQLiteConnection
			// Only unarchived rows captured strictly before value are listed, and a NULL mid
			// becomes a null list entry.
			val _sql = "SELECT mid FROM partialreads WHERE archived = 0 AND capturedAtMillis < ?"
			val _stmt = _conn.prepare(_sql)
			try {
				var _argIndex = 1
				_stmt.bindLong(_argIndex,value)
				val _result = mutableListOf<Int?>()
				while (_stmt.step()) {
					val _item: Int?
					if (_stmt.isNull(0)) {
						_item = null
					} else {
						_item = _stmt.getLong(0).toInt()
					}
					_result.add(_item)
				}
				return _result
			} finally {
				_stmt.close()
			}
		}
		if (kind==2) {
			val _conn = p as SQLiteConnection
			val _sql = "UPDATE photos SET uploaded=1 WHERE photoid = ?"
			val _stmt = _conn.prepare(_sql)
			try {
				var _argIndex = 1
				_stmt.bindLong(_argIndex, value)
				_stmt.step()
				// The count covers the statement just stepped, so 0 means no photo had that id.
				return getTotalChangedRows(_conn)
			} finally {
				_stmt.close()
			}
		}
		if (kind==3) {
			val _conn = p as SQLiteConnection
			val _sql = "DELETE FROM photos WHERE photoid = ?"
			val _stmt = _conn.prepare(_sql)
			try {
				var _argIndex = 1
				_stmt.bindLong(_argIndex, value)
				_stmt.step()
			} finally {
				_stmt.close()
			}
			// Unlike the update branch, no changed-row count is returned.
			return null
		}
		if (kind==4) {
			val _scope = p as CacheDrawScope
			// For a 40-pixel-wide area the radius is 20, so the image is shifted right by 20 and
			// rotated 45 degrees about its top-left corner.
			val radius = _scope.size.width / 2.0F
			val handleImage = _scope.createHandleImage(radius)
			// value carries the colour's packed bits, reinterpreted as a ULong.
			val colorFilter = ColorFilter.tint(Color(value.toULong()))
			return _scope.onDrawWithContent {
				// Draws the tinted handle image on top of the content
				drawContent()
				translate(left = radius) {
					rotate(degrees = 45.0F, pivot = Offset.Zero) {
						drawImage(image = handleImage, colorFilter = colorFilter)
					}
				}
			}
		}
		if (kind==5) {
			val _scope = p as SemanticsPropertyReceiver
			// Offset(value) also takes value as packed bits, and the handle is marked as a visible
			// cursor anchored in the middle.
			_scope.set(SelectionHandleInfoKey, SelectionHandleInfo(handle=Handle.Cursor, position=Offset(value), anchor = SelectionHandleAnchor.Middle, visible=true))
			return Unit
		}
		if (kind==6) {
			val _cont = p as androidx.compose.runtime.d_2.a_2
			_cont.resume(value)
			return Unit
		}
		if (kind==7) {
			val _conn = p as SupportSQLiteDatabase
			// Returns the result of setMaximumSize, the new maximum size reported by the database.
			return _conn.setMaximumSize(value)
		}
		if (kind==8) {
			val _conn = p as SupportSQLiteDatabase
			_conn.pageSize = value
			return null
		}
		if (kind==9) {
			val _scope = p as DrawScope
			// The line runs along the bottom edge but starts at x equal to the height, so a 100 by
			// 20 area draws from (20,20) to (100,20).
			_scope.drawLine(Color(value.toULong()), start = Offset(_scope.size.height, _scope.size.height), end = Offset(_scope.size.width, _scope.size.height), strokeWidth = 1.0F)
			return Unit
		}
		// Every kind outside 0 to 9 reaches this test, which is true only when the image id equals
		// value.
		val photo = p as ILocalImage
		return photo.imageId == value
	}


}
