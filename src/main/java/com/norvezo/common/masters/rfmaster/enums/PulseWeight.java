/*
 * Pairs each pulse-weight code with a BigDecimal multiplier and maps a code back to its constant.
 * Codes are sparse and grouped: 0 to 7 for the legacy entries, then 11 to 29, 40 to 44, 50 to 54,
 * 60 to 74, 80 to 89 in steps of three, 100 to 103, 230 to 249 and 555 to 559. fromPulseValue
 * scans every constant for the code. getValue returns the exact decimal, and getValueAsDouble
 * converts it for floating-point callers.
 */
package com.norvezo.common.masters.rfmaster.enums;

import java.math.BigDecimal;

public enum PulseWeight {
    /**
     * Legacy entries build their value as 1 scaled by a power of ten: here 1 × 10^-7 = 0.0000001,
     * the same number LiterX0_0001 gets from a string. Codes 0 to 7 pair with codes 11 to 18 in
     * this way; for example, LegacyLiter and Liter both hold 0.001.
     */
    LegacyLiterX0_0001(0, new BigDecimal(1).scaleByPowerOfTen(-7)),
    LegacyLiterX0_001(1, new BigDecimal(1).scaleByPowerOfTen(-6)),
    LegacyLiterX0_01(2, new BigDecimal(1).scaleByPowerOfTen(-5)),
    LegacyLiterX0_1(3, new BigDecimal(1).scaleByPowerOfTen(-4)),
    LegacyLiter(4, new BigDecimal(1).scaleByPowerOfTen(-3)),
    LegacyLiterX10(5, new BigDecimal(1).scaleByPowerOfTen(-2)),
    LegacyLiterX100(6, new BigDecimal(1).scaleByPowerOfTen(-1)),
    LegacyLiterX1000(7, new BigDecimal(1).scaleByPowerOfTen(0)),
    /**
     * String constructors keep the decimal exact, which new BigDecimal(double) would not do for
     * values such as 0.0001.
     */
    LiterX0_0001(11, new BigDecimal("0.0000001")),
    LiterX0_001(12, new BigDecimal("0.000001")),
    LiterX0_01(13, new BigDecimal("0.00001")),
    LiterX0_1(14, new BigDecimal("0.0001")),
    Liter(15, new BigDecimal("0.001")),
    LiterX10(16, new BigDecimal("0.01")),
    LiterX100(17, new BigDecimal("0.1")),
    LiterX1000(18, new BigDecimal("1")),
    LiterX0_5(19, new BigDecimal("0.0005")),
    LiterX5(20, new BigDecimal("0.005")),
    LiterX50(21, new BigDecimal("0.05")),
    LiterX500(22, new BigDecimal("0.5")),
    LiterX5000(23, new BigDecimal("5")),
    LiterX0_25(24, new BigDecimal("0.00025")),
    LiterX2_5(25, new BigDecimal("0.0025")),
    LiterX25(26, new BigDecimal("0.025")),
    LiterX250(27, new BigDecimal("0.25")),
    LiterX2500(28, new BigDecimal("2.5")),
    LiterX1_2(29, new BigDecimal("0.0012")),
    /**
     * Distinct constants can share a value: GalGB, GalUS, LiterX1000 and KiloWattHour all hold 1.
     * The value therefore never identifies a constant; only the code does.
     */
    GalGBX0_01(40, new BigDecimal("0.01")),
    GalGBX0_1(41, new BigDecimal("0.1")),
    GalGB(42, new BigDecimal("1")),
    GalGBX10(43, new BigDecimal("10")),
    GalGBX100(44, new BigDecimal("100")),
    GalUSX0_01(50, new BigDecimal("0.01")),
    GalUSX0_1(51, new BigDecimal("0.1")),
    GalUS(52, new BigDecimal("1")),
    GalUSX10(53, new BigDecimal("10")),
    GalUSX100(54, new BigDecimal("100")),
    WattHour(60, new BigDecimal("0.001")),
    WattHourX1_15625(61, new BigDecimal("0.0015625")),
    WattHourX2(62, new BigDecimal("0.002")),
    WattHourX10(63, new BigDecimal("0.01")),
    WattHourX100(64, new BigDecimal("0.1")),
    KiloWattHour(65, new BigDecimal("1")),
    KiloWattHourX10(66, new BigDecimal("10")),
    KiloWattHourX100(67, new BigDecimal("100")),
    MegaWattHour(68, new BigDecimal("1000")),
    MegaWattHourX10(69, new BigDecimal("10000")),
    WattHourX1_25(70, new BigDecimal("0.00125")),
    WattHourX0_625(71, new BigDecimal("0.000625")),
    WattHourX0_2(72, new BigDecimal("0.0002")),
    WattHourX0_4(73, new BigDecimal("0.0004")),
    WattHourX0_3125(74, new BigDecimal("0.0003125")),
    Joule(80, new BigDecimal("0.000000277778")),
    KiloJoule(83, new BigDecimal("0.000277778")),
    MegaJoule(86, new BigDecimal("0.277777778")),
    GigaJoule(89, new BigDecimal("277.777777778")),
    CubicFeetX0_0001(100, new BigDecimal("0.0001")),
    CubicFeetX0_001(101, new BigDecimal("0.001")),
    CubicFeetX0_01(102, new BigDecimal("0.01")),
    CubicFeetX0_1(103, new BigDecimal("0.1")),
    LiterX1_142857(230, new BigDecimal("0.001142857")),
    LiterX1_147317(231, new BigDecimal("0.001147317")),
    LiterX1_152(232, new BigDecimal("0.001152000")),
    LiterX1_156923(233, new BigDecimal("0.001156923")),
    LiterX1_165714(234, new BigDecimal("0.001165714")),
    LiterX1_170732(235, new BigDecimal("0.001170732")),
    LiterX1_176(236, new BigDecimal("0.001176000")),
    LiterX1_181538(237, new BigDecimal("0.001181538")),
    LiterX1_188571(238, new BigDecimal("0.001188571")),
    LiterX1_194146(239, new BigDecimal("0.001194146")),
    LiterX1_206154(240, new BigDecimal("0.001206154")),
    LiterX1_211429(241, new BigDecimal("0.001211429")),
    LiterX1_217561(242, new BigDecimal("0.001217561")),
    LiterX1_224(243, new BigDecimal("0.001224000")),
    LiterX1_230769(244, new BigDecimal("0.001230769")),
    LiterX1_237895(245, new BigDecimal("0.001237895")),
    LiterX1_240976(246, new BigDecimal("0.001240976")),
    LiterX1_248(247, new BigDecimal("0.001248000")),
    LiterX1_255385(248, new BigDecimal("0.001255385")),
    LiterX1_263158(249, new BigDecimal("0.001263158")),
    /**
     * Undefined sits at code 555 with value 1; code 0 belongs to LegacyLiterX0_0001, so 0 is not a
     * marker for a missing weight.
     */
    Undefined(555, new BigDecimal("1")),
    GalGBX0_0001(556, new BigDecimal("0.0001")),
    GalGBX0_001(557, new BigDecimal("0.001")),
    GalUSX0_0001(558, new BigDecimal("0.0001")),
    GalUSX0_001(559, new BigDecimal("0.001"));

    /**
     * Unique across all constants above, so the scan in fromPulseValue finds at most one match.
     */
    private int pulseValue;
    private BigDecimal value;

    PulseWeight(int pulseValue, BigDecimal value) {
        this.pulseValue = pulseValue;
        this.value = value;
    }

    /**
     * Linear scan over values(), which returns a fresh array copy on each call. Returns null for a
     * code with no constant, for example 8 or 30, so callers must handle null.
     */
    public static PulseWeight fromPulseValue(int pulseValue) {
        for (PulseWeight pw : PulseWeight.values()) {
            if (pw.getPulseValue() == pulseValue) {
                return pw;
            }
        }
        return null;
    }

    public int getPulseValue() {
        return pulseValue;
    }

    public BigDecimal getValue() {
        return value;
    }

    /**
     * doubleValue can round; 0.0000001, for example, has no exact binary form, so use getValue
     * where exactness matters.
     */
    public double getValueAsDouble() {
        return value.doubleValue();
    }
}
