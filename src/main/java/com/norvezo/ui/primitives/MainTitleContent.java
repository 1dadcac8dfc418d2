/*
 * Stores the arguments of one TextPrimitives.MainTitle_uQ7KcAE call and replays it when invoked
 * with a Composer, returning Unit. The boxed Integer argument is discarded. seed is the only field
 * turned into a changed mask.
 */
package com.norvezo.ui.primitives;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MainTitleContent implements Function2 {
    public final TextPrimitives textPrimitives
    ;
    public final String clock
    ;
    public final long clockTick
    ;
    public final androidx.compose.ui.text.TextStyle jeToken
    ;
    public final int key
    ;
    public final Function1 period
    ;
    public final int pace
    ;
    public final int seed
    ;
    public final int trigger
    ;

    public MainTitleContent(TextPrimitives textPrimitives, String str, long j, androidx.compose.ui.text.TextStyle v0_2Var, int i, Function1 function1, int i2, int i3, int i4) {
        this.textPrimitives = textPrimitives;
        this.clock = str;
        this.clockTick = j;
        this.jeToken = v0_2Var;
        this.key = i;
        this.period = function1;
        this.pace = i2;
        this.seed = i3;
        this.trigger = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // seed, not pace, gets bit 0 and updateChangedFlags here; pace is passed before the
        // composer as an ordinary argument, and trigger is passed as the final int.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.seed | 1);
        this.textPrimitives.MainTitle_uQ7KcAE(this.clock, this.clockTick, this.jeToken, this.key, this.period, this.pace, composer, updateChangedFlags, this.trigger);
        return Unit.INSTANCE;
    }
}
