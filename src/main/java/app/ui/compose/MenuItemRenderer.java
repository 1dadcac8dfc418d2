/*
 * Replays one of four menu-item composables from captured arguments, with kind picking the target:
 * kinds 0 to 2 cast content to a Function1 and pass it before checked, while kind 3, and any other
 * kind, cast it to a Function0 and pass it after checked. The two constructors decide which shape
 * content has, so the kind and the constructor used must agree.
 */
package app.ui.compose;

import androidx.compose.runtime.E1_2;

import com.norvezo.reader.bravarix.ui.RouteItemFilterKt;

public final class MenuItemRenderer implements kotlin.jvm.functions.Function2 {
    public final int changedBits;
    /**
     * Typed as the common kotlin.Function so one field can hold either the Function1 of the first
     * constructor or the Function0 of the second; the narrowing cast happens in invoke.
     */
    public final kotlin.Function content;
    public final boolean checked;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function2 leading;
    public final int defaultBits;
    public final int kind;

    /**
     * Accepts any kind, but only 0, 1 or 2 fit its Function1 content; with another kind the
     * default branch's Function0 cast throws ClassCastException.
     */
    public MenuItemRenderer(kotlin.jvm.functions.Function1 content, boolean checked, boolean enabled, kotlin.jvm.functions.Function2 leading, int changedBits, int defaultBits, int kind) {
        this.kind = kind;
        this.changedBits = changedBits;
        this.content = content;
        this.checked = checked;
        this.enabled = enabled;
        this.leading = leading;
        this.defaultBits = defaultBits;
    }

    public MenuItemRenderer(boolean checked, kotlin.jvm.functions.Function0 content, boolean enabled, kotlin.jvm.functions.Function2 leading, int changedBits, int defaultBits) {
        this.kind = 3;
        this.changedBits = changedBits;
        this.checked = checked;
        this.content = content;
        this.enabled = enabled;
        this.leading = leading;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags = E1_2.updateChangedFlags(this.changedBits | 1);
                RfctOpenReadingLauncher.MenuItemWithSwitchOnTheRight((kotlin.jvm.functions.Function1) content, checked, enabled, leading, composer, flags, defaultBits);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags = E1_2.updateChangedFlags(this.changedBits | 1);
                // Kinds 1 and 2 call functions with the same name and argument order in two
                // different classes, RfctOpenReadingLauncher and RouteItemFilterKt.
                RfctOpenReadingLauncher.MenuItemWithCheckBoxOnTheRight((kotlin.jvm.functions.Function1) content, checked, enabled, leading, composer, flags, defaultBits);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags = E1_2.updateChangedFlags(this.changedBits | 1);
                RouteItemFilterKt.MenuItemWithCheckBoxOnTheRight((kotlin.jvm.functions.Function1) content, checked, enabled, leading, composer, flags, defaultBits);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                // As in the other branches, the captured changedBits get bit 0 set before the
                // update, so 2 becomes 3, and defaultBits follows unchanged.
                int flags = E1_2.updateChangedFlags(this.changedBits | 1);
                /* kind 3: RfctOpenReadingLauncher.MenuItemWithTickOnTheLeft(checked,(Function0) content,enabled,leading,composer,...). */
                RfctOpenReadingLauncher.MenuItemWithTickOnTheLeft(checked, (kotlin.jvm.functions.Function0) content, enabled, leading, composer, flags, defaultBits);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
