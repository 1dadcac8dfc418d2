/*
 * Runnable built for the plugin skip-saved callback from a meter and its skip; the creating
 * PluginBinder is kept in owner.
 */
package com.norvezo.readerapi;

import com.norvezo.readerapi.model.Meter;
import com.norvezo.readerapi.model.Skip;

/**
 * Callback for {@link ReaderPlugin#onSkipSaved(Meter, Skip)}
 */
public final class SkipSavedTask implements Runnable {

    public final PluginBinder owner;

    public SkipSavedTask(PluginBinder owner, Meter meter, Skip skip) {
        this.owner = owner;
    }

    @Override
    public void run() {
    }
}
