package com.norvezo.reader.screens.scheduleselection.networklist;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.ListFragment;

import com.norvezo.common.Authentication;
import com.norvezo.common.ui.UIThreadUtilsKt;
import com.norvezo.common.remote.response.xml.AuthXmlResponse;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import networkselection.NetworkSelectionCallbacks;
import networkselection.NoOpNetworkSelectionCallbacks;
import networks.NetworkListUpdate;

/**
 * A list fragment representing a list of Networks. This fragment also supports
 * tablet devices by allowing list items to be given an 'activated' state upon
 * selection. This helps indicate which item is currently being viewed in a
 * {@link com.norvezo.reader.screens.scheduleselection.ScheduleListFragment}.
 * <p>
 * Activities containing this fragment MUST implement the {@link NetworkSelectionCallbacks}
 * interface.
 */
public class NetworkListFragment extends ListFragment {

    /**
     * Represents the available Networks.
     */
    public List networks;

    /**
     * A dummy implementation of the {@link NetworkSelectionCallbacks} interface that does
     * nothing. Used only when this fragment is not attached to an activity.
     */
    public static final NoOpNetworkSelectionCallbacks NO_OP_CALLBACKS = new NoOpNetworkSelectionCallbacks();

    /**
     * The fragment's current callback object, which is notified of list item
     * clicks.
     */
    public NetworkSelectionCallbacks callbacks = NO_OP_CALLBACKS;

    /**
     * The current activated item position.
     */
    public int activatedPosition = ListView.INVALID_POSITION;

    public static final Logger logger = LoggerFactory.getLogger(NetworkListFragment.class);

    public NetworkListFragment() {
    }

    /**
     * Returns 0 until the networks list has been filled.
     */
    public int getNetworkCount() {
        return networks == null ? 0 : networks.size();
    }

    /**
     * Fails fast with IllegalStateException if the host activity does not implement
     * NetworkSelectionCallbacks, rather than failing later on the first click.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Activities containing this fragment must implement its callbacks.
        if (!(context instanceof NetworkSelectionCallbacks)) {
            throw new IllegalStateException("Activity must implement fragment's callbacks.");
        }

        callbacks = (NetworkSelectionCallbacks) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

    }

    /**
     * Clicks after detach go to the no-op callbacks instead of an activity that may already be
     * destroyed.
     */
    @Override
    public void onDetach() {
        super.onDetach();

        // Reset the active callbacks interface to the dummy implementation.
        callbacks = NO_OP_CALLBACKS;
    }

    /**
     * The cast requires every adapter item to be an AuthXmlResponse.Network.
     */
    @Override
    public void onListItemClick(ListView listView, View view, int position, long id) {
        super.onListItemClick(listView, view, position, id);

        // Notify the active callbacks interface (the activity, if the
        // fragment is attached to one) that an item has been selected.
        callbacks.onItemSelected((AuthXmlResponse.Network) getListAdapter().getItem(position));
    }

    /**
     * "activated_position" is written only when a row is activated, so a restored bundle may not
     * contain it.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (activatedPosition != ListView.INVALID_POSITION) {
            // Serialize and persist the activated item position.
            outState.putInt("activated_position", activatedPosition);
        }
    }

    /**
     * Networks are requested again every time the view is created. The callback receives this
     * fragment and the saved state.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Authentication.getInstance(getContext()).getNetworks(getContext(), true, networks -> {
            // networks is overwritten even with a null or empty list. A UI update is posted only
            // when there is at least one entry.
            this.networks = networks;
            if (networks != null && networks.size() != 0) {
                UIThreadUtilsKt.runOnUIThread(new NetworkListUpdate(this, networks, savedInstanceState, 0));
            }
        });

    }

}
