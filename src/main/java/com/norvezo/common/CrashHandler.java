/*
 * Installs itself as the process's default uncaught-exception handler and tracks the most recently
 * created activity through lifecycle callbacks. On an uncaught exception it walks the cause chain
 * to decide whether the crash is a known survivable one. If it is, the handler returns and the
 * process continues. Otherwise it passes the network code and a crash classification to the
 * application, then finishes the last activity and kills the process. A separate static method
 * handles exceptions from Java code called by native code: it uploads logs at once unless the
 * route is tagged against it, and never exits.
 */
package com.norvezo.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.StrictMode;

import com.norvezo.common.model.route.Route;
import com.norvezo.common.remote.NorvezoApi;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeoutException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Catch any unhandled exceptions and report them to the application before exiting.
 */

public class CrashHandler implements Thread.UncaughtExceptionHandler, Application.ActivityLifecycleCallbacks {

    private final static Logger log = LoggerFactory.getLogger(CrashHandler.class);

    /**
     * Weak, so holding it does not keep a finished activity in memory; it starts empty, so
     * exitApplication skips finish when no activity has been created yet.
     */
    private WeakReference<Activity> lastActivity = new WeakReference<>(null);

    /**
     * The previous default handler is replaced, not chained, so construct this once and early.
     */
    public CrashHandler(Application application) {
        Thread.setDefaultUncaughtExceptionHandler(this);
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * Each link of the cause chain is checked; for example, a RuntimeException whose cause has a
     * message containing "Caller no longer running" matches on the second pass. A TimeoutException
     * also counts as a cause when the thread is FinalizerWatchdogDaemon.
     */
    private boolean allowRecovery(Thread thread, Throwable t) {
        // Known errors, anywhere in the cause chain, that the application can survive
        while (t != null) {
            if (thread.getName().equals("FinalizerWatchdogDaemon") && t instanceof TimeoutException) {
                log.warn("We are trying to recover from the dreaded FinalizerWatchdogDaemon TimeoutException");
                return true;
            }

            // Exceptions without a message are skipped; the phrase checks are case-sensitive
            // substring matches.
            String message = t.getMessage();
            if (message != null) {
                if (message.contains("Caller no longer running"))
                    return true;

                if (message.contains("Non-Fatal Exception"))
                    return true;

                if (message.contains("focus search returned a view that wasn't able to take focus"))
                    return true;
            }
            t = t.getCause();
        }

        return false;
    }

    /**
     * A frame from com.garmelix.terminalio in any exception of the cause chain marks the crash; the
     * first match wins.
     */
    private static CrashCause classifyCrash(Throwable t) {
        while (t != null) {
            for (StackTraceElement stackTraceElement : t.getStackTrace()) {
                if (stackTraceElement.getClassName().startsWith("com.garmelix.terminalio"))
                    return CrashCause.NORVOVIA_GARMELIX_LIBRARY;
            }
            t = t.getCause();
        }
        return CrashCause.NONE;
    }

    /**
     * The activity is finished before the process is killed; System.exit(0) ends the VM if
     * killProcess returns.
     */
    private void exitApplication() {
        // Don't leave an activity completely frozen on screen.
        Activity h = lastActivity.get();
        if (h != null) {
            h.finish();
            lastActivity.clear();
        }

        // Forcefully kill the process.
        android.os.Process.killProcess(android.os.Process.myPid());

        System.exit(0);
    }

    /**
     * Returns null when no route is loaded or reading its code throws, so a broken route cannot
     * make crash handling fail here.
     */
    private static String getNetworkCode() {
        if (Route.isLoaded()) {
            try {
                return Route.getInstance().getNetworkCode();
            } catch (Exception ignored) { }
        }
        return null;
    }

    /**
     * Any exception in the body, including one from reading the route tags, is logged and
     * swallowed, and no upload follows it.
     */
    public static void uncaughtExceptionInvokedFromJni(Throwable exception) {
        log.error("CrashHandler caught a fatal exception in JNI ", exception);

        try {
            log.error("com.norvezo.common.CrashHandler: Uncaught exception in Java code invoked from native code ", exception);

            // The route can be tagged to disable sending native crash logs.
            boolean disableCrashLogs = Route.getInstance().tags.taggedIgnoringError("dont-autosend-native-crashes");
            if (disableCrashLogs)
                return;

            NorvezoApi norvezoApi = new NorvezoApi(ReaderApplication.getAppContext());

            // Avoid having to put this request on a background thread.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            // Relaxing the thread policy lets the network upload run on the current thread.
            StrictMode.setThreadPolicy(policy);

            // upload the logs straight away, without prompting the user
            norvezoApi.uploadLogs("Autosent JNI crash", getNetworkCode());
        }
        catch (Exception e) {
            log.error("Error in JNI uncaught exception handler", e);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Only creation updates this, so it holds the most recently created activity, which is not
        // always the one in front.
        lastActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        log.error("CrashHandler caught a fatal exception", e);

        // The flag starts true, so an exception inside the try, including one from
        // onApplicationCrash, still ends in exitApplication through finally; only the recovery
        // path clears it.
        boolean exit = true;
        try {
            // Some crashes can be recovered from.
            if (allowRecovery(thread, e)) {
                exit = false;
                log.debug("CrashHandler: Allow recovery after " + thread.toString() + ": " + e.toString());
                return;
            }

            log.error("com.norvezo.common.CrashHandler: Uncaught exception in thread " + thread.toString(), e);

            ReaderApplication app = ReaderApplication.getInstance();
            // The network code may be null.
            app.onApplicationCrash(getNetworkCode(), classifyCrash(e));
        }
        catch (Exception ex) {
            log.error("Error in uncaught exception handler", ex);
        } finally {
            if (exit)
                exitApplication();
        }
    }


}
