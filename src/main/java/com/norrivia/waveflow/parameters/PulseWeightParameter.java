/*
 * Carries one pulse-weight byte as a parameter of kind InternalParameter.PulseWeightValue. It is
 * created from a PulseWeight value or from raw bytes, serialized back to one byte by getData, and
 * exposes the wrapped value through a getter.
 */
package com.norrivia.waveflow.parameters;

import com.norrivia.waveflow.structure.PulseWeight;

public class PulseWeightParameter extends Parameter {
    private PulseWeight pulseWeight;

    public PulseWeightParameter() {
        super(InternalParameter.PulseWeightValue);
    }

    /**
     * Only the first byte becomes the PulseWeight; an empty array throws
     * ArrayIndexOutOfBoundsException.
     */
    public static PulseWeightParameter fromBytes(byte[] b) {
        PulseWeightParameter param = new PulseWeightParameter();
        param.pulseWeight = new PulseWeight(b[0]);
        return param;
    }

    public static PulseWeightParameter fromPulseWeight(PulseWeight pulseWeight) {
        PulseWeightParameter param = new PulseWeightParameter();
        param.pulseWeight = pulseWeight;
        return param;
    }

    @Override
    public byte[] getData() {
        // Depends on pulseWeight being set by a factory method, because the no-argument
        // constructor leaves it null.
        return new byte[]{pulseWeight.asByte()};
    }

    public PulseWeight getPulseWeight() {
        return pulseWeight;
    }

    @Override
    public String toString() {
        return "PulseWeightParameter{" +
                "pulseWeight=" + pulseWeight + "} " +
                super.toString();
    }
}
