package com.norvezo.reader.screens.settings;

import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * Maps an index to mapper applied to that element of the list. An index outside the list throws
 * from List.get.
 */
public final class IndexedListMapper implements Function1 {
    public final Function1 mapper;
    public final List items;

    @Override
    public Object invoke(Object index) {
        return invoke(((Number) index).intValue());
    }

    public final Object invoke(int index) {
        return this.mapper.invoke(this.items.get(index));
    }

    public IndexedListMapper(Function1 mapper, List items) {
        this.mapper = mapper;
        this.items = items;
    }
}
