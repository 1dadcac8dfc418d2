/*
 * Reads the list item at a boxed index and always returns null, so the read only matters in that
 * an index outside the list throws from List.get.
 */
package com.norvezo.reader.tortetix.status;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListItemReader implements Function1 {
    public final List items;

    public ListItemReader(List items) {
        this.items = items;
    }

    @Override
    public Object invoke(Object obj) {
        return invoke(((Number) obj).intValue());
    }

    public final Object invoke(int index) {
        this.items.get(index);
        return null;
    }
}
