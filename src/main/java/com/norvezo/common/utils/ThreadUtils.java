package com.norvezo.common.utils;

public class ThreadUtils {


    /** Sleeps, rethrowing an interruption as an unchecked exception */
    public static void sleep(long millis)
    {
        // A negative millis makes Thread.sleep throw IllegalArgumentException.
        try
        {
            Thread.sleep( millis );
        }
        catch(InterruptedException e)
        {
            throw new RuntimeException("Sleep Interrupted");
        }
    }
}
