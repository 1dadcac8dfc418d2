/*
 * Restart callback for Buttons.SaveReadButton_vRFhKjU. It stores the label, modifier, enabled
 * flag, two colours, content description and click callback of one call, then replays them with
 * the masks whenever it is invoked with a Composer.
 */
package com.norvezo.ui.primitives;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class SaveReadButtonLambda implements Function2 {
    public final long $containerColor;
    public final long $contentColor;
    public final String $contentDescription;
    public final String $label;
    public final boolean $enabled;
    public final Function0 $onClick;
    /**
     * Despite its name this field holds a Modifier, and invoke passes it as the composable's
     * second argument.
     */
    public final androidx.compose.ui.Modifier $icon;
    public final Buttons $this_SaveReadButton;
    public final int $$changed;
    public final int $$default;

    public SaveReadButtonLambda(Buttons buttons, String label, androidx.compose.ui.Modifier icon, boolean enabled, long containerColor, long contentColor, String contentDescription, Function0 onClick, int changed, int defaultFlags) {
        this.$this_SaveReadButton = buttons;
        this.$label = label;
        this.$icon = icon;
        this.$enabled = enabled;
        this.$containerColor = containerColor;
        this.$contentColor = contentColor;
        this.$contentDescription = contentDescription;
        this.$onClick = onClick;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object obj) {
        Composer composer = (Composer) composerArg;
        ((Integer) obj).intValue();
        // Sets the lowest bit of the saved changed mask and passes it through updateChangedFlags;
        // the Integer argument is unboxed but not used.
        int value = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        this.$this_SaveReadButton.SaveReadButton_vRFhKjU(this.$label, this.$icon, this.$enabled, this.$containerColor, this.$contentColor, this.$contentDescription, this.$onClick, composer, value, this.$$default);
        return Unit.INSTANCE;
    }
}
