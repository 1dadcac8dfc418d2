package com.norvezo.reader.screens.garsarel;

import com.norvezo.common.Result;
import com.norvezo.common.model.Read;

/**
 * UI-thread runnable. The variant decides how the payload is interpreted, so each caller must pass
 * the matching type.
 */
public final class UnsavedReadRunnable implements Runnable {
    public final int variant;
    public final GarsaRelFragment fragment;
    public final Object payload;

    public UnsavedReadRunnable(GarsaRelFragment garsaRelFragment, Object payload, int variant) {
        this.variant = variant;
        this.fragment = garsaRelFragment;
        this.payload = payload;
    }

    @Override
    public final void run() {
        Object payload = this.payload;
        GarsaRelFragment garsaRelFragment = this.fragment;
        switch (this.variant) {
            // Variant 0: the payload is a Read and is shown with the fragment's rfctResponse.
            case 0:
                garsaRelFragment.viewModel.showUnsavedReading((Read) payload, garsaRelFragment.rfctResponse);
                return;
            // Any other variant: the payload is a Result, and its value is shown with no
            // rfctResponse.
            default:
                garsaRelFragment.viewModel.showUnsavedReading((Read) ((Result) payload).getValue(), null);
                return;
        }
    }
}
