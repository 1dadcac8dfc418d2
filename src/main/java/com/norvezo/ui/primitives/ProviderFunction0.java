/*
 * Returns a value chosen by kind, which is fixed at construction, each time it is called with no
 * arguments. Kinds 0 to 8, 13, and any value not listed return Unit. Kind 9 returns null, and
 * kinds 10 to 12 return values from getters on e9.b_2.INSTANCE. Kind 14 returns a boxed 0, kind 15
 * returns RdcTaskProperties.createDefault(), and kind 16 returns the result of
 * DebugProbesImpl.a(). Kind 17 throws instead of returning.
 */
package com.norvezo.ui.primitives;

import com.norvezo.reader.rdc.rdcapi.RdcTaskProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.debug.internal.DebugProbesImpl;

public final class ProviderFunction0 implements Function0 {
    public final int kind;

    public ProviderFunction0(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            case 5:
                return Unit.INSTANCE;
            case 6:
                return Unit.INSTANCE;
            case 7:
                return Unit.INSTANCE;
            case 8:
                return Unit.INSTANCE;
            case 9:
                androidx.compose.ui.modifier.i_2 modifierLocal = e0.d_2.a;
                // A caller that uses kind 9 must accept null as the result.
                return null;
            case 10:
                return e9.b_2.INSTANCE.getLightColorsConst();
            case 11:
                return e9.b_2.INSTANCE.getDefaultTypographyConst();
            case 12:
                return e9.b_2.INSTANCE.getDefaultInputConstraintsConst();
            case 13:
                return Unit.INSTANCE;
            case 14:
                // Because invoke returns Object, this 0L is autoboxed, and callers receive a Long
                // rather than an Integer.
                return 0L;
            case 15:
                return RdcTaskProperties.createDefault();
            case 16:
                return DebugProbesImpl.a();
            case 17:
                // A provider built with kind 17 fails on every call, and the message names the
                // CompositionLocal that is absent.
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            default:
                // the value is read but not used
                int ignored = y2.a_2.i;
                return Unit.INSTANCE;
        }
    }
}
