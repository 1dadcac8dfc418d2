/*
 * Restart lambda for DeferredFixedHeightColumnSection: it keeps the scroll state, height, content
 * and flags of one call and repeats that call with them whenever the composer invokes it. The
 * target takes no defaults word, so all four values are always forwarded as given.
 */
package com.norvezo.ui.containers;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DeferredColumnSectionContent implements Function2 {
    public final ScrollState $scrollState;
    public final float $height;
    public final Function3 $content;
    public final int $$changed;

    public DeferredColumnSectionContent(ScrollState scrollState, float height, Function3 content, int changed) {
        this.$scrollState = scrollState;
        this.$height = height;
        this.$content = content;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // Only the lowest bit is added to the stored flags, so 4 becomes 5; the incoming flags
        // were already discarded above.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        DeferredFixedHeightColumnSectionKt.DeferredFixedHeightColumnSection_rAjV9yQ(this.$scrollState, this.$height, this.$content, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
