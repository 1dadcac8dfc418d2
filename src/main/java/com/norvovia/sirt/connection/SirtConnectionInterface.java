package com.norvovia.sirt.connection;

import com.norvovia.sirt.exception.SirtRuntimeException;

/**
 * Enum defining the communication interfaces a SIRT can support.
 */
@SuppressWarnings("unused")
public enum SirtConnectionInterface {
    /**
     * ctrl00 is the control byte 00 section code returned by getCtrl00(). Each interface has its
     * own value.
     */
    USB("USB", (byte) 0x40),
    BLUETOOTH("Bluetooth", (byte) 0x41);

    private String description;
    private byte ctrl00;

    SirtConnectionInterface(final String description, final byte ctrl00) {
        this.description = description;
        this.ctrl00 = ctrl00;
    }

    /**
     * Returns the instance with the given description
     *
     * @return the instance of interface protocol
     */
    public static SirtConnectionInterface getInstanceByDescription(final String description) {
        // Exact, case-sensitive match on the description, such as "Bluetooth". A null description
        // matches nothing.
        for (SirtConnectionInterface sci : SirtConnectionInterface.values()) {
            if (sci.getDescription().equals(description)) {
                return sci;
            }
        }

        // An unknown description throws instead of returning null, so callers need no null check.
        throw new SirtRuntimeException("unknown SIRT connection interface: " + description);
    }

    /**
     * Returns the control byte 00 section code
     *
     * @return the control byte 00 section code
     */
    public final byte getCtrl00() {
        return ctrl00;
    }

    /**
     * Returns the description of control byte 00 section code
     *
     * @return the description of control byte
     */
    public final String getDescription() {
        return description;
    }
}
