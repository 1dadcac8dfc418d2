package com.norvezo.reader.screens.meterlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;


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
import org.robolectric.shadows.ShadowDialog;

/**
 * J3: on route R400 (network VALD, which processes index validation rules) a read above meter
 * 4001's high check opens the route's high-consumption wizard; its message, reason and admin
 * notice are gone through and the read is saved with the chosen reason.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMapLayer.class, ShadowNativeMapView.class})
public class IndexValidationWizardTest {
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
    public void aHighReadRunsTheWizardAndIsSavedWithTheReason() throws Exception {
        Activity menu = AppUi.signInToMenu("validator", "validatorpass");
        GarsaRelFragment fragment = ReadRouteMetersTest.openFirstMeter(menu);
        Activity detail = fragment.requireActivity();
        assertEquals(4001, fragment.getMeter().getMid());

        // 2500 m3 is above the meter's high check (2000 m3): the save opens the wizard instead
        fragment.binding.index.setText("2500");
        fragment.binding.replaceOrSaveReadButton.performClick();
        Dialog wizard = AppUi.await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.wizard_content_frame) != null ? d : null;
        });
        assertNotNull("the validation wizard did not open", wizard);
        assertNull("the read was saved before the wizard ended", Route.getMeterByMid(4001).getCurrentReading());
        TextView title = wizard.findViewById(R.id.title);

        // the message says the flow is too high
        assertEquals(detail.getString(R.string.read_validation), title.getText().toString());
        View message = ((ViewGroup) wizard.findViewById(R.id.wizard_content_frame)).getChildAt(0);
        assertTrue(((TextView) ((ViewGroup) message).getChildAt(0)).getText().toString()
                .startsWith(detail.getString(R.string.too_high_flow_detected)));
        button(wizard, detail.getString(R.string.next)).performClick();

        // the reason: Next waits for one to be picked
        assertEquals(detail.getString(R.string.high_cons_reason_title), AppUi.await(() -> {
            String t = title.getText().toString();
            return t.equals(detail.getString(R.string.high_cons_reason_title)) ? t : null;
        }));
        Button next = button(wizard, detail.getString(R.string.next));
        assertFalse("Next is enabled before a reason is picked", next.isEnabled());
        ListView reasons = wizard.findViewById(R.id.commentList);
        assertEquals(1, reasons.getAdapter().getCount());
        reasons.performItemClick(null, 0, 0);
        assertTrue(next.isEnabled());
        next.performClick();

        // the admin notice ends the wizard, whose last button saves
        assertEquals(detail.getString(R.string.attention), AppUi.await(() -> {
            String t = title.getText().toString();
            return t.equals(detail.getString(R.string.attention)) ? t : null;
        }));
        button(wizard, detail.getString(R.string.btn_save_changes)).performClick();

        Meter saved = AppUi.await(() -> {
            Meter m = Route.getMeterByMid(4001);
            return m != null && m.getCurrentReading() != null ? m : null;
        });
        assertNotNull("the read was not saved after the wizard", saved);
        assertEquals(0, new java.math.BigDecimal("2500").compareTo(saved.getCurrentReading().getReadingInCubes()));
        assertTrue("the read does not carry the chosen reason",
                java.util.Arrays.stream(saved.getCurrentReading().getTroubleCodes().toIntArray()).anyMatch(id -> id == 41));
    }

    /** The wizard's button that shows this word. */
    private static Button button(Dialog dialog, String word) {
        return find(dialog.getWindow().getDecorView(), word);
    }

    private static Button find(View view, String word) {
        if (view instanceof Button && word.contentEquals(((Button) view).getText()))
            return (Button) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button b = find(((ViewGroup) view).getChildAt(i), word);
                if (b != null)
                    return b;
            }
        return null;
    }
}
