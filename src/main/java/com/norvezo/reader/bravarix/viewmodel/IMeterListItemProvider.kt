/*
 * Suspending lookups of list item data by meter id, by group id or in batch; any result or batch
 * entry may be null.
 */
package com.norvezo.reader.bravarix.viewmodel

import app.model.RenviTiaListItemData
import com.norvezo.domain.ImmutableIntArray
import com.norvezo.reader.bravarix.api.MeterListItemData

interface IMeterListItemProvider {

    suspend fun loadMeterListItemData(mid: Int): MeterListItemData?
    suspend fun loadRenviTiaListItemData(gid: Int): RenviTiaListItemData?
    suspend fun batchLoadMeterListData(mids: ImmutableIntArray): List<MeterListItemData?>
}
