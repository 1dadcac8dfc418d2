package com.norvezo.reader.bravarix.screens.map;

import java.util.List;

public final class LayerOptionItemProvider implements t9.l_2 {
    public final List $items;
    public final t9.l_2 $transform;

    @Override
    public Object invoke(Object obj) {
        return invoke(((Number) obj).intValue());
    }

    public final Object invoke(int i) {
        return $transform.invoke($items.get(i));
    }

    public LayerOptionItemProvider(t9.l_2 function1, List list) {
        this.$transform = function1;
        this.$items = list;
    }
}
