/*
 * Replays a TextChip call with the title, subtitle, selection, click handler, enabled and outlined
 * values captured at construction. This lets the chip be re-run later with the same inputs.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextChipContent implements t9.p_2 {
    public final String title;
    public final String subtitle;
    public final boolean selected;
    public final t9.a_2 onClick;
    public final boolean enabled;
    public final boolean outlined;
    public final int changed;
    public final int defaults;

    public TextChipContent(String title, String subtitle, boolean selected, t9.a_2 onClick, boolean enabled, boolean outlined, int changed, int defaults) {
        this.title = title;
        this.subtitle = subtitle;
        this.selected = selected;
        this.onClick = onClick;
        this.enabled = enabled;
        this.outlined = outlined;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // The Composer comes from the call. The flags come from the stored changed value with its
        // lowest bit forced on, and defaults passes through unchanged.
        ReadingCallbackStub.TextChip(this.title, this.subtitle, this.selected, this.onClick, this.enabled, this.outlined, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
