/*
 * Maps a list position to an item value by applying the captured transform to the element at that
 * index. The boxed form unboxes any Number first, and an out-of-range index makes List.get throw.
 */
package com.norvezo.reader.bravarix.screens.map;

import java.util.List;

public final class LayerOptionItemProvider implements kotlin.jvm.functions.Function1 {
    public final List $items;
    public final kotlin.jvm.functions.Function1 $transform;

    @Override
    public Object invoke(Object index) {
        return invoke(((Number) index).intValue());
    }

    public final Object invoke(int index) {
        return $transform.invoke($items.get(index));
    }

    public LayerOptionItemProvider(kotlin.jvm.functions.Function1 transform, List items) {
        this.$transform = transform;
        this.$items = items;
    }
}
