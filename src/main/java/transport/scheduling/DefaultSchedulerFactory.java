/*
 * Builds DefaultScheduler instances for the dependency-injection graph from five providers, one
 * per constructor argument. get resolves every provider and forwards the results to newInstance,
 * while the static create and newInstance let component code build the factory or the scheduler
 * directly.
 */
package transport.scheduling;

import app.di.Provider2;
import transport.backends.BackendRegistry;
import transport.scheduling.jobscheduling.WorkScheduler;
import transport.storage.EventStore;

import app.transaction.TransactionRunner;

import com.google.android.datatransport.runtime.dagger.internal.Factory;

import java.util.concurrent.Executor;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast"
})
public final class DefaultSchedulerFactory implements Factory<DefaultScheduler> {
    // Each provider is kept unresolved, so its dependency is fetched only when get runs and not
    // when the factory is built.
    public final Provider2<Executor> executorProvider;

    public final Provider2<BackendRegistry> backendRegistryProvider;

    public final Provider2<WorkScheduler> workSchedulerProvider;

    public final Provider2<EventStore> eventStoreProvider;

    public final Provider2<TransactionRunner> criticalSectionProvider;

    // No provider is checked here; a null one fails with NullPointerException only when get calls
    // it.
    public DefaultSchedulerFactory(Provider2<Executor> executorProvider,
                                   Provider2<BackendRegistry> backendRegistryProvider,
                                   Provider2<WorkScheduler> workSchedulerProvider,
                                   Provider2<EventStore> eventStoreProvider,
                                   Provider2<TransactionRunner> criticalSectionProvider) {
        this.executorProvider = executorProvider;
        this.backendRegistryProvider = backendRegistryProvider;
        this.workSchedulerProvider = workSchedulerProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.criticalSectionProvider = criticalSectionProvider;
    }

    @Override
    public DefaultScheduler get() {
        // Every call asks all five providers again and builds a new DefaultScheduler, so whether
        // dependencies are shared between calls depends on how each provider is scoped.
        return newInstance(executorProvider.get(), backendRegistryProvider.get(), workSchedulerProvider.get(), eventStoreProvider.get(), criticalSectionProvider.get());
    }

    public static DefaultSchedulerFactory create(Provider2<Executor> executorProvider,
                                                 Provider2<BackendRegistry> backendRegistryProvider,
                                                 Provider2<WorkScheduler> workSchedulerProvider,
                                                 Provider2<EventStore> eventStoreProvider,
                                                 Provider2<TransactionRunner> criticalSectionProvider) {
        // Only stores the providers; no dependency is resolved until get is called.
        return new DefaultSchedulerFactory(executorProvider, backendRegistryProvider, workSchedulerProvider, eventStoreProvider, criticalSectionProvider);
    }

    public static DefaultScheduler newInstance(Executor executor, BackendRegistry backendRegistry,
                                               WorkScheduler workScheduler, EventStore eventStore,
                                               TransactionRunner criticalSection) {
        // Takes dependencies that are already resolved, so callers can skip the providers; the
        // arguments pass through unchanged in constructor order.
        return new DefaultScheduler(executor, backendRegistry, workScheduler, eventStore, criticalSection);
    }
}
