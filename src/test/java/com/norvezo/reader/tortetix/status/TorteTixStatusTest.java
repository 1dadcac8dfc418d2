package com.norvezo.reader.tortetix.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.test.core.app.ApplicationProvider;

import com.garmelix.terminalio.TIOManager;
import com.norvezo.common.api.PluginService;
import com.norvezo.common.config.TranspondersConfig;
import com.norvezo.common.model.Transponder;
import com.norvezo.common.model.route.Route;
import com.norvezo.domain.system.BackgroundTransponderType;
import com.norvezo.domain.system.TorteTixStatus;
import com.norvezo.reader.AppStart;
import com.norvezo.reader.AppUi;
import com.norvezo.reader.bravarix.api.ListReadStatus;
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel;
import com.norvezo.reader.bravarix.viewmodel.MeterListState;
import com.norvezo.reader.db.model.TransponderType;
import com.norvezo.reader.syvivik.BravaRixLauncher;
import com.norvezo.reader.tortetix.service.TorteTixService;
import com.norvezo.stubs.backend.BackendServer;
import com.norvovia.sirt.standin.SirtDeviceStandIn;

import app.db.RouteItem;
import ble.BleDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * J5: the walk-by screen (the menu's New Walk-By action) starts background reading through its
 * view model: the foreground service runs, the route's radio meter (mid 1004, MIU 0x123456) is
 * read through the paired SIRT radio (a stand-in in Bluetooth LE range) and stored, the walk-by
 * list marks it, and the service's notification opens the status screen, which shows reading
 * resumed on that radio.
 */
@RunWith(RobolectricTestRunner.class)
public class TorteTixStatusTest {
    /** The route's Norvovia RF key (route R100's tag norvovia-decrypt). */
    private static final String NETWORK_KEY = "00112233445566778899AABBCCDDEEFF";
    private static final String RADIO_ADDRESS = "00:11:22:33:44:77";

    private BackendServer server;
    /** Whether the radio stand-in is on air; the background reading service, as Android runs it. */
    static volatile boolean radioOn = true;
    static TorteTixService service;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend(0);
    }

    @After
    public void tearDown() {
        radioOn = false;
        if (server != null)
            server.close();
    }

    /** Creates the app's service and hands its binder to whoever binds it, as Android does. */
    private static <S extends Service> S bindable(Application app, Class<S> cls) {
        S service = Robolectric.buildService(cls).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, cls), service.onBind(new Intent(app, cls)));
        return service;
    }

    /**
     * From the menu, the reader's paired SIRT radio in range hears meter 1004's telegrams,
     * encrypted with the key given, and the walk-by screen starts background reading; returns the
     * walk-by screen, with the service as Android runs it.
     */
    static Activity walkByHearing(String key) throws Exception {
        Activity menu = AppUi.signInToMenu();
        Application app = ApplicationProvider.getApplicationContext();

        // the reader has paired a SIRT radio, which is in range and hears the meter's telegrams
        TIOManager.getInstance().addPeripheral(new BleDevice("SIRT-RADIO", RADIO_ADDRESS, (fromApp, toApp) -> {
            SirtDeviceStandIn radio = new SirtDeviceStandIn(fromApp, toApp);
            Thread air = new Thread(() -> {
                try {
                    while (radioOn) {
                        radio.send(SirtDeviceStandIn.bupTelegram(0x123456, 4711, 0, key));
                        Thread.sleep(500);
                    }
                } catch (Exception e) {
                    // the link was closed
                }
            });
            air.setDaemon(true);
            air.start();
            radio.run();
        }));
        TranspondersConfig.addTransponder(new Transponder(1, "SIRT-RADIO", RADIO_ADDRESS, TransponderType.Norvovia), true);
        AppUi.await(() -> false, 500);

        // the system's side: the services the app binds (its plugin host, background reading)
        bindable(app, PluginService.class);
        service = bindable(app, TorteTixService.class);

        // the menu's New Walk-By action; its view model asks for the service as the screen is made
        BravaRixLauncher.INSTANCE.launch(menu, menu);
        Intent walkBy = AppUi.nextStarted();
        assertNotNull("New Walk-By opened nothing", walkBy);
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(Class.forName(walkBy.getComponent().getClassName()).asSubclass(Activity.class), walkBy).create();
        // Android delivers the foreground start before the binding
        Intent start = shadowOf(app).getNextStartedService();
        while (start != null && !TorteTixService.class.getName().equals(start.getComponent().getClassName()))
            start = shadowOf(app).getNextStartedService();
        assertNotNull("the background reading service was not started", start);
        service.onStartCommand(start, 0, 1);
        return controller.start().postCreate(null).resume().visible().get();
    }

    /** The status screen, opened from the service's notification. */
    static TorteTixStatusActivity openStatusFromNotification() throws Exception {
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertNotNull("the service is not in the foreground", notification);
        return AppUi.start(shadowOf(notification.contentIntent).getSavedIntent());
    }

    @Test
    public void walkByStartsBackgroundReadingWhichStoresAReadAndShowsItsStatus() throws Exception {
        Activity walkBy = walkByHearing(NETWORK_KEY);

        RouteItem read = AppUi.await(() -> {
            RouteItem item = Route.getUnfilteredRouteItems().getByMid(1004);
            return item != null && item.hasAnyReadType() ? item : null;
        }, 40_000);
        assertNotNull("no background read was stored for the radio meter", read);

        // the walk-by list shows the meter read
        MeterListState list = new ViewModelProvider((ViewModelStoreOwner) walkBy).get(BravaRixViewModel.class)
                .getBravaRixState().getMeterListState();
        assertNotNull("the walk-by list does not show the meter read", AppUi.await(() ->
                list.getDataMap().get(1004) != null && list.getDataMap().get(1004).getListReadStatus() == ListReadStatus.Read));

        // the service's notification opens the status screen
        TorteTixStatusActivity status = openStatusFromNotification();
        TorteTixStatusViewModel model = new ViewModelProvider(status).get(TorteTixStatusViewModel.class);
        TorteTixStatusUiState shown = AppUi.await(() -> {
            TorteTixStatusUiState state = model.getState().getValue();
            return state.getStatus() == TorteTixStatus.Resumed && !state.getTransponders().isEmpty() ? state : null;
        });
        assertNotNull("the status screen does not show reading resumed", shown);
        assertEquals(BackgroundTransponderType.Norvovia, shown.getTransponders().get(0).getTransponderType());
    }
}
