/*
 * Supplies the default SchedulerConfig to the dependency graph, built from the Clock the provider
 * yields each time get is called.
 */
package transport.scheduling;

import app.di.Provider2;
import transport.time.Clock;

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
public final class SchedulerConfigFactory implements Factory<SchedulerConfig> {
    public final Provider2<Clock> clockProvider;

    public SchedulerConfigFactory(Provider2<Clock> clockProvider) {
        this.clockProvider = clockProvider;
    }

    @Override
    public SchedulerConfig get() {
        // A fresh config is requested on every call, and the clock provider is resolved here, not
        // at construction.
        return config(clockProvider.get());
    }

    public static SchedulerConfigFactory create(Provider2<Clock> clockProvider) {
        return new SchedulerConfigFactory(clockProvider);
    }

    public static SchedulerConfig config(Clock clock) {
        SchedulerConfig config = SchedulerConfig.getDefault(clock);
        // A null from getDefault becomes a NullPointerException with this message instead of being
        // returned.
        return Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method");
    }
}
