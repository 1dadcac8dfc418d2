package com.norvezo.reader.bravarix;

import static com.norvezo.reader.bravarix.NewWalkByTest.*;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.compose.ui.semantics.SemanticsNode;
import androidx.recyclerview.widget.RecyclerView;

import com.norvezo.common.model.Read;
import com.norvezo.common.model.route.Route;
import com.norvezo.reader.AppStart;
import com.norvezo.reader.AppUi;
import com.norvezo.reader.ComposeScreen;
import com.norvezo.stubs.backend.BackendServer;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J4 beside NewWalkByTest, as dev.echo on R300: the reading form's save acts on what it asks and
 * gives back (a required survey's warning, the group skip, the max-attempts skip).
 */
@RunWith(RobolectricTestRunner.class)
public class NewWalkBySaveOutcomesTest {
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
    public void saveActsOnWhatItAsksAndGivesBack() throws Exception {
        Activity activity = openWalkBy("dev.echo", "devechopass");

        // 3001's meter survey is not taken: its save shows the warning and stores nothing, and the
        // warning's continue saves the read
        openForm(activity, "SN3001");
        saveIndex(activity, "120");
        assertNotNull("no survey warning: " + texts(activity), awaitNode(activity, "This meter requires survey"));
        assertNull("saved before the warning's answer", read(3001));
        click(awaitNode(activity, "Continue button"));
        assertNotNull("no read was saved for meter 3001", AppUi.await(() -> read(3001)));

        // 3002 is skipped with a skip code picked on the form: the group skip is offered, and its
        // "Skip all" skips 3003, the other meter of the group, too
        click(awaitNode(activity, "Back"));
        openForm(activity, "SN3002");
        click(NewWalkByFormTest.clickableAfter(activity, "Read codes"));
        Intent codes = AppUi.nextStarted();
        Activity picker = AppUi.start(codes);
        assertNotNull("no skip code: " + ComposeScreen.allText(picker), AppUi.await(() -> ComposeScreen.click(picker, "No access")));
        assertNotNull(AppUi.await(() -> ComposeScreen.click(picker, "Save")));
        assertNotNull("the code picker did not finish", AppUi.await(picker::isFinishing));
        shadowOf(activity).receiveResult(codes, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        click(awaitNode(activity, "Skip"));
        assertNotNull("no group skip offered: " + texts(activity), awaitNode(activity, "Skip all"));
        assertNull("saved before the group skip's answer", read(3002));
        click(awaitNode(activity, "Skip all"));
        assertNotNull("the group was not skipped", AppUi.await(() -> read(3002) != null && read(3003) != null));
        assertTrue(read(3002).isSkip() && read(3003).isSkip());

        // 3004 (the list's last row, below the ones that fit the screen): past the route's two
        // failed attempts, a save shows the max-attempts prompt, whose save stores the skip
        click(awaitNode(activity, "Back"));
        for (RecyclerView rows : NewWalkByRadioReadTest.recyclerViews(activity.getWindow().getDecorView()))
            rows.scrollToPosition(3);
        openForm(activity, "SN3004");
        for (int attempt = 1; attempt <= 2; attempt++)
            click(awaitNode(activity, "Save read"));
        assertNotNull("the failed attempts were not kept", AppUi.await(() -> Route.getInstance().failedReadDao.countForMeter(3004) == 2));
        assertTrue("prompted within the attempts allowed", !texts(activity).contains("Max reads attempted"));
        click(awaitNode(activity, "Save read"));
        assertNotNull("no max-attempts prompt: " + texts(activity), awaitNode(activity, "Max reads attempted"));
        List<SemanticsNode> windows = roots(activity);
        click(find(windows.get(windows.size() - 1), "Save"));
        assertNotNull("the max-attempts skip was not saved: " + read(3004), AppUi.await(() -> read(3004) != null && read(3004).isSkip()
                && read(3004).getTags() != null && read(3004).getTags().taggedAnyIgnoringError("max-read-attempts")));
        assertTrue("the prompt stayed: " + texts(activity), NewWalkByFormTest.framesUntil(() -> !texts(activity).contains("Max reads attempted")));
    }

    private static Read read(int mid) {
        return Route.getInstance().readDao.getMeterCurrentRead(mid);
    }
}
