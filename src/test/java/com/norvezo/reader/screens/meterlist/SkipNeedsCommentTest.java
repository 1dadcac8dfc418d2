package com.norvezo.reader.screens.meterlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;


import com.norvezo.common.model.Meter;
import com.norvezo.common.model.route.Route;
import com.norvezo.reader.AppStart;
import com.norvezo.reader.AppUi;
import com.norvezo.reader.R;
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
 * J3: on route R200 the skip code "Gate locked" requires a comment: a meter skipped with it and no
 * comment is not saved and the trouble-code field says why; with a comment the skip is saved.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMapLayer.class, ShadowNativeMapView.class})
public class SkipNeedsCommentTest {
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
    public void aSkipWithoutItsRequiredCommentIsRefused() throws Exception {
        Activity menu = AppUi.signInToMenu("surveyor", "surveyorpass");
        AppUi.nextStarted(); // the network's daily survey, left for later
        GarsaRelFragment fragment = ReadRouteMetersTest.openFirstMeter(menu);
        Activity detail = fragment.requireActivity();
        int mid = fragment.getMeter().getMid();

        // the skip code is typed into the trouble-code field and its suggestion taken
        fragment.binding.troubleCodes.getText().append("Gate");
        assertNotNull("no code is suggested", AppUi.await(() -> fragment.binding.troubleCodes.getAdapter().getCount() > 0));
        fragment.binding.troubleCodes.performCompletion();
        assertNotNull("the skip code was not taken", AppUi.await(() -> fragment.viewModel.commentViewModel.getSkipped()));

        fragment.binding.replaceOrSaveReadButton.performClick();
        assertEquals(detail.getString(R.string.reason_requires_comment) + "\n",
                String.valueOf(AppUi.await(() -> fragment.binding.troubleCodesWrapper.getError())));
        assertFalse("the reading screen closed", detail.isFinishing());
        assertNull("a skip without comment was saved", Route.getMeterByMid(mid).getCurrentReading());

        fragment.binding.readerComment.setText("Dog in the yard");
        fragment.binding.replaceOrSaveReadButton.performClick();
        Meter saved = AppUi.await(() -> {
            Meter m = Route.getMeterByMid(mid);
            return m != null && m.getCurrentReading() != null ? m : null;
        });
        assertNotNull("the skip with its comment was not saved", saved);
        assertTrue(saved.getCurrentReading().isSkip());
        assertEquals("Dog in the yard", saved.getCurrentReading().getComment());
    }
}
