package com.norvovia.sirt.util;

import com.norvovia.sirt.log.Logger;

/**
 * A global logger. Does nothing unless a {@link Logger} is passed to {@link #init}; without one,
 * {@link #errorOrThrowInDebug} throws the given exception.
 */
public class Log
{
   
    /**
     * Null until init is called, and again after init(null); every method below checks it before
     * use.
     */
    private static Logger logger;
    
    public static void d(String tag, String message)
    {
        // Reading the field once means the null check and the call use the same logger, even if
        // init replaces it in between.
        Logger current = logger;
        if(current != null) current.d(tag, message);
    }

    public static void e(String tag, String message, Throwable tr)
    {
        Logger current = logger;
        if(current != null) current.e(tag, message, tr);
    }

    public static void v(String tag, String message)
    {
        Logger current = logger;
        if(current != null) current.v(tag, message);
    }

    public static void d(String tag, String message, Throwable tr)
    {
        Logger current = logger;
        if(current != null) current.d(tag, message, tr);
    }

    public static void e(String tag, String message)
    {
        Logger current = logger;
        if(current != null) current.e(tag, message);
    }

    public static void v(String tag, String message, Throwable tr)
    {
        Logger current = logger;
        if(current != null) current.v(tag, message, tr);
    }

    public static void errorOrThrowInDebug(String tag, RuntimeException re)
    {
        Logger current = logger;
        if(current != null)
        {
            current.errorOrThrowInDebug(tag, re);
        }
        else
        {
            // With no logger the exception is rethrown instead of being dropped silently.
            throw re;
        }
    }

    public static void i(String tag, String message)
    {
        Logger current = logger;
        if(current != null) current.i(tag, message);
    }

    /**
     * Initializes the global logger. This must be called for log messages to be printed. Supplying
     * null will result in no messages being logged.
     */
    public static void init(Logger logger)
    {
        Log.logger = logger;
    }

    public static void logIntoFile(String tag, String message)
    {
        Logger current = logger;
        if(current != null) current.logIntoFile(tag, message);
    }

}
