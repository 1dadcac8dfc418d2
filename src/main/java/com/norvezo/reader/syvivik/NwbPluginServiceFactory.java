/*
 * Dagger factory that passes the SyviVikPluginHost from its provider to NwbPluginModule.INSTANCE
 * and returns the PluginHost built from it, rejecting null.
 */
package com.norvezo.reader.syvivik;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.garralin.PluginHost;

public final class NwbPluginServiceFactory implements Factory {
    public final Provider provider;

    @Override
    public PluginHost get() {
        // Uses the same SyviVikPluginHost type as NwbPluginManagerFactory, exposed here as a
        // PluginHost.
        return provideNwbPluginService((SyviVikPluginHost) this.provider.get());
    }

    public NwbPluginServiceFactory(Provider provider) {
        this.provider = provider;
    }

    public static NwbPluginServiceFactory create(Provider provider) {
        // Each call creates a new factory bound to the given provider; nothing is cached here.
        return new NwbPluginServiceFactory(provider);
    }

    public static PluginHost provideNwbPluginService(SyviVikPluginHost syviVikPluginHost) {
        // A null from the module ends in NullPointerException rather than a null result.
        return Preconditions.checkNotNullFromProvides(NwbPluginModule.INSTANCE.provideNwbPluginService(syviVikPluginHost));
    }
}
