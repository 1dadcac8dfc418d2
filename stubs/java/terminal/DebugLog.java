package terminal;

import android.content.Context;

/**
 * Stand-in for the TerminalIO SDK's debug log (no registry serves the SDK): the SDK writes no log
 * here: lines go to stdout and
 * logging to a file is only remembered.
 */
public final class DebugLog {
    private static boolean toFile;

    private DebugLog() {
    }

    public static void logToFile(Context context) {
        toFile = true;
    }

    public static void stopLogging() {
        toFile = false;
    }

    public static void write(String tag, String message) {
        System.out.println(tag + ": " + message);
    }

    public static boolean isLoggingToFile() {
        return toFile;
    }
}
