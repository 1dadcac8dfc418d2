package com.norvezo.reader.tortetix.status;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Turns an index into a call on content with the boxed index and the item at that position. An
 * index outside the list throws from List.get.
 */
public final class IndexedItemLambda implements Function1 {
    public final Function2 content;
    public final List items;

    public IndexedItemLambda(Function2 content, List items) {
        this.content = content;
        this.items = items;
    }

    @Override
    public Object invoke(Object obj) {
        return invoke(((Number) obj).intValue());
    }

    public final Object invoke(int index) {
        Object item = this.items.get(index);
        return this.content.invoke(index, item);
    }
}
