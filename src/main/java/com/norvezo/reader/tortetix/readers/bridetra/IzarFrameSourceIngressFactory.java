package com.norvezo.reader.tortetix.readers.bridetra;

import com.norvezo.common.reading.bridetra.IzarBackgroundFrameSource;

public final class IzarFrameSourceIngressFactory {
    /**
     * The factory holds no state, so this one shared instance serves every caller.
     */
    public static final IzarFrameSourceIngressFactory instance = new IzarFrameSourceIngressFactory();

    // Uses the given frame source when present, otherwise falls back to the SDK ingress.
    public final FrameIngress create(IzarBackgroundFrameSource frameSource) {
        return frameSource != null ? new BackgroundIzarFrameSourceIngress(frameSource) : new SdkBackgroundIzarFrameIngress();
    }
}
