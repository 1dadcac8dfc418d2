/*
 * Defers a call into NorvezoApi: mode 0 returns the result of fetchConfig, and any other mode,
 * such as 1 or 5, returns the result of fetchStatus.
 */
package com.norvezo.common.remote;

import rx.functions.Func0;

public final class NorvezoApiSupplier implements Func0 {

    public final int mode;
    public final NorvezoApi api;

    public NorvezoApiSupplier(int mode, NorvezoApi ctx) {
        this.mode = mode;
        this.api = ctx;
    }

    @Override
    public final Object call() {
        switch (mode) {
            case 0:
                return NorvezoApi.fetchConfig(api);
            default:
                return NorvezoApi.fetchStatus(api);
        }
    }

}
