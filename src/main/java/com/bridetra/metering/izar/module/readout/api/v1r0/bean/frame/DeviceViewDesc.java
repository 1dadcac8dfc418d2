/*
 * Holds a device image byte array, passed in and out by reference without copying.
 */
package com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame;

public class DeviceViewDesc {
    private byte[] deviceImage;

    public byte[] getDeviceImage() {
        return deviceImage;
    }

    public void setDeviceImage(byte[] deviceImage) {
        this.deviceImage = deviceImage;
    }
}
