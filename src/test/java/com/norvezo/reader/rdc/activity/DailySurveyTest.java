package com.norvezo.reader.rdc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;

import com.norvezo.common.config.ReaderConfig;
import com.norvezo.common.model.route.Route;
import com.norvezo.reader.AppStart;
import com.norvezo.reader.AppUi;
import com.norvezo.reader.ComposeScreen;
import com.norvezo.reader.SurveyLauncher;
import com.norvezo.stubs.backend.BackendServer;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * J12: the network of user "surveyor" asks for a daily survey; the main menu opens it as it
 * appears, the answers typed and saved come back to the menu, which keeps them as the day's survey
 * (a survey user action) and does not ask again that day. A meter's survey that requires the
 * customer's signature is signed on its pad and saved, in the results and as the meter's photo.
 */
@RunWith(RobolectricTestRunner.class)
public class DailySurveyTest {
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
    public void dailySurveyIsShownAndItsAnswersKept() throws Exception {
        Activity menu = AppUi.signInToMenu("surveyor", "surveyorpass");
        Intent surveyIntent = AppUi.nextStarted();
        assertNotNull("the daily survey did not open", surveyIntent);
        Activity survey = AppUi.start(surveyIntent);
        assertEquals(RdcActivity.class, survey.getClass());

        assertNotNull("form: " + ComposeScreen.allText(survey),
                AppUi.await(() -> ComposeScreen.type(survey, "Vehicle registration", "AB12 CDE")));
        AppUi.await(() -> true, 300);
        assertTrue(ComposeScreen.click(survey, "Check"));
        assertNotNull("the survey did not finish", AppUi.await(survey::isFinishing));

        ShadowActivity shadowSurvey = shadowOf(survey);
        assertEquals(Activity.RESULT_OK, shadowSurvey.getResultCode());
        Intent result = shadowSurvey.getResultIntent();
        assertTrue(result.getStringExtra("results"), result.getStringExtra("results").contains("AB12 CDE"));
        shadowOf(menu).receiveResult(surveyIntent, shadowSurvey.getResultCode(), result);

        try (Cursor c = Route.getInstance().databaseDao.getRoomDatabase().query(
                "SELECT actioninfo, actiondata FROM useractions WHERE userid = ?", new Object[]{"surveyor"})) {
            assertTrue(c.moveToFirst());
            assertEquals("DAILYCHECK", c.getString(0));
            assertTrue(new String(c.getBlob(1)).contains("AB12 CDE"));
        }
        assertNotNull(ReaderConfig.INSTANCE.getDailySurveyCompletionDateMillis().get("surveyor"));

        // a meter's survey (as its reading screen opens it): the required customer signature is
        // drawn, confirmed and saved
        SurveyLauncher.launchSpecificSurvey(menu, Route.getInstance().meterDao.getMeterBySerial("SN2001"), "Meter check", Collections.emptyList());
        Activity meterSurvey = AppUi.start(AppUi.nextStarted());
        assertNotNull("no signature pad: " + ComposeScreen.allText(meterSurvey), AppUi.await(() -> ComposeScreen.sign(meterSurvey)));
        AppUi.await(() -> true, 300);
        assertTrue(ComposeScreen.click(meterSurvey, "Confirm"));
        AppUi.await(() -> true, 300);
        assertTrue(ComposeScreen.click(meterSurvey, "Check"));
        assertNotNull("the survey was not saved: " + ComposeScreen.allText(meterSurvey), AppUi.await(meterSurvey::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(meterSurvey).getResultCode());
        String saved = shadowOf(meterSurvey).getResultIntent().getStringExtra("results");
        assertTrue(saved, saved.contains("\"customer\""));
        // the signature is kept as the meter's photo
        assertEquals(1, Route.getInstance().photoDao.getByMid(2001).size());
    }
}
