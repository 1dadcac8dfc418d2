package com.norvezo.reader.screens.devoptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.GridView;
import android.widget.SpinnerAdapter;

import androidx.databinding.DataBindingUtil;

import com.norvezo.reader.AppStart;
import com.norvezo.reader.AppUi;
import com.norvezo.reader.ComposeScreen;
import com.norvezo.reader.R;
import com.norvezo.reader.databinding.ActivityDbViewBinding;
import com.norvezo.reader.screens.database.DbViewActivity;
import com.norvezo.reader.screens.mainmenu.MainMenu;
import com.norvezo.stubs.backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J16: a developer's menu has the developer tile; it opens the developer options, whose
 * "Database" card opens the database viewer, which lists the route database's tables and shows
 * the rows of the one picked.
 */
@RunWith(RobolectricTestRunner.class)
public class DevOptionsTest {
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
    public void developerOpensTheDatabaseViewer() throws Exception {
        MainMenu menu = (MainMenu) AppUi.signInToMenu("dev.alpha", "devalphapass");
        GridView grid = menu.findViewById(R.id.mainmenu_grid_view);
        int position = menu.menuGrid.getAdapter().getCount() - 2; // the developer tile, before log out
        assertEquals(menu.developerItem, grid.getAdapter().getItem(position));
        grid.performItemClick(grid.getChildAt(position), position, position);
        Activity devOptions = AppUi.start(AppUi.nextStarted());
        assertEquals(DevOptionsActivity.class, devOptions.getClass());

        assertNotNull(AppUi.await(() -> ComposeScreen.click(devOptions, "Database")));
        DbViewActivity db = AppUi.start(AppUi.nextStarted());
        ActivityDbViewBinding binding = DataBindingUtil.getBinding(
                ((android.view.ViewGroup) db.findViewById(android.R.id.content)).getChildAt(0));
        SpinnerAdapter tables = binding.selectedTable.getAdapter();
        int meters = -1;
        for (int i = 0; i < tables.getCount(); i++)
            if ("meters".equals(String.valueOf(tables.getItem(i))))
                meters = i;
        assertTrue("tables listed: " + tables.getCount(), meters >= 0);
        binding.selectedTable.setSelection(meters);
        String shown = AppUi.await(() -> {
            CharSequence text = binding.recordContent.getText();
            return text != null && text.toString().contains("SN100") ? text.toString() : null;
        });
        assertNotNull("record shown: " + binding.recordContent.getText(), shown);
    }
}
