/*
 * Replays a call to OutlinedButtonPrimary_J9fvKRY on the stored Buttons instance with the text,
 * subtitle, colors, padding, style and icon captured at construction. On each invoke it takes the
 * supplied Composer, recomputes the two change-flag words from the stored ones and forwards
 * everything, so each replay uses the same values as the capturing call.
 */
package com.norvezo.ui.primitives;

import androidx.compose.foundation.layout.J1_2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class OutlinedButtonContent implements kotlin.jvm.functions.Function2 {
    public final Buttons buttons;
    public final String text;
    public final String subtitle;
    public final boolean enabled;
    public final float horizontalPadding;
    public final float verticalPadding;
    public final kotlin.jvm.functions.Function1 onClick;
    public final long borderColor;
    public final J1_2 contentPadding;
    public final androidx.compose.ui.text.TextStyle textStyle;
    public final kotlin.jvm.functions.Function0 icon;
    /**
     * changed and changed2 hold the Compose change bits for the two argument groups. defaultsFlags
     * is passed through as is.
     */
    public final int changed;
    public final int changed2;
    public final int defaultsFlags;

    public OutlinedButtonContent(Buttons buttons, String text, String subtitle, boolean enabled, float horizontalPadding, float verticalPadding, kotlin.jvm.functions.Function1 onClick, long borderColor, J1_2 contentPadding, androidx.compose.ui.text.TextStyle textStyle, kotlin.jvm.functions.Function0 icon, int changed, int changed2, int defaultsFlags) {
        this.buttons = buttons;
        this.text = text;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.onClick = onClick;
        this.borderColor = borderColor;
        this.contentPadding = contentPadding;
        this.textStyle = textStyle;
        this.icon = icon;
        this.changed = changed;
        this.changed2 = changed2;
        this.defaultsFlags = defaultsFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerValue;
        ((Integer) changedValue).intValue();
        // Setting bit 0 marks the replay as forced. For example, a captured 0 becomes 1 before
        // updateChangedFlags runs. The second word is normalized without that bit.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed2);
        buttons.OutlinedButtonPrimary_J9fvKRY(this.text, this.subtitle, this.enabled, this.horizontalPadding, this.verticalPadding, this.onClick, this.borderColor, this.contentPadding, this.textStyle, this.icon, composer, changedFlags, changedFlags2, this.defaultsFlags);
        return kotlin.Unit.INSTANCE;
    }
}
