package com.norvovia.sirt.log;

public interface Logger
{
    /**
     * Logs information into the log file
     *
     * @param logCatTag Logging tag
     * @param message   Logging message
     */
    void logIntoFile( String logCatTag, String message );

    /**
     * Logs a debug-level message
     *
     * @param tag     Logging tag
     * @param message Logging message
     */
    void d( String tag, String message );

    /**
     * Logs an info-level message
     *
     * @param tag     Logging tag
     * @param message Logging message
     */
    void i( String tag, String message );

    /**
     * Logs a verbose-level message
     *
     * @param tag     Logging tag
     * @param message Logging message
     */
    void v( String tag, String message );

    /**
     * Logs an error message
     *
     * @param tag     Logging tag
     * @param message Logging message
     */
    void e( String tag, String message );

    /**
     * Logs a debug-level message
     *
     * @param tag     Logging tag
     * @param message Logging message
     * @param thr     Throwable to be logged
     */
    void d( String tag, String message, Throwable thr );

    /**
     * Logs a verbose-level message
     *
     * @param tag     Logging tag
     * @param message Logging message
     * @param thr     Throwable to be logged
     */
    void v( String tag, String message, Throwable thr );

    /**
     * Logs an error message
     *
     * @param tag     Logging tag
     * @param message Logging message
     * @param thr     Throwable to be logged
     */
    void e( String tag, String message, Throwable thr );

    /**
     * Reports the provided exception: it is logged as an error,
     * or thrown in debug builds.
     *
     * @param tag Logging tag
     * @param e   Exception that is needed to be logged
     */
    void errorOrThrowInDebug( String tag, RuntimeException e );


}
