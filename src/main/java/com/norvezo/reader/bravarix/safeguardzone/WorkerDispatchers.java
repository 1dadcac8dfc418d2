/*
 * Supplies one shared coroutine dispatcher backed by a single thread named
 * SafeguardZoneWorkerThread, so work sent to it runs one task at a time in submission order.
 */
package com.norvezo.reader.bravarix.safeguardzone;

import java.util.concurrent.Executors;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

// Holds the lazily created dispatcher used for background work.
public final class WorkerDispatchers {

    public static final WorkerDispatchers INSTANCE = new WorkerDispatchers();

    /**
     * The executor and its thread are created on the first getWorkerDispatcher call, not when the
     * class loads.
     */
    public static final Lazy workerDispatcherLazy = LazyKt.lazy(() -> ExecutorsKt.from(
            Executors.newSingleThreadExecutor(runnable -> new Thread(runnable, "SafeguardZoneWorkerThread"))));

    public final ExecutorCoroutineDispatcher getWorkerDispatcher() {
        return (ExecutorCoroutineDispatcher) workerDispatcherLazy.getValue();
    }
}
