/*
 * Stores a Bluetooth address and an open-action list as strings, with getters, setters and a copy
 * constructor. The copy constructor takes both values from a source instance, or keeps the
 * initialisers when it is given null.
 */
package com.bridetra.metering.izar.module.common.api.v1r0.communication;

public final class ConfigurationCommunicationSettingsBluetooth {
    private String address = "";
    private String openActionList = "";

    public ConfigurationCommunicationSettingsBluetooth() {
    }

    public ConfigurationCommunicationSettingsBluetooth(ConfigurationCommunicationSettingsBluetooth communicationSettingsBluetooth) {
        if (communicationSettingsBluetooth == null) {
            return;
        }

        this.address = communicationSettingsBluetooth.address;
        this.openActionList = communicationSettingsBluetooth.openActionList;
    }

    public final String getAddress() {
        return this.address;
    }

    public final String getOpenActionList() {
        return this.openActionList;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setOpenActionList(String openActionList) {
        this.openActionList = openActionList;
    }

    /**
     * Only the address is printed. openActionList does not appear in this output.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Address=");
        sb.append(this.address);
        sb.append('\n');
        return sb.toString();
    }
}
