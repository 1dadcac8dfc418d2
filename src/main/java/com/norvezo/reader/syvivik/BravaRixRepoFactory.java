package com.norvezo.reader.syvivik;

import com.norvezo.domain.IGisSettingsService;
import com.norvezo.domain.ILog;
import com.norvezo.domain.IRouteSequenceState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.norvezo.reader.bravarix.api.IBravaRixRepo;
import com.norvezo.reader.bravarix.BravaRixModule;

/**
 * Dagger factory for the BravaRix repo. It builds a new repo on each get() from the three providers,
 * which are resolved in the order gis settings, log, then route sequence state; the repo itself
 * needs only the gis settings.
 */
public final class BravaRixRepoFactory implements Factory {
    public final Provider gisSettingsProvider;
    public final Provider logProvider;
    public final Provider routeSequenceStateProvider;

    public BravaRixRepoFactory(Provider gisSettingsProvider, Provider logProvider, Provider routeSequenceStateProvider) {
        this.gisSettingsProvider = gisSettingsProvider;
        this.logProvider = logProvider;
        this.routeSequenceStateProvider = routeSequenceStateProvider;
    }

    public static BravaRixRepoFactory create(Provider gisSettingsProvider, Provider logProvider, Provider routeSequenceStateProvider) {
        return new BravaRixRepoFactory(gisSettingsProvider, logProvider, routeSequenceStateProvider);
    }

    /**
     * Also used directly by generated code. It throws if BravaRixModule returns null.
     */
    public static IBravaRixRepo provideRepo(IGisSettingsService gisSettings, ILog log, IRouteSequenceState routeSequenceState) {
        return Preconditions.checkNotNullFromProvides(BravaRixModule.INSTANCE.provideRepo(gisSettings));
    }

    @Override
    public IBravaRixRepo get() {
        // Each provider must supply the type it is cast to, or this throws ClassCastException.
        return provideRepo((IGisSettingsService) gisSettingsProvider.get(), (ILog) logProvider.get(), (IRouteSequenceState) routeSequenceStateProvider.get());
    }
}
