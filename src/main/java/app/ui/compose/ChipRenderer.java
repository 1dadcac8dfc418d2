/*
 * Captures every argument of one ChipDefaults.Chip call, including three flag words, and replays
 * that call when invoked as a Function2 with a Composer and an Integer. The fields are final, so
 * repeated invocations pass the same captured values, and only the two changed words are reworked
 * on each call.
 */
package app.ui.compose;

import androidx.compose.runtime.E1_2;

import com.norvezo.reader.ui.compose.ChipType;

public final class ChipRenderer implements kotlin.jvm.functions.Function2 {
    public final String label;
    public final boolean selected;
    public final kotlin.jvm.functions.Function0 onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final ChipType chipType;
    public final boolean enabled;
    public final boolean showIcon;
    public final int badgeCount;
    public final boolean dismissible;
    public final boolean focusable;
    public final String contentDescription;
    public final kotlin.jvm.functions.Function1 trailing;
    /**
     * changedBits and changedBits2 are two separate words because Chip takes two changed
     * parameters; defaultBits is a third word that Chip receives untouched.
     */
    public final int changedBits;
    public final int changedBits2;
    public final int defaultBits;

    public ChipRenderer(
            String label,
            boolean selected,
            kotlin.jvm.functions.Function0 onClick,
            androidx.compose.ui.Modifier modifier,
            ChipType chipType,
            boolean enabled,
            boolean showIcon,
            int badgeCount,
            boolean dismissible,
            boolean focusable,
            String contentDescription,
            kotlin.jvm.functions.Function1 trailing,
            int changedBits,
            int changedBits2,
            int defaultBits) {
        this.label = label;
        this.selected = selected;
        this.onClick = onClick;
        this.modifier = modifier;
        this.chipType = chipType;
        this.enabled = enabled;
        this.showIcon = showIcon;
        this.badgeCount = badgeCount;
        this.dismissible = dismissible;
        this.focusable = focusable;
        this.contentDescription = contentDescription;
        this.trailing = trailing;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
        this.defaultBits = defaultBits;
    }

    /**
     * The Integer argument is unboxed but not forwarded, and Chip gets the captured flags instead;
     * a null or non-Integer value throws here, before Chip runs.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        String label = this.label;
        boolean selected = this.selected;
        kotlin.jvm.functions.Function0 onClick = this.onClick;
        androidx.compose.ui.Modifier modifier = this.modifier;
        ChipType chipType = this.chipType;
        boolean enabled = this.enabled;
        boolean showIcon = this.showIcon;
        int badgeCount = this.badgeCount;
        boolean dismissible = this.dismissible;
        boolean focusable = this.focusable;
        String contentDescription = this.contentDescription;
        kotlin.jvm.functions.Function1 trailing = this.trailing;
        // Only the first word gets bit 0 set before updateChangedFlags: with changedBits 4 the
        // update sees 5, while a changedBits2 of 4 is handed over as 4.
        int updateChangedFlags = E1_2.updateChangedFlags(this.changedBits | 1);
        int updateChangedFlags2 = E1_2.updateChangedFlags(this.changedBits2);
        ChipDefaults.Chip(label, selected, onClick, modifier, chipType, enabled, showIcon, badgeCount, dismissible, focusable, contentDescription, trailing, composer, updateChangedFlags, updateChangedFlags2, this.defaultBits);
        return kotlin.Unit.INSTANCE;
    }
}
