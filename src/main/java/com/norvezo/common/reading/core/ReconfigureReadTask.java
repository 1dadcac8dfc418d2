/*
 * Wraps a meter reconfiguration as a no-argument Kotlin function. The two constructors take the
 * same values but with the wireless reader and progress reporter in swapped positions, and that
 * order alone fixes the variant. The reader-first form makes invoke call
 * reconfigureWithProgressInner, and the reporter-first form calls reconfigureMeterInner. Both
 * forward the captured values in one order.
 */
package com.norvezo.common.reading.core;

import com.norvezo.common.model.Meter;
import com.norvezo.common.model.Read;
import com.norvezo.common.reading.core.readerInterfaces.IReconfigure;
import com.norvezo.common.ui.ProgressReporter;

public final class ReconfigureReadTask implements kotlin.jvm.functions.Function0 {
    // Selects which WirelessReader method invoke() calls; set by the constructor used
    public final int variant;
    public final WirelessReader $reader;
    public final ProgressReporter $p;
    public final IReconfigure $reconfigure;
    public final Meter $meter;
    public final Read $read;
    /**
     * Extra value handed through to WirelessReader unchanged; its type is not checked here.
     */
    public final Object $state;

    public ReconfigureReadTask(WirelessReader wirelessReader, ProgressReporter progressReporter, IReconfigure iReconfigure, Meter meter, Read read, Object obj) {
        this.variant = 0;
        this.$reader = wirelessReader;
        this.$p = progressReporter;
        this.$reconfigure = iReconfigure;
        this.$meter = meter;
        this.$read = read;
        this.$state = obj;
    }

    /**
     * The two signatures differ only in the order of their first two parameters, so swapping those
     * arguments silently selects the other operation.
     */
    public ReconfigureReadTask(ProgressReporter progressReporter, WirelessReader wirelessReader, IReconfigure iReconfigure, Meter meter, Read read, Object obj) {
        this.variant = 1;
        this.$p = progressReporter;
        this.$reader = wirelessReader;
        this.$reconfigure = iReconfigure;
        this.$meter = meter;
        this.$read = read;
        this.$state = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return WirelessReader.reconfigureWithProgressInner(
                        this.$reader, this.$reconfigure, this.$meter, this.$read, this.$state, this.$p);
            default:
                return WirelessReader.reconfigureMeterInner(
                        this.$reader, this.$reconfigure, this.$meter, this.$read, this.$state, this.$p);
        }
    }
}
