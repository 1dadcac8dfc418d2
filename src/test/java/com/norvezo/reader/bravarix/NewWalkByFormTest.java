package com.norvezo.reader.bravarix;

import static com.norvezo.reader.bravarix.NewWalkByTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsPropertyKey;

import com.norvezo.common.model.Read;
import com.norvezo.common.model.route.Route;
import com.norvezo.domain.activity.ReviewNewPhotoResult;
import com.norvezo.reader.AppStart;
import com.norvezo.reader.AppUi;
import com.norvezo.reader.ComposeScreen;
import com.norvezo.stubs.backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/** J4 beside NewWalkByTest: what the reading form of the new walk-by does with other screens. */
@RunWith(RobolectricTestRunner.class)
public class NewWalkByFormTest {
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
     * From the reading form: the route's survey opens and its answers are saved with the read; a
     * photo taken and reviewed is stored for the meter and shown, and deleted from its review it
     * leaves the form and the meter.
     */
    @Test
    public void formKeepsSurveyAnswersAndTakesPhotos() throws Exception {
        Activity activity = openWalkBy();
        openForm(activity, "SN1001");

        // the survey opens from the form; its answers come back and are saved with the read
        click(awaitNode(activity, "Site check"));
        Intent surveyIntent = AppUi.nextStarted();
        assertNotNull("the survey did not open", surveyIntent);
        Activity survey = AppUi.start(surveyIntent);
        assertNotNull("survey: " + ComposeScreen.allText(survey),
                AppUi.await(() -> ComposeScreen.type(survey, "Access note", "Gate code 42")));
        AppUi.await(() -> true, 300);
        assertTrue(ComposeScreen.click(survey, "Check"));
        assertNotNull("the survey did not finish", AppUi.await(survey::isFinishing));
        shadowOf(activity).receiveResult(surveyIntent, shadowOf(survey).getResultCode(), shadowOf(survey).getResultIntent());
        NewWalkByTest.shown = activity;
        saveIndex(activity, "4321");
        Read read = AppUi.await(() -> Route.getInstance().readDao.getMeterCurrentRead(1001));
        assertNotNull("no read was saved for meter 1001", read);
        // the read's extras are written after the read itself
        assertNotNull("the survey's answers were not saved", AppUi.await(() -> Route.getInstance().readExtraDao.getByReadId(read.getReadId()).stream()
                .anyMatch(extra -> "SITECHECK".equals(extra.getType()) && new String(extra.getExtra()).contains("Gate code 42")) ? true : null));

        // a photo taken and reviewed on the form is stored for the meter and shown (the form's photo
        // then animates while it loads, which leaves the test no idle frame to go on with)
        click(awaitNode(activity, "Add photo"));
        Intent camera = AppUi.nextStarted();
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        Intent review = AppUi.nextStarted();
        assertNotNull("the photo review did not open", review);
        java.io.File jpeg = new java.io.File(activity.getCacheDir(), "taken.jpg");
        java.nio.file.Files.write(jpeg.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        shadowOf(activity).receiveResult(review, Activity.RESULT_OK, new Intent().putExtra("review-image-result",
                new ReviewNewPhotoResult(null, Uri.fromFile(jpeg), "meter box", null, false, null, null, null)));
        assertNotNull("the photo is not on the form: " + texts(activity), awaitNode(activity, "Photos on device"));
        assertEquals("meter box", Route.getInstance().photoDao.getByMid(1001).get(0).getComment());

        // the photo tapped on the form opens in the photo review, whose Delete takes it off the form
        // and out of the meter's stored photos (frames come only as the clock moves on meanwhile)
        java.io.File stored = new java.io.File(Route.getInstance().photoDao.getByMid(1001).get(0).getFilename());
        ShadowChoreographer.setPaused(true);
        try {
            click(photoOnForm(activity));
            Intent edit = AppUi.nextStarted();
            assertNotNull("the photo review did not open", edit);
            Activity reviewed = AppUi.start(new Intent(edit).setComponent(
                    new ComponentName(activity, activity.getPackageManager().resolveActivity(edit, 0).activityInfo.name)));
            NewWalkByTest.shown = reviewed;
            SemanticsNode delete = awaitNode(reviewed, "Delete");
            assertNotNull("no Delete: " + texts(reviewed), delete);
            click(delete);
            assertTrue("the photo review did not finish", framesUntil(reviewed::isFinishing));
            NewWalkByTest.shown = activity;
            shadowOf(activity).receiveResult(edit, shadowOf(reviewed).getResultCode(), shadowOf(reviewed).getResultIntent());
            assertTrue("the photo is still on the form: " + texts(activity), framesUntil(() ->
                    texts(activity).contains("Add photo") && !texts(activity).contains("Photos on device")));
        } finally {
            ShadowChoreographer.setPaused(false);
        }
        assertTrue("the meter still has the photo", Route.getInstance().photoDao.getNonWebUnuploadedPhotosByMid(1001).isEmpty());
        assertTrue("the photo's file was kept", !stored.exists());
    }

    /** The first photo of the form's "Photos on device" (the next element that takes a tap). */
    static SemanticsNode photoOnForm(Activity activity) {
        return clickableAfter(activity, "Photos on device");
    }

    /** The first element after the text [label] that takes a tap (an unlabelled button beside it). */
    static SemanticsNode clickableAfter(Activity activity, String label) {
        return after(activity, label, SemanticsActions.INSTANCE.getOnClick());
    }

    /** The first element after the text [label] that takes the action (a step's field under its title). */
    static SemanticsNode after(Activity activity, String label, SemanticsPropertyKey<?> action) {
        boolean past = false;
        for (SemanticsNode node : ComposeScreen.nodes(activity)) {
            if (past && node.getConfig().contains(action))
                return node;
            past |= ComposeScreen.label(node).contains(label);
        }
        throw new AssertionError("nothing to tap after " + label + ": " + texts(activity));
    }

    /** Draws frames until the condition holds (true), or 20 s pass (false). */
    static boolean framesUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            if (condition.getAsBoolean())
                return true;
            frame();
        }
        return false;
    }
}
