package com.norvezo.reader.bravarix;

import static com.norvezo.reader.bravarix.NewWalkByTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;

import app.db.PhotoEntity;
import com.norvezo.common.model.Read;
import com.norvezo.common.model.route.Route;
import com.norvezo.domain.activity.EditPhotoResult;
import com.norvezo.domain.activity.ReviewNewPhotoResult;
import com.norvezo.reader.AppStart;
import com.norvezo.reader.AppUi;
import com.norvezo.reader.ComposeScreen;
import com.norvezo.stubs.backend.BackendServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
     * From the reading form: a photo taken and reviewed is stored for the meter and shown, and can
     * be deleted again; the route's survey opens and its answers are saved with the read; a meter
     * replaced from the form's menu leaves the form on the new meter.
     */
    @Test
    public void formTakesPhotosAndSurveysAndReplacesTheMeter() throws Exception {
        Activity activity = openWalkBy();
        openForm(activity, "SN1001");

        click(awaitNode(activity, "Add photo"));
        Intent camera = nextStarted();
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        Intent review = nextStarted();
        assertNotNull("the photo review did not open", review);
        java.io.File jpeg = new java.io.File(activity.getCacheDir(), "taken.jpg");
        java.nio.file.Files.write(jpeg.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        shadowOf(activity).receiveResult(review, Activity.RESULT_OK, new Intent().putExtra("review-image-result",
                new ReviewNewPhotoResult(null, Uri.fromFile(jpeg), "meter box", null, false, null, null, null)));
        assertNotNull("the photo is not on the form: " + texts(activity), awaitNode(activity, "Photos on device"));
        PhotoEntity photo = until(() -> Route.getInstance().photoDao.getByMid(1001).stream().findFirst().orElse(null));
        assertNotNull("the photo was not stored", photo);

        // the photo's click opens it for review; deleted there, it leaves the meter and the form
        click(photoAfter(activity, "Photos on device"));
        Intent edit = nextStarted();
        assertNotNull("the photo did not open", edit);
        shadowOf(activity).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("edit-image-result",
                new EditPhotoResult(photo.getPhotoid(), Uri.fromFile(jpeg), 0L, null, "", true, null)));
        assertNotNull("the photo was not deleted", until(() -> Route.getInstance().photoDao.getByMid(1001).isEmpty()));
        assertNotNull("the deleted photo is still on the form", until(() -> {
            return !texts(activity).contains("Photos on device");
        }));

        // the survey opens from the form; its answers come back and are saved with the read
        click(awaitNode(activity, "Site check"));
        Intent surveyIntent = nextStarted();
        assertNotNull("the survey did not open", surveyIntent);
        Activity survey = AppUi.start(surveyIntent);
        assertNotNull("survey: " + ComposeScreen.allText(survey),
                until(() -> ComposeScreen.type(survey, "Access note", "Gate code 42")));
        for (int i = 0; i < 20; i++)
            frame();
        assertTrue(ComposeScreen.click(survey, "Check"));
        assertNotNull("the survey did not finish", until(survey::isFinishing));
        shadowOf(activity).receiveResult(surveyIntent, shadowOf(survey).getResultCode(), shadowOf(survey).getResultIntent());
        NewWalkByTest.shown = activity;
        saveIndex(activity, "4321");
        Read read = until(() -> {
            return Route.getInstance().readDao.getMeterCurrentRead(1001);
        });
        assertNotNull("no read was saved for meter 1001", read);
        assertTrue("the survey's answers were not saved", Route.getInstance().readExtraDao.getByReadId(read.getReadId()).stream()
                .anyMatch(extra -> "SITECHECK".equals(extra.getType()) && new String(extra.getExtra()).contains("Gate code 42")));

        // the form's menu replaces the read meter; the form then stands on the new meter
        click(awaitNode(activity, "menu"));
        click(awaitNode(activity, "Replace meter"));
        Intent replace = nextStarted();
        assertNotNull("the replacement did not open", replace);
        Activity replacement = AppUi.start(replace);
        assertNotNull("replacement: " + ComposeScreen.allText(replacement),
                until(() -> ComposeScreen.type(replacement, "Meter serial", "SN9001")));
        ComposeScreen.type(replacement, "Index", "123");
        assertTrue(ComposeScreen.click(replacement, "Manual replacement"));
        assertNotNull("the replacement did not finish", until(replacement::isFinishing));
        shadowOf(activity).receiveResult(replace, shadowOf(replacement).getResultCode(), shadowOf(replacement).getResultIntent());
        NewWalkByTest.shown = activity;
        assertNotNull("the form is not on the new meter: " + texts(activity), awaitNode(activity, "SN9001"));
    }

    /**
     * As AppUi.await, a display frame at a time: a photo's loading shimmer animates for ever, so
     * the main looper is never idle while one shows.
     */
    private static <T> T until(java.util.function.Supplier<T> condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            frame();
            T value = condition.get();
            if (value != null && !Boolean.FALSE.equals(value))
                return value;
            Thread.sleep(20);
        }
        return null;
    }

    private static Intent nextStarted() throws InterruptedException {
        return until(() -> shadowOf((android.app.Application) androidx.test.core.app.ApplicationProvider.getApplicationContext()).getNextStartedActivity());
    }

    /** The first clickable node without text after the node showing [text] (a photo of a pager after its title). */
    private static SemanticsNode photoAfter(Activity activity, String text) {
        List<SemanticsNode> all = new ArrayList<>();
        for (SemanticsNode root : roots(activity))
            flatten(root, all);
        boolean seen = false;
        for (SemanticsNode node : all) {
            seen |= textsOf(node).stream().anyMatch(t -> t.contains(text));
            if (seen && textsOf(node).isEmpty() && node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()))
                return node;
        }
        throw new AssertionError("no photo after " + text + ": " + texts(activity));
    }

    private static void flatten(SemanticsNode node, List<SemanticsNode> out) {
        out.add(node);
        for (SemanticsNode child : node.getChildren())
            flatten(child, out);
    }
}
