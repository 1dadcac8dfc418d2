/*
 * Feeds every dataInvalidationFlow value to a DataInvalidationCollector bound to this state.
 */
package com.norvezo.reader.bravarix.viewmodel.mapscreen

internal suspend fun BravaRixMapState.collectDataInvalidations() {
    dataInvalidationFlow.collect(DataInvalidationCollector(this))
}
