/*
 * Creates threads whose name depends on a kind code fixed at construction. Kind 0 gives a thread
 * named for the reader navigation service, and kind 1 gives a thread named for the safeguard zone
 * worker. Any other kind is handed to ReadAheadInputStream.b.
 */
package com.norvezo.reader.tbt;

import java.util.concurrent.ThreadFactory;

import thirdparty.org.apache.commons.io.input.ReadAheadInputStream;

public final class NamedThreadFactory implements ThreadFactory {
    // Selects which kind of thread this factory creates.
    public final int kind;

    /**
     * The kind is not checked, so any value other than 0 or 1 takes the default branch.
     */
    public NamedThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0:
                NavigationService.NavigationServiceCompanion navigationServiceCompanion = NavigationService.Companion;
                return new Thread(runnable, "Reader navigation service thread");
            case 1:
                return new Thread(runnable, "SafeguardZoneWorkerThread");
            default:
                return ReadAheadInputStream.b(runnable);
        }
    }
}
