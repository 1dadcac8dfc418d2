/*
 * Runnable built for a plugin meter menu item click, taking the item id, meter and transponder;
 * the creating PluginBinder is kept in owner.
 */
package com.norvezo.readerapi;

import com.norvezo.readerapi.model.Meter;
import com.norvezo.readerapi.model.Transponder;

/**
 * Callback for {@link ReaderPlugin#onMeterMenuItemClick(int, Meter, Transponder)}
 */
public final class MeterMenuItemClickTask implements Runnable {

    public final PluginBinder owner;

    public MeterMenuItemClickTask(PluginBinder owner, int itemId, Meter meter, Transponder transponder) {
        this.owner = owner;
    }

    @Override
    public void run() {
    }
}
