/*
 * Keeps M-Bus user and password strings, a baud rate and a separate boolean flag for that baud
 * rate. Values are stored exactly as given and copied field by field from another instance.
 * toString prints them with the password masked.
 */
package com.bridetra.metering.izar.module.common.api.v1r0.communication;

public final class ConfigurationCommunicationSettingsIzarCenter {
    /**
     * The user and password both default to the string "0". The baud rate starts at 0 and the flag
     * at false.
     */
    private String mbusUser = "0";
    private String mbusPassword = "0";
    private int mbusBaudrate;
    private boolean setMBusBaudrate;

    public ConfigurationCommunicationSettingsIzarCenter() {
    }

    public ConfigurationCommunicationSettingsIzarCenter(ConfigurationCommunicationSettingsIzarCenter configuration) {
        if (configuration == null) {
            return;
        }

        this.mbusBaudrate = configuration.mbusBaudrate;
        this.setMBusBaudrate = configuration.setMBusBaudrate;
        this.mbusUser = configuration.mbusUser;
        this.mbusPassword = configuration.mbusPassword;
    }

    public final int getMbusBaudrate() {
        return this.mbusBaudrate;
    }

    public final String getMbusPassword() {
        return this.mbusPassword;
    }

    public final String getMbusUser() {
        return this.mbusUser;
    }

    public final boolean isSetMBusBaudrate() {
        return this.setMBusBaudrate;
    }

    public final void setMbusBaudrate(int mbusBaudrate) {
        this.mbusBaudrate = mbusBaudrate;
    }

    public final void setMbusPassword(String mbusPassword) {
        this.mbusPassword = mbusPassword;
    }

    public final void setMbusUser(String mbusUser) {
        this.mbusUser = mbusUser;
    }

    public final void setSetMBusBaudrate(boolean setMBusBaudrate) {
        this.setMBusBaudrate = setMBusBaudrate;
    }

    /**
     * The password is replaced by a fixed six-asterisk mask whatever its length, and the
     * setMBusBaudrate flag is not printed. A default instance yields "MBus baudrate=0\nMBus
     * user=0\nMBus password=******\n".
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MBus baudrate=");
        sb.append(this.mbusBaudrate);
        sb.append("\nMBus user=");
        sb.append(this.mbusUser);
        sb.append("\nMBus password=******\n");
        return sb.toString();
    }
}
