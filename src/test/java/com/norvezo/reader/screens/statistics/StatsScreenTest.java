package com.norvezo.reader.screens.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.GridView;

import androidx.lifecycle.ViewModelProvider;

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
 * The main menu's statistics tile opens the statistics screen: its layout names the app's own web
 * view class (LollipopWebView), which must exist for the screen to inflate, and the page's data
 * bridge computes the loaded route's figures.
 */
@RunWith(RobolectricTestRunner.class)
public class StatsScreenTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend(0);
    }

    @After
    public void tearDown() {
        if (server != null)
            server.close();
    }

    @Test
    public void statisticsTileShowsTheWebPageAndItsData() throws Exception {
        Activity menu = AppUi.signInToMenu();
        GridView grid = menu.findViewById(R.id.mainmenu_grid_view);
        // grid order: route, drive-by, sync, statistics, ...
        grid.performItemClick(grid.getChildAt(3), 3, 3);
        Intent started = AppUi.nextStarted();
        assertEquals(StatsActivity.class.getName(), started.getComponent().getClassName());

        StatsActivity stats = AppUi.start(started);
        WebView page = stats.findViewById(R.id.web_view);
        assertNotNull(page);
        assertTrue(page instanceof com.norvezo.reader.ui.views.LollipopWebView);

        StatsViewModel model = new ViewModelProvider(stats).get(StatsViewModel.class);
        assertNotNull("the statistics were not computed", AppUi.await(model::getReady));
        assertNotNull(model.getData("readSummary"));
    }
}
