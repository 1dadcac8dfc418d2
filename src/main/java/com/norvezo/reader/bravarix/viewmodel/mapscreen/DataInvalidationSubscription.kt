/*
 * Collects every data-invalidation emission with a collector that shares this map state.
 */
package com.norvezo.reader.bravarix.viewmodel.mapscreen

class DataInvalidationSubscription(
    private val state: BravaRixMapState,
) {
    suspend fun run() {
        state.dataInvalidationFlow.collect(BravaRixMapInvalidationCollector(state))
    }
}
