/*
 * Defers one of two parameterless NorvezoApi calls until call() runs: mode 0 calls
 * invokeAppVersion, and every other mode value calls invokeAppUpdateDetails.
 */
package com.norvezo.common.remote;

import rx.functions.Func0;

public final class ApiResultSupplier implements Func0<Object> {
    public final int mode;
    public final NorvezoApi api;

    public ApiResultSupplier(final int mode, final NorvezoApi api) {
        this.mode = mode;
        this.api = api;
    }

    @Override
    public Object call() {
        switch (mode) {
            case 0:
                return NorvezoApi.invokeAppVersion(api);
            default:
                return NorvezoApi.invokeAppUpdateDetails(api);
        }
    }
}
