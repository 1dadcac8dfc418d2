package com.norvezo.common.services.alarmmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.norvezo.reader.AppStart;
import com.norvezo.reader.AppUi;
import com.norvezo.stubs.backend.BackendServer;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * J13: the application's start sets the night alarm (01:00 next day) for AlarmReceiver; when it
 * goes off on the next day, on a network that logs out at night (R100's network tags), the open
 * main menu signs the user out to the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class NightLogoutTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        AppUi.assumeInBuild(AppUi.LOGIN, AppUi.MAIN_MENU);
        server = AppStart.startBackend(0);
    }

    @After
    public void tearDown() {
        DateTimeUtils.setCurrentMillisSystem();
        if (server != null)
            server.close();
    }

    @Test
    public void nightAlarmSignsTheReaderOut() throws Exception {
        Activity menu = AppUi.signInToMenu();

        Context app = ApplicationProvider.getApplicationContext();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm logout = null;
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            Intent sent = shadowOf(alarm.operation).getSavedIntent();
            if (ScheduledAlarms.AutoLogout.getAction().equals(sent.getAction())
                    && AlarmReceiver.class.getName().equals(sent.getComponent().getClassName()))
                logout = alarm;
        }
        assertNotNull("no auto-logout alarm was set", logout);
        DateTime at = new DateTime(logout.getTriggerAtMs());
        assertEquals(DateTime.now().plusDays(1).toLocalDate(), at.toLocalDate());
        assertTrue(at.getHourOfDay() == 1 || at.getHourOfDay() == 3);

        // the night passes: the clock reaches the alarm and it goes off (Android hands the alarm's
        // intent to the receiver the manifest declares)
        DateTimeUtils.setCurrentMillisFixed(logout.getTriggerAtMs());
        new AlarmReceiver().onReceive(app, shadowOf(logout.operation).getSavedIntent());
        shadowOf(Looper.getMainLooper()).idle();

        Intent login = AppUi.nextStarted();
        assertNotNull("the menu did not sign out", login);
        assertEquals(AppUi.LOGIN, login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("LOGGED_OUT_AT_NIGHT", false));
        assertTrue(menu.isFinishing());
    }
}
