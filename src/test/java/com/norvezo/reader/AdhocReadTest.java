package com.norvezo.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import com.norvezo.common.model.Meter;
import com.norvezo.common.model.route.Route;
import com.norvezo.reader.screens.garsarel.GarsaRelActivity;
import com.norvezo.reader.screens.meterlist.MeterListActivity;
import com.norvezo.reader.screens.meterlist.MeterListMenuEvent;
import com.norvezo.reader.screens.replacements.miureaders.ItronMiuFragment;
import com.norvezo.reader.screens.replacements.miureaders.ManualAdhocFragment;
import com.norvezo.reader.screens.replacements.miureaders.WMBusFragment;
import com.norvezo.reader.utils.CollectionMethodToMiuString;
import com.norvezo.stubs.backend.BackendServer;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J7: the meter list's options menu opens the ad hoc read; a meter not on the list, read by hand
 * (manual entry), is added to the route with its read, and its details open.
 */
@RunWith(RobolectricTestRunner.class)
public class AdhocReadTest {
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
    public void aManualAdhocReadIsSaved() throws Exception {
        Activity menu = AppUi.signInToMenu();
        AppUi.bindPluginService();
        GridView grid = menu.findViewById(R.id.mainmenu_grid_view);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        MeterListActivity list = AppUi.start(AppUi.nextStarted());

        // The options menu's "Add adhoc reading" entry sends this event to the list (the Compose
        // drop-down itself does not settle under Robolectric's paused looper here).
        list.handleEvent$app(MeterListMenuEvent.OnAddAdhocReading);
        Intent adhocIntent = AppUi.nextStarted();
        assertEquals(AdhocActivity.class.getName(), adhocIntent.getComponent().getClassName());
        AdhocActivity adhoc = AppUi.start(adhocIntent);

        // the Itron MIU and wireless M-Bus entries the list offers open their forms
        selectReader(adhoc, CollectionMethodToMiuString.AnyquestEnhanced);
        assertTrue(adhoc.getDisplayedFragment() instanceof ItronMiuFragment);
        selectReader(adhoc, CollectionMethodToMiuString.wMBus);
        assertTrue(adhoc.getDisplayedFragment() instanceof WMBusFragment);
        adhoc.binding.collectionmethod.setSelection(0);

        ManualAdhocFragment manual = AppUi.await(() -> adhoc.getDisplayedFragment() instanceof ManualAdhocFragment
                && ((ManualAdhocFragment) adhoc.getDisplayedFragment()).binding != null ? (ManualAdhocFragment) adhoc.getDisplayedFragment() : null);
        assertNotNull("the manual ad hoc entry is not shown", manual);
        adhoc.binding.meterSerial.setText("AH2001");
        // a negative index is refused, and no meter is added
        manual.binding.index.setText("-0.5");
        adhoc.binding.readBtn.performClick();
        AppUi.await(() -> false, 500);
        assertNull(Route.getInstance().meterDao.getMidBySerial("AH2001"));
        manual.binding.index.setText("56");
        adhoc.binding.readBtn.performClick();

        Intent detail = AppUi.nextStarted();
        assertNotNull("the ad hoc meter's details did not open", detail);
        assertEquals(GarsaRelActivity.class.getName(), detail.getComponent().getClassName());
        Integer mid = Route.getInstance().meterDao.getMidBySerial("AH2001");
        assertNotNull("the ad hoc meter was not added", mid);
        Meter meter = Route.getMeterByMid(mid);
        assertNotNull("the ad hoc read was not stored", meter.getCurrentReading());
        assertEquals(0, new BigDecimal("56").compareTo(meter.getCurrentReading().getReadingInCubes()));
    }

    private static void selectReader(AdhocActivity adhoc, CollectionMethodToMiuString reader) throws InterruptedException {
        String label = adhoc.getString(reader.getStringResourceId());
        for (int i = 0; i < adhoc.binding.collectionmethod.getCount(); i++)
            if (label.equals(String.valueOf(adhoc.binding.collectionmethod.getItemAtPosition(i))))
                adhoc.binding.collectionmethod.setSelection(i);
        AppUi.await(() -> false, 500);
    }
}
