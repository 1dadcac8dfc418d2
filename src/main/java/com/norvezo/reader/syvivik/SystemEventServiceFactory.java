/*
 * Dagger factory that passes the SystemEventService from its provider to
 * SystemEventServiceProvider and returns the ISystemEventService it yields, rejecting null.
 */
package com.norvezo.reader.syvivik;

import com.norvezo.domain.system.ISystemEventService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SystemEventServiceFactory implements Factory {
    public final Provider provider;

    @Override
    public ISystemEventService get() {
        // The cast makes the provider's type a precondition: anything but a SystemEventService
        // fails here with ClassCastException.
        return provideSystemEventService((SystemEventService) this.provider.get());
    }

    public SystemEventServiceFactory(Provider provider) {
        this.provider = provider;
    }

    public static SystemEventServiceFactory create(Provider provider) {
        return new SystemEventServiceFactory(provider);
    }

    public static ISystemEventService provideSystemEventService(SystemEventService systemEventService) {
        return Preconditions.checkNotNullFromProvides(SystemEventServiceProvider.INSTANCE.provideSystemEventService(systemEventService));
    }
}
