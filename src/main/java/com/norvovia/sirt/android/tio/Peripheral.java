/*
 * Holds a device name and MAC address, both set once by the constructor in final fields and read
 * back through getters.
 */
package com.norvovia.sirt.android.tio;

public class Peripheral {

    private final String name;
    private final String macAddress;

    public Peripheral(String name, String macAddress) {
        this.name = name;
        this.macAddress = macAddress;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getName() {
        return name;
    }
}
