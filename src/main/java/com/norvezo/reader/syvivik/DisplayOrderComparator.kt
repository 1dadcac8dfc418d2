/*
 * Orders photo categories by ascending displayOrder using compareValues; PhotoCategoryProvider
 * sorts categories with it before turning them into id/name pairs.
 */
package com.norvezo.reader.syvivik

import com.norvezo.common.model.PhotoCategory

class DisplayOrderComparator : Comparator<PhotoCategory> {
        override fun compare(o1: PhotoCategory, o2: PhotoCategory): Int {
            val displayOrder1 = o1.displayOrder
            val displayOrder2 = o2.displayOrder

            return compareValues(displayOrder1, displayOrder2)
        }
    }
