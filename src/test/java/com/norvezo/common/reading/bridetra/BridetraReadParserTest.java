package com.norvezo.common.reading.bridetra;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import app.db.AppHolder;

import com.norvezo.common.model.Alarm;
import com.norvezo.common.model.MeterType;
import com.norvezo.common.model.UnifiedAlarm;
import com.norvezo.common.model.route.AllowedProtocols;
import com.norvezo.common.model.route.Route;
import com.norvezo.common.model.route.RouteBuilder;
import com.norvezo.reader.db.AppDatabase;
import com.norvezo.reader.db.ReadEntity;
import com.norvezo.reader.db.model.CollectionMethod;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Alarms of a Bridetra read, taken from the tab-separated lines of its interpreted frame, and the
 * stored key handed to the interpreter as hex.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BridetraReadParserTest {

    @Test
    public void backflowErrorFlagGivesBackflowAlarm() {
        AppHolder.INSTANCE.setAppInstance(ApplicationProvider.getApplicationContext());
        RouteBuilder builder = new RouteBuilder("bridetra-test");
        builder.setDatabase(AppDatabase.Companion.openOrCreateDatabase("bridetra-test", true));
        builder.setAllowedProtocols(new AllowedProtocols());
        Route route = new Route(builder);
        try {
            ReadEntity read = new ReadEntity();
            read.setExtended("FRAMETYPE\tPRIOS\t\nERRORFLAGS\tBACKFLOW\t\n".getBytes(StandardCharsets.UTF_8));
            BridetraReadParser parser = new BridetraReadParser(route, read, MeterType.DEFAULT_FOR_ADHOC, CollectionMethod.Bridetra);

            List<Alarm> alarms = parser.getAlarms();
            assertEquals(1, alarms.size());
            assertEquals(UnifiedAlarm.backflow_memorized, alarms.get(0).getUnifiedAlarm());
        } finally {
            builder.getDatabase().close();
        }
    }

    @Test
    public void storedKeyIsPassedAsHex() {
        assertEquals("000102ff", BridetraReadParser.Companion.decodeBridetraEncryptionKey("AAEC/w=="));
    }
}
