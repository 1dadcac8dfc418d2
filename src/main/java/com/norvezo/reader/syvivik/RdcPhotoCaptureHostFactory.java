/*
 * Builds an RdcPhotoCaptureHost for dependency injection: get() takes a MeterPhotoSaver from
 * implProvider and hands it to RdcPhotoCaptureModule, and the static method also works without a
 * factory instance.
 */
package com.norvezo.reader.syvivik;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import radiomodels.RdcPhotoCaptureHost;

public final class RdcPhotoCaptureHostFactory implements Factory {
    public final Provider implProvider;

    public RdcPhotoCaptureHostFactory(Provider implProvider) {
        this.implProvider = implProvider;
    }

    public static RdcPhotoCaptureHostFactory create(Provider implProvider) {
        return new RdcPhotoCaptureHostFactory(implProvider);
    }

    public static RdcPhotoCaptureHost provideRdcPhotoCaptureHost(MeterPhotoSaver impl) {
        // A null from the module makes checkNotNullFromProvides throw instead of injecting null.
        return Preconditions.checkNotNullFromProvides(RdcPhotoCaptureModule.INSTANCE.provideRdcPhotoCaptureHost(impl));
    }

    @Override
    public RdcPhotoCaptureHost get() {
        return provideRdcPhotoCaptureHost((MeterPhotoSaver) implProvider.get());
    }
}
