/*
 * Runnable built for the meter-displayed plugin callback from a meter, its read and its
 * transponder; the creating PluginBinder is kept in owner.
 */
package com.norvezo.readerapi;

import com.norvezo.readerapi.model.Meter;
import com.norvezo.readerapi.model.Read;
import com.norvezo.readerapi.model.Transponder;

/**
 * Callback for {@link ReaderPlugin#onMeterDisplayed(Meter, Read, Transponder)}
 */
public final class MeterDisplayedTask implements Runnable {

    public final PluginBinder owner;

    public MeterDisplayedTask(PluginBinder owner, Meter meter, Read read, Transponder transponder) {
        this.owner = owner;
    }

    @Override
    public void run() {
    }
}
