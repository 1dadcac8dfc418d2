/*
 * Handles taps on list rows for one of two fragments, picked by the action code given at
 * construction. Code 0 toggles the tapped row in a schedule list's adapter. Any other code hands
 * the tapped trouble code, wrapped in a list, to the trouble code fragment's callback.
 */
package com.norvezo.reader.screens.scheduleselection;

import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import com.norvezo.common.model.TroubleCode;
import com.norvezo.reader.screens.troublecodes.TroubleCodeListFragment;

import java.util.ArrayList;

public final class ScheduleItemClickListener implements AdapterView.OnItemClickListener {
    public final int action;
    public final Fragment fragment;

    public ScheduleItemClickListener(Fragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        Fragment fragment = this.fragment;
        switch (action) {
            // Each branch casts the stored fragment, so the fragment passed in must match the
            // action code, or the cast throws.
            case 0: ((ScheduleListFragment) fragment).routeSelectListAdapter.toggle(position); break;
            default:
                TroubleCodeListFragment troubleCodeListFragment = (TroubleCodeListFragment) fragment;
                ArrayList<TroubleCode> troubleCodes = new ArrayList<>();
                Object itemAtPosition = adapterView.getItemAtPosition(position);
                // A row that holds no TroubleCode still reaches the callback, with an empty list.
                if (itemAtPosition instanceof TroubleCode) {
                    troubleCodes.add((TroubleCode) itemAtPosition);
                }
                troubleCodeListFragment.callback.onCommentsSelected(troubleCodes);
        }
    }
}
