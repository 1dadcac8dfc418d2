/*
 * Single-argument callback whose fixed kind picks the target. Kind 0 treats the value as an
 * Integer index; kind 1 and any other kind treat it as a DeferrableMeterReadingState. A value of
 * the wrong type throws ClassCastException.
 */
package com.norvezo.syvivik.viewmodel.syvivik;

import callbacks.SemanticsBlock;

public final class SyviVikSwitchFunction implements SemanticsBlock {
    public final int kind;

    public SyviVikSwitchFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                return MeterReadingState$dispatchSyviVikAction$21.forIndex((Integer) value);
            case 1:
                return SyviVikViewModelState$1$1.forMeterState((DeferrableMeterReadingState) value);
            default:
                return SyviVikViewModel.forMeterState((DeferrableMeterReadingState) value);
        }
    }
}
