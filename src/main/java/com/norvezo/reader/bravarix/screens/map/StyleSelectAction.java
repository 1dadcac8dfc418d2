package com.norvezo.reader.bravarix.screens.map;

import com.norvezo.domain.MapStyleOption;

/**
 * Click handler bound to one style option. Every call passes that same style to the stored
 * callback.
 */
public final class StyleSelectAction implements t9.a_2 {
    public final MapStyleOption $style;
    public final t9.l_2 $onStyleSelected;

    public final void select() {
        $onStyleSelected.invoke($style);
    }

    @Override
    public Object invoke() {
        select();
        return kotlin.Unit.INSTANCE;
    }

    public StyleSelectAction(t9.l_2 function1, MapStyleOption mapStyleOption) {
        this.$onStyleSelected = function1;
        this.$style = mapStyleOption;
    }
}
