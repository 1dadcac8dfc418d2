package com.bridetra.metering.izar.module.internal.readout.mbus;

/**
 * Class represents an exception while handling the M-Bus protocol.
 * 
 * 
 */
public final class MBusException extends Exception {

    /**
     * Constructs an instance of <code>MBusException</code> with the specified detail message.
     * 
     * @param msg the detail message.
     */
    public MBusException(String msg) {
        // The exception has no cause.
        super(msg);
    }

    /**
     * Constructs a new instance of <code>MBusException</code> from an exception previously generated.
     * 
     * @param exc the previous exception
     */
    public MBusException(Throwable exc) {
        // Throwable sets the detail message to the cause's toString, or null if the cause is null.
        super(exc);
    }

}
