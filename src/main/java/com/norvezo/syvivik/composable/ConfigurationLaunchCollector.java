/*
 * Starts one of two activity-result launchers for each value a flow emits, so collecting the flow
 * with this object turns emissions into launched activities. A source that asks for keys goes
 * whole to the first launcher. Any other source passes only its read-launcher payload to the
 * second.
 */
package com.norvezo.syvivik.composable;

import androidx.activity.compose.ManagedActivityResultLauncher;

import com.norvezo.syvivik.viewmodel.configuration.ReadLauncherSource;
import com.norvezo.syvivik.viewmodel.configuration.WithKeysConfiguration;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class ConfigurationLaunchCollector implements FlowCollector {
    public final ManagedActivityResultLauncher withKeysLauncher;
    public final ManagedActivityResultLauncher readLauncher;

    public ConfigurationLaunchCollector(ManagedActivityResultLauncher withKeysLauncher, ManagedActivityResultLauncher readLauncher) {
        this.withKeysLauncher = withKeysLauncher;
        this.readLauncher = readLauncher;
    }

    @Override
    public Object emit(Object source, Continuation continuation) {
        return emit((ReadLauncherSource) source, (Continuation<? super Unit>) continuation);
    }

    /**
     * This never suspends: a null emission is ignored and the result is always Unit. When
     * getWithKeys() is true, the source must also be a WithKeysConfiguration, or the cast throws
     * ClassCastException.
     */
    public final Object emit(ReadLauncherSource readLauncherSource, Continuation<? super Unit> continuation) {
        if (readLauncherSource != null) {
            if (readLauncherSource.getWithKeys()) {
                this.withKeysLauncher.launch((WithKeysConfiguration) readLauncherSource);
            } else {
                this.readLauncher.launch(readLauncherSource.getReadLauncher());
            }
        }
        return Unit.INSTANCE;
    }
}
