/*
 * Implements InstrumentationService by passing the requested haptic feedback duration to the
 * application singleton.
 */
package com.norvezo.reader;

import com.norvezo.common.ReaderApplication;
import com.norvezo.syvivik.viewmodel.syvivik.InstrumentationService;

public final class SyviVikHapticFeedbackImpl implements InstrumentationService {
    @Override // com.norvezo.syvivik.viewmodel.syvivik.InstrumentationService
    public void performHapticFeedbackIfAvailable(long duration) {
        ReaderApplication.getInstance().performHapticFeedback(duration);
    }
}
