/*
 * Dagger factory that reads a SyviVikPluginHost from its provider on each get and hands it to
 * NwbPluginModule.INSTANCE, returning the resulting SyviVikCallbacks.
 */
package com.norvezo.reader.syvivik;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NwbPluginManagerFactory implements Factory {
    public final Provider provider;

    @Override
    public SyviVikCallbacks get() {
        // The provider must yield a SyviVikPluginHost, which is exposed here as
        // SyviVikCallbacks.
        return provideNwbPluginManager((SyviVikPluginHost) this.provider.get());
    }

    public NwbPluginManagerFactory(Provider provider) {
        this.provider = provider;
    }

    public static NwbPluginManagerFactory create(Provider provider) {
        return new NwbPluginManagerFactory(provider);
    }

    public static SyviVikCallbacks provideNwbPluginManager(SyviVikPluginHost syviVikPluginHost) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so get
        // never yields null.
        return Preconditions.checkNotNullFromProvides(NwbPluginModule.INSTANCE.provideNwbPluginManager(syviVikPluginHost));
    }
}
