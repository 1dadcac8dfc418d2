/*
 * Holds the arguments for a WirelessReader.runResetTamper call in a one-argument function object.
 * The constructor captures the reader, resetter, meter, read, time and retry flag. invoke adds the
 * ProgressReporter it receives as the last argument and returns whatever runResetTamper returns.
 */
package com.norvezo.common.reading.core;

import com.norvezo.common.model.Meter;
import com.norvezo.common.model.Read;
import com.norvezo.common.reading.core.readerInterfaces.ITamperResetter;
import com.norvezo.common.ui.ProgressReporter;

import kotlin.jvm.functions.Function1;

public final class ReadProgressLambda implements Function1 {
    public final WirelessReader reader;
    public final long readTime;
    public final ITamperResetter tamperResetter;
    public final Meter meter;
    public final Read read;
    public final boolean retry;

    public ReadProgressLambda(WirelessReader wirelessReader, ITamperResetter tamperResetter, Meter meter, Read read, long readTime, boolean retry) {
        this.reader = wirelessReader;
        this.tamperResetter = tamperResetter;
        this.meter = meter;
        this.read = read;
        this.readTime = readTime;
        this.retry = retry;
    }

    @Override
    public final Object invoke(Object p0) {
        // The argument must be a ProgressReporter or null; any other type throws
        // ClassCastException here.
        ProgressReporter reporter = (ProgressReporter) p0;
        return WirelessReader.runResetTamper(this.reader, this.tamperResetter, this.meter, this.read, this.readTime, this.retry, reporter);
    }
}
