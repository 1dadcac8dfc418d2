/*
 * Packs a volume unit code and a pulse weight into one byte as two four-bit halves; the byte
 * constructor decodes them and asByte encodes them.
 */
package com.norrivia.waveflow.structure;

/**
 * Unit of the volume values (upper four bits) and weight of the pulses (lower four bits)
 * transmitted by the radio module.
 */
public class PulseWeight {
    /**
     * Volume unit codes run from 0 for millilitre up to 6 for kilolitre, and each step is a factor
     * of ten.
     */
    public static final int VOLUME_UNIT_CENTILITRE = 1;
    public static final int VOLUME_UNIT_DECALITRE = 4;
    public static final int VOLUME_UNIT_DECILITRE = 2;
    public static final int VOLUME_UNIT_HECTOLITRE = 5;
    public static final int VOLUME_UNIT_KILOLITRE = 6;
    public static final int VOLUME_UNIT_LITRE = 3;
    public static final int VOLUME_UNIT_MILLILITRE = 0;
    private int pulseWeight;
    private int volumeUnit;

    // -- Constructors -- //

    public PulseWeight() {
        // Do nothing
    }

    public PulseWeight(byte pulseWeightByte) {
        // Masking with 0x00FF before the shift drops the sign extension, so 0x32 gives volume unit
        // 3 (litre) and pulse weight 2.
        this.volumeUnit = (pulseWeightByte & 0x00FF) >> 4;
        this.pulseWeight = (pulseWeightByte & 0x000F);
    }

    // -- Readers -- //

    public byte asByte() {
        // Nothing is masked here, so both values must stay within 0 to 15, or pulseWeight
        // overwrites the unit bits.
        return (byte) ((volumeUnit << 4) | pulseWeight);
    }

    public int getPulseWeight() {
        return pulseWeight;
    }

    public int getVolumeUnit() {
        return volumeUnit;
    }

    // -- Writers -- //

    public void setPulseWeight(int pulseWeight) {
        this.pulseWeight = pulseWeight;
    }

    public void setVolumeUnit(int volumeUnit) {
        this.volumeUnit = volumeUnit;
    }

    // -- Other methods -- //

    @Override
    public String toString() {
        return "PulseWeight{" +
                "volumeUnit=" + volumeUnit +
                ", pulseWeight=" + pulseWeight +
                '}';
    }
}
