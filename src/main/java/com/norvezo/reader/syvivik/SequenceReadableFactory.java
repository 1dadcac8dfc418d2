/*
 * Dagger factory that builds an IRouteSequenceState via SequenceStateProvider from the ILog its
 * provider yields, and throws if that result is null.
 */
package com.norvezo.reader.syvivik;

import com.norvezo.domain.ILog;
import com.norvezo.domain.IRouteSequenceState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SequenceReadableFactory implements Factory {
    public final Provider provider;

    @Override
    public IRouteSequenceState get() {
        // The provider supplies the logger, not the state object itself; each get reads it again
        // and asks the module anew.
        return provideSequenceReadable((ILog) this.provider.get());
    }

    public SequenceReadableFactory(Provider provider) {
        this.provider = provider;
    }

    public static SequenceReadableFactory create(Provider provider) {
        return new SequenceReadableFactory(provider);
    }

    public static IRouteSequenceState provideSequenceReadable(ILog iLog) {
        return Preconditions.checkNotNullFromProvides(SequenceStateProvider.INSTANCE.provideSequenceReadable(iLog));
    }
}
