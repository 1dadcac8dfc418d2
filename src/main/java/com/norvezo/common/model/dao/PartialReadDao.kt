package com.norvezo.common.model.dao

import app.db.PartialRead
import app.db.PartialReadDaoBase
import com.norvezo.domain.ImmutableMids

/**
 * The partialreads table of this database has no archived column: every stored partial read is
 * active, and none is archived.
 */
class PartialReadDao(
    private val partialReadQueries: PartialReadDaoBase
) {
    fun archiveExpired(timeoutMillis: Long): List<Int> {
        // No row can be archived in this schema, so no mid is returned.
        return emptyList()
    }

    fun deleteAll() {
        partialReadQueries.deleteAll()
    }

    fun deleteByMid(mid: Int) {
        partialReadQueries.deleteByMid(mid)
    }

    fun getActiveByMid(mid: Int): PartialRead? {
        return partialReadQueries.getByMid(mid)
    }

    fun getActiveForMids(mids: IntArray): List<PartialRead> {
        return partialReadQueries.getAllForMids(mids)
    }

    fun getActiveMids(): ImmutableMids {
        return getAllMids()
    }

    fun getAllForMids(mids: IntArray): List<PartialRead> {
        return partialReadQueries.getAllForMids(mids)
    }

    fun getAllMids(): ImmutableMids {
        val mids = partialReadQueries.getAllMids()
        return ImmutableMids.Builder(mids.size).apply {
            for (mid in mids) {
                add(mid)
            }
        }.build()
    }

    fun getByMid(mid: Int): PartialRead? {
        // Lookup goes through getById using the mid as the key.
        return partialReadQueries.getById(mid)
    }

    fun insertAll(partialReads: List<PartialRead>) {
        partialReadQueries.insertAll(partialReads)
    }

    fun insertOrReplace(partialReadEntity: PartialRead): Long {
        return partialReadQueries.insertOrReplace(partialReadEntity)
    }
}
