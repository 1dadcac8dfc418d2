/*
 * Reads meter attributes by id through a Long-keyed cache, wrapping each row in MeterAttributes.
 * Writes evict the matching cache entry first.
 */
package com.norvezo.common.model.dao

import app.db.MeterAttributeDao
import app.db.MeterAttributesEntity
import com.norvezo.common.model.Cache
import com.norvezo.common.model.MeterAttributes

class MeterAttributesDao(private val meterAttributesQueries: MeterAttributeDao) {
    private val meterAttributesCache = Cache<Long, MeterAttributes>()

    /**
     * A negative id returns null without a query. Id 7, for example, is cached under the key 7L.
     */
    fun getById(id: Int): MeterAttributes? = id.takeIf { it >= 0 }?.let {
        meterAttributesCache.getOrCache(id.toLong()) { loadMeterAttributesById(this, id) }
    }

    fun insertOrReplace(entity: MeterAttributesEntity): Long {
        // The entry is evicted so the next getById reloads it. Entities with a maid of zero or
        // less evict nothing.
        if (entity.maid > 0) meterAttributesCache.remove(entity.maid.toLong())
        return meterAttributesQueries.insertOrReplace(entity)
    }

    companion object {
        private fun loadMeterAttributesById(dao: MeterAttributesDao, id: Int): MeterAttributes? =
            dao.meterAttributesQueries.getById(id)?.let { MeterAttributes(it) }
    }
}
