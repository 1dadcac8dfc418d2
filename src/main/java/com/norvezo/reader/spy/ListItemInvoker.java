/*
 * Wraps a one-argument function so it is called with list elements picked by index, letting
 * callers pass positions instead of the elements themselves.
 */
package com.norvezo.reader.spy;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListItemInvoker implements Function1 {
    public final Function1 delegate;
    public final List items;

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object index) {
        // The boxed index may be any Number subtype; intValue truncates it to an int before the
        // lookup.
        return invoke(((Number) index).intValue());
    }

    public final Object invoke(int index) {
        return this.delegate.invoke(this.items.get(index));
    }

    public ListItemInvoker(Function1 function1, List list) {
        this.delegate = function1;
        this.items = list;
    }
}
