package com.norvezo.reader.screens.meterlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.ScrollView;


import com.norvezo.reader.AppStart;
import com.norvezo.reader.AppUi;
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

/**
 * J3: a meter's reading screen, drawn at 411x891 dp, lays out the blocks below the address between
 * rules of 1 dp (for meter 1001 of R100 the meter and MIU block and the location block; the
 * schedule, history and photo blocks show when the meter has any), and its detail scrolls to bring
 * the lower blocks on screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = {ShadowMapLayer.class, ShadowNativeMapView.class})
public class ReadingScreenBlocksTest {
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
    public void theBlocksBelowTheAddressShowAndTheDetailScrolls() throws Exception {
        Activity menu = AppUi.signInToMenu();
        GarsaRelFragment fragment = ReadRouteMetersTest.openFirstMeter(menu);
        Activity detail = fragment.requireActivity();

        // below the account block (the address) come the meter and MIU block and the location
        // block, each with its height, after rules of 1 dp
        int oneDp = Math.round(detail.getResources().getDisplayMetrics().density);
        assertEquals("1 High Street", fragment.binding.accountDetails.accountDetailsAddress.valueText.getText().toString());
        assertEquals(oneDp, fragment.binding.horizontalRule.getRoot().getHeight());
        assertEquals(oneDp, fragment.binding.horizontalRule4.getRoot().getHeight());
        View miu = fragment.binding.meterMiuDetails.getRoot();
        View location = fragment.binding.meterLocationDetails.getRoot();
        assertTrue("the meter and MIU block has no height", miu.getHeight() > 0);
        assertTrue("the location block has no height", location.getHeight() > 0);

        // the detail is taller than the screen: the location block is cut off until the detail
        // scrolls it on screen
        ScrollView scroll = fragment.binding.scroll;
        assertTrue("the detail is no taller than its view", scroll.getChildAt(0).getHeight() > scroll.getHeight());
        Rect shown = new Rect();
        location.getLocalVisibleRect(shown);
        assertTrue("the location block is already wholly on screen", shown.height() < location.getHeight());
        int[] before = new int[2];
        location.getLocationOnScreen(before);
        location.requestRectangleOnScreen(new Rect(0, 0, location.getWidth(), location.getHeight()), true);
        assertTrue("the detail did not scroll", scroll.getScrollY() > 0);
        int[] after = new int[2];
        location.getLocationOnScreen(after);
        assertEquals(before[1] - scroll.getScrollY(), after[1]);
        assertTrue(location.getLocalVisibleRect(shown));
        assertEquals("the location block is not wholly on screen", location.getHeight(), shown.height());
    }
}
