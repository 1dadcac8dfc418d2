package com.norvezo.reader.screens.settings;

import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * Turns an index into mapper's result for that list element. Out-of-range indices throw from
 * List.get.
 */
public final class IndexedListAdapter implements Function1 {
    public final Function1 mapper;
    public final List items;

    @Override
    public Object invoke(Object index) {
        return invoke(((Number) index).intValue());
    }

    public final Object invoke(int index) {
        return this.mapper.invoke(this.items.get(index));
    }

    public IndexedListAdapter(Function1 mapper, List items) {
        this.mapper = mapper;
        this.items = items;
    }
}
