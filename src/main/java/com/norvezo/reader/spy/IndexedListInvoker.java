/*
 * Adapts a list to a Kotlin one-argument function: the argument is unboxed from any Number to an
 * int index, and that element of items is passed to delegate, whose result is returned.
 */
package com.norvezo.reader.spy;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class IndexedListInvoker implements Function1 {
    public final Function1 delegate;
    public final List items;

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object index) {
        // A non-Number argument fails the cast, and an index outside the list throws from
        // List.get.
        return invoke(((Number) index).intValue());
    }

    public final Object invoke(int index) {
        return this.delegate.invoke(this.items.get(index));
    }

    public IndexedListInvoker(Function1 function1, List list) {
        this.delegate = function1;
        this.items = list;
    }
}
