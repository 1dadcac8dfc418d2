/*
 * Orders photos by photoId from highest to lowest for the location photo list.
 */
package com.norvezo.syvivik.viewmodel

import com.norvezo.domain.GeotaggedPhoto

internal class PhotoIdComparator : Comparator<GeotaggedPhoto> {
    override fun compare(left: GeotaggedPhoto, right: GeotaggedPhoto): Int {
        return compareValues(right.photoId, left.photoId)
    }
}
