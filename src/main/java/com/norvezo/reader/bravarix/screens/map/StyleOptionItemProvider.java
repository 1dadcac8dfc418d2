/*
 * Turns an index into an item value by fetching the element at that position and passing it
 * through the captured transform. The Object overload unboxes any Number first, and List.get
 * throws on a bad index.
 */
package com.norvezo.reader.bravarix.screens.map;

import java.util.List;

public final class StyleOptionItemProvider implements kotlin.jvm.functions.Function1 {
    public final List $items;
    public final kotlin.jvm.functions.Function1 $transform;

    @Override
    public Object invoke(Object index) {
        return invoke(((Number) index).intValue());
    }

    public final Object invoke(int index) {
        return $transform.invoke($items.get(index));
    }

    public StyleOptionItemProvider(kotlin.jvm.functions.Function1 transform, List items) {
        this.$transform = transform;
        this.$items = items;
    }
}
