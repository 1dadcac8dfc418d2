package com.norvezo.reader.tortetix.status;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.norvezo.reader.AppStart;
import com.norvezo.reader.AppUi;
import com.norvezo.reader.ComposeScreen;
import com.norvezo.reader.bravarix.ui.TorteTixMeterListIconState;
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel;
import com.norvezo.reader.bravarix.viewmodel.MeterListState;
import com.norvezo.stubs.backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J5: background reading that hears a radio meter's telegrams which the network key does not
 * decrypt gives up on the meter: the walk-by list marks it, and the status screen lists it under
 * its Failures tab.
 */
@RunWith(RobolectricTestRunner.class)
public class TorteTixFailuresTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend(0);
    }

    @After
    public void tearDown() {
        TorteTixStatusTest.radioOn = false;
        if (server != null)
            server.close();
    }

    @Test
    public void aTelegramTheNetworkKeyDoesNotDecryptIsMarkedInTheWalkByListAndListedUnderFailures() throws Exception {
        Activity walkBy = TorteTixStatusTest.walkByHearing("FFEEDDCCBBAA99887766554433221100");

        // the walk-by list marks the meter background reading gave up on
        MeterListState list = new ViewModelProvider((ViewModelStoreOwner) walkBy).get(BravaRixViewModel.class)
                .getBravaRixState().getMeterListState();
        assertNotNull("the walk-by list does not mark the meter's failed background read", AppUi.await(() ->
                TorteTixMeterListIconState.Companion.from(list.getTorteTixState().getValue(), 1004) == TorteTixMeterListIconState.EncryptionFailure, 40_000));

        // the status screen, opened from the service's notification, lists it under Failures
        TorteTixStatusActivity status = TorteTixStatusTest.openStatusFromNotification();
        assertNotNull("no Failures tab: " + ComposeScreen.allText(status),
                AppUi.await(() -> ComposeScreen.click(status, "Background reading tab failures")));
        assertNotNull("the Failures tab does not list meter SN1004: " + ComposeScreen.allText(status),
                AppUi.await(() -> ComposeScreen.allText(status).contains("SN1004")));
    }
}
