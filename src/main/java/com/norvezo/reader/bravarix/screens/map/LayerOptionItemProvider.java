package com.norvezo.reader.bravarix.screens.map;

import java.util.List;

public final class LayerOptionItemProvider implements kotlin.jvm.functions.Function1 {
    public final List $items;
    public final kotlin.jvm.functions.Function1 $transform;

    @Override
    public Object invoke(Object obj) {
        return invoke(((Number) obj).intValue());
    }

    public final Object invoke(int i) {
        return $transform.invoke($items.get(i));
    }

    public LayerOptionItemProvider(kotlin.jvm.functions.Function1 function1, List list) {
        this.$transform = function1;
        this.$items = list;
    }
}
