package com.norvezo.reader.bravarix;

import com.norvezo.syvivik.viewmodel.ExternalEventChannel;
import com.norvezo.reader.bravarix.viewmodel.BravarixSyviVikEventBus;

public final class BravaRixModule {

    public static final BravaRixModule INSTANCE = new BravaRixModule();

    /**
     * Returns a new event bus on each call. Callers that need one shared channel must keep the
     * instance.
     */
    public final ExternalEventChannel provideMenuActionBroadcast() {
        return new BravarixSyviVikEventBus();
    }
}
