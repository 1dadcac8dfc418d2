/*
 * Names the mutable Int-to-Feature map that collection messages change in place.
 */
package com.norvezo.reader.driveby.mvvm

import com.mapbox.geojson.Feature

/**
 * JvmSuppressWildcards makes Java see Feature, not a wildcard type.
 */
typealias FeatureCollectionType = MutableMap<Int, @JvmSuppressWildcards Feature>
