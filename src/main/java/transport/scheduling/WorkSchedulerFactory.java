/*
 * Supplies the WorkScheduler for the dependency graph as a JobInfoScheduler built from the
 * application Context, the EventStore and the SchedulerConfig. get resolves its providers on every
 * call and hands them to the static workScheduler method, which builds the instance and rejects a
 * null result, while create builds the factory itself from the providers.
 */
package transport.scheduling;

import app.di.Provider2;
import transport.scheduling.jobscheduling.JobInfoScheduler;
import transport.scheduling.jobscheduling.WorkScheduler;
import transport.storage.EventStore;
import transport.time.Clock;

import android.content.Context;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.dagger.internal.Preconditions;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast"
})
public final class WorkSchedulerFactory implements Factory<WorkScheduler> {
    // Providers are held unresolved until get runs, so constructing the factory fetches no
    // dependency.
    public final Provider2<Context> contextProvider;

    public final Provider2<EventStore> eventStoreProvider;

    public final Provider2<SchedulerConfig> configProvider;

    public final Provider2<Clock> clockProvider;

    public WorkSchedulerFactory(Provider2<Context> contextProvider,
                                Provider2<EventStore> eventStoreProvider,
                                Provider2<SchedulerConfig> configProvider,
                                Provider2<Clock> clockProvider) {
        this.contextProvider = contextProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.configProvider = configProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public WorkScheduler get() {
        // Each call resolves the providers again and builds a separate scheduler instance.
        return workScheduler(contextProvider.get(), eventStoreProvider.get(), configProvider.get(), clockProvider.get());
    }

    public static WorkSchedulerFactory create(Provider2<Context> contextProvider,
                                              Provider2<EventStore> eventStoreProvider,
                                              Provider2<SchedulerConfig> configProvider,
                                              Provider2<Clock> clockProvider) {
        return new WorkSchedulerFactory(contextProvider, eventStoreProvider, configProvider, clockProvider);
    }

    public static WorkScheduler workScheduler(Context context, EventStore eventStore,
                                              SchedulerConfig config, Clock clock) {
        // JobInfoScheduler is the concrete type built, though callers see it only through the
        // WorkScheduler return type.
        WorkScheduler scheduler = new JobInfoScheduler(context, eventStore, config);

        // A null here would raise NullPointerException with this message rather than reaching the
        // caller.
        return Preconditions.checkNotNull(scheduler, "Cannot return null from a non-@Nullable @Provides method");
    }
}
