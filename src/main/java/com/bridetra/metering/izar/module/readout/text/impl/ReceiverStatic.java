/*
 * Keeps one Receiver in static state and collects its frames as text lines for polling. Calls run
 * start, then any number of pollFrames and getStatus, then stop; start does nothing while a
 * receiver is held, so switching address needs stop first. All public methods synchronize on the
 * class, and onFrame locks only the buffer, so appending frames does not depend on the class lock.
 */
package com.bridetra.metering.izar.module.readout.text.impl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Static holder of a single receiver that collects its frames. No use of Java FX.
 */
public final class ReceiverStatic {
    public static final String STATUS_CONNECTION_ENABLED = "Connection enabled";
    public static final String STATUS_RECEIVER_NOT_ENABLED = "The receiver is not enabled";
    public static final String STATUS_UNCONNECTED = "Connection needs to be started";
    public static final String STATUS_WRONG_BT_ADDRESS = "The bluetooth address is not valid!";

    private static final Logger                          LOG   = LoggerFactory.getLogger(ReceiverStatic.class);
    /**
     * Grows until polled, so an unpolled buffer keeps every frame in memory.
     */
    private static final StringBuilder                   frames = new StringBuilder();

    private static String          connectionInfo = STATUS_UNCONNECTED;
    private static Receiver receiver;

    private static final Receiver.IReceiverCallback IZAR_REC_CALLBACK = new Receiver.IReceiverCallback() {
        @Override
        public void onFrame(final String header, final String content) {
            synchronized (frames) {
            	frames.append(header).append('\t').append(content).append('\n');
            }
        }

        @Override
        public void onKeepAlive() {
            // ignore
        }

        @Override
        public void onConnectionClosed() {
            synchronized (ReceiverStatic.class) {
                // A close from an earlier session must not drop the receiver of a later start.
                if (receiver != null && !receiver.isRunning()) {
                    receiver = null;
                }
            }
        }

        @Override
        public void onError(final Exception e) {
            LOG.trace("receiver error", e);
            synchronized (ReceiverStatic.class) {
                // The exception text is kept only while no receiver is held; with one held, the
                // next getStatus call replaces it with the frame-based status.
                connectionInfo = e.toString();
            }
        }
    };

    private ReceiverStatic() {
    }

    public synchronized static String getStatus() {
        if (receiver == null) {
            if (connectionInfo == null) {
                connectionInfo = STATUS_UNCONNECTED;
            }
        } else if (frames.length() == 0) {
            connectionInfo = STATUS_RECEIVER_NOT_ENABLED;
        } else {
            connectionInfo = STATUS_CONNECTION_ENABLED;
        }
        return connectionInfo;
    }
    
    public synchronized static String pollFrames() {
    	synchronized (frames) {
    		final String result = frames.toString();
    		// Without this reset the next poll would return the same frames again.
    		frames.setLength(0);
			return result;
		}
    }

    
    public synchronized static void start(final String address) {
        if (receiver == null) {
            try {
            	receiver = Receiver.start(address, IZAR_REC_CALLBACK);
            } catch (final IllegalArgumentException e) {
                // A rejected address leaves receiver null, so start can be retried and getStatus
                // keeps reporting this text meanwhile.
                connectionInfo = STATUS_WRONG_BT_ADDRESS;
                LOG.trace("init error", e);
            }
        }
    }

    
    public synchronized static void stop() {
        if (receiver != null) {
            receiver.stop();
            // Nulling after stop lets the next start create a new Receiver.
            receiver = null;
        }
    }
}
