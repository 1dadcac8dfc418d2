/*
 * Maps a numeric position to a result: it casts the argument to Number, fetches that list element
 * and passes it through the held mapper.
 */
package com.norvezo.reader.spy;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListItemMapper implements Function1 {
    public final Function1 mapper;
    public final List items;

    public ListItemMapper(Function1 mapper, List items) {
        this.mapper = mapper;
        this.items = items;
    }

    @Override
    public Object invoke(Object o) {
        return invoke(((Number) o).intValue());
    }

    public final Object invoke(int index) {
        return this.mapper.invoke(this.items.get(index));
    }
}
