/*
 * Dagger factory for the menu-action channel. get delegates to the static provider, which asks
 * BravaRixModule for a new channel and passes it through checkNotNullFromProvides, so a null from
 * the module fails at once instead of being injected.
 */
package com.norvezo.reader.bravarix;

import com.norvezo.syvivik.viewmodel.ExternalEventChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MenuActionBroadcastFactory implements Factory {

    @Override
    public ExternalEventChannel get() {
        return provideMenuActionBroadcast();
    }

    public static MenuActionBroadcastFactory create() {
        return MenuActionBroadcastFactoryHolder.factory;
    }

    public static ExternalEventChannel provideMenuActionBroadcast() {
        ExternalEventChannel broadcast = BravaRixModule.INSTANCE.provideMenuActionBroadcast();
        return Preconditions.checkNotNullFromProvides(broadcast);

    }
}
