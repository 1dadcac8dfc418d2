/*
 * Splits one alarm byte into eight independent flags, one per bit, fixed at construction because
 * every field is final.
 */
package com.norrivia.waveflow.structure;

/**
 * Configuration of alarms
 */
public class AlarmConfiguration {
    private final boolean backflow;
    private final boolean burst;
    private final boolean creditThreshold;
    private final boolean endOfBattery;
    private final boolean leakage;
    private final boolean tamperOrMagnet;
    private final boolean valveFault;
    private final boolean valveWireCut;

    /**
     * From the most to the least significant bit the flags are: credit threshold, valve fault,
     * valve wire cut, backflow, burst, leakage, end of battery, tamper or magnet. For example 0x84
     * sets only creditThreshold and leakage. The mask tests also work on a negative byte, because
     * sign extension only adds bits above bit 7.
     */
    public AlarmConfiguration(byte alarmByte) {
        creditThreshold = ((alarmByte & 0x80) == 0x80);
        valveFault = ((alarmByte & 0x40) == 0x40);
        valveWireCut = ((alarmByte & 0x20) == 0x20);
        backflow = ((alarmByte & 0x10) == 0x10);
        burst = ((alarmByte & 0x08) == 0x08);
        leakage = ((alarmByte & 0x04) == 0x04);
        endOfBattery = ((alarmByte & 0x02) == 0x02);
        tamperOrMagnet = ((alarmByte & 0x01) == 0x01);
    }

    // -- Readers -- //

    public boolean isBackflow() {
        return backflow;
    }

    public boolean isBurst() {
        return burst;
    }

    public boolean isCreditThreshold() {
        return creditThreshold;
    }

    public boolean isLeakage() {
        return leakage;
    }

    public boolean isTamperOrMagnet() {
        return tamperOrMagnet;
    }

    public boolean isValveFault() {
        return valveFault;
    }

    public boolean isValveWireCut() {
        return valveWireCut;
    }

    // -- Other methods -- //

    @Override
    public String toString() {
        return "AlarmConfiguration{" +
                "creditThreshold=" + creditThreshold +
                ", valveFault=" + valveFault +
                ", valveWireCut=" + valveWireCut +
                ", backflow=" + backflow +
                ", burst=" + burst +
                ", leakage=" + leakage +
                ", endOfBattery=" + endOfBattery +
                ", tamperOrMagnet=" + tamperOrMagnet +
                '}';
    }
}
