/*
 * Defers one of two WirelessReader reconfigure calls as a no-argument function. Both constructors
 * take the same values and differ only in the order of their first two parameters, and that order
 * sets the case index. Reader first gives case 0, which calls runReconfigureWithProgress. Reporter
 * first gives case 1, which calls runReconfigureOnce$lambda$16. invoke passes the captured values
 * to either call in the same order and returns its result.
 */
package com.norvezo.common.reading.core;

import com.norvezo.common.model.Meter;
import com.norvezo.common.model.Read;
import com.norvezo.common.reading.core.readerInterfaces.IReconfigure;
import com.norvezo.common.ui.ProgressReporter;

import kotlin.jvm.functions.Function0;

public final class WirelessReaderTask implements Function0 {
    public final int caseIndex;
    public final WirelessReader reader;
    public final ProgressReporter reporter;
    public final Object argument;
    public final Meter meter;
    public final Read read;
    public final IReconfigure reconfigure;

    public WirelessReaderTask(WirelessReader wirelessReader, ProgressReporter progressReporter, IReconfigure reconfigure, Meter meter, Read read, Object argument) {
        this.caseIndex = 0;
        this.reader = wirelessReader;
        this.reporter = progressReporter;
        this.reconfigure = reconfigure;
        this.meter = meter;
        this.read = read;
        this.argument = argument;
    }

    /**
     * Swapping the first two arguments selects the other branch, so callers must choose the
     * parameter order on purpose.
     */
    public WirelessReaderTask(ProgressReporter progressReporter, WirelessReader wirelessReader, IReconfigure reconfigure, Meter meter, Read read, Object argument) {
        this.caseIndex = 1;
        this.reporter = progressReporter;
        this.reader = wirelessReader;
        this.reconfigure = reconfigure;
        this.meter = meter;
        this.read = read;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return WirelessReader.runReconfigureWithProgress(this.reader, this.reconfigure, this.meter, this.read, this.argument, this.reporter);
            default:
                return WirelessReader.runReconfigureOnce$lambda$16(this.reader, this.reconfigure, this.meter, this.read, this.argument, this.reporter);
        }
    }
}
