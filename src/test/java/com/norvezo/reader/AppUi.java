package com.norvezo.reader;

import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.UUID;
import java.util.function.Supplier;

import com.norvezo.common.config.TranspondersConfig;
import com.norvezo.common.model.Transponder;
import com.norvezo.reader.db.model.TransponderType;
import com.norvezo.waveport.standin.WaveportStandIn;

import org.maplibre.android.maps.MapView;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowBluetoothDevice;

/**
 * Drives the app's screens in the tests as a user would, by the class names the manifest declares
 * and the view ids of their layouts. Tests that use it are skipped while the screens they go
 * through are not yet in the build.
 */
public final class AppUi {
    private AppUi() {}

    public static final String LOGIN = "com.norvezo.reader.screens.login.LoginActivity";
    public static final String NETWORK_LIST = "com.norvezo.reader.screens.scheduleselection.networklist.NetworkListActivity";
    public static final String SCHEDULE_LIST = "com.norvezo.reader.screens.scheduleselection.ScheduleListActivity";
    public static final String MAIN_MENU = "com.norvezo.reader.screens.mainmenu.MainMenu";

    /** Skips the test unless the application and each named class are in the build. */
    public static void assumeInBuild(String... classNames) {
        assumeTrue("the application is not in the build yet",
                !ApplicationProvider.getApplicationContext().getClass().equals(Application.class));
        for (String name : classNames) {
            try {
                Class.forName(name);
            } catch (ClassNotFoundException e) {
                assumeTrue(name + " is not in the build yet", false);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        forgetFileProviderRoots();
        grantRequestedPermissions();
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The user has allowed every permission the app asks for at sign-in. */
    private static void grantRequestedPermissions() {
        Application app = ApplicationProvider.getApplicationContext();
        for (com.norvezo.common.ReaderApplication.PERMISSIONS_NEEDED needed : com.norvezo.common.ReaderApplication.PERMISSIONS_NEEDED.values())
            shadowOf(app).grantPermissions(needed.getPermission());
    }

    /**
     * FileProvider keeps each authority's folders in a static cache, and Robolectric gives every
     * test a new data folder in the same class loader: the cache is dropped so that the provider
     * reads this test's folders.
     */
    private static void forgetFileProviderRoots() {
        try {
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Signs in as reader1 on the back-end stand-in, downloads the network's route (R100) and opens
     * the main menu, as a user does after the app's start.
     */
    public static Activity signInToMenu() throws Exception {
        return signInToMenu("reader1", "reader1pass");
    }

    /** As {@link #signInToMenu()}, as another user of the stand-in (its first network's route). */
    public static Activity signInToMenu(String user, String password) throws Exception {
        Activity login = start(intentFor(LOGIN));
        ((android.widget.EditText) login.findViewById(R.id.userName)).setText(user);
        ((android.widget.EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.Login).performClick();
        Activity networks = start(nextStarted());
        android.widget.ListView networkList = await(() -> networks.findViewById(android.R.id.list));
        networkList.performItemClick(networkList.getChildAt(0), 0, 0);
        Activity schedules = start(nextStarted());
        schedules.findViewById(R.id.download).performClick();
        Intent menu = nextStarted();
        while (menu != null && SCHEDULE_LIST.equals(menu.getComponent().getClassName()))
            menu = nextStarted();
        if (menu == null || !MAIN_MENU.equals(menu.getComponent().getClassName()))
            throw new AssertionError("the main menu did not open: " + menu);
        return start(menu);
    }

    public static Intent intentFor(String className) {
        return new Intent().setClassName(ApplicationProvider.getApplicationContext(), className);
    }

    /** Runs the main looper until the condition gives a value (background tasks finish on their own threads). */
    public static <T> T await(Supplier<T> condition) throws InterruptedException {
        return await(condition, 20_000);
    }

    public static <T> T await(Supplier<T> condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = condition.get();
            if (value != null && !Boolean.FALSE.equals(value))
                return value;
            Thread.sleep(50);
        }
        return null;
    }

    /** The next activity the app started, waiting for it. */
    public static Intent nextStarted() throws InterruptedException {
        Application app = ApplicationProvider.getApplicationContext();
        return await(() -> shadowOf(app).getNextStartedActivity());
    }

    /** The next activity started within a few seconds, or null when the app stays where it is. */
    public static Intent startedSoon() throws InterruptedException {
        Application app = ApplicationProvider.getApplicationContext();
        return await(() -> shadowOf(app).getNextStartedActivity(), 3_000);
    }

    /**
     * Robolectric hands a bound service's binder to the caller only when it is told which one: the
     * app's plugin service (declared in the manifest, bound by the reading screens) is started and
     * its binder given to whoever binds it, as Android does.
     */
    public static void bindPluginService() {
        Application app = ApplicationProvider.getApplicationContext();
        com.norvezo.common.api.PluginService service = Robolectric.setupService(com.norvezo.common.api.PluginService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new android.content.ComponentName(app, com.norvezo.common.api.PluginService.class), service.onBind(new Intent()));
    }

    /**
     * Robolectric has no GL renderer: this reports what MapLibre's renderer would, the drawing
     * surface created (the map object is made) and then the map style loaded.
     */
    public static void mapRendered(MapView view) throws Exception {
        Method surfaceCreated = MapView.class.getDeclaredMethod("onSurfaceCreated");
        surfaceCreated.setAccessible(true);
        surfaceCreated.invoke(view);
        shadowOf(Looper.getMainLooper()).idle();
        styleLoaded(view);
    }

    /** The native map reports that the style it was given has loaded. */
    public static void styleLoaded(MapView view) throws Exception {
        Field nativeField = MapView.class.getDeclaredField("nativeMapView");
        nativeField.setAccessible(true);
        Object nativeMap = nativeField.get(view);
        Method styleLoaded = nativeMap.getClass().getDeclaredMethod("onDidFinishLoadingStyle");
        styleLoaded.setAccessible(true);
        styleLoaded.invoke(nativeMap);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pairs the handheld with a Waveport ("WPO-BT-0001", stored as the app's transponder) and
     * starts the stand-in at the other end of its Bluetooth link, with the given transponder in
     * range; the caller stops it.
     */
    public static WaveportStandIn pairWaveport(WaveportStandIn.Waveflow transponder) throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice waveport = ShadowBluetoothDevice.newInstance("00:11:22:33:44:77");
        shadowOf(waveport).setName("WPO-BT-0001");
        shadowOf(adapter).setBondedDevices(Collections.singleton(waveport));
        // Robolectric gives every device the one socket: the app's connection will be this one
        BluetoothSocket socket = waveport.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        WaveportStandIn modem = new WaveportStandIn(shadowOf(socket).getOutputStreamSink(), shadowOf(socket).getInputStreamFeeder()).add(transponder);
        new Thread(modem).start();
        TranspondersConfig.addTransponder(new Transponder(1, "WPO-BT-0001", "00:11:22:33:44:77", TransponderType.Norrivia), true);
        return modem;
    }
}
