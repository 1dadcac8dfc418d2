/*
 * Pairs the previously recorded and newly applied mid sets for diffing.
 */
package com.norvezo.reader.bravarix.viewmodel.mapscreen

internal data class TorteTixFeatureSetUpdate(
    val oldFeatureSets: TorteTixFeatureSets,
    val newFeatureSets: TorteTixFeatureSets
)
