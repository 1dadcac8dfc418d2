/*
 * Lets one schedule list fragment serve as both a background task and a selection listener by
 * forwarding each call to a static helper on that fragment.
 */
package com.norvezo.reader.screens.scheduleselection;

import com.norvezo.common.ui.ProgressReporter;
import com.norvezo.common.utils.AsyncTaskResult;
import com.norvezo.reader.ui.adapter.SelectionChangedListener;
import com.norvezo.reader.ui.async.BackgroundTask2;

public final class ScheduleListCallbacks implements BackgroundTask2, SelectionChangedListener {
    public final ScheduleListFragment fragment;

    public ScheduleListCallbacks(ScheduleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final AsyncTaskResult doInBackground(ProgressReporter progressReporter, Object[] args) {
        // The progress reporter and argument array go to the helper unchanged, and its result is
        // returned as is.
        return ScheduleListFragment.runInBackground(fragment, progressReporter, args);
    }

    @Override
    public final void selectionChanged(int itemCount) {
        // The item count from the adapter is passed straight through.
        ScheduleListFragment.onSelectionChanged(fragment, itemCount);
    }
}
