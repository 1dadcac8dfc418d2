package com.norvezo.common.model.dao

import app.db.dao.PartialReadDao2
import app.db.dao.PartialReadEntity
import com.norvezo.domain.ImmutableMids

class PartialReadDao(
    private val partialReadQueries: PartialReadDao2
) {
    fun archiveExpired(timeoutMillis: Long): List<Int> {
        // Example: timeoutMillis 600000 gives a cutoff ten minutes before now; the query archives
        // against that instant and returns the mids it touched.
        val cutoffMillis = System.currentTimeMillis() - timeoutMillis
        return partialReadQueries.archiveExpired(cutoffMillis)
    }

    fun deleteAll() {
        partialReadQueries.deleteAll()
    }

    fun deleteByMid(mid: Int) {
        partialReadQueries.deleteByMid(mid)
    }

    fun getActiveByMid(mid: Int): PartialReadEntity? {
        return partialReadQueries.getActiveByMid(mid)
    }

    fun getActiveForMids(mids: IntArray): List<PartialReadEntity> {
        return partialReadQueries.getActiveForMids(mids)
    }

    fun getActiveMids(): ImmutableMids {
        return partialReadQueries.getActiveMids()
            .use { cursor ->
                ImmutableMids.Builder().apply {
                    // use closes the cursor even if reading fails; column 0 holds the mid.
                    while (cursor.moveToNext()) {
                        add(cursor.getInt(0))
                    }
                }.build()
            }
    }

    fun getAllForMids(mids: IntArray): List<PartialReadEntity> {
        return partialReadQueries.getAllForMids(mids)
    }

    fun getAllMids(): ImmutableMids {
        return partialReadQueries.getAllMids()
            .use { cursor ->
                ImmutableMids.Builder().apply {
                    while (cursor.moveToNext()) {
                        add(cursor.getInt(0))
                    }
                }.build()
            }
    }

    fun getByMid(mid: Int): PartialReadEntity? {
        // Lookup goes through getById using the mid as the key.
        return partialReadQueries.getById(mid)
    }

    fun insertAll(partialReads: List<PartialReadEntity>) {
        partialReadQueries.insertAll(partialReads)
    }

    fun insertOrReplace(partialReadEntity: PartialReadEntity): Long {
        return partialReadQueries.insertOrReplace(partialReadEntity)
    }
}
