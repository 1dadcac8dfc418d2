/*
 * Maps a collection method to an AMR mode by finding its vendor type, then looking that type up
 * among the cached default AMR modes of the shared Route instance.
 */
@file:JvmName("AMRModesKt")

package com.norvezo.common.model.route

import com.norvezo.reader.db.model.AMRMode
import com.norvezo.reader.db.model.CollectionMethod

fun getAmrModeFromCollectionMethod(collectionMethod: CollectionMethod) : AMRMode?{
    // Returns null without reading the cache when the collection method has no vendor type.
    return AMRMode.getVendorTypeForCollectionMethod(collectionMethod)?.let { vendorType ->
        Route.getInstance().amrModesCache.getDefaultAMRModes().getByVendorType(vendorType)
    }
}
