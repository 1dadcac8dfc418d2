/*
 * Dagger factory with no inputs whose get asks RouteQueriesModule.INSTANCE for an IRouteQueries on
 * each call and throws on a null result.
 */
package com.norvezo.reader.syvivik;

import com.norvezo.domain.IRouteQueries;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouteQueriesFactory implements Factory {
    @Override
    public IRouteQueries get() {
        return provideIRouteQueries();
    }

    /**
     * Returns the one shared instance from SyviVikFactoryHolder; the factory holds no state.
     */
    public static RouteQueriesFactory create() {
        return SyviVikFactoryHolder.factory;
    }

    public static IRouteQueries provideIRouteQueries() {
        // checkNotNullFromProvides turns a null module result into a NullPointerException.
        return Preconditions.checkNotNullFromProvides(RouteQueriesModule.INSTANCE.provideIRouteQueries());
    }
}
