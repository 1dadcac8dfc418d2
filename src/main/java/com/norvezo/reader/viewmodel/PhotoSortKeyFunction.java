package com.norvezo.reader.viewmodel;

import com.norvezo.common.model.Photo;
import com.norvezo.common.model.PhotoCategory;

import java.util.function.Function;

public final class PhotoSortKeyFunction implements Function {
    public PhotoSortKeyFunction(int i) {
        this.mode = i;
    }

    public final int mode;

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // Modes 0 and 1 expect a PhotoCategory, while modes 2 and 3 expect a Photo. Passing the
        // other type throws ClassCastException.
        switch (this.mode) {
            case 0:
                return ((PhotoCategory) obj).getPcid();
            case 1:
                return ((PhotoCategory) obj).getDisplayOrder();
            case 2:
                return ((Photo) obj).getDisplayOrder();
            default:
                return ((Photo) obj).getPhotoid();
        }
    }
}
