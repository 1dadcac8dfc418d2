/*
 * Implements the view model's haptic feedback interface by forwarding each requested duration to
 * the application singleton's performHapticFeedback method.
 */
package com.norvezo.reader;

import com.norvezo.common.ReaderApplication;
import com.norvezo.syvivik.viewmodel.syvivik.HapticFeedback;

public final class HapticFeedbackService implements HapticFeedback {
    @Override // com.norvezo.syvivik.viewmodel.syvivik.HapticFeedback
    public void performHapticFeedbackIfAvailable(long duration) {
        ReaderApplication.getInstance().performHapticFeedback(duration);
    }
}
