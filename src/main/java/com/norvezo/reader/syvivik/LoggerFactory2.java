/*
 * Dagger factory with no inputs that obtains an ILog from LoggerProvider.INSTANCE on each get and
 * fails on a null result.
 */
package com.norvezo.reader.syvivik;

import com.norvezo.domain.ILog;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoggerFactory2 implements Factory {
    @Override
    public ILog get() {
        return provideLogger();
    }

    public static LoggerFactory2 create() {
        // Returns the shared instance from LoggerFactoryHolder rather than a new one.
        return LoggerFactoryHolder.loggerFactory;
    }

    public static ILog provideLogger() {
        return Preconditions.checkNotNullFromProvides(LoggerProvider.INSTANCE.provideLogger());
    }
}
