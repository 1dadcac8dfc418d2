/*
 * Defers building a frame until invoke is called, wrapping a frame and an integer selector as a
 * Kotlin Function0.
 */
package com.norvezo.common.reading.homerider;

import kotlin.jvm.functions.Function0;

public final class FrameValueSupplier implements Function0 {
    public final int selector;
    public final HomeriderRFFrame frame;

    public FrameValueSupplier(HomeriderRFFrame frame, int selector) {
        this.selector = selector;
        this.frame = frame;
    }

    @Override
    public final Object invoke() {
        // Selector 0 yields the data frame. Any other value, negative ones included, yields the
        // status frame.
        switch (this.selector) {
            case 0:
                return HomeriderRFFrame.buildDataFrame(this.frame);
            default:
                return HomeriderRFFrame.buildStatusFrame(this.frame);
        }
    }
}
