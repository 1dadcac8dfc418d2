package com.norvezo.reader.driveby.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import androidx.test.core.app.ApplicationProvider;

import com.garmelix.terminalio.TIOManager;
import com.norvezo.common.config.TranspondersConfig;
import com.norvezo.common.model.Transponder;
import com.norvezo.common.model.route.Route;
import com.norvezo.common.reading.core.DriveByService;
import com.norvezo.reader.AppStart;
import com.norvezo.reader.AppUi;
import com.norvezo.reader.R;
import com.norvezo.reader.db.model.TransponderType;
import com.norvezo.stubs.backend.BackendServer;
import com.norvezo.stubs.host.ShadowMapLayer;
import com.norvovia.sirt.standin.SirtDeviceStandIn;

import app.db.RouteItem;
import ble.BleDevice;

import org.junit.After;
import org.maplibre.android.maps.MapView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * J6: the main menu's drive-by tile (started for a result) opens the drive-by screen, which counts
 * the route's meters, and the drive-by service reads the route's radio meter (mid 1004,
 * MIU 0x123456) through the paired SIRT radio (a stand-in in Bluetooth LE range) and stores it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMapLayer.class)
public class DriveByTest {
    /** The route's Norvovia RF key (route R100's tag norvovia-decrypt). */
    private static final String NETWORK_KEY = "00112233445566778899AABBCCDDEEFF";
    private static final String RADIO_ADDRESS = "00:11:22:33:44:66";

    private BackendServer server;
    private volatile boolean radioOn = true;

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

    /**
     * Robolectric has no GL renderer: this reports what MapLibre's renderer would, the drawing
     * surface created (the map object is made) and then the map style loaded.
     */
    private static void mapRendered(MapView view) throws Exception {
        Method surfaceCreated = MapView.class.getDeclaredMethod("onSurfaceCreated");
        surfaceCreated.setAccessible(true);
        surfaceCreated.invoke(view);
        shadowOf(Looper.getMainLooper()).idle();
        Field nativeField = MapView.class.getDeclaredField("nativeMapView");
        nativeField.setAccessible(true);
        Object nativeMap = nativeField.get(view);
        Method styleLoaded = nativeMap.getClass().getDeclaredMethod("onDidFinishLoadingStyle");
        styleLoaded.setAccessible(true);
        styleLoaded.invoke(nativeMap);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void driveByTileOpensTheMapAndTheServiceStoresARead() throws Exception {
        Activity menu = AppUi.signInToMenu();
        Application app = ApplicationProvider.getApplicationContext();

        // the reader has paired a SIRT radio, which is in range and hears the meter's telegrams
        TIOManager.getInstance().addPeripheral(new BleDevice("SIRT-RADIO", RADIO_ADDRESS, (fromApp, toApp) -> {
            SirtDeviceStandIn radio = new SirtDeviceStandIn(fromApp, toApp);
            Thread air = new Thread(() -> {
                try {
                    while (radioOn) {
                        radio.send(SirtDeviceStandIn.bupTelegram(0x123456, 4711, 0, NETWORK_KEY));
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

        // the system binds the drive-by service the screen asks for
        DriveByService service = Robolectric.buildService(DriveByService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DriveByService.class), service.onBind(null));

        GridView grid = menu.findViewById(R.id.mainmenu_grid_view);
        // grid order: route, drive-by, sync, ...
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent intent = AppUi.nextStarted();
        assertNotNull("the drive-by tile opened nothing", intent);
        assertEquals(DriveByActivity.class.getName(), intent.getComponent().getClassName());
        DriveByActivity driveBy = AppUi.start(intent);

        assertNotNull(AppUi.await(driveBy::getMapBoxFragment));
        // the screen's counters take in the route's five meters
        assertEquals(Integer.valueOf(5), AppUi.await(() -> {
            int total = driveBy.getReadCounts$app().getTotalMeters().get();
            return total > 0 ? total : null;
        }));

        // the route has guided navigation (tag nav-api-auth): once the map is ready the fragment
        // builds its turn-by-turn instruction presenter
        mapRendered(driveBy.getMapBoxFragment().getMapView());
        assertNotNull("no turn-by-turn presenter on a guided route",
                AppUi.await(() -> driveBy.getMapBoxFragment().getNavigationInstructionPresenter()));
        // and the screen builds its turn-by-turn menu (start button, start menu, error panel, speed dial)
        assertNotNull("no turn-by-turn menu on a guided route", AppUi.await(driveBy::getTurnByTurnMenuReducer$app));

        RouteItem read = AppUi.await(() -> {
            RouteItem item = Route.getUnfilteredRouteItems().getByMid(1004);
            return item != null && item.hasAnyReadType() ? item : null;
        }, 40_000);
        assertNotNull("no drive-by read was stored for the radio meter", read);
    }
}
