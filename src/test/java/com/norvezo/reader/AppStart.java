package com.norvezo.reader;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.norvezo.stubs.backend.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start on this machine: starts the back-end stand-in (stubs/backend), points the app's
 * server setting at it, and runs the app under Robolectric as Android would: the application of
 * src/main/AndroidManifest.xml, then its launcher activity, whose screen is written to
 * app/target/app-start.png. Run:
 * <pre>mvn -B -o -pl android-libs,app-resources,app test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false</pre>
 * Options: -Dbackend.port=8090 (0 = any free port), -Dapp.start.hold=SECONDS keeps the stand-in
 * up after the screen is written. Users the stand-in knows: stubs/backend/data/users.properties.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class AppStart {

    /** The repository root (surefire runs in app/). */
    public static Path root() {
        return Paths.get(System.getProperty("reader.root", "..")).toAbsolutePath().normalize();
    }

    private static int sharedPort;

    /** Starts the stand-in on the given port with the data of stubs/backend/data and points the app at it. */
    public static BackendServer startBackend(int port) throws Exception {
        // The app keeps its server address in process-wide state, which outlives one test in this
        // JVM: every test's stand-in listens on the same port.
        if (port == 0) {
            if (sharedPort == 0) {
                try (java.net.ServerSocket probe = new java.net.ServerSocket(0)) {
                    sharedPort = probe.getLocalPort();
                }
            }
            port = sharedPort;
        }
        BackendServer server = new BackendServer(port, root().resolve("stubs/backend/data"),
                root().resolve("app/target/backend-store/" + System.nanoTime())).start();
        Application app = ApplicationProvider.getApplicationContext();
        // the app's own server setting (NorvezoApi.getBaseURL)
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("temetraurl", server.baseUrl()).commit();
        // a device has an ANDROID_ID (the app sends it as its hhid); Robolectric's has none
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "0123456789abcdef");
        return server;
    }

    @Test
    public void start() throws Exception {
        try (BackendServer server = startBackend(Integer.getInteger("backend.port", 0))) {
            Application app = ApplicationProvider.getApplicationContext();
            System.out.println("Application: " + app.getClass().getName() + "; back end: " + server.baseUrl());

            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            @SuppressWarnings("unchecked")
            Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch).setup();
            shadowOf(Looper.getMainLooper()).idle();

            File png = root().resolve("app/target/app-start.png").toFile();
            writePng(controller.get(), png);
            System.out.println("Launcher " + launcher.getName() + " drawn to " + png);

            long hold = Long.getLong("app.start.hold", 0);
            if (hold > 0) {
                System.out.println("Back end kept up for " + hold + " s at " + server.baseUrl());
                Thread.sleep(hold * 1000);
            }
        }
    }

    /** Draws the activity's window as the screen shows it. */
    public static void writePng(Activity activity, File png) throws Exception {
        View decor = activity.getWindow().getDecorView();
        int w = decor.getWidth() > 0 ? decor.getWidth() : 1080;
        int h = decor.getHeight() > 0 ? decor.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
