/*
 * Breaks the wrapped photo comparator's ties by photo id.
 */
package com.norvezo.reader.syvivik

import app.db.PhotoEntity

class PhotoIdTiebreakComparator(private val delegate: Comparator<PhotoEntity>) : Comparator<PhotoEntity> {
    override fun compare(first: PhotoEntity, second: PhotoEntity): Int {
        val result = delegate.compare(first, second)
        if(result != 0) return result
        // Arguments are swapped so higher ids come first: ids 7 and 3 put 7 first; a null id
        // counts as 0.
        return compareValues(second.photoid ?: 0L, first.photoid ?: 0L)
    }
}
