/*
 * Reacts to a tap on a main-menu tile by opening the screen tied to that tile's id. The tap is
 * ignored when the item at that position is missing or disabled. Otherwise the title is logged and
 * the id picks an activity to start, the login screen, or the BravaRix launcher; ids with no case
 * do nothing.
 */
package com.norvezo.reader.screens.mainmenu;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.norvezo.common.Log;
import com.norvezo.reader.driveby.ui.DriveByActivity;
import com.norvezo.reader.syvivik.BravaRixLauncher;
import com.norvezo.reader.screens.devoptions.DevOptionsActivity;
import com.norvezo.reader.screens.meterlist.MeterListActivity;
import com.norvezo.reader.screens.notifications.NotificationsActivity;
import com.norvezo.reader.screens.settings.ComposeSettingsActivity;
import com.norvezo.reader.screens.settings.SettingsActivity;
import com.norvezo.reader.screens.statistics.StatsActivity;
import com.norvezo.reader.screens.sync.SyncActivity;

import java.util.ArrayList;

import org.joda.time.DateTime;

public final class MenuItemClickListener implements AdapterView.OnItemClickListener {
    public final MenuAdapter adapter;
    /**
     * Read by position alongside the adapter, so it must list the same items in the same order as
     * the adapter, or the enabled check and the chosen id would refer to different tiles.
     */
    public final ArrayList items;
    public final MainMenu menu;

    public MenuItemClickListener(MainMenu mainMenu, MenuAdapter menuAdapter, ArrayList arrayList) {
        this.menu = mainMenu;
        this.adapter = menuAdapter;
        this.items = arrayList;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        DateTime dateTime = MainMenu.SESSION_START_TIME;
        MainMenu menu = this.menu;
        MenuItem2 menuItem = (MenuItem2) this.adapter.getItem(position);
        if (menuItem != null && menuItem.isEnabled()) {
            Log.user("Clicked {}", menuItem.getTitle());
            switch (((MenuItem2) this.items.get(position)).getId()) {
                case 0:
                    menu.startActivity(new Intent(menu, MeterListActivity.class));
                    return;
                case 1:
                    Intent intent = new Intent(menu, DriveByActivity.class);
                    Location location = menu.getLocation();
                    // The last known location is passed as an extra only when one exists;
                    // otherwise the drive-by screen starts without it.
                    if (location != null) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("last_location", location);
                        intent.putExtras(bundle);
                    }
                    // Started for a result with request code 1, which comes back to MainMenu's
                    // onActivityResult when the drive-by screen finishes.
                    menu.startActivityForResult(intent, 1);
                    return;
                case 2:
                    menu.startActivity(new Intent(menu, SyncActivity.class));
                    return;
                case 3:
                    menu.startActivity(new Intent(menu, StatsActivity.class));
                    return;
                case 4:
                    menu.startActivity(new Intent(menu, SettingsActivity.class));
                    return;
                case 5:
                    // false is passed to goToLogin, as the default action of MenuClickListener
                    // also does.
                    menu.goToLogin(false);
                    return;
                case 7:
                    menu.startActivity(new Intent(menu, NotificationsActivity.class));
                    return;
                case 9:
                    BravaRixLauncher.INSTANCE.launch(menu, menu);
                    return;
                case 10:
                    menu.startActivity(new Intent(menu, DevOptionsActivity.class));
                    return;
                case 12:
                    menu.startActivity(new Intent(menu, ComposeSettingsActivity.class));
                    return;
                default:
                    return;
            }
        }
    }
}
