package com.norvezo.reader.screens.newmeter;

import static org.junit.Assert.assertNotNull;

import com.norvezo.common.Result;
import com.norvezo.common.model.Meter;
import com.norvezo.common.model.Read;
import com.norvezo.common.model.route.Route;
import com.norvezo.common.reading.core.exceptions.ReaderException;
import com.norvezo.reader.AppStart;
import com.norvezo.reader.AppUi;
import com.norvezo.stubs.backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;

import rx.subjects.PublishSubject;

/** A new meter's read still running when the screen turns ends on the screen shown then. */
@RunWith(RobolectricTestRunner.class)
public class NewMeterReadTest {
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
    public void aReadRunningWhenTheScreenTurnsEndsOnTheNewScreen() throws Exception {
        AppUi.signInToMenu();
        ActivityController<NewMeterActivity> screen = Robolectric.buildActivity(NewMeterActivity.class,
                AppUi.intentFor(NewMeterActivity.class.getName())).setup();
        PublishSubject<Result<Read, ReaderException>> read = PublishSubject.create();
        NewMeterActivity.Companion.setCached(read);
        Method subscribeRead = NewMeterActivity.class.getDeclaredMethod("subscribeRead", Meter.class);
        subscribeRead.setAccessible(true);
        subscribeRead.invoke(screen.get(), Route.getMeterByMid(1001));

        screen.recreate();
        read.onCompleted();
        assertNotNull("the turned screen did not get the end of the read", AppUi.await(screen.get()::isFinishing, 3_000));
    }
}
