package com.norvezo.reader.screens.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.CheckBoxPreference;
import androidx.recyclerview.widget.RecyclerView;

import com.norvezo.common.config.ReaderConfig;
import com.norvezo.reader.AppStart;
import com.norvezo.reader.AppUi;
import com.norvezo.reader.R;
import com.norvezo.stubs.backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * J14: the menu's settings tile opens the settings; ticking "detail swiping" is kept, and the
 * settings opened again show it ticked.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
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
    public void changedSettingIsKept() throws Exception {
        Activity menu = AppUi.signInToMenu();
        GridView grid = menu.findViewById(R.id.mainmenu_grid_view);
        grid.performItemClick(grid.getChildAt(4), 4, 4);
        SettingsActivity settings = AppUi.start(AppUi.nextStarted());
        boolean before = ReaderConfig.INSTANCE.isGarsaRelSwipingEnabled();

        CheckBoxPreference swiping = settings.generalFragment.findPreference("DETAIL_SWIPING");
        assertNotNull(swiping);
        assertEquals(before, swiping.isChecked());
        View row = rowOf(settings.generalFragment.getListView(), swiping.getTitle().toString());
        assertNotNull("no row shows " + swiping.getTitle(), row);
        row.performClick();
        AppUi.await(() -> true, 200);

        assertEquals(!before, ReaderConfig.INSTANCE.isGarsaRelSwipingEnabled());
        settings.finish();
        grid.performItemClick(grid.getChildAt(4), 4, 4);
        SettingsActivity again = AppUi.start(AppUi.nextStarted());
        assertEquals(!before, ((CheckBoxPreference) again.generalFragment.findPreference("DETAIL_SWIPING")).isChecked());

        // the autofocus setting opens the list of focus modes to pick from
        again.generalFragment.findPreference("autofocus_mode").performClick();
        AlertDialog modes = (AlertDialog) AppUi.await(ShadowDialog::getLatestDialog);
        assertNotNull(modes);
        assertEquals(4, modes.getListView().getAdapter().getCount());
    }

    private static View rowOf(RecyclerView list, String title) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 10000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            android.widget.TextView t = child.findViewById(android.R.id.title);
            if (t != null && title.equals(String.valueOf(t.getText())))
                return child;
        }
        return null;
    }
}
