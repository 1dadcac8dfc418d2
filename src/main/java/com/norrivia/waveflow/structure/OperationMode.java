/*
 * Describes how the device handles events: four detection flags, a datalogging mode and an input
 * count, all packed into one operation-mode byte. The byte constructor decodes that byte, setters
 * change single fields, and asByte packs the current fields back into the same layout.
 */
package com.norrivia.waveflow.structure;

/**
 * Class containing informations on the way events are treated by the device.
 */
public class OperationMode {

    // -- Constants -- //

    private static final int BURST_DETECTION_FLAG = 64;
    private static final int DATALOGGING_MASK = 12;
    private static final int INPUTS_MASK = 3;
    private static final int LEAKAGE_DETECTION_FLAG = 32;
    private static final int MAGNETIC_DETECTION_FLAG = 128;
    private static final int TAMPER_DETECTION_FLAG = 16;

    // -- Fields -- //

    private boolean burstDetection;
    private DataloggingMode dataloggingMode;
    private int inputs;
    private boolean leakageDetection;
    private boolean magneticDetection;
    private boolean tamperDetection;

    public OperationMode() {
        // Do nothing
    }

    // -- Constructors -- //

    public OperationMode(byte operationModeByte) {
        this.magneticDetection = ((operationModeByte & MAGNETIC_DETECTION_FLAG) == MAGNETIC_DETECTION_FLAG);
        this.burstDetection = ((operationModeByte & BURST_DETECTION_FLAG) == BURST_DETECTION_FLAG);
        this.leakageDetection = ((operationModeByte & LEAKAGE_DETECTION_FLAG) == LEAKAGE_DETECTION_FLAG);
        this.tamperDetection = ((operationModeByte & TAMPER_DETECTION_FLAG) == TAMPER_DETECTION_FLAG);
        // For example 0xD5 (1101 0101) sets magnetic, burst and tamper detection, passes 1 to
        // DataloggingMode.fromFlags and gives 2 inputs.
        this.dataloggingMode = DataloggingMode.fromFlags((operationModeByte & DATALOGGING_MASK) >> 2);
        // Inputs are stored as one more than the two-bit field, so the range is 1 to 4.
        this.inputs = (operationModeByte & INPUTS_MASK) + 1;
    }

    // -- Readers -- //

    public byte asByte() {
        // Calls getFlags on dataloggingMode, so a mode must be set first, because the no-argument
        // constructor leaves it null. Inputs must be 1 to 4 and the mode flags must fit in two
        // bits, or they spill into the higher flag bits.
        return (byte) ((magneticDetection ? MAGNETIC_DETECTION_FLAG : 0x00)
                | (burstDetection ? BURST_DETECTION_FLAG : 0x00)
                | (leakageDetection ? LEAKAGE_DETECTION_FLAG : 0x00)
                | (tamperDetection ? TAMPER_DETECTION_FLAG : 0x00)
                | (magneticDetection ? MAGNETIC_DETECTION_FLAG : 0x00)
                | (dataloggingMode.getFlags() << 2)
                | (inputs - 1));
    }

    public DataloggingMode getDataloggingMode() {
        return dataloggingMode;
    }

    public int getInputs() {
        return inputs;
    }

    public boolean isBurstDetection() {
        return burstDetection;
    }

    public boolean isLeakageDetection() {
        return leakageDetection;
    }

    public boolean isMagneticDetection() {
        return magneticDetection;
    }

    public boolean isTamperDetection() {
        return tamperDetection;
    }

    // -- Writers -- //

    public void setBurstDetection(boolean burstDetection) {
        this.burstDetection = burstDetection;
    }

    public void setDataloggingMode(DataloggingMode dataloggingMode) {
        this.dataloggingMode = dataloggingMode;
    }

    public void setInputs(int inputs) {
        this.inputs = inputs;
    }

    public void setLeakageDetection(boolean leakageDetection) {
        this.leakageDetection = leakageDetection;
    }

    public void setMagneticDetection(boolean magneticDetection) {
        this.magneticDetection = magneticDetection;
    }

    public void setTamperDetection(boolean tamperDetection) {
        this.tamperDetection = tamperDetection;
    }

    // -- Other methods -- //

    @Override
    public String toString() {
        return "OperationMode{" +
                "magneticDetection=" + magneticDetection +
                ", burstDetection=" + burstDetection +
                ", leakageDetection=" + leakageDetection +
                ", tamperDetection=" + tamperDetection +
                ", dataloggingMode=" + dataloggingMode +
                ", inputs=" + inputs +
                '}';
    }
}
