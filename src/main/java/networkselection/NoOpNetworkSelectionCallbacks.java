package networkselection;

import com.norvezo.common.remote.response.xml.AuthXmlResponse;

/**
 * Stands in for the host while the NetworkListFragment is not attached: a pick is ignored.
 */
public class NoOpNetworkSelectionCallbacks implements NetworkSelectionCallbacks {
    @Override
    public void onItemSelected(AuthXmlResponse.Network network) {
    }
}
