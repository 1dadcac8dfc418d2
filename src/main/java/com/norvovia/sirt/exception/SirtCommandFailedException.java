/*
 * Exception for a failed command that can carry the byte value reported for it.
 */
package com.norvovia.sirt.exception;

public class SirtCommandFailedException extends SirtException {

    private byte mP12Byte;

    public SirtCommandFailedException(byte mask) {
        // Masking with 0xFF formats a negative byte as two hex digits, so -1 prints as FF.
        super("P12Byte was " + String.format("%02X", (mask & 0xFF)));
        this.mP12Byte = mask;
    }

    public SirtCommandFailedException(String message) {
        // mP12Byte stays 0 when only a message is given.
        super(message);
    }

    public byte getmP12Byte() {
        return mP12Byte;
    }
}
