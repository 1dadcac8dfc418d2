/*
 * Declares a deprecated number abstraction with primitive conversions, a boxed Double view, a
 * BigDecimal view, digit counts, a high-precision flag, a factory for a new value and locale-aware
 * text.
 */
package com.bridetra.metering.izar.module.common.api.v1r0.bean;

import java.math.BigDecimal;
import java.util.Locale;

@Deprecated
public interface IDmNumber {
    public double doubleValue();
    public float floatValue();
    public int getMinDigits();
    public int getValidDigits();
    public Double getValue();
    public BigDecimal getValueHighprecision();
    public int intValue();
    public boolean isHighPrecision();
    @Deprecated
    public IDmNumber create(final Number newValue);
    public long longValue();
    public String toString(final Locale locale);
    public String toString();
}
