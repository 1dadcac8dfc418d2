package com.norvezo.reader.db.sync

import android.util.SparseIntArray
import com.norvezo.reader.db.ReaderEntity
import com.norvezo.reader.db.ReaderTableName

/**
 * Remembers, per table, which positive ids were written, and keeps a running count of copied rows.
 */
class TableIdCache {
    private val map = HashMap<ReaderTableName, SparseIntArray>()
    private var copiedRows_ = 0
    val copiedRows: Int get() = copiedRows_

    fun isIdPresent(table: ReaderTableName, id: Int): Boolean {
        val tableMap = map[table] ?: return false
        // SparseIntArray.get returns 0 for a missing key, and the stored value equals the id,
        // which is always positive, so > 0 means present.
        if (tableMap.get(id) > 0)
            return true;
        return false;
    }

    fun copiedRows(rowCount: Int) {
        // Negative counts add nothing, so the total never decreases.
        copiedRows_ += rowCount.coerceAtLeast(0);
    }

    fun put(table: ReaderTableName, id: Int) {
        // Ids of zero or below are never stored, because a stored 0 would read as absent.
        if (id <= 0)
            return;
        // Each table starts with room for 40 entries
        var tableMap = map[table]
        if (tableMap == null) {
            tableMap = SparseIntArray(40);
            map[table] = tableMap;
        }
        // append is cheapest when ids arrive in ascending order; otherwise it falls back to a
        // sorted insert.
        tableMap.append(id, id)// just pushes if not yet present, otherwise the same
    }

    fun <T: ReaderEntity> performWrite(entity: T, table: ReaderTableName, writeAction: (entity: T)->Unit) {
        writeAction(entity);
        // The Insert call may throw, then we should skip save in cache and propagate exception up now.
        // Otherwise, if inserted:
        this.copiedRows(1)
        this.put(table, entity.entityPrimaryId()); // let the id be known
    }

    // Writes all entities, then puts their ids into the cache
    fun <T: ReaderEntity> performWriteOfAll(entities: List<T>, table: ReaderTableName, writeAction: (entities: List<T>)->Unit) {
        if (entities.isEmpty())
            return;
        writeAction(entities);
        // The Insert call may throw, then we should skip save in cache and propagate exception up now.
        // Otherwise, if inserted all:
        this.copiedRows(entities.size)
        entities.forEach {
            put(table, it.entityPrimaryId())
        }
    }
    /**
     * Rows are counted but no ids are recorded, so isIdPresent stays false for these.
     */
    fun <T: ReaderEntity> performWriteOfAllWithoutCaching(entities: List<T>, writeAction: (entities: List<T>)->Unit) {
        if (entities.isEmpty())
            return;
        writeAction(entities);
        // The Insert call may throw, then we should skip save in cache and propagate exception up now.
        // Otherwise, if inserted all:
        this.copiedRows(entities.size)
    }


}
