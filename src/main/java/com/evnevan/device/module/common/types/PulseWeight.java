/*
 * Holds a pulse weight as a long numerator and denominator and registers both, as decimal strings,
 * with the base selection key under the context "PulseWeight" and an empty name.
 */
package com.evnevan.device.module.common.types;

public class PulseWeight extends AbstractSelectionKey {
    private final long numerator;
    private final long denominator;

    /**
     * Both boxed constructors unbox their arguments, so a null numerator or denominator throws
     * NullPointerException.
     */
    public PulseWeight(Long numerator, Long denominator) {
        this(numerator.longValue(), denominator.longValue());
    }

    public PulseWeight(Integer numerator, Integer denominator) {
        this(numerator.longValue(), denominator.longValue());
    }

    public PulseWeight(long numerator, long denominator) {
        super("PulseWeight", "", Long.toString(numerator), Long.toString(denominator));
        this.numerator = numerator;
        this.denominator = denominator;
    }

    public Long getDenominator() {
        return Long.valueOf(this.denominator);
    }

    public Long getNumerator() {
        return Long.valueOf(this.numerator);
    }
}
