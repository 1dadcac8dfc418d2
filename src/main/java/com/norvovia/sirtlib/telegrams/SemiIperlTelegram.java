/*
 * Adds two start/end pairs of optional Long values to SemiTelegram, with plain getters and
 * setters. equals and hashCode fold all four values into the superclass comparison, so null and a
 * set value count as different.
 */
package com.norvovia.sirtlib.telegrams;

import java.util.Objects;

public class SemiIperlTelegram extends SemiTelegram {

    /**
     * Boxed Long fields let null stand for an unset value, distinct from 0.
     */
    private Long airInServiceStart;
    private Long airInServiceEnd;
    private Long magneticTamperStart;
    private Long magneticTamperEnd;


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class check means a SemiIperlTelegram never equals another SemiTelegram
        // subclass holding the same inherited data.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        SemiIperlTelegram that = (SemiIperlTelegram) o;
        // Objects.equals matches two nulls as equal and never throws on a null field.
        return Objects.equals(airInServiceStart, that.airInServiceStart) &&
                Objects.equals(airInServiceEnd, that.airInServiceEnd) &&
                Objects.equals(magneticTamperStart, that.magneticTamperStart) &&
                Objects.equals(magneticTamperEnd, that.magneticTamperEnd);
    }

    public Long getAirInServiceEnd() {
        return airInServiceEnd;
    }

    public Long getAirInServiceStart() {
        return airInServiceStart;
    }

    public Long getMagneticTamperEnd() {
        return magneticTamperEnd;
    }

    public Long getMagneticTamperStart() {
        return magneticTamperStart;
    }

    @Override
    public int hashCode() {
        // super.hashCode() is mixed in so that hashing follows the same fields that equals
        // compares.
        return Objects.hash(super.hashCode(), airInServiceStart, airInServiceEnd, magneticTamperStart, magneticTamperEnd);
    }

    public void setAirInServiceEnd(Long airInServiceEnd) {
        this.airInServiceEnd = airInServiceEnd;
    }

    public void setAirInServiceStart(Long airInServiceStart) {
        this.airInServiceStart = airInServiceStart;
    }

    public void setMagneticTamperEnd(Long magneticTamperEnd) {
        this.magneticTamperEnd = magneticTamperEnd;
    }

    public void setMagneticTamperStart(Long magneticTamperStart) {
        this.magneticTamperStart = magneticTamperStart;
    }
}
