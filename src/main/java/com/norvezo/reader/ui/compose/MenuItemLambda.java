/*
 * Replays one of two checkable menu item composables with the arguments captured at construction
 * whenever Compose calls it with a composer. The two constructors accept different types for the
 * action and the content. Both store them in the untyped action and content fields, and invoke
 * casts them back according to mode.
 */
package com.norvezo.reader.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.norvezo.reader.bravarix.ui.RouteItemFilterKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MenuItemLambda implements Function2 {
    // 0: menu item with a tick on the left; otherwise a check box on the right.
    public final int mode;
    public final boolean checked;
    /**
     * Holds a Function0 click handler in mode 0 and a Function1 check handler in mode 1.
     */
    public final Function action;
    public final boolean enabled;
    /**
     * Holds Function3 content in mode 0 and Function2 content in mode 1.
     */
    public final Function content;
    /**
     * These are the original changed flags. The lowest bit is set before updateChangedFlags so the
     * replayed call runs instead of skipping.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public MenuItemLambda(boolean selected, Function0 onClick, boolean enabled, Function3 content, int i, int i2) {
        this.mode = 0;
        this.checked = selected;
        this.action = onClick;
        this.enabled = enabled;
        this.content = content;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    public MenuItemLambda(Function1 onCheckedChange, boolean checked, boolean enabled, Function2 content, int i, int i2) {
        this.mode = 1;
        this.action = onCheckedChange;
        this.checked = checked;
        this.enabled = enabled;
        this.content = content;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                SelectableMenuItemKt.MenuItemWithTickOnTheLeft(this.checked, (Function0) this.action, this.enabled, (Function3) this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Mode 1 calls the RouteItemFilterKt version of this composable, not the one in
                // SelectableMenuItemKt.
                RouteItemFilterKt.MenuItemWithCheckBoxOnTheRight((Function1) this.action, this.checked, this.enabled, (Function2) this.content, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
