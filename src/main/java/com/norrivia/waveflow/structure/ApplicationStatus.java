/*
 * Represents the meter's status byte as eight boolean flags that can be decoded from a byte,
 * changed through setters and encoded back with asByte. The byte constructor and asByte use the
 * same flag constants, and each of the eight bits has its own flag, so new
 * ApplicationStatus(b).asByte() returns b for every byte b. The no-argument constructor leaves all
 * flags false, which encodes to 0.
 */
package com.norrivia.waveflow.structure;

/**
 * This class contains info on the current state of the meter.
 */
public class ApplicationStatus {

    // -- Constants -- //

    private static final int BACKFLOW_FLAG = 128;
    private static final int END_OF_BATTERY_LIFE_FLAG = 1;
    private static final int HIGH_THRESHOLD_FLAG = 16;
    private static final int LOW_THRESHOLD_FLAG = 8;
    private static final int TAMPER_A_FLAG = 2;
    private static final int TAMPER_B_FLAG = 4;
    private static final int TAMPER_C_REED_FAULT_A_FLAG = 32;
    private static final int TAMPER_D_REED_FAULT_B_FLAG = 64;

    // -- Fields -- //

    private boolean backflow;
    private boolean endOfBatteryLife;
    private boolean highThreshold;
    private boolean lowThreshold;
    private boolean tamperA;
    private boolean tamperB;
    private boolean tamperCOrReedFaultA;
    private boolean tamperDOrReedFaultB;

    // -- Constructors -- //

    public ApplicationStatus() {
        // Do nothing
    }

    /**
     * Each flag is true when its bit is set; for example 0x91 (128 + 16 + 1) gives backflow,
     * highThreshold and endOfBatteryLife.
     */
    public ApplicationStatus(byte applicationStatusByte) {
        endOfBatteryLife = ((applicationStatusByte & END_OF_BATTERY_LIFE_FLAG) == END_OF_BATTERY_LIFE_FLAG);
        tamperA = ((applicationStatusByte & TAMPER_A_FLAG) == TAMPER_A_FLAG);
        tamperB = ((applicationStatusByte & TAMPER_B_FLAG) == TAMPER_B_FLAG);
        lowThreshold = ((applicationStatusByte & LOW_THRESHOLD_FLAG) == LOW_THRESHOLD_FLAG);
        highThreshold = ((applicationStatusByte & HIGH_THRESHOLD_FLAG) == HIGH_THRESHOLD_FLAG);
        tamperCOrReedFaultA = ((applicationStatusByte & TAMPER_C_REED_FAULT_A_FLAG) == TAMPER_C_REED_FAULT_A_FLAG);
        tamperDOrReedFaultB = ((applicationStatusByte & TAMPER_D_REED_FAULT_B_FLAG) == TAMPER_D_REED_FAULT_B_FLAG);
        backflow = ((applicationStatusByte & BACKFLOW_FLAG) == BACKFLOW_FLAG);
    }

    // -- Readers -- //

    public byte asByte() {
        // ORs together the mask of each true flag. With backflow set the result reaches 128 or
        // more, and the byte cast turns it into a negative value, which matches how that byte
        // arrived.
        return (byte) ((endOfBatteryLife ? END_OF_BATTERY_LIFE_FLAG : 0)
                | (tamperA ? TAMPER_A_FLAG : 0)
                | (tamperB ? TAMPER_B_FLAG : 0)
                | (lowThreshold ? LOW_THRESHOLD_FLAG : 0)
                | (highThreshold ? HIGH_THRESHOLD_FLAG : 0)
                | (tamperCOrReedFaultA ? TAMPER_C_REED_FAULT_A_FLAG : 0)
                | (tamperDOrReedFaultB ? TAMPER_D_REED_FAULT_B_FLAG : 0)
                | (backflow ? BACKFLOW_FLAG : 0));
    }

    public boolean isBackflow() {
        return backflow;
    }

    public boolean isEndOfBatteryLife() {
        return endOfBatteryLife;
    }

    public boolean isHighThreshold() {
        return highThreshold;
    }

    public boolean isLowThreshold() {
        return lowThreshold;
    }

    public boolean isTamperA() {
        return tamperA;
    }

    public boolean isTamperB() {
        return tamperB;
    }

    public boolean isTamperCOrReedFaultA() {
        return tamperCOrReedFaultA;
    }

    public boolean isTamperDOrReedFaultB() {
        return tamperDOrReedFaultB;
    }

    // -- Writers -- //

    public void setBackflow(boolean backflow) {
        this.backflow = backflow;
    }

    public void setEndOfBatteryLife(boolean endOfBatteryLife) {
        this.endOfBatteryLife = endOfBatteryLife;
    }

    public void setHighThreshold(boolean highThreshold) {
        this.highThreshold = highThreshold;
    }

    public void setLowThreshold(boolean lowThreshold) {
        this.lowThreshold = lowThreshold;
    }

    public void setTamperA(boolean tamperA) {
        this.tamperA = tamperA;
    }

    public void setTamperB(boolean tamperB) {
        this.tamperB = tamperB;
    }

    public void setTamperCOrReedFaultA(boolean tamperCOrReedFaultA) {
        this.tamperCOrReedFaultA = tamperCOrReedFaultA;
    }

    public void setTamperDOrReedFaultB(boolean tamperDOrReedFaultB) {
        this.tamperDOrReedFaultB = tamperDOrReedFaultB;
    }

    // -- Other methods -- //

    @Override
    public String toString() {
        return "ApplicationStatus{" +
                "backflow=" + backflow +
                ", highThreshold=" + highThreshold +
                ", lowThreshold=" + lowThreshold +
                ", tamperA=" + tamperA +
                ", tamperB=" + tamperB +
                ", tamperCOrReedFaultA=" + tamperCOrReedFaultA +
                ", tamperDOrReedFaultB=" + tamperDOrReedFaultB +
                ", endOfBatteryLife=" + endOfBatteryLife +
                '}';
    }
}
