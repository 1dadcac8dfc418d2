package com.norvezo.reader.syvivik

import app.db.PhotoEntity

class PhotoTimeTiebreakComparator(private val delegate: Comparator<PhotoEntity>) : Comparator<PhotoEntity> {
    override fun compare(p0: PhotoEntity, p1: PhotoEntity): Int {
        val result = delegate.compare(p0, p1)
        if(result != 0) return result
        // The arguments are swapped so that on a tie the newest photo comes first.
        return compareValues(p1.phototime.millis, p0.phototime.millis)
    }
}
