/*
 * Lists the codes under the category chosen in the selection args and reports the user's pick to
 * the host activity. The args come from the arguments bundle in onCreate, and onCreateView filters
 * the route's comments through them and sets the list up for either multi- or single-selection. In
 * multi-select mode the button's click listener gets this fragment and the category, and
 * onHomeButtonClicked sends the checked items with the category prepended. In single-select mode
 * the button is hidden and list clicks go through a separate listener. The host is held as the
 * results listener between attach and detach.
 */
package com.norvezo.reader.screens.troublecodes;

import app.binding.ClickListener;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.norvezo.common.TroubleCodeSelectionArgs;
import com.norvezo.common.model.RouteTroubleCodes;
import com.norvezo.common.model.TroubleCode;
import com.norvezo.common.model.route.Route;
import com.norvezo.reader.R;
import com.norvezo.reader.screens.scheduleselection.ScheduleItemClickListener;
import com.norvezo.reader.ui.adapter.TroubleCodeSelectableAdapter;

import java.util.ArrayList;
import java.util.List;

import troublecodes.NoOpTroubleCodeResultsListener;
import troublecodes.TroubleCodeResultsListener;

public class TroubleCodeListFragment extends Fragment
{
    /**
     * A per-instance no-op listener is used before attach and after detach, so a call made after
     * detaching reaches no host.
     */
    public final NoOpTroubleCodeResultsListener noOpCallback = new NoOpTroubleCodeResultsListener();
    public TroubleCodeResultsListener callback = noOpCallback;
    public TroubleCodeSelectionArgs mSelectionArgs;

    public TroubleCodeSelectableAdapter adapter;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public TroubleCodeListFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Activities containing this fragment must implement its callbacks.
        if (!(context instanceof TroubleCodeResultsListener)) {
            throw new IllegalStateException("Activity must implement fragment's callbacks.");
        }

        callback = (TroubleCodeResultsListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mSelectionArgs must be non-null after this, since onCreateView dereferences it without a
        // check.
        mSelectionArgs = (TroubleCodeSelectionArgs) getArguments().getSerializable("ARG_TROUBLE_CODE_SELECTION_ARGS");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_troublecode_list, container, false);

        TroubleCode category = mSelectionArgs.getSelectedCategory();
        // Without a selected category the inflated layout is returned unfilled, with no adapter,
        // choice mode or listeners set.
        if (category != null)
        {
            RouteTroubleCodes routeTroubleCodes = Route.getInstance().getComments();
            ArrayList<TroubleCode> children = mSelectionArgs.filter(routeTroubleCodes);

            ListView listview = rootView.findViewById(2131296506);

            // Set adapter data
            boolean isMultiSelect = mSelectionArgs.getMultiselect();

            int resource = isMultiSelect ? 2131493080 : 2131493121;
            adapter = new TroubleCodeSelectableAdapter(getActivity(), resource, children, mSelectionArgs.getMultiselect());

            // Choice mode, row layout and adapter all follow the same multiselect flag.
            int mode = mSelectionArgs.getMultiselect() ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_SINGLE;
            listview.setChoiceMode(mode);
            listview.setAdapter(adapter);

            if (isMultiSelect) {
                // Set the button on the base view layout
                Button homeBtn = rootView.findViewById(2131297304);
                homeBtn.setOnClickListener(new ClickListener(6, this, category));
            } else {
                // Remove the button
                View homeBtn = rootView.findViewById(2131297304);
                if (homeBtn != null) {
                    homeBtn.setVisibility(View.GONE);
                }

                // Handle clicks
                listview.setOnItemClickListener(new ScheduleItemClickListener(this, 1));
            }
        }

        return rootView;
    }

    public void onHomeButtonClicked() {
        if (mSelectionArgs.getMultiselect()) {
            List<TroubleCode> selectedItems = (List) adapter.getSelectedItems();
            // An empty multi-selection sends nothing and leaves the screen open. Otherwise the
            // category goes in at index 0, so two checked codes X and Y are reported as [category,
            // X, Y].
            if (selectedItems.size() > 0) {
                // Add the parent category to the selections
                selectedItems.add(0, mSelectionArgs.getSelectedCategory());
                callback.onCommentsSelected(selectedItems);
            }
        }
        else {
            ArrayList<TroubleCode> resultCodes = new ArrayList<>();
            // In single-select mode this reports an empty list rather than any clicked code.
            callback.onCommentsSelected(resultCodes);
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Reset the active callbacks interface to the dummy implementation.
        callback = noOpCallback;
    }
}
