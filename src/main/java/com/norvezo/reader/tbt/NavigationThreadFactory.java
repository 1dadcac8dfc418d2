/*
 * Creates threads for an executor: type 0 gives a plain thread named for the reader navigation
 * service, and every other type is handed to ReadAheadInputStream.b.
 */
package com.norvezo.reader.tbt;

import java.util.concurrent.ThreadFactory;

import thirdparty.org.apache.commons.io.input.ReadAheadInputStream;

public final class NavigationThreadFactory implements ThreadFactory {

    /**
     * Fixed at construction, this picks the branch that every newThread call takes.
     */
    public final int threadType;

    public NavigationThreadFactory(int threadType) {
        this.threadType = threadType;
    }

    @Override public Thread newThread(Runnable r) {
        switch (threadType) {
            case 0:
                NavigationService.Companion companion = NavigationService.Companion;
                return new Thread(r, "Reader navigation service thread");
            default:
                return ReadAheadInputStream.b(r);
        }
    }
}
