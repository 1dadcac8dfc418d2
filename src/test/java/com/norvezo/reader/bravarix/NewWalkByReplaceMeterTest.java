package com.norvezo.reader.bravarix;

import static com.norvezo.reader.bravarix.NewWalkByTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import com.norvezo.common.model.route.Route;
import com.norvezo.reader.AppStart;
import com.norvezo.reader.AppUi;
import com.norvezo.reader.ComposeScreen;
import com.norvezo.stubs.backend.BackendServer;
import com.norvezo.syvivik.activity.GarraLinActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/** J4 with J8: the meter replaced from the new walk-by's reading form. */
@RunWith(RobolectricTestRunner.class)
public class NewWalkByReplaceMeterTest {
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

    /**
     * A read meter's form offers "Replace meter" in its menu, which opens the hardware change
     * screen; once the new meter is saved there, the form comes back on the new meter.
     */
    @Test
    public void replacingTheMeterFromTheFormOpensTheNewMetersForm() throws Exception {
        Activity activity = openWalkBy();
        openForm(activity, "SN1001");
        saveIndex(activity, "4321");
        assertNotNull("no read was saved", AppUi.await(() -> Route.getInstance().readDao.getMeterCurrentRead(1001)));

        // the read meter's form offers its replacement in the menu
        // (the menu's pop-up follows its anchor every frame, so frames come here only as the clock
        // moves on; once the item closes it, the frame asked for last is drawn)
        ShadowChoreographer.setPaused(true);
        click(awaitNode(activity, "menu"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        click(awaitNode(activity, "Replace meter"));
        Intent replace = AppUi.nextStarted();
        ShadowChoreographer.setPaused(false);
        shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
        assertNotNull("the replacement did not open: " + texts(activity), replace);
        assertEquals(GarraLinActivity.class.getName(), replace.getComponent().getClassName());

        // the new meter's serial and index, the customer's signature and its photo category
        Activity screen = AppUi.start(replace);
        assertNotNull("no serial field: " + ComposeScreen.allText(screen),
                AppUi.await(() -> ComposeScreen.type(screen, "Meter serial", "SN9001")));
        assertTrue(ComposeScreen.type(screen, "Index", "123"));
        assertTrue(ComposeScreen.sign(screen));
        AppUi.await(() -> ComposeScreen.click(screen, "Confirm"));
        SemanticsNode select = awaitNode(screen, "Photo category");
        assertNotNull("no photo category: " + ComposeScreen.allText(screen), select);
        while (!select.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) || select.getConfig().contains(SemanticsProperties.INSTANCE.getDisabled()))
            select = select.getParent();
        click(select);
        click(awaitNode(screen, "Replacement signature"));
        AppUi.await(() -> ComposeScreen.click(screen, "Manual replacement"));
        assertNotNull("the replacement did not finish: " + ComposeScreen.allText(screen), AppUi.await(screen::isFinishing));

        // the form comes back on the new meter (whose signature photo animates while it loads, so
        // frames come only as the clock moves on)
        ShadowChoreographer.setPaused(true);
        shadowOf(activity).receiveResult(replace, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        shown = activity;
        assertNotNull("the form is not on the new meter: " + texts(activity), awaitNode(activity, "SN9001"));
    }
}
