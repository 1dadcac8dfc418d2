/*
 * Adds seven optional fields to SemiTelegram: a start/end pair of Long values, four Integer values
 * and a Long address value. These are exposed only through plain getters and setters. equals and
 * hashCode combine every one of them with the superclass state, so instances match only when all
 * fields agree, with null counted as its own value.
 */
package com.norvovia.sirtlib.telegrams;

import java.util.Objects;

public class SemiPulseRfTelegram extends SemiTelegram {

    /**
     * All fields are boxed, so each may be null when not set, and getters return null rather than
     * 0 in that case.
     */
    private Long cableCutStart;
    private Long cableCutEnd;
    private Integer meterId;
    private Integer numberOfDials;
    private Integer directionDetection;
    private Integer pulseWeight;
    private Long enhancedMbusAddress;


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact getClass check keeps this from equalling other SemiTelegram subclasses, even
        // those that share field names such as meterId and numberOfDials.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        SemiPulseRfTelegram that = (SemiPulseRfTelegram) o;
        // Objects.equals handles null on either side, and two nulls compare equal.
        return Objects.equals(cableCutStart, that.cableCutStart) &&
                Objects.equals(cableCutEnd, that.cableCutEnd) &&
                Objects.equals(meterId, that.meterId) &&
                Objects.equals(numberOfDials, that.numberOfDials) &&
                Objects.equals(directionDetection, that.directionDetection) &&
                Objects.equals(pulseWeight, that.pulseWeight) &&
                Objects.equals(enhancedMbusAddress, that.enhancedMbusAddress);
    }

    public Long getCableCutEnd() {
        return cableCutEnd;
    }

    public Long getCableCutStart() {
        return cableCutStart;
    }

    public Integer getDirectionDetection() {
        return directionDetection;
    }

    public Long getEnhancedMbusAddress() {
        return enhancedMbusAddress;
    }

    public Integer getMeterId() {
        return meterId;
    }

    public Integer getNumberOfDials() {
        return numberOfDials;
    }

    public Integer getPulseWeight() {
        return pulseWeight;
    }

    @Override
    public int hashCode() {
        // Objects.hash tolerates nulls. It uses the same fields as equals plus super.hashCode(),
        // so equal objects give equal hashes.
        return Objects.hash(super.hashCode(), cableCutStart, cableCutEnd, meterId, numberOfDials, directionDetection, pulseWeight, enhancedMbusAddress);
    }

    public void setCableCutEnd(Long cableCutEnd) {
        this.cableCutEnd = cableCutEnd;
    }

    public void setCableCutStart(Long cableCutStart) {
        this.cableCutStart = cableCutStart;
    }

    public void setDirectionDetection(Integer directionDetection) {
        this.directionDetection = directionDetection;
    }

    public void setEnhancedMbusAddress(Long enhancedMbusAddress) {
        this.enhancedMbusAddress = enhancedMbusAddress;
    }

    public void setMeterId(Integer meterId) {
        this.meterId = meterId;
    }

    public void setNumberOfDials(Integer numberOfDials) {
        this.numberOfDials = numberOfDials;
    }

    public void setPulseWeight(Integer pulseWeight) {
        this.pulseWeight = pulseWeight;
    }
}
