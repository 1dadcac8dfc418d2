/*
 * Restarts KeyValueRow with every captured value and the change flags, so Compose can call it
 * again with only a composer.
 */
package com.norvezo.reader.tortetix.status;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.font.S_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StatusTextLambda implements Function2 {
    public final S_2 $$default;
    public final S_2 $$default2;
    public final long $activeChannelModel;
    public final String $content;
    public final long $content$inlined;
    public final String $label;
    public final long $label$inlined;
    public final int $maxLines;
    public final int $$changed$inlined;
    public final int $kind$inlined;

    /**
     * The arguments map to the fields one for one in the order given, and that same order is used
     * when the fields are passed on.
     */
    public StatusTextLambda(String str, String str2, long j, S_2 fontWeight, long j2, long j3, S_2 fontWeight2, int i, int i2, int i3) {
        this.$label = str;
        this.$content = str2;
        this.$label$inlined = j;
        this.$$default = fontWeight;
        this.$content$inlined = j2;
        this.$activeChannelModel = j3;
        this.$$default2 = fontWeight2;
        this.$maxLines = i;
        this.$$changed$inlined = i2;
        this.$kind$inlined = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The captured kind is not used to branch here. It is passed through as KeyValueRow's last
        // argument, after the adjusted flags, which have bit 0 set first.
        TorteTixStatusActivityKt.KeyValueRow(this.$label, this.$content, this.$label$inlined, this.$$default, this.$content$inlined, this.$activeChannelModel, this.$$default2, this.$maxLines, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed$inlined | 1), this.$kind$inlined);
        return Unit.INSTANCE;
    }
}
