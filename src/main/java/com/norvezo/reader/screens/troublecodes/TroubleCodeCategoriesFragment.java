/*
 * Shows the route's trouble-code categories in a vertical list with dividers and hands each tapped
 * item to the hosting activity. The selection args arrive in the arguments bundle written by
 * newInstance and are read back in onCreate. onCreateView uses them to narrow the route's comments
 * to the given meter before building the adapter. The host is bound as the selection listener in
 * onAttach and swapped for a shared no-op listener in onDetach, so a click after detaching does
 * nothing.
 */
package com.norvezo.reader.screens.troublecodes;

import com.norvezo.reader.ui.RecyclerViewDecoration;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvezo.common.TroubleCodeSelectionArgs;
import com.norvezo.common.model.Meter;
import com.norvezo.common.model.RouteTroubleCodes;
import com.norvezo.common.model.route.Route;
import com.norvezo.common.ui.OnItemClickListener;
import com.norvezo.reader.R;
import com.norvezo.reader.databinding.FragmentTroublecodeCategoriesBinding;
import com.norvezo.reader.ui.adapter.TroubleCodeAdapter;

import troublecodes.EmptySelectionListener;
import troublecodes.TroubleCodeSelectionListener;

public class TroubleCodeCategoriesFragment extends Fragment implements OnItemClickListener {

    /**
     * One static no-op listener is shared by every instance and stands in whenever no host is
     * attached.
     */
    public static final EmptySelectionListener EMPTY_CALLBACK = new EmptySelectionListener();

    public FragmentTroublecodeCategoriesBinding binding;

    public TroubleCodeSelectionArgs mSelectionArgs;
    public TroubleCodeSelectionListener mCallback = EMPTY_CALLBACK;

    public TroubleCodeAdapter mAdapter;

    /**
     * Initialise new instance of the fragment
     * @param selectionArgs The arguments to pass into the fragment
     * @return Instance of this fragment
     */
    public static TroubleCodeCategoriesFragment newInstance(TroubleCodeSelectionArgs selectionArgs) {
        TroubleCodeCategoriesFragment fragment = new TroubleCodeCategoriesFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("ARG_TROUBLE_CODE_SELECTION_ARGS", selectionArgs);

        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public TroubleCodeCategoriesFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Activities containing this fragment must implement its callbacks.
        if (!(context instanceof TroubleCodeSelectionListener)) {
            // Failing here at attach time shows that the host cannot receive selections before any
            // click reaches it, rather than a ClassCastException on the cast below.
            throw new IllegalStateException("Activity must implement fragment's callbacks.");
        }

        mCallback = (TroubleCodeSelectionListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects arguments set through newInstance, since a fragment built with the bare
        // constructor and no bundle has null arguments here. The args themselves may be null,
        // which onCreateView allows for.
        mSelectionArgs = (TroubleCodeSelectionArgs) getArguments().getSerializable("ARG_TROUBLE_CODE_SELECTION_ARGS");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_troublecode_categories, container, false);

        RecyclerView rvCategories = binding.list;
        rvCategories.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvCategories.setHasFixedSize(true);
        rvCategories.addItemDecoration(new RecyclerViewDecoration(getContext(), R.drawable.divider));

        // Set adapter data
        Route route = Route.getInstance();

        // Narrow the comments to the meter's nid and srpid when a meter is given
        Meter meter = mSelectionArgs == null ? null : mSelectionArgs.getMeter();

        // With a meter, the comments are filtered first to its source nid and then that result to
        // its srpid. With no meter, or no args at all, the full route comment set is listed.
        RouteTroubleCodes tcData = meter != null
                ? route.getComments().commentsForNid(meter.getSourceNid()).commentsForSrpid(meter.getExtendedMeterData().getSrpid())
                : route.getComments();

        mAdapter = new TroubleCodeAdapter(getContext(), tcData, mSelectionArgs);
        binding.list.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(this);

        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Reset the active callbacks interface to the dummy implementation.
        mCallback = EMPTY_CALLBACK;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position maps to the adapter's item. In TroubleCodeCategoriesActivity that item
        // either opens its child list or, if it has no children, finishes the activity as the
        // single result.
        mCallback.onItemSelected(mAdapter.getItem(position));
    }

}
