/*
 * Progress reporter whose behavior is chosen by the kind given at construction. Kind 0 publishes
 * nothing, and any other kind only writes a debug line to the meter list log.
 */
package com.norvezo.reader.screens.garsarel;

import com.norvezo.common.ui.ProgressReporter;
import com.norvezo.reader.screens.meterlist.MeterListFragment;

public final class MeterProgressReporter extends ProgressReporter {
    public final int kind;

    public MeterProgressReporter(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final void publishProgress() {
        switch (kind) {
            case 0:
                break;
            default:
                MeterListFragment.LOG.debug("TODO: meter list - display progress on this meter");
                break;
        }
    }

    private final void release() {
    }
}
