/*
 * Thin wrappers over android.util.Log. Each method first passes its tag through tag(), which hands
 * the fixed "TransportRuntime." string and the caller's tag to Z0_2.q. The overloads that take
 * arguments build the message with String.format before logging it.
 */
package app.log;

import android.util.Log;

import androidx.compose.ui.layout.Z0_2;

public abstract class TransportLogger {
    public static String tag(String tag) {
        return Z0_2.q("TransportRuntime.", tag);
    }

    public static void d(String tag, String msg) {
        Log.d(tag(tag), msg);
    }

    public static void d(String tag, String msg, Object param) {
        Log.d(tag(tag), String.format(msg, param));
    }

    public static void d(String tag, String msg, Object param1, Object param2) {
        Log.d(tag(tag), String.format(msg, param1, param2));
    }

    /**
     * A format string whose specifiers don't match the arguments makes String.format throw
     * IllegalFormatException, so nothing is logged.
     */
    public static void d(String tag, String msg, Object... args) {
        Log.d(tag(tag), String.format(msg, args));
    }

    public static void e(String tag, String msg, Throwable throwable) {
        Log.e(tag(tag), msg, throwable);
    }

    public static void i(String tag, String msg) {
        Log.i(tag(tag), msg);
    }

    public static void w(String tag, String msg, Object param) {
        String message = String.format(msg, param);
        Log.w(tag(tag), message);
    }
}
