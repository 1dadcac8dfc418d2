package com.norvezo.reader.screens.meterlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvezo.common.model.Meter;
import com.norvezo.common.model.route.Route;
import com.norvezo.reader.AppStart;
import com.norvezo.reader.AppUi;
import com.norvezo.reader.MapActivity;
import com.norvezo.reader.R;
import com.norvezo.reader.screens.garsarel.GarsaRelActivity;
import com.norvezo.reader.screens.garsarel.GarsaRelFragment;
import com.norvezo.stubs.backend.BackendServer;
import com.norvezo.stubs.host.ShadowMapLayer;
import com.norvezo.stubs.host.ShadowNativeMapView;



import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/**
 * J3: the route tile opens the meter list with route R100's five meters; a meter's details
 * open its reading screen (its trouble-code field says the network has none), whose locate-meter
 * button opens the meter's map; an index entered on the reading screen and saved is stored as the
 * meter's read.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMapLayer.class, ShadowNativeMapView.class})
public class ReadRouteMetersTest {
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
    public void aMeterOfTheRouteIsReadAndSaved() throws Exception {
        Activity menu = AppUi.signInToMenu();
        AppUi.bindPluginService();
        GridView grid = menu.findViewById(R.id.mainmenu_grid_view);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent listIntent = AppUi.nextStarted();
        assertEquals(MeterListActivity.class.getName(), listIntent.getComponent().getClassName());
        MeterListActivity list = AppUi.start(listIntent);

        RecyclerView rows = AppUi.await(() -> list.mListFragment != null
                && list.mListFragment.binding.list.getChildCount() > 0 ? list.mListFragment.binding.list : null);
        assertNotNull("the meter list shows no rows", rows);
        assertEquals(5, rows.getAdapter().getItemCount()); // R100: SN1001..SN1003 and the radio meters SN1004, SN1005
        // a row shows its meter's address (the row's views had no height beside a marker that took it all)
        TextView address = rows.getChildAt(0).findViewById(R.id.address);
        assertTrue("the meter row's address has no height", address.getHeight() > 0);
        assertEquals("1 High Street", address.getText().toString());

        rows.getChildAt(0).findViewById(R.id.moreDetailsLL).performClick();
        Intent detailIntent = AppUi.nextStarted();
        assertEquals(GarsaRelActivity.class.getName(), detailIntent.getComponent().getClassName());
        GarsaRelActivity detail = AppUi.start(detailIntent);
        GarsaRelFragment fragment = AppUi.await(() -> {
            for (androidx.fragment.app.Fragment f : detail.getSupportFragmentManager().getFragments())
                if (f instanceof GarsaRelFragment && ((GarsaRelFragment) f).binding != null)
                    return (GarsaRelFragment) f;
            return null;
        });
        assertNotNull("the meter's reading screen did not open", fragment);
        Meter meter = fragment.getMeter();
        assertEquals(1001, meter.getMid());
        // the skip and trouble codes field prompts that the network has no reader comments
        assertEquals(detail.getString(R.string.no_trouble_codes_available_for_network), String.valueOf(fragment.binding.troubleCodes.getHint()));

        // the locate-meter button opens the meter's map, which once rendered shows the meter and,
        // at the reader's next fix, the distance to it
        fragment.binding.locateMeterButton.performClick();
        Intent mapIntent = AppUi.nextStarted();
        assertEquals(MapActivity.class.getName(), mapIntent.getComponent().getClassName());
        MapActivity map = AppUi.start(mapIntent);
        AppUi.mapRendered(map.mapView);
        assertNotNull("the map has no map object", map.getMapboxMap());
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(51.5000);
        here.setLongitude(-0.1410);
        map.getReaderLocationManager().forceLocation(here);
        assertEquals("111m", AppUi.await(() -> {
            CharSequence distance = map.binding.textViewDistanceToMeter.getText();
            return distance.length() > 0 ? distance.toString() : null;
        }));

        fragment.binding.index.setText("1234");
        fragment.binding.replaceOrSaveReadButton.performClick();
        Meter saved = AppUi.await(() -> {
            Meter m = Route.getMeterByMid(1001);
            return m != null && m.getCurrentReading() != null ? m : null;
        });
        assertNotNull("no read was stored for the meter", saved);
        assertEquals(0, new java.math.BigDecimal("1234").compareTo(saved.getCurrentReading().getReadingInCubes()));
    }

    /**
     * From the main menu, as the tests of the reading screen start: the route tile's meter list,
     * then the reading screen of its first meter.
     */
    static GarsaRelFragment openFirstMeter(Activity menu) throws Exception {
        AppUi.bindPluginService();
        GridView grid = menu.findViewById(R.id.mainmenu_grid_view);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        MeterListActivity list = AppUi.start(AppUi.nextStarted());
        RecyclerView rows = AppUi.await(() -> list.mListFragment != null
                && list.mListFragment.binding.list.getChildCount() > 0 ? list.mListFragment.binding.list : null);
        assertNotNull("the meter list shows no rows", rows);
        rows.getChildAt(0).findViewById(R.id.moreDetailsLL).performClick();
        GarsaRelActivity detail = AppUi.start(AppUi.nextStarted());
        GarsaRelFragment fragment = AppUi.await(() -> {
            for (androidx.fragment.app.Fragment f : detail.getSupportFragmentManager().getFragments())
                if (f instanceof GarsaRelFragment && ((GarsaRelFragment) f).binding != null)
                    return (GarsaRelFragment) f;
            return null;
        });
        assertNotNull("the meter's reading screen did not open", fragment);
        return fragment;
    }
}
