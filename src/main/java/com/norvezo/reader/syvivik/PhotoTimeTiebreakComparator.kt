/*
 * Breaks the wrapped photo comparator's ties by photo time.
 */
package com.norvezo.reader.syvivik

import app.db.PhotoEntity

class PhotoTimeTiebreakComparator(private val delegate: Comparator<PhotoEntity>) : Comparator<PhotoEntity> {
    override fun compare(first: PhotoEntity, second: PhotoEntity): Int {
        val result = delegate.compare(first, second)
        if(result != 0) return result
        // Arguments are swapped so later times come first: 2000 ms sorts before 1000 ms.
        return compareValues(second.phototime.millis, first.phototime.millis)
    }
}
