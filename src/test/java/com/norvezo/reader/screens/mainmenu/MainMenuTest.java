package com.norvezo.reader.screens.mainmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.norvezo.reader.AppStart;
import com.norvezo.reader.AppUi;
import com.norvezo.reader.R;
import com.norvezo.stubs.backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J2: after sign-in and the route download (network DEMO, route R100 of the stand-in) the main
 * menu shows its grid and a tile opens its screen; without a route it sends the user to sign in.
 */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        AppUi.assumeInBuild(AppUi.LOGIN, AppUi.NETWORK_LIST, AppUi.SCHEDULE_LIST, AppUi.MAIN_MENU,
                "com.norvezo.reader.screens.sync.SyncActivity");
        server = AppStart.startBackend(0);
    }

    @After
    public void tearDown() {
        if (server != null)
            server.close();
    }

    @Test
    public void routeDownloadOpensTheMenuAndSyncTileOpensSync() throws Exception {
        Activity login = AppUi.start(AppUi.intentFor(AppUi.LOGIN));
        ((EditText) login.findViewById(R.id.userName)).setText("reader1");
        ((EditText) login.findViewById(R.id.password)).setText("reader1pass");
        login.findViewById(R.id.Login).performClick();

        // network list -> the network's schedule list -> download the (only, preselected) route
        Activity networks = AppUi.start(AppUi.nextStarted());
        ListView networkList = AppUi.await(() -> networks.findViewById(android.R.id.list));
        networkList.performItemClick(networkList.getChildAt(0), 0, 0);
        Intent scheduleIntent = AppUi.nextStarted();
        assertEquals(AppUi.SCHEDULE_LIST, scheduleIntent.getComponent().getClassName());
        Activity schedules = AppUi.start(scheduleIntent);
        schedules.findViewById(R.id.download).performClick();

        // the schedule list may be opened twice on the way (the network list forwards a single network)
        Intent menuIntent = AppUi.nextStarted();
        while (menuIntent != null && AppUi.SCHEDULE_LIST.equals(menuIntent.getComponent().getClassName()))
            menuIntent = AppUi.nextStarted();
        assertNotNull("the main menu did not open", menuIntent);
        assertEquals(AppUi.MAIN_MENU, menuIntent.getComponent().getClassName());
        assertTrue(server.receivedActions().contains("routexml"));

        Activity menu = AppUi.start(menuIntent);
        GridView grid = menu.findViewById(R.id.mainmenu_grid_view);
        assertTrue(grid.getAdapter().getCount() >= 6);
        // grid order: route, drive-by, sync, ...
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        assertEquals("com.norvezo.reader.screens.sync.SyncActivity", AppUi.nextStarted().getComponent().getClassName());
    }
}
