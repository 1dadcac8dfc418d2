package networks;

import android.os.Bundle;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.norvezo.common.remote.response.xml.AuthXmlResponse;
import com.norvezo.reader.screens.scheduleselection.networklist.NetworkListFragment;
import com.norvezo.reader.ui.adapter.NetworkListAdapter;

import java.util.List;

/**
 * The UI step of NetworkListFragment once the networks have arrived (posted to the UI thread by
 * the fragment's GetNetworkCallback): shows them, restores the activated row from the saved
 * state, and opens the only network straight away when there is just one (NetworkListActivity
 * leaves again when the user comes back from that network's schedule list).
 */
public final class NetworkListUpdate implements Runnable {
    public final NetworkListFragment fragment;
    public final List<AuthXmlResponse.Network> networks;
    public final Bundle savedInstanceState;
    /** The callers' id of this task (one class stood for several small tasks). */
    public final int kind;

    public NetworkListUpdate(NetworkListFragment fragment, List networks, Bundle savedInstanceState, int kind) {
        this.fragment = fragment;
        this.networks = networks;
        this.savedInstanceState = savedInstanceState;
        this.kind = kind;
    }

    @Override
    public void run() {
        FragmentActivity activity = fragment.getActivity();
        // the fragment left its activity while the networks were loading
        if (activity == null)
            return;
        fragment.setListAdapter(new NetworkListAdapter(activity, networks));
        if (savedInstanceState != null && savedInstanceState.containsKey("activated_position")) {
            int position = savedInstanceState.getInt("activated_position");
            ListView listView = fragment.getListView();
            if (position == ListView.INVALID_POSITION)
                listView.setItemChecked(fragment.activatedPosition, false);
            else
                listView.setItemChecked(position, true);
            fragment.activatedPosition = position;
        } else if (savedInstanceState == null && networks.size() == 1) {
            fragment.callbacks.onItemSelected(networks.get(0));
        }
    }
}
