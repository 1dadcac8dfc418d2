/*
 * Wraps a stored call to FormDividers.AlignStartHz_if577FI as a two-argument function, so that a
 * composer can replay it later with the same offsets, content and flags.
 */
package app.ui.primitives;

import androidx.compose.runtime.E1_2;

import functions.SuspendFunction2;

import kotlin.Unit;

public final class AlignStartComposable implements SuspendFunction2 {
    public final float $offsetX;
    public final float $offsetY;
    public final SuspendFunction2 $content;
    public final int $$changed;
    public final int $$default;

    public AlignStartComposable(float offsetX, float offsetY, SuspendFunction2 content, int changed, int defaultFlags) {
        this.$offsetX = offsetX;
        this.$offsetY = offsetY;
        this.$content = content;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // The first argument must be a p_2, or the cast throws ClassCastException; the second
        // argument is ignored.
        androidx.compose.runtime.p_2 composer = (androidx.compose.runtime.p_2) composerObject;
        // Sets bit 0 of the stored changed mask before passing it on, so a stored 6 becomes 7.
        int updateChangedFlags = E1_2.updateChangedFlags(this.$$changed | 1);
        FormDividers.AlignStartHz_if577FI(this.$offsetX, this.$offsetY, this.$content, composer, updateChangedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
