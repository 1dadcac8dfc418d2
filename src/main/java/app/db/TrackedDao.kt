package app.db

import android.database.Cursor
import com.norvezo.reader.db.ReaderTableName

/**
 * A DAO over a table whose rows are uploaded: counts and lists the rows not yet uploaded and marks
 * rows uploaded by id. [tableName] names the table for the upload and sync code.
 */
interface TrackedDao<T : EntityWithId> : BaseDao<T> {
    val tableName: ReaderTableName

    fun setUploaded(id: Int)

    fun getUnuploadedCount(): Int

    /** The caller owns the returned cursor and must close it. */
    fun getUnuploadedIds(): Cursor

    fun setAllAsUploaded(ids: IntArray)
}
