package com.norvezo.reader.syvivik

import app.db.PhotoEntity

class PhotoIdTiebreakComparator(private val delegate: Comparator<PhotoEntity>) : Comparator<PhotoEntity> {
    override fun compare(p0: PhotoEntity, p1: PhotoEntity): Int {
        val result = delegate.compare(p0, p1)
        if(result != 0) return result
        // Ties put higher ids first. A null id counts as 0, so it sorts after positive ids.
        return compareValues(p1.photoid ?: 0L, p0.photoid ?: 0L)
    }
}
