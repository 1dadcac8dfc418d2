package networkselection;

import com.norvezo.common.remote.response.xml.AuthXmlResponse;

/**
 * What an activity hosting the NetworkListFragment is told when the user picks a network.
 */
public interface NetworkSelectionCallbacks {
    void onItemSelected(AuthXmlResponse.Network network);
}
