package com.norvezo.reader.bravarix;

import static com.norvezo.reader.bravarix.NewWalkByTest.awaitNode;
import static com.norvezo.reader.bravarix.NewWalkByTest.click;
import static com.norvezo.reader.bravarix.NewWalkByTest.frame;
import static com.norvezo.reader.bravarix.NewWalkByTest.openWalkBy;
import static com.norvezo.reader.bravarix.NewWalkByTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.semantics.SemanticsNode;
import androidx.recyclerview.widget.RecyclerView;

import com.norvezo.reader.AppStart;
import com.norvezo.reader.AppUi;
import com.norvezo.stubs.backend.BackendServer;
import com.norvezo.syvivik.activity.hardware.LorsaRelActivity;
import com.norvezo.waveport.standin.WaveportStandIn;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J4 with a radio meter: the New Walk-By's reading form reads the meter over the radio. */
@RunWith(RobolectricTestRunner.class)
public class NewWalkByRadioReadTest {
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

    /**
     * The form of R100's Waveflow meter SN1005 reads it over the radio: the handheld is paired with a
     * Waveport (the stand-in at the other end of the Bluetooth link), whose Waveflow transponder
     * counts 12500 one-litre pulses with its tamper flag set. The read shows in the form, and the
     * tampered read opens the tamper reset.
     */
    @Test
    public void radioMeterIsReadFromTheFormAndATamperOpensTheReset() throws Exception {
        Activity activity = openWalkBy();
        assertNotNull("no meter count: " + texts(activity), awaitNode(activity, "5 meters"));

        // the handheld is paired with a Waveport (as in LorsaRelTest); the modem has the meter's
        // Waveflow transponder (MIU 1408000123) in range, its tamper flag set
        modem = AppUi.pairWaveport(new WaveportStandIn.Waveflow("000053EC607B").index(12500).pulseWeight(0x31).operationMode(0x10).applicationStatus(0x02));

        // SN1005 is the list's last row, below the ones that fit the screen
        for (RecyclerView rows : recyclerViews(activity.getWindow().getDecorView()))
            rows.scrollToPosition(4);
        click(awaitNode(activity, "SN1005"));
        click(awaitNode(activity, "Unlock"));
        SemanticsNode radio = awaitNode(activity, "Wireless Icon");
        assertNotNull("no radio read button: " + texts(activity), radio);
        click(radio);

        assertNotNull("the read is not shown: " + texts(activity), awaitNode(activity, "12.5"));
        Intent reset = AppUi.await(() -> {
            frame();
            return shadowOf(activity.getApplication()).getNextStartedActivity();
        });
        assertNotNull("the tamper reset did not open: " + texts(activity), reset);
        assertEquals(LorsaRelActivity.class.getName(), reset.getComponent().getClassName());
    }

    static List<RecyclerView> recyclerViews(View view) {
        List<RecyclerView> out = new ArrayList<>();
        if (view instanceof RecyclerView)
            out.add((RecyclerView) view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                out.addAll(recyclerViews(((ViewGroup) view).getChildAt(i)));
        return out;
    }

}
