/*
 * Forwards java.util.logging messages to Android's Log under one fixed tag. Messages at Level.OFF
 * are dropped, and the throwable variant appends the stack trace below the message.
 */
package app.eventbus;

import android.util.Log;

import org.greenrobot.eventbus.Logger;

import java.util.logging.Level;

public class AndroidLogger implements Logger {

    public final String tag;

    public AndroidLogger(String tag) {
        this.tag = tag;
    }

    @Override
    public void log(Level level, String msg) {
        if (level != Level.OFF) {
            Log.println(toAndroidPriority(level), tag, msg);
        }
    }

    @Override
    public void log(Level level, String msg, Throwable th) {
        if (level != Level.OFF) {
            Log.println(toAndroidPriority(level), tag, msg + "\n" + Log.getStackTraceString(th));
        }
    }

    /**
     * Maps the level's integer value in bands: below 500 is VERBOSE, 500 to 799 is DEBUG, 800 to
     * 899 is INFO, 900 to 999 is WARN, and anything higher is ERROR. For example, FINE (500)
     * becomes DEBUG and SEVERE (1000) becomes ERROR.
     */
    public static int toAndroidPriority(Level logLevel) {
        int javaLevel = logLevel.intValue();
        if (javaLevel < 800) {
            if (javaLevel < 500) {
                return Log.VERBOSE;
            } else {
                return Log.DEBUG;
            }
        } else if (javaLevel < 900) {
            return Log.INFO;
        } else if (javaLevel < 1000) {
            return Log.WARN;
        } else {
            return Log.ERROR;
        }
    }
}
