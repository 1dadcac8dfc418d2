/*
 * Packs a measurement interval into one byte: the low two bits pick a time unit and the upper six
 * bits give the period count. The byte constructor decodes it and asByte encodes it.
 */
package com.norrivia.waveflow.structure;

/**
 * Class representing how often data measurements are taken.
 * The period is the number of time units between each measure of the meters indexes.
 */
public class MeasurementPeriod {

    // -- Fields -- //

    private int timeUnit;
    private int period;

    // -- Constructors -- //

    public MeasurementPeriod() {
        // Do nothing
    }

    public MeasurementPeriod(byte measurementPeriodByte) {
        // Code 0 maps to 1, and codes 1, 2 and 3 map to 5, 15 and 30. For example 0x29 (0010 1001)
        // gives code 1, so a time unit of 5, and a period of 0b001010 = 10.
        switch (measurementPeriodByte & 0x03) {
            case 0x01:
                this.timeUnit = 5;
                break;
            case 0x02:
                this.timeUnit = 15;
                break;
            case 0x03:
                this.timeUnit = 30;
                break;
            default:
                this.timeUnit = 1;
        }
        this.period = (measurementPeriodByte & 0x00FC) >> 2;
    }

    // -- Readers -- //

    public byte asByte() {
        // A time unit other than 5, 15 or 30, including the default 0, encodes as code 0, which
        // decodes back as 1. The period is cut to six bits, so 64 encodes as 0.
        int timeUnitBinary = 0x00;
        switch (timeUnit) {
            case 5:
                timeUnitBinary = 0x01;
                break;
            case 15:
                timeUnitBinary = 0x02;
                break;
            case 30:
                timeUnitBinary = 0x03;
                break;
        }
        return (byte) ((timeUnitBinary) | ((period & 0x3F) << 2));
    }

    public int getPeriod() {
        return period;
    }

    public int getTimeUnit() {
        return timeUnit;
    }

    // -- Writers -- //

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setTimeUnit(int timeUnit) {
        this.timeUnit = timeUnit;
    }

    // -- Other methods -- //

    @Override
    public String toString() {
        return "MeasurementPeriod{" +
                "timeUnit=" + timeUnit +
                ", period=" + period +
                '}';
    }
}
