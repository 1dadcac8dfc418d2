/*
 * Function1 whose job kind chooses: it either stores a Boolean into a captured MutableState or
 * maps an index to the visual of an item in a captured list.
 */
package com.norvezo.reader.bravarix.screens.tutorial;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateSetterOrVisualLookup implements Function1 {
    // 0 stores a Boolean in a MutableState; any other value maps an item index to its visual
    public final int kind;
    public final Object target;

    public StateSetterOrVisualLookup(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            // The unboxing below makes a null or non-Boolean value throw before the state is
            // written.
            case 0:
                ((Boolean) value).booleanValue();
                MutableState mutableState = (MutableState) this.target;
                mutableState.setValue((Boolean) value);
                return Unit.INSTANCE;
            default:
                int index = ((Integer) value).intValue();
                List<TorteTixTutorialItem> items = (List) this.target;
                // Partial and PartialReasons both map to Partial, so the two partial items share
                // one visual, while other visuals pass through unchanged. An index outside the
                // list throws.
                switch (items.get(index).getVisual()) {
                    case Partial:
                    case PartialReasons:
                        return TorteTixTutorialVisual.Partial;
                    default:
                        return items.get(index).getVisual();
                }
        }
    }
}
