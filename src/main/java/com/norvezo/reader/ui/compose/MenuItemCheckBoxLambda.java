/*
 * Holds the arguments of one call to a SelectableMenuItemKt checkable menu item. When Compose
 * calls this object with a composer, it runs that composable again with the same values. Both
 * branches pass onCheckedChange, checked, enabled, content and the flags in the same order and
 * differ only in which composable they call.
 */
package com.norvezo.reader.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MenuItemCheckBoxLambda implements Function2 {
    // 0: check box on the right; otherwise a switch on the right.
    public final int mode;
    public final Function1 onCheckedChange;
    public final boolean checked;
    public final boolean enabled;
    public final Function3 content;
    /**
     * These are the changed flags of the original call. The lowest bit is ORed in before
     * updateChangedFlags so the replayed composable runs instead of skipping; for example, 6
     * becomes 7.
     */
    public final int changedFlags;
    /**
     * Passed through unchanged as the last argument of either composable.
     */
    public final int extraFlags;

    public MenuItemCheckBoxLambda(Function1 onCheckedChange, boolean checked, boolean enabled, Function3 content, int changedFlags, int extraFlags, int mode) {
        this.mode = mode;
        this.onCheckedChange = onCheckedChange;
        this.checked = checked;
        this.enabled = enabled;
        this.content = content;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // The second argument is unboxed only as a type check, and its value is not used.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                SelectableMenuItemKt.MenuItemWithCheckBoxOnTheRight(this.onCheckedChange, this.checked, this.enabled, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                SelectableMenuItemKt.MenuItemWithSwitchOnTheRight(this.onCheckedChange, this.checked, this.enabled, this.content, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraFlags);
                return Unit.INSTANCE;
        }
    }
}
