package com.norvezo.common.rfct;

import com.fasterxml.jackson.annotation.A_2;

/**
 * Plain holder for one key entry of WirelessMbusKeyTransferData. Each annotation string starts
 * with a capital letter and differs from its field name.
 */
public class WirelessMbusKeySet {

    @A_2("DeviceType")
    private String deviceType;

    /**
     * The getter and setter hand over the array reference itself, so a change on either side is
     * shared.
     */
    @A_2("Key")
    private byte[] key;

    @A_2("KeyMode")
    private String keyMode;

    /**
     * Stays 0 when never set.
     */
    @A_2("ManufacturerIdNumber")
    private int manufacturerIdNumber;

    @A_2("SerialNumber")
    private String serialNumber;

    /**
     * A signed byte, so its range is -128 to 127.
     */
    @A_2("Version")
    private byte version;

    public String getDeviceType() {
        return deviceType;
    }

    public byte[] getKey() {
        return key;
    }

    public String getKeyMode() {
        return keyMode;
    }

    public int getManufacturerIdNumber() {
        return manufacturerIdNumber;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public byte getVersion() {
        return version;
    }

    public void setDeviceType(final String deviceType) {
        this.deviceType = deviceType;
    }

    public void setKey(final byte[] key) {
        this.key = key;
    }

    public void setKeyMode(final String keyMode) {
        this.keyMode = keyMode;
    }

    public void setManufacturerIdNumber(final int manufacturerIdNumber) {
        this.manufacturerIdNumber = manufacturerIdNumber;
    }

    public void setSerialNumber(final String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setVersion(final byte version) {
        this.version = version;
    }
}
