/*
 * Sends button clicks to one of three static handlers on the schedule list fragment, chosen by the
 * action code fixed at construction. Codes 0 and 1 pick the first two handlers, and any other
 * value uses the default one.
 */
package com.norvezo.reader.screens.scheduleselection;

import android.view.View;

public final class ScheduleListClickListener implements View.OnClickListener {
    public final int action;
    public final ScheduleListFragment fragment;

    public ScheduleListClickListener(ScheduleListFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = action;
        ScheduleListFragment schedule = fragment;
        switch (i) {
            case 0: ScheduleListFragment.onFirstButtonClick(schedule, view); break;
            case 1: ScheduleListFragment.onSecondButtonClick(schedule, view); break;
            // Codes other than 0 and 1, including negative ones, all reach this handler.
            default: ScheduleListFragment.onDefaultButtonClick(schedule, view); break;
        }
    }
}
