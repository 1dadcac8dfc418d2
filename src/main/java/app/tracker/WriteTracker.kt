package app.tracker

import android.util.SparseIntArray
import app.db.EntityWithId
import com.norvezo.reader.db.ReaderTableName

class WriteTracker {

    private var copiedRowCount = 0
    private val tableIds = HashMap<ReaderTableName, SparseIntArray>()

    val copiedRows: Int
        get() = copiedRowCount

    /** Adds [count] to the number of rows that have been written; negative counts add nothing */
    fun copiedRows(count: Int) {
        copiedRowCount += count.coerceAtLeast(0)
    }

    fun isIdPresent(table: ReaderTableName, id: Int): Boolean {
        // Ids are stored as both key and value and only positive ids are put, so a value above
        // zero means present; unknown keys read as 0.
        return tableIds[table]?.run { get(id) > 0 } ?: false
    }

    fun <T : EntityWithId> performWrite(entity: T, table: ReaderTableName, writeAction: (T) -> Unit) {
        writeAction(entity)
        copiedRows(1)
        // The id is recorded only after writeAction returns, so a write that throws leaves nothing
        // recorded.
        put(table, entity.entityPrimaryId())
    }

    /**
     * [performWriteOfAll] will write the [entities] and record each of their primary ids in the [WriteTracker].
     * There is a prerequisite that all entities in [entities] must be the same table
     */
    fun <T : EntityWithId> performWriteOfAll(entities: List<T>, table: ReaderTableName, writeAction: (List<T>) -> Unit) {
        // An empty list runs no write and changes no count or ids.
        if (entities.isNotEmpty()) {
            writeAction(entities)
            copiedRows(entities.size)
            for (entity in entities) {
                put(table, entity.entityPrimaryId())
            }
        }
    }

    /**
     * [performWriteOfAllWithoutCaching] will perform the write action but won't cache the entity ids.
     */
    fun <T : EntityWithId> performWriteOfAllWithoutCaching(entities: List<T>, writeAction: (List<T>) -> Unit) {
        if (entities.isNotEmpty()) {
            writeAction(entities)
            copiedRows(entities.size)
        }
    }

    fun put(table: ReaderTableName, id: Int) {
        // Ids of zero or below are never recorded, which keeps them reading as absent.
        if (id > 0) {
            val someIds = tableIds[table] ?: SparseIntArray(40).also { tableIds[table] = it }
            // append is cheapest for ascending ids; an out-of-order id is still placed correctly.
            someIds.append(id, id)
        }
    }

}
