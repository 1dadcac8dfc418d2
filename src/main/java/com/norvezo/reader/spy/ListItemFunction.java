/*
 * Turns an index into a value: invoke takes a position, reads that element from the held list and
 * returns whatever the mapper gives for it. A non-Number argument throws ClassCastException.
 */
package com.norvezo.reader.spy;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListItemFunction implements Function1 {
    public final Function1 mapper;
    public final List items;

    public ListItemFunction(Function1 mapper, List items) {
        this.mapper = mapper;
        this.items = items;
    }

    @Override
    public Object invoke(Object index) {
        return invoke(((Number) index).intValue());
    }

    public final Object invoke(int index) {
        return this.mapper.invoke(this.items.get(index));
    }
}
