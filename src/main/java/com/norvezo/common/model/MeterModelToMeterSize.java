/*
 * Pairs a meter model id with a meter size id; it holds only the two integers and no references to
 * either object.
 */
package com.norvezo.common.model;

public class MeterModelToMeterSize {

    private int meterModelId;
    private int meterSizeId;

    public int getMeterModelId() {
        return meterModelId;
    }

    public int getMeterSizeId() {
        return meterSizeId;
    }

    public void setMeterModelId(int meterModelId) {
        this.meterModelId = meterModelId;
    }

    public void setMeterSizeId(int meterSizeId) {
        this.meterSizeId = meterSizeId;
    }
}
