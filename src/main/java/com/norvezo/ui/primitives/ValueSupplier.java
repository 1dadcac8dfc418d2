/*
 * Zero-argument supplier whose index, fixed at construction, selects the value invoke returns. It
 * yields Unit, a zero Long, shared constants, a field-name map, a debug probe result, a fresh UUID
 * or a fixed tag string. It can also throw an IllegalStateException, or build a new object for any
 * index it does not list. Nothing is cached, so each call recomputes its result.
 */
package com.norvezo.ui.primitives;

import androidx.compose.runtime.A1_2;

import com.norvezo.reader.rdc.rdcapi.RdcTaskProperties;

import java.util.UUID;

import kotlinx.coroutines.debug.internal.DebugProbesImpl;

public final class ValueSupplier implements kotlin.jvm.functions.Function0 {
    public final int index;

    public ValueSupplier(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Indices 0 through 9 share one branch and all return Unit.
        switch (index) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                return kotlin.Unit.INSTANCE;
            case 10:
                // Autoboxed to a Long of 0, not an Integer.
                return 0L;
            case 11:
                return e9.b_2.INSTANCE.getLightColorsConst();
            case 12:
                return e9.b_2.INSTANCE.getDefaultTypographyConst();
            case 13:
                return e9.b_2.INSTANCE.getDefaultInputConstraintsConst();
            case 14:
                return RdcTaskProperties.nameToFieldMap();
            case 15:
                return DebugProbesImpl.a();
            case 16:
                // A new random UUID on every call, so two invokes of the same supplier return
                // different values.
                return UUID.randomUUID();
            case 17: {
                A1_2 tag = q0.d_2.a;
                return "DEFAULT_TEST_TAG";
            }
            case 18: {
                // Index 18 always throws, so calling invoke on this supplier ends in
                // IllegalStateException with this message.
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            }
            case 19: {
                int count = v2.a_2.i;
                return kotlin.Unit.INSTANCE;
            }
            // Any index above 19 or below 0 lands here and allocates a new object on each call.
            default: {
                x2.o_2.a_2.b_2 companion = x2.o_2.a_2.Companion;
                return new E9.f_2(E9.X_2.INSTANCE);
            }
        }
    }
}
