/*
 * Calls one of three menu-item composables, chosen by kind, with the same stored callback, checked
 * and enabled values, content and flags. Each call rebuilds the changed flags with the lowest bit
 * set and passes extraFlags through unchanged. invoke never reads its second argument, so the
 * flags come only from the stored fields.
 */
package app.ui.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.norvezo.reader.bravarix.ui.BravaRixMenuItemsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that re-invokes one of the menu item composables, selected by {@code kind}.
 */
public final class MenuItemComposeLambda implements Function2 {

    /**
     * 0 selects the switch variant and 1 the checkbox variant from RouteNameMenuContent. Any other
     * value selects the BravaRixMenuItemsKt checkbox variant.
     */
    public final int kind;
    /**
     * Passed first to each menu item. invoke never calls it itself.
     */
    public final Function1 onChange;
    public final boolean checked;
    public final boolean enabled;
    public final Function2 content;
    public final int flags;

    /**
     * Passed to the callee exactly as stored, unlike flags, which goes through updateChangedFlags
     * on every call.
     */
    public final int extraFlags;

    public MenuItemComposeLambda(Function1 onChange,
                                  boolean checked,
                                  boolean enabled,
                                  Function2 content,
                                  int flags,
                                  int extraFlags,
                                  int kind) {
        this.kind = kind;
        this.onChange = onChange;
        this.checked = checked;
        this.enabled = enabled;
        this.content = content;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    /**
     * p1 must be a Composer, since each branch casts it before the call. Every branch returns
     * Unit.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                // All three calls use the same argument order, so the three targets must share one
                // parameter list: callback, checked, enabled, content, Composer, changed flags,
                // extraFlags.
                RouteNameMenuContent.MenuItemWithSwitchOnTheRight(
                        onChange,
                        checked,
                        enabled,
                        content,
                        (Composer) p1,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1),
                        extraFlags);
                return Unit.INSTANCE;
            case 1:
                RouteNameMenuContent.MenuItemWithCheckBoxOnTheRight(
                        onChange,
                        checked,
                        enabled,
                        content,
                        (Composer) p1,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1),
                        extraFlags);
                return Unit.INSTANCE;
            default:
                BravaRixMenuItemsKt.MenuItemWithCheckBoxOnTheRight(
                        onChange,
                        checked,
                        enabled,
                        content,
                        (Composer) p1,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1),
                        extraFlags);
                return Unit.INSTANCE;
        }
    }
}
