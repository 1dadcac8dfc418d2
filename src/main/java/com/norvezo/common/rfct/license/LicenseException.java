/*
 * Checked exception for errors raised while loading a license.
 */
package com.norvezo.common.rfct.license;


public class LicenseException extends Exception {
    private static final long serialVersionUID = -3715084432210786033L;

    private String message;

    public LicenseException(String message) {
        super("License error : " + message);
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
