/*
 * Opens the screen for a tapped main menu item. The item's id chooses the screen, and unlisted ids
 * such as 6 or -1 do nothing. Taps on disabled or null items are ignored without logging. The menu
 * activity launches every screen, so it must still be alive when a tap arrives.
 */
package app.mainmenu;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.norvezo.common.Log;
import com.norvezo.reader.driveby.ui.DriveByActivity;
import com.norvezo.reader.syvivik.BravaRixLauncher;
import com.norvezo.reader.screens.database.DbViewActivity;
import com.norvezo.reader.screens.mainmenu.MainMenu;
import com.norvezo.reader.screens.meterlist.MeterListActivity;
import com.norvezo.reader.screens.notifications.NotificationsActivity;
import com.norvezo.reader.screens.settings.SettingsActivity;
import com.norvezo.reader.screens.statistics.StatsActivity;
import com.norvezo.reader.screens.sync.SyncActivity;

import java.util.ArrayList;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public final class MainMenuItemClickListener implements AdapterView.OnItemClickListener {

    public final MainMenu     menu;
    public final MainMenuAdapter adapter;
    public final ArrayList<MainMenuItem> items;

    @Override
    public final void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
        MainMenuItem mi;
        // The item's position is used twice: the adapter's item is checked for null and enabled
        // state, and the item at the same position in the items list supplies the id.
        if ((mi = (MainMenuItem) adapter.getItem(pos)) != null && mi.isEnabled()) {
            Log.user("Clicked {}", mi.getTitle());
            switch (items.get(pos).getId()) {
                case 0  : menu.startActivity(new Intent(menu, MeterListActivity.class)); break;
                // The drive-by screen is started for a result with request code 1, so MainMenu can
                // handle what it returns.
                case 1  : Intent intent = new Intent(menu, DriveByActivity.class);
                    Location location = menu.getLocation();
                    // The last location is sent under "last_location" only when one is known.
                    // Without it, the bundle is left out.
                    if (location != null) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("last_location", location);
                        intent.putExtras(bundle);
                    }
                    menu.startActivityForResult(intent, 1); break;
                case 2  : menu.startActivity(new Intent(menu, SyncActivity.class)); break;
                case 3  : menu.startActivity(new Intent(menu, StatsActivity.class)); break;
                case 4  : menu.startActivity(new Intent(menu, SettingsActivity.class)); break;
                case 5  : menu.returnToLogin(false); break;
                case 7  : menu.startActivity(new Intent(menu, NotificationsActivity.class)); break;
                case 8  : menu.startActivity(new Intent(menu, DbViewActivity.class)); break;
                // The menu is passed as both arguments to the launcher.
                case 9  : BravaRixLauncher.INSTANCE.launch(menu, menu); break;
            }
        }
    }

}
