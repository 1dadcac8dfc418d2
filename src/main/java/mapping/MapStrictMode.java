/*
 * Turns a reported map problem into a thrown MapStrictModeException while the global flag is on,
 * and does nothing while it is off. The three overloads differ only in how they build the message.
 */
package mapping;

import org.maplibre.android.MapStrictModeException;

public class MapStrictMode {
    /**
     * Volatile, so every thread sees the latest value; it is public, so code can also write it
     * directly.
     */
    public static volatile boolean strictModeEnabled = false;

    public static void strictModeViolation(String message) {
        if (strictModeEnabled) {
            throw new MapStrictModeException(message);
        }
    }

    public static void strictModeViolation(String message, Throwable throwable) {
        if (strictModeEnabled) {
            // Builds the message as "message - throwable", using the throwable's toString.
            throw new MapStrictModeException(String.format("%s - %s", message, throwable));
        }
    }

    public static void strictModeViolation(Throwable throwable) {
        if (strictModeEnabled) {
            throw new MapStrictModeException(String.format("%s", throwable));
        }
    }

    public static synchronized void setStrictModeEnabled(boolean enabled) {
        strictModeEnabled = enabled;
    }
}
