/*
 * One reusable restart body that redraws one of five composables, chosen by the type code, using
 * the state object, callback and boolean flag it captured. Compose passes in a composer and an
 * Integer. The Integer is read, but the value passed on is the stored changed value with its
 * lowest bit set, run through updateChangedFlags. Each branch casts state and callback to the
 * types its composable needs. If the type code and the captured objects do not match, the call
 * fails with a ClassCastException.
 */
package com.norvezo.reader.spy;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.norvezo.common.reading.core.readerInterfaces.SpyLine;
import com.norvezo.syvivik.composable.ReaderCodeComposables;
import com.norvezo.syvivik.domain.formdata.ReaderCodeData;
import com.norvezo.ui.primitives.Animations;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import composable.primitives.RdcLabels;

public final class SpyDelegateLambda implements Function2 {
    public final int type;
    public final Object state;
    public final Object callback;
    public final boolean goHomeEnabled;
    public final int changed;

    /**
     * The two constructors take their arguments in different orders. Here the first int is the
     * changed value and the fourth is the type code.
     */
    public SpyDelegateLambda(int i, Object obj, Object obj2, int i2, boolean z) {
        this.type = i2;
        this.state = obj;
        this.callback = obj2;
        this.goHomeEnabled = z;
        this.changed = i;
    }

    /**
     * This form takes state, flag and callback first, then the changed value, then the type code.
     */
    public SpyDelegateLambda(Object obj, boolean z, kotlin.h_2 function, int i, int i2) {
        this.type = i2;
        this.state = obj;
        this.goHomeEnabled = z;
        this.callback = function;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.type;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                ExtensionKt.MessageSpyLineEntry((SpyLine) this.state, this.goHomeEnabled, (Function0) this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                ExtensionKt.MiuStatsView((MiuStats) this.state, this.goHomeEnabled, (Function0) this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                // Unlike cases 0 and 1, the callback here is a Function1 and the flag comes after
                // it.
                ReaderCodeComposables.ReaderCodeChip((ReaderCodeData) this.state, (Function1) this.callback, this.goHomeEnabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                ((Animations) this.state).DefaultShimmerEffect(this.goHomeEnabled, (Function2) this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Any type outside 0 to 3 lands here, and then the callback must be the label String.
            default:
                ((RdcLabels) this.state).BiggerFormLabel((String) this.callback, this.goHomeEnabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
