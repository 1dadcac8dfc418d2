package com.norvezo.reader.screens.garsarel;

import java.util.function.Consumer;

/**
 * Sets each received value as the safeguard notice. A value that is not a String throws
 * ClassCastException.
 */
public final class SafeguardNoticeConsumer implements Consumer {
    public final GarsaRelFragment fragment;

    public SafeguardNoticeConsumer(GarsaRelFragment garsaRelFragment) {
        this.fragment = garsaRelFragment;
    }

    @Override
    public final void accept(Object notice) {
        this.fragment.viewModel.specialInstructionViewModel.modifySafeguardNotice((String) notice);
    }
}
