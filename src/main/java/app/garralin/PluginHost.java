/*
 * Two-way plugin bridge: flows publish intents to open, forced navigation actions and the current
 * menu items, while two callbacks return intent results and menu clicks.
 */
package app.garralin;

import android.content.Intent;

import java.util.List;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;
import app.menu.MenuItem2;
import app.menu.NavAction;

public interface PluginHost {
    SharedFlow<Intent> getOpenIntentRequests();

    SharedFlow<NavAction> getPluginForceActions();

    /**
     * As a StateFlow it always holds a current list, so new collectors see the menu at once.
     */
    StateFlow<List<MenuItem2>> getPluginMenuItems();

    void onOpenIntentResult(int requestCode, Intent intent);

    void onPluginMenuItemClicked(MenuItem2 MenuItem2);
}
