package com.norvezo.reader.screens.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.GridView;

import androidx.databinding.DataBindingUtil;
import androidx.preference.Preference;
import androidx.test.core.app.ApplicationProvider;

import com.norvezo.common.bravarix.ReadBuilder;
import com.norvezo.common.model.Meter;
import com.norvezo.common.model.Read;
import com.norvezo.common.model.route.EncryptionKeysHelper;
import com.norvezo.common.model.route.Route;
import com.norvezo.common.services.NorvezoJobService;
import com.norvezo.reader.AppStart;
import com.norvezo.reader.AppUi;
import com.norvezo.reader.R;
import com.norvezo.reader.databinding.ActivitySyncBinding;
import com.norvezo.reader.db.utils.Conversion;
import com.norvezo.reader.screens.offlinemode.OfflineMapsActivity;
import com.norvezo.reader.screens.offlinemode.OfflineModeActivity;
import com.norvezo.stubs.backend.BackendServer;

import com.google.gson.JsonParser;

import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J11: a read saved on the route, then the menu's sync tile and "send reads": the reads bundle
 * reaches the back end; the offline item opens the offline mode settings and from them the offline
 * map manager; a key the device requested stays on the route through "reload route"; "switch
 * route" uploads again and opens the route list.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {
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
    public void savedReadIsUploadedFromTheSyncScreen() throws Exception {
        Activity menu = AppUi.signInToMenu();
        Meter meter = Route.getInstance().meterDao.getMeterBySerial("SN1001");
        Read read = ReadBuilder.newReadForMeter(meter).getRead();
        read.setIndexL(4321L);
        read.saveReadAndUpdateRouteItem(true);
        assertTrue(Route.getInstance().databaseDao.hasSomethingToUpload(false));

        GridView grid = menu.findViewById(R.id.mainmenu_grid_view);
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        Activity sync = AppUi.start(AppUi.nextStarted());
        assertEquals(SyncActivity.class, sync.getClass());
        ActivitySyncBinding binding = DataBindingUtil.getBinding(sync.findViewById(R.id.sync_layout));
        // the reload item tells when the route was downloaded
        Route route = Route.getInstance();
        String downloaded = Conversion.SHORT_DT.withZone(route.getNetworkTimeZone()).print(route.getTimestamp());
        assertNotNull("no download time: " + binding.reloadRouteItem.getItemInfo(), AppUi.await(() ->
                binding.reloadRouteItem.getItemInfo() != null && binding.reloadRouteItem.getItemInfo().contains(downloaded) ? downloaded : null));
        assertNotNull(AppUi.await(() -> Boolean.TRUE.equals(binding.sendReadsItem.getIsViewEnabled())));
        binding.sendReadsItem.getRoot().performClick();
        runJobService();

        String upload = AppUi.await(() -> {
            try {
                for (String action : server.receivedActions())
                    if (action.endsWith("readsbundle"))
                        return action;
                return null;
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        });
        assertNotNull("no reads bundle reached the back end: " + server.receivedActions(), upload);
        try (var kept = Files.list(server.store())) {
            assertTrue(kept.anyMatch(p -> p.getFileName().toString().endsWith("-readsbundle.body")));
        }
        // the app keeps the read as sent
        assertNotNull(AppUi.await(() -> !Route.getInstance().databaseDao.hasSomethingToUpload(false)));

        // offline data: the sync screen's offline item opens the offline mode settings, whose
        // "offline maps" entry opens the offline map manager
        binding.offlineFiles.getRoot().performClick();
        Intent offline = AppUi.nextStarted();
        assertEquals(OfflineModeActivity.class.getName(), offline.getComponent().getClassName());
        OfflineModeActivity offlineMode = AppUi.start(offline);
        Preference maps = AppUi.await(() -> offlineMode.generalFragment.findPreference("offlineMaps"));
        assertNotNull(maps);
        maps.getOnPreferenceClickListener().onPreferenceClick(maps);
        Intent mapsIntent = AppUi.nextStarted();
        assertEquals(OfflineMapsActivity.class.getName(), mapsIntent.getComponent().getClassName());
        assertNotNull(((Activity) AppUi.start(mapsIntent)).findViewById(R.id.map));
        offlineMode.finish();

        // with no network, "reload route" ends at once, and the cancellable task with it
        assertNotNull(AppUi.await(() -> !RouteSyncTaskRunner.INSTANCE.isLocked()));
        ConnectivityManager connectivity = sync.getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        binding.reloadRouteItem.getRoot().performClick();
        SyncViewModel vm = ((SyncActivity) sync).getVm();
        assertNotNull("the reload stayed running", AppUi.await(() -> Boolean.FALSE.equals(vm.getCancellableTaskRunning().getValue())));
        shadowOf(connectivity).setActiveNetworkInfo(network);

        // a key the device requested (the route's download carries none) stays through "reload route"
        assertNotNull(AppUi.await(() -> !RouteSyncTaskRunner.INSTANCE.isLocked()));
        EncryptionKeysHelper.storeEncryptionKeyToDatabase(JsonParser.parseString(
                "{\"miu\": \"4242\", \"mode5Key\": \"ABEiM0RVZneImaq7zN3u_w==\"}").getAsJsonObject(), Route.getInstance(), true);
        Route before = Route.getInstance();
        binding.reloadRouteItem.getRoot().performClick();
        Route reloaded = AppUi.await(() -> Route.getInstanceOrNullWhenLoading() != before ? Route.getInstanceOrNullWhenLoading() : null);
        assertNotNull("the route did not reload", reloaded);
        assertNotNull("the requested key was dropped", reloaded.encryptionKeyDao.getEncryptionKeyByMiuSequence("4242"));

        // switch route (once the upload has finished and the screen is free): uploads first, then opens the route list
        assertNotNull(AppUi.await(() -> !RouteSyncTaskRunner.INSTANCE.isLocked()));
        binding.switchRouteItem.getRoot().performClick();
        runJobService();
        Intent next = AppUi.nextStarted();
        assertNotNull("the route list did not open", next);
        assertEquals(AppUi.NETWORK_LIST, next.getComponent().getClassName());
    }

    /** The upload runs as a job of the app's job service, which Android starts on request. */
    private static void runJobService() throws InterruptedException {
        Intent job = AppUi.await(() -> {
            Intent started = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedService();
            return started != null && NorvezoJobService.class.getName().equals(started.getComponent().getClassName()) ? started : null;
        });
        assertNotNull("the upload job service was not started", job);
        Robolectric.buildService(NorvezoJobService.class, job).create().startCommand(0, 1);
    }
}
