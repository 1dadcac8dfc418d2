/*
 * Wraps a tamper reset as a one-argument Kotlin function whose single argument is the progress
 * reporter. The reporter is supplied only when invoke runs, while the reader, resetter, meter,
 * read, timeout and force flag are captured up front and forwarded to
 * WirelessReader.resetTamperWithRetry.
 */
package com.norvezo.common.reading.core;

import com.norvezo.common.model.Meter;
import com.norvezo.common.model.Read;
import com.norvezo.common.reading.core.readerInterfaces.ITamperResetter;
import com.norvezo.common.ui.ProgressReporter;

import kotlin.jvm.functions.Function1;

public final class ProgressReadTask implements Function1 {
    public final WirelessReader $reader;
    public final ITamperResetter $tamperResetter;
    public final Meter $meter;
    public final Read $read;
    public final long $timeout;
    public final boolean $forceRead;

    public ProgressReadTask(WirelessReader wirelessReader, ITamperResetter iTamperResetter, Meter meter, Read read, long timeout, boolean forceRead) {
        this.$reader = wirelessReader;
        this.$tamperResetter = iTamperResetter;
        this.$meter = meter;
        this.$read = read;
        this.$timeout = timeout;
        this.$forceRead = forceRead;
    }

    @Override
    public final Object invoke(Object o) {
        // The unchecked cast throws ClassCastException for any non-ProgressReporter argument, and
        // a null argument passes through as null.
        ProgressReporter p = (ProgressReporter) o;
        return WirelessReader.resetTamperWithRetry(
                this.$reader, this.$tamperResetter, this.$meter, this.$read, this.$timeout, this.$forceRead, p);
    }
}
