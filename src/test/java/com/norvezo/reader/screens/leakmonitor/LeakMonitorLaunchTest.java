package com.norvezo.reader.screens.leakmonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.test.core.app.ApplicationProvider;

import com.norvezo.domain.activity.contracts.LeakMonitorResultContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The reading form's leak check starts the leak monitor by its action, within this package: the
 * manifest must give the leak monitor that action, or the launch finds no activity.
 */
@RunWith(RobolectricTestRunner.class)
public class LeakMonitorLaunchTest {

    @Test
    public void theLeakCheckIntentOpensTheLeakMonitor() {
        Application app = ApplicationProvider.getApplicationContext();
        Intent intent = new LeakMonitorResultContract().createIntent(app, 1001);
        ResolveInfo target = app.getPackageManager().resolveActivity(intent, 0);
        assertNotNull("no activity answers the leak check's action", target);
        assertEquals(LeakMonitorActivity.class.getName(), target.activityInfo.name);
        assertEquals(1001, intent.getIntExtra("meter_id", 0));
    }
}
