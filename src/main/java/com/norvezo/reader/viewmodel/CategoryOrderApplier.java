/*
 * Copies a per-category display order, looked up in a map keyed by category id, onto each photo
 * given to this Consumer.
 */
package com.norvezo.reader.viewmodel;

import com.norvezo.common.model.Photo;

import java.util.Map;
import java.util.function.Consumer;

public final class CategoryOrderApplier implements Consumer {
    public CategoryOrderApplier(Map map) {
        this.categoryOrder = map;
    }

    public final Map categoryOrder;

    @Override // java.util.function.Consumer
    public final void accept(Object item) {
        Photo photo = (Photo) item;
        Integer categoryId = photo.getCategoryId();
        Map map = this.categoryOrder;
        Integer num = (Integer) map.get(categoryId);
        // A missing, zero or negative order leaves the photo's own order as it was; for example, a
        // map value of 0 does nothing, while 3 sets order 3.
        if (num == null || num.intValue() <= 0) {
            return;
        }
        photo.setDisplayOrder(num);
    }
}
