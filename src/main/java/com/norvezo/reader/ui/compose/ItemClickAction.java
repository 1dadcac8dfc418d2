/*
 * Click handler that reports the captured item to a ChipsState through onItemClicked and returns
 * Unit.
 */
package com.norvezo.reader.ui.compose;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

// Click handler that forwards the captured item to the chips state.
public final class ItemClickAction implements Function0 {
    /**
     * Both branches make the same call, so every kind value gives the same result.
     */
    public final int kind;
    public final ChipsState handler;
    public final Object item;

    public ItemClickAction(ChipsState handler, Object item, int kind) {
        this.kind = kind;
        this.handler = handler;
        this.item = item;
    }

    @Override
    public Object invoke() {
        switch (kind) {
        case 0: {
            handler.onItemClicked(item);
            return Unit.INSTANCE;
        }
        default: {
            handler.onItemClicked(item);
            return Unit.INSTANCE;
        }
        }
    }
}
