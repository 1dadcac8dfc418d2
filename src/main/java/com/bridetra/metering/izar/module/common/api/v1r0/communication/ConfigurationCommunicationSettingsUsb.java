/*
 * Holds a single USB device address string, null by default, with a getter, a setter and a copy
 * constructor that keeps null when given a null source. toString prints "Address=" followed by the
 * value and a newline.
 */
package com.bridetra.metering.izar.module.common.api.v1r0.communication;

public final class ConfigurationCommunicationSettingsUsb {
    private String address;

    public ConfigurationCommunicationSettingsUsb() {
    }

    public ConfigurationCommunicationSettingsUsb(ConfigurationCommunicationSettingsUsb configuration) {
        if (configuration == null) {
            return;
        }

        this.address = configuration.address;
    }

    public final String getAddress() {
        return this.address;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Address=");
        sb.append(this.address);
        sb.append('\n');
        return sb.toString();
    }
}
