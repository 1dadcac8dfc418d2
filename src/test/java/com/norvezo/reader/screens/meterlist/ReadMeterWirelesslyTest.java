package com.norvezo.reader.screens.meterlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvezo.reader.AppStart;
import com.norvezo.reader.AppUi;
import com.norvezo.reader.R;
import com.norvezo.reader.screens.garsarel.GarsaRelActivity;
import com.norvezo.reader.screens.garsarel.GarsaRelFragment;
import com.norvezo.stubs.backend.BackendServer;
import com.norvezo.stubs.host.ShadowMapLayer;
import com.norvezo.stubs.host.ShadowNativeMapView;
import com.norvezo.waveport.standin.WaveportStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * J3 with a radio meter: the reading screen's read-wirelessly button reads R100's Waveflow meter
 * SN1005 through the paired Waveport (the stand-in at the other end of the Bluetooth link), and
 * the read shows as the screen's index.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMapLayer.class, ShadowNativeMapView.class})
public class ReadMeterWirelesslyTest {
    private BackendServer server;
    private WaveportStandIn modem;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend(0);
    }

    @After
    public void tearDown() {
        if (modem != null)
            modem.stop();
        if (server != null)
            server.close();
    }

    @Test
    public void aRadioMeterIsReadWirelesslyFromItsReadingScreen() throws Exception {
        Activity menu = AppUi.signInToMenu();
        AppUi.bindPluginService();
        // the handheld is paired with a Waveport (as in NewWalkByRadioReadTest) that has SN1005's
        // Waveflow transponder (MIU 1408000123) in range
        modem = AppUi.pairWaveport(new WaveportStandIn.Waveflow("000053EC607B").index(12500).pulseWeight(0x31).operationMode(0x10));

        GridView grid = menu.findViewById(R.id.mainmenu_grid_view);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        MeterListActivity list = AppUi.start(AppUi.nextStarted());
        RecyclerView rows = AppUi.await(() -> list.mListFragment != null
                && list.mListFragment.binding.list.getChildCount() > 0 ? list.mListFragment.binding.list : null);
        assertNotNull("the meter list shows no rows", rows);
        rows.scrollToPosition(4);
        View row = AppUi.await(() -> rows.findViewHolderForAdapterPosition(4) != null ? rows.findViewHolderForAdapterPosition(4).itemView : null);
        assertNotNull("SN1005's row is not shown", row);
        row.findViewById(R.id.moreDetailsLL).performClick();
        GarsaRelActivity detail = AppUi.start(AppUi.nextStarted());
        GarsaRelFragment fragment = AppUi.await(() -> {
            for (androidx.fragment.app.Fragment f : detail.getSupportFragmentManager().getFragments())
                if (f instanceof GarsaRelFragment && ((GarsaRelFragment) f).binding != null)
                    return (GarsaRelFragment) f;
            return null;
        });
        assertNotNull("the meter's reading screen did not open", fragment);
        assertEquals("SN1005", fragment.getMeter().getSerial());

        fragment.binding.fab.performClick();
        assertEquals("12.5", AppUi.await(() -> {
            CharSequence index = fragment.binding.index.getText();
            return index != null && index.length() > 0 ? index.toString() : null;
        }));
    }
}
