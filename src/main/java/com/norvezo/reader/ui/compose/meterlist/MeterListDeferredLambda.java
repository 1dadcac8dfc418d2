/*
 * Restarts one of two composable calls from stored arguments, chosen by the classId given to the
 * constructor. Both branches take the Composer from the first argument, ignore the second and
 * force recomposition by setting the low change bit. onDismiss and $content are stored loosely
 * typed and cast per branch. With 0 they become a Function1 and a Function0 for MeterOptions;
 * otherwise they become an Animations receiver and a Function2 for FabShimmerEffect.
 */
package com.norvezo.reader.ui.compose.meterlist;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.norvezo.ui.primitives.Animations;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MeterListDeferredLambda implements Function2 {
    // 0 recomposes MeterOptions, otherwise FabShimmerEffect
    public final int classId;
    /**
     * Despite the name, in the non-zero branch this holds the Animations object whose method is
     * called.
     */
    public final Object onDismiss;
    public final boolean $enabled;
    public final boolean $shimmering;
    public final Function $content;
    public final int $$changed;

    /**
     * classId comes last here yet controls which casts invoke() applies; any value other than 0
     * takes the shimmer branch.
     */
    public MeterListDeferredLambda(Object onDismiss, boolean enabled, boolean shimmering, Function content, int changed, int classId) {
        this.classId = classId;
        this.onDismiss = onDismiss;
        this.$enabled = enabled;
        this.$shimmering = shimmering;
        this.$content = content;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.classId) {
            case 0: {
                Composer composer = (Composer) composerArg;
                MeterListElipsisMenuKt.MeterOptions((Function1) this.onDismiss, this.$enabled, this.$shimmering, (Function0) this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Animations) this.onDismiss).FabShimmerEffect(this.$enabled, this.$shimmering, (Function2) this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
