package com.norvezo.reader.bravarix;

import static com.norvezo.reader.bravarix.NewWalkByTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import androidx.compose.ui.semantics.SemanticsNode;

import com.norvezo.common.model.Read;
import com.norvezo.common.model.route.Route;
import com.norvezo.reader.AppStart;
import com.norvezo.reader.AppUi;
import com.norvezo.stubs.backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J4 beside NewWalkByTest, as dev.charlie.reader on R600: appointment meter 6001 asks for its
 * progress events, En route then On site, and then gives way to its reading form, where a read is
 * saved.
 */
@RunWith(RobolectricTestRunner.class)
public class NewWalkByProgressTest {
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
    public void progressStepsLeadToTheReadingForm() throws Exception {
        Activity activity = openWalkBy("dev.charlie.reader", "devcharliepass");

        click(awaitNode(activity, "SN6001"));
        SemanticsNode enRoute = awaitNode(activity, "Progress Logging En Route Button");
        assertNotNull("no En route step: " + texts(activity), enRoute);
        click(enRoute);
        SemanticsNode onSite = awaitNode(activity, "Progress Logging On Site Button");
        assertNotNull("no On site step after En route: " + texts(activity), onSite);
        click(onSite);
        SemanticsNode unlock = awaitNode(activity, "Unlock");
        assertNotNull("the reading form did not show after On site: " + texts(activity), unlock);
        assertNotNull("no ENROUTE event stored", Route.getInstance().progressEventDao.getByMeterAndType(6001, "ENROUTE"));
        assertNotNull("no ONSITE event stored", Route.getInstance().progressEventDao.getByMeterAndType(6001, "ONSITE"));

        click(unlock);
        saveIndex(activity, "250");
        Read read = AppUi.await(() -> {
            frame();
            return Route.getInstance().readDao.getMeterCurrentRead(6001);
        });
        assertNotNull("no read was saved for meter 6001", read);
        assertEquals("250", read.getEnteredIndex());
    }
}
