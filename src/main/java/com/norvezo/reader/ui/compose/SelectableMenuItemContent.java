/*
 * Replays a SelectableMenuItem call each time Compose invokes it with a composer. It uses the
 * index, enabled state, select and click handlers, item type and selection captured at
 * construction.
 */
package com.norvezo.reader.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SelectableMenuItemContent implements Function2 {
    public final int index;
    public final boolean enabled;
    public final Function1 onSelect;
    public final SelectableMenuItemType type;
    public final boolean selected;
    public final Function0 onClick;
    /**
     * These are the original changed flags. invoke sets the lowest bit before updateChangedFlags,
     * so the item runs instead of skipping; for example, 4 becomes 5.
     */
    public final int changedFlags;
    /**
     * Passed through as the last argument without change.
     */
    public final int extraFlags;

    public SelectableMenuItemContent(int index, boolean enabled, Function1 onSelect, SelectableMenuItemType type, boolean selected, Function0 onClick, int changedFlags, int extraFlags) {
        this.index = index;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.type = type;
        this.selected = selected;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the composer is used, and the boxed int is unboxed and dropped.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        SelectableMenuItemKt.SelectableMenuItem(this.index, this.enabled, this.onSelect, this.type, this.selected, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraFlags);
        return Unit.INSTANCE;
    }
}
