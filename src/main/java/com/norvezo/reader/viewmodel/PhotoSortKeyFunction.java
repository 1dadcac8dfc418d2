/*
 * Extracts one key from a photo category or from a photo, depending on mode, for building maps and
 * comparators.
 */
package com.norvezo.reader.viewmodel;

import com.norvezo.common.model.Photo;
import com.norvezo.common.model.PhotoCategory;

import java.util.function.Function;

public final class PhotoSortKeyFunction implements Function {
    public PhotoSortKeyFunction(int mode) {
        this.mode = mode;
    }

    public final int mode;

    @Override // java.util.function.Function
    public final Object apply(Object item) {
        // Modes 0 and 1 expect a PhotoCategory and return its pcid or display order; 2 and any
        // other value expect a Photo and return its display order or photo id, and an item of the
        // wrong type throws ClassCastException.
        switch (this.mode) {
            case 0:
                return ((PhotoCategory) item).getPcid();
            case 1:
                return ((PhotoCategory) item).getDisplayOrder();
            case 2:
                return ((Photo) item).getDisplayOrder();
            default:
                return ((Photo) item).getPhotoid();
        }
    }
}
