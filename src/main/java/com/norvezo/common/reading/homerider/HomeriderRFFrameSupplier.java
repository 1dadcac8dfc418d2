/*
 * Adapts a frame to Kotlin's Function0, so building a frame waits until invoke is called; the
 * action code picks which static HomeriderRFFrame factory receives the stored frame.
 */
package com.norvezo.common.reading.homerider;

import kotlin.jvm.functions.Function0;

public final class HomeriderRFFrameSupplier implements Function0 {
    public final int action;
    public final HomeriderRFFrame frame;

    public HomeriderRFFrameSupplier(HomeriderRFFrame homeriderRFFrame, int action) {
        this.action = action;
        this.frame = homeriderRFFrame;
    }

    @Override
    public final Object invoke() {
        // Only 0 yields the data frame; any other code yields the status frame.
        switch (this.action) {
            case 0:
                return HomeriderRFFrame.createDataFrame(this.frame);
            default:
                return HomeriderRFFrame.createStatusFrame(this.frame);
        }
    }
}
