package app.util;

import android.os.Looper;

/**
 * Various Thread Utilities
 */
public abstract class ThreadUtils2
{
    /**
     * Answer are we on the main thread.
     * @return true if yes, otherwise false
     */
    public static boolean isMainThread()
    {
        // myLooper is null on a thread without a looper, so the answer is false there.
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
