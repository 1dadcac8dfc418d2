/*
 * Runnable built for the plugin read-saved callback from a meter and its read; the creating
 * PluginBinder is kept in owner.
 */
package com.norvezo.readerapi;

import com.norvezo.readerapi.model.Meter;
import com.norvezo.readerapi.model.Read;

/**
 * Callback for {@link ReaderPlugin#onReadSaved(Meter, Read)}
 */
public final class ReadSavedTask implements Runnable {
    public final PluginBinder owner;

    public ReadSavedTask(PluginBinder owner, Meter meter, Read read) {
        this.owner = owner;
    }

    @Override
    public void run() {
    }
}
