/*
 * Adapts a GetRoutePurposeById to the SqliteStatement interface by passing each bind, clear and
 * close call straight through with the same arguments, so the delegate's index and value rules
 * apply unchanged.
 */
package androidx.room

import sqlitedb.SqliteStatement

/** Forwards every binding call to [delegate]. */
class StatementDelegate(
    val delegate: GetRoutePurposeById,
) : SqliteStatement {

    override fun bindBlob(index: Int, value: ByteArray) = delegate.bindBlob(index,value)

    override fun bindDouble(index: Int, value: Double) = delegate.bindDouble(index,value)

    override fun bindLong(index: Int, value: Long) = delegate.bindLong(index,value)

    override fun bindNull(index: Int) = delegate.bindNull(index)

    override fun bindString(index: Int, value: String) = delegate.bindString(index,value)

    override fun clearBindings() = delegate.clearBindings()

    override fun close() = delegate.close()
}
