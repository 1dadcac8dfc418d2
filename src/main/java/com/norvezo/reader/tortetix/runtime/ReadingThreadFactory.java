/*
 * ThreadFactory whose kind, fixed at construction, decides what thread it makes. Kinds 0, 1 and 2
 * give threads with fixed names. Any other value returns the thread made by
 * ReadAheadInputStream.newDaemonThread.
 */
package com.norvezo.reader.tortetix.runtime;

import java.util.concurrent.ThreadFactory;

import thirdparty.org.apache.commons.io.input.ReadAheadInputStream;

public final class ReadingThreadFactory implements ThreadFactory {
    public final int kind;

    public ReadingThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0:
                // Kind 0 also stores the new thread in BackgroundDispatchers.workerThread. Each
                // later kind-0 call replaces that stored reference.
                return BackgroundDispatchers.workerThread = new Thread(runnable, "TorteTixWorkerThread");
            case 1:
                return new Thread(runnable, "Reader navigation service thread");
            case 2:
                return new Thread(runnable, "SafeguardZoneWorkerThread");
            default:
                return ReadAheadInputStream.newDaemonThread(runnable);
        }
    }
}
