/*
 * Re-runs FormDividers.AlignStartHz_if577FI with the width, height, content and flag values
 * captured at construction, so the same call can be repeated later given only a Composer.
 */
package composable.primitives;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

public final class AlignStartContent implements Function2 {
    public final Function2 $content;
    public final float $height;
    public final int $$changed;
    public final int $$default;
    public final float $width;

    public AlignStartContent(float width, float height, Function2 content, int changed, int defaultFlags) {
        this.$width = width;
        this.$height = height;
        this.$content = content;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 of the captured changed mask is set before it goes through updateChangedFlags. The
        // Integer argument is unboxed but never used, so the forwarded mask comes only from the
        // field.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        FormDividers.AlignStartHz_if577FI(this.$width, this.$height, this.$content, composer, updateChangedFlags, this.$$default);
        return kotlin.Unit.INSTANCE;
    }
}
