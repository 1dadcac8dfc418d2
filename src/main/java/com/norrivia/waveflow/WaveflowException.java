package com.norrivia.waveflow;

/**
 * An exchange with a Waveflow transponder that failed; the status code tells why (0x3D: no
 * complete response came back in time).
 */
public class WaveflowException extends Exception {
    public static final int NO_RESPONSE = 0x3D;

    private final int statusCode;

    public WaveflowException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
