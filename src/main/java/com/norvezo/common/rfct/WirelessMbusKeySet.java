/*
 * Plain Jackson-mapped holder for one device's wireless M-Bus key entry, whose JSON properties use
 * PascalCase names such as DeviceType and SerialNumber.
 */
package com.norvezo.common.rfct;

import com.fasterxml.jackson.annotation.JsonProperty;

public class WirelessMbusKeySet {

    @JsonProperty("DeviceType")
    private String deviceType;

    /**
     * Jackson reads and writes a byte array as a Base64 string by default; the getter and setter
     * hand over the array reference itself, so changes to it show through.
     */
    @JsonProperty("Key")
    private byte[] key;

    @JsonProperty("KeyMode")
    private String keyMode;

    @JsonProperty("ManufacturerIdNumber")
    private int manufacturerIdNumber;

    @JsonProperty("SerialNumber")
    private String serialNumber;

    /**
     * A Java byte, so on this side it holds only values from -128 to 127.
     */
    @JsonProperty("Version")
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
