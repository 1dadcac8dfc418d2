package com.norvezo.reader.driveby.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.platform.app.InstrumentationRegistry;

import com.garmelix.terminalio.TIOManager;
import com.norvezo.common.config.TranspondersConfig;
import com.norvezo.common.managers.SelnoTecManager;
import com.norvezo.common.model.Transponder;
import com.norvezo.common.model.route.Route;
import com.norvezo.common.reading.core.DriveByService;
import com.norvezo.common.reading.core.ServiceStatus;
import com.norvezo.reader.AppStart;
import com.norvezo.reader.AppUi;
import com.norvezo.reader.R;
import com.norvezo.reader.db.model.TransponderType;
import com.norvezo.reader.driveby.ui.turnbyturn.DriveByPanelSwitcher;
import com.norvezo.reader.driveby.ui.turnbyturn.TbtMenuState;
import com.norvezo.reader.driveby.ui.turnbyturn.TurnByTurnMenuReducer;
import com.norvezo.reader.tbt.NavigationService;
import com.norvezo.reader.ui.views.TurnByTurnControls;
import com.norvezo.stubs.backend.BackendServer;
import com.norvezo.stubs.host.ShadowMapLayer;
import com.norvezo.stubs.host.ShadowNativeMapView;
import com.norvovia.sirt.standin.SirtDeviceStandIn;

import app.db.RouteItem;
import ble.BleDevice;

import org.junit.After;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * J6: the main menu's drive-by tile (started for a result) opens the drive-by screen, which counts
 * the route's meters; on the guided route the screen's Start navigation button and its start menu
 * start turn-by-turn guidance to the meters (the back-end stand-in answers the trip) and the
 * instruction panel shows the first instruction; the drive-by service reads the route's radio meter
 * (mid 1004, MIU 0x123456) through the paired SIRT radio (a stand-in in Bluetooth LE range) and
 * stores it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMapLayer.class, ShadowNativeMapView.class})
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

    /** Clicks the innermost clickable composable under root that shows the label. */
    private static boolean clickComposable(View root, String label) {
        if (root instanceof RootForTest) {
            SemanticsNode node = clickableWith(((RootForTest) root).getSemanticsOwner().getUnmergedRootSemanticsNode(), label);
            if (node != null) {
                node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
                return true;
            }
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++)
                if (clickComposable(group.getChildAt(i), label))
                    return true;
        }
        return false;
    }

    private static SemanticsNode clickableWith(SemanticsNode node, String label) {
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = clickableWith(child, label);
            if (found != null)
                return found;
        }
        return node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && shows(node, label) ? node : null;
    }

    /** The first toggleable composable (a switch) under root. */
    private static SemanticsNode toggleable(View root) {
        if (root instanceof RootForTest) {
            SemanticsNode node = toggleableIn(((RootForTest) root).getSemanticsOwner().getUnmergedRootSemanticsNode());
            if (node != null)
                return node;
        }
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                SemanticsNode node = toggleable(((ViewGroup) root).getChildAt(i));
                if (node != null)
                    return node;
            }
        return null;
    }

    private static SemanticsNode toggleableIn(SemanticsNode node) {
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getToggleableState()))
            return node;
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = toggleableIn(child);
            if (found != null)
                return found;
        }
        return null;
    }

    private static boolean shows(SemanticsNode node, String label) {
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText()))
            for (AnnotatedString text : node.getConfig().get(SemanticsProperties.INSTANCE.getText()))
                if (label.equals(text.getText()))
                    return true;
        for (SemanticsNode child : node.getChildren())
            if (shows(child, label))
                return true;
        return false;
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

        // the reader uses the screen by touch: no view or composable holds a keyboard focus (out of
        // touch mode the focus would move into the screen's composables and show their tooltips)
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);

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
        AppUi.mapRendered(driveBy.getMapBoxFragment().getMapView());
        assertNotNull("no turn-by-turn presenter on a guided route",
                AppUi.await(() -> driveBy.getMapBoxFragment().getNavigationInstructionPresenter()));
        // the loaded style gets the app's meter layers, and with them the reading pulse animators
        assertNotNull("the map's meter layers were not added", driveBy.getMapBoxFragment().getAnimators$app());
        // and the screen builds its turn-by-turn menu (start button, start menu, error panel, speed dial)
        TurnByTurnMenuReducer reducer = AppUi.await(driveBy::getTurnByTurnMenuReducer$app);
        assertNotNull("no turn-by-turn menu on a guided route", reducer);

        // the system binds the navigation service guidance runs in
        NavigationService navigation = Robolectric.buildService(NavigationService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, NavigationService.class), navigation.onBind(null));
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(51.5008);
        here.setLongitude(-0.1406);
        here.setAccuracy(5f);
        // driving off towards the route's first meter
        RouteItem firstMeter = Route.getUnfilteredRouteItems().getByMid(1004);
        Location towards = new Location(LocationManager.GPS_PROVIDER);
        towards.setLatitude(firstMeter.getLatitude());
        towards.setLongitude(firstMeter.getLongitude());
        here.setBearing(here.bearingTo(towards));
        here.setSpeed(8f);
        here.setTime(System.currentTimeMillis());
        here.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        driveBy.getMapBoxViewModelForTesting().getLocationManager$app().forceLocation(here);
        // the screen's start-navigation button opens its start menu in the panel
        assertTrue("no start-navigation button", clickComposable(driveBy.getWindow().getDecorView(), driveBy.getString(R.string.start_navigation)));
        DriveByPanelSwitcher panel = driveBy.getDriveByPanelSwitcher$app();
        assertTrue("the start menu is not shown", AppUi.await(() -> panel.getCurrentView() instanceof TurnByTurnControls ? true : null));
        // start: the route to the meters is asked for and guidance starts
        panel.getCurrentView().findViewById(R.id.advanced_routing_button).performClick();
        TbtMenuState state = AppUi.await(() -> {
            TbtMenuState now = driveBy.getMapBoxViewModelForTesting().getTxtStateData().getValue();
            return now instanceof TbtMenuState.ActiveState || now instanceof TbtMenuState.ErrorState
                    || now instanceof TbtMenuState.HttpErrorState ? now : null;
        }, 20_000);
        assertTrue("guidance did not start: " + state, state instanceof TbtMenuState.ActiveState);
        // the instruction panel shows the route's first instruction, to the first meter
        TextView instruction = driveBy.getMapBoxFragment().getInstructionView().findViewById(R.id.step_primary_text);
        String firstInstruction = AppUi.await(() -> {
            CharSequence text = instruction.getText();
            return text != null && text.length() > 0 ? text.toString() : null;
        });
        assertNotNull("the instruction panel shows no instruction", firstInstruction);
        assertTrue("first instruction: " + firstInstruction, firstInstruction.startsWith("Head to meter "));

        RouteItem read = AppUi.await(() -> {
            RouteItem item = Route.getUnfilteredRouteItems().getByMid(1004);
            return item != null && item.hasAnyReadType() ? item : null;
        }, 40_000);
        assertNotNull("no drive-by read was stored for the radio meter", read);

        // the map's refresh (every half second while meter icons were invalidated) draws them and
        // then rests: once the radio is quiet no refresh is left asked for
        radioOn = false;
        AtomicInteger refreshesAskedFor = driveBy.getMapBoxViewModelForTesting().getMarkerRefreshCounter$app();
        Integer rested = null;
        for (int tick = 0; tick < 20 && rested == null; tick++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            rested = refreshesAskedFor.get() == 0 ? 0 : null;
        }
        assertEquals("the map refresh keeps asking for itself", Integer.valueOf(0), rested);

        // the screen's drive-by switch can be used while reading runs, and switching it off stops
        // the service
        SemanticsNode driveBySwitch = toggleable(driveBy.getWindow().getDecorView());
        assertNotNull("no drive-by switch", driveBySwitch);
        assertTrue("the drive-by switch is disabled while reading runs",
                !driveBySwitch.getConfig().contains(SemanticsProperties.INSTANCE.getDisabled()));
        driveBySwitch.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        assertEquals(ServiceStatus.Stopped, AppUi.await(() -> SelnoTecManager.getInstance().driveByServiceStatusLiveData().getValue() == ServiceStatus.Stopped ? ServiceStatus.Stopped : null));
    }
}
