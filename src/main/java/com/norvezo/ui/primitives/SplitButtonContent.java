/*
 * Captures the arguments of one Buttons.SplitButton_Gl66O_c call and replays it, with a Composer,
 * when invoked. The main part has its own text, colors, height, style and onClick. The icon part
 * has its own ImageVector, two colors and onIconClick. invoke builds two changed masks from the
 * stored ones, forwards all fields in the target's parameter order and returns Unit.
 */
package com.norvezo.ui.primitives;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SplitButtonContent implements Function2 {
    public final Buttons buttons;
    public final Modifier modifier;
    public final String text;
    public final String secondaryText;
    public final long containerColor;
    public final long contentColor;
    public final boolean enabled;
    public final float buttonHeight;
    public final androidx.compose.ui.text.TextStyle textStyle;
    public final Function0 onClick;
    public final androidx.compose.ui.graphics.vector.ImageVector icon;
    /**
     * iconContainerColor and iconContentColor are separate packed long colors, so the icon part
     * can differ from containerColor and contentColor.
     */
    public final long iconContainerColor;
    public final long iconContentColor;
    /**
     * A separate callback from onClick; each is forwarded as given to the target's two click
     * slots.
     */
    public final Function0 onIconClick;
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * The constructor takes textStyle and the icon between the two click callbacks, matching the
     * target's parameter order rather than grouping by type.
     */
    public SplitButtonContent(Buttons buttons, Modifier modifier, String str, String str2, long j, long j2, boolean z, float f,
            androidx.compose.ui.text.TextStyle textStyle, Function0 function0, androidx.compose.ui.graphics.vector.ImageVector icon, long j3, long j4,
            Function0 function02, int i, int i2, int i3) {
        this.buttons = buttons;
        this.modifier = modifier;
        this.text = str;
        this.secondaryText = str2;
        this.containerColor = j;
        this.contentColor = j2;
        this.enabled = z;
        this.buttonHeight = f;
        this.textStyle = textStyle;
        this.onClick = function0;
        this.icon = icon;
        this.iconContainerColor = j3;
        this.iconContentColor = j4;
        this.onIconClick = function02;
        this.changed = i;
        this.changed1 = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The first mask gets bit 0 to force the re-run before updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The second mask is passed through updateChangedFlags without bit 0.
        int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        this.buttons.SplitButton_Gl66O_c(this.modifier, this.text, this.secondaryText, this.containerColor, this.contentColor, this.enabled, this.buttonHeight, this.textStyle, this.onClick, this.icon, this.iconContainerColor, this.iconContentColor, this.onIconClick, composer, updateChangedFlags, updateChangedFlags1, this.defaults);
        return Unit.INSTANCE;
    }
}
