/*
 * Adds seven optional fields to SemiTelegram: two start/end pairs of Long values and three Integer
 * values. The fields are only stored and read through plain getters and setters. equals and
 * hashCode cover all seven fields plus the superclass state, so two instances match only when
 * every field, including nulls, agrees.
 */
package com.norvovia.sirtlib.telegrams;

import java.util.Objects;

public class SemiEregisterTelegram extends SemiTelegram {

    /**
     * The fields are boxed, so null means not set. A telegram that never had a field assigned
     * differs from one holding 0.
     */
    private Long moduleRemovedStart;
    private Long moduleRemovedEnd;
    private Long magneticTamperStart;
    private Long magneticTamperEnd;
    private Integer meterSizeId;
    private Integer meterId;
    private Integer numberOfDials;


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Superclass fields are checked before the local ones, and a failed superclass match ends
        // the comparison early.
        if (!super.equals(o)) return false;
        SemiEregisterTelegram that = (SemiEregisterTelegram) o;
        // Objects.equals treats two nulls as equal and avoids a NullPointerException when either
        // side is null.
        return Objects.equals(moduleRemovedStart, that.moduleRemovedStart) &&
                Objects.equals(moduleRemovedEnd, that.moduleRemovedEnd) &&
                Objects.equals(magneticTamperStart, that.magneticTamperStart) &&
                Objects.equals(magneticTamperEnd, that.magneticTamperEnd) &&
                Objects.equals(meterSizeId, that.meterSizeId) &&
                Objects.equals(meterId, that.meterId) &&
                Objects.equals(numberOfDials, that.numberOfDials);
    }

    public Long getMagneticTamperEnd() {
        return magneticTamperEnd;
    }

    public Long getMagneticTamperStart() {
        return magneticTamperStart;
    }

    public Integer getMeterId() {
        return meterId;
    }

    public Integer getMeterSizeId() {
        return meterSizeId;
    }

    public Long getModuleRemovedEnd() {
        return moduleRemovedEnd;
    }

    public Long getModuleRemovedStart() {
        return moduleRemovedStart;
    }

    public Integer getNumberOfDials() {
        return numberOfDials;
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts null fields. Including super.hashCode() keeps instances that are
        // equal under equals, which also checks the superclass, hashing alike.
        return Objects.hash(super.hashCode(), moduleRemovedStart, moduleRemovedEnd, magneticTamperStart, magneticTamperEnd, meterSizeId, meterId, numberOfDials);
    }

    public void setMagneticTamperEnd(Long magneticTamperEnd) {
        this.magneticTamperEnd = magneticTamperEnd;
    }

    public void setMagneticTamperStart(Long magneticTamperStart) {
        this.magneticTamperStart = magneticTamperStart;
    }

    public void setMeterId(Integer meterId) {
        this.meterId = meterId;
    }

    public void setMeterSizeId(Integer meterSizeId) {
        this.meterSizeId = meterSizeId;
    }

    public void setModuleRemovedEnd(Long moduleRemovedEnd) {
        this.moduleRemovedEnd = moduleRemovedEnd;
    }

    public void setModuleRemovedStart(Long moduleRemovedStart) {
        this.moduleRemovedStart = moduleRemovedStart;
    }

    public void setNumberOfDials(Integer numberOfDials) {
        this.numberOfDials = numberOfDials;
    }
}
