/*
 * Dagger factory that takes the SafeguardZoneServiceImpl from its provider on each get and returns
 * the ISafeguardZoneService built by SafeguardZoneServiceProvider, rejecting null.
 */
package com.norvezo.reader.syvivik;

import com.norvezo.domain.ISafeguardZoneService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SafeguardZoneServiceFactory implements Factory {
    public final Provider provider;

    @Override
    public ISafeguardZoneService get() {
        // The cast requires the provider to yield a SafeguardZoneServiceImpl; any other object
        // fails with ClassCastException before the module is called.
        return provideSafeguardZoneService((SafeguardZoneServiceImpl) this.provider.get());
    }

    public SafeguardZoneServiceFactory(Provider provider) {
        this.provider = provider;
    }

    public static SafeguardZoneServiceFactory create(Provider provider) {
        return new SafeguardZoneServiceFactory(provider);
    }

    public static ISafeguardZoneService provideSafeguardZoneService(SafeguardZoneServiceImpl safeguardZoneServiceImpl) {
        return Preconditions.checkNotNullFromProvides(SafeguardZoneServiceProvider.INSTANCE.provideSafeguardZoneService(safeguardZoneServiceImpl));
    }
}
