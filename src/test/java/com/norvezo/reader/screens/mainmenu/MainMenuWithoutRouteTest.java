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
 * J2's rule: without a route the main menu sends the user to sign in (a class of its own: each
 * class runs in its own JVM, and MainMenuTest leaves its route loaded in the process).
 */
@RunWith(RobolectricTestRunner.class)
public class MainMenuWithoutRouteTest {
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
    public void withoutARouteTheMenuSendsToSignIn() throws Exception {
        AppUi.start(AppUi.intentFor(AppUi.MAIN_MENU));
        Intent next = AppUi.nextStarted();
        assertEquals(AppUi.LOGIN, next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("ERROR_LOADING_ROUTE", false));
    }
}
