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
import com.norvezo.common.config.ReaderConfig;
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
import org.maplibre.android.maps.MapLibreMap;
import org.maplibre.android.maps.MapView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * J6: the main menu's drive-by tile (started for a result) opens the drive-by screen, which counts
 * the route's meters; another style picked in its map settings becomes the map's style; its top
 * bar's options menu toggles 3D buildings and the drive-by sounds; on the guided route the screen's
 * Start navigation button and its start menu start turn-by-turn guidance to the meters (the back-end
 * stand-in answers the trip), the instruction panel shows the first instruction and the same button,
 * now Stop navigation, stops guidance; the drive-by service reads the route's radio meter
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

    /** Clicks the clickable composable that shows the label in any window on show (the screen's, its pop-ups'). */
    @SuppressWarnings("unchecked")
    private static boolean clickInAnyWindow(String label) throws ReflectiveOperationException {
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        Field views = global.getClass().getDeclaredField("mViews");
        views.setAccessible(true);
        for (View window : new ArrayList<>((List<View>) views.get(global)))
            if (clickComposable(window, label))
                return true;
        return false;
    }

    /** Clicks the tile above the title under root, as the map settings sheet shows each style. */
    private static boolean clickTileAbove(View root, String title) {
        if (root instanceof RootForTest) {
            SemanticsNode tile = tileAbove(((RootForTest) root).getSemanticsOwner().getUnmergedRootSemanticsNode(), title);
            if (tile != null) {
                tile.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
                return true;
            }
        }
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
                if (clickTileAbove(((ViewGroup) root).getChildAt(i), title))
                    return true;
        return false;
    }

    private static SemanticsNode tileAbove(SemanticsNode node, String title) {
        List<SemanticsNode> children = node.getChildren();
        for (int i = 0; i < children.size(); i++) {
            if (i > 0 && children.get(i).getChildren().isEmpty() && shows(children.get(i), title)
                    && children.get(i - 1).getConfig().contains(SemanticsActions.INSTANCE.getOnClick()))
                return children.get(i - 1);
            SemanticsNode found = tileAbove(children.get(i), title);
            if (found != null)
                return found;
        }
        return null;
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
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getContentDescription())
                && node.getConfig().get(SemanticsProperties.INSTANCE.getContentDescription()).contains(label))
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
        // the screen draws its own top bar: the window has no action bar above it
        assertTrue("the drive-by screen shows a second top bar", driveBy.getSupportActionBar() == null);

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

        // the map settings sheet: another style picked there becomes the map's style, and its
        // loading brings the app's meter layers (with new pulse animators) onto it
        MapLibreMap map = driveBy.getMapBoxFragment().getMaplibreMap();
        String lightStyle = map.getStyle().getUri();
        Object lightStyleAnimators = driveBy.getMapBoxFragment().getAnimators$app();
        assertTrue("no dark style in the map settings", clickTileAbove(driveBy.getWindow().getDecorView(), driveBy.getString(R.string.dark_cartodb_carto_map)));
        AppUi.styleLoaded(driveBy.getMapBoxFragment().getMapView());
        String darkStyle = driveBy.getMapBoxViewModelForTesting().getMapStyleRepo().readCurrentValue().getActiveStyle().getStyleUrl();
        assertTrue("the dark style is not the active one: " + darkStyle, !darkStyle.equals(lightStyle));
        assertEquals(darkStyle, map.getStyle().getUri());
        assertTrue("the new style has no meter layers", driveBy.getMapBoxFragment().getAnimators$app() != lightStyleAnimators);

        // the top bar's options menu toggles 3D buildings and the drive-by sounds (the menu's
        // pop-up follows its anchor every frame, so frames come here only as the clock moves on)
        boolean buildings = ReaderConfig.INSTANCE.isShowing3DBuildings();
        boolean sounds = driveBy.getDriveBySounds$app().getPlaySounds();
        ShadowChoreographer.setPaused(true);
        try {
            assertTrue("no options menu in the top bar", clickInAnyWindow("Options menu"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            assertTrue("no 3D buildings item", clickInAnyWindow(driveBy.getString(R.string.show_3d_buildings)));
            assertTrue("no drive-by sounds item", clickInAnyWindow(driveBy.getString(R.string.play_drive_by_sounds)));
            assertTrue(clickInAnyWindow("Options menu"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        } finally {
            // and the frame asked for last is drawn, so that frames come at once again
            ShadowChoreographer.setPaused(false);
            shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
        }
        assertEquals(!buildings, ReaderConfig.INSTANCE.isShowing3DBuildings());
        assertEquals(!sounds, driveBy.getDriveBySounds$app().getPlaySounds());
        assertEquals(!sounds, ReaderConfig.INSTANCE.isPlayDrivebySounds());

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
        // the navigation button stays while guidance runs, and it stops guidance
        assertTrue("no stop-navigation button", AppUi.await(() -> clickComposable(driveBy.getWindow().getDecorView(), driveBy.getString(R.string.stop_navigation)) ? true : null));
        assertTrue("guidance did not stop", AppUi.await(() -> driveBy.getMapBoxViewModelForTesting().getTxtStateData().getValue() instanceof TbtMenuState.NoneState ? true : null));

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
