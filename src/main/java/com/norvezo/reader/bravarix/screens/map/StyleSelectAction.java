/*
 * Wraps a one-argument style callback and one map style into a no-argument action. Every invoke
 * hands that same style to the callback and then returns Unit.
 */
package com.norvezo.reader.bravarix.screens.map;

import com.norvezo.domain.MapStyleOption;

public final class StyleSelectAction implements kotlin.jvm.functions.Function0 {
    public final MapStyleOption $style;
    public final kotlin.jvm.functions.Function1 $onStyleSelected;

    public final void select() {
        $onStyleSelected.invoke($style);
    }

    @Override
    public Object invoke() {
        select();
        return kotlin.Unit.INSTANCE;
    }

    public StyleSelectAction(kotlin.jvm.functions.Function1 onStyleSelected, MapStyleOption style) {
        this.$onStyleSelected = onStyleSelected;
        this.$style = style;
    }
}
