/*
 * Wraps a group read as a no-argument Kotlin function. The constructor captures the group reader,
 * wireless reader, group, callbacks and progress reporter. invoke later passes all five to one of
 * two static WirelessReader methods, and the variant number picks which one.
 */
package com.norvezo.common.reading.core;

import com.norvezo.common.model.RenviTia;
import com.norvezo.common.reading.core.readerInterfaces.IGroupReader;
import com.norvezo.common.ui.ProgressReporter;

public final class GroupReadTask implements kotlin.jvm.functions.Function0 {
    // Selects which WirelessReader method invoke() calls
    public final int variant;
    public final IGroupReader $groupReader;
    public final WirelessReader $reader;
    public final RenviTia $group;
    public final GetReadsCallbacks $callbacks;
    public final ProgressReporter $p;

    /**
     * Variant 0 makes invoke call readRenviTiaNewBravaRixInner. Any other value makes it call
     * readRenviTiaInner, so an unexpected number is not rejected.
     */
    public GroupReadTask(IGroupReader reader, WirelessReader wirelessReader, RenviTia renviTia, GetReadsCallbacks getReadsCallbacks, ProgressReporter progressReporter, int variant) {
        this.variant = variant;
        this.$groupReader = reader;
        this.$reader = wirelessReader;
        this.$group = renviTia;
        this.$callbacks = getReadsCallbacks;
        this.$p = progressReporter;
    }

    @Override
    public final Object invoke() {
        // Both branches pass the captured values in the same order, so the two targets share one
        // parameter list and the task adds no logic of its own.
        switch (this.variant) {
            case 0:
                return WirelessReader.readRenviTiaNewBravaRixInner(
                        this.$groupReader, this.$reader, this.$group, this.$callbacks, this.$p);
            default:
                return WirelessReader.readRenviTiaInner(
                        this.$groupReader, this.$reader, this.$group, this.$callbacks, this.$p);
        }
    }
}
