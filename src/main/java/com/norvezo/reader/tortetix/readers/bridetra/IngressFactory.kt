package com.norvezo.reader.tortetix.readers.bridetra

import com.norvezo.common.reading.bridetra.IzarBackgroundFrameSource

/** Creates the internal ingress used by background read flows. */
object IngressFactory {
    /**
     * @param izarBackgroundFrameSource When non-null, use it instead of the izar SDK receiver.
     */
    fun create(izarBackgroundFrameSource: IzarBackgroundFrameSource?): BridetraReader2 =
        if (izarBackgroundFrameSource != null) {
            // A supplied frame source takes priority; the SDK receiver is used only when it is
            // null.
            BackgroundIzarFrameSourceIngress(izarBackgroundFrameSource)
        } else {
            SdkBackgroundIzarFrameIngress()
        }
}
