package com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.com;

import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus.EnumDescription;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus.EnumDescriptionExt;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus.EnumFunctionField;

/**
 * DIB/VIB combinations of the Kamstrup compact frames, coded as EN 13757-3 gives them: the DIF
 * holds data size, function field (0x10 maximum, 0x20 minimum) and storage bit 0x40 (1 = due
 * date), the VIF the quantity with its decimal exponent; 0xFD introduces the first extension table,
 * 0xFF a manufacturer-specific VIF. The semantic value is what the M-Bus parser reads from them.
 */
@SuppressWarnings("squid:S00115")
public enum DibVibCombination {

    /** Kamstrup information codes: 16 bit, manufacturer-specific VIF 0x20. */
    INFO_CODES(dib(0x02), vib(0xFF, 0x20), new SemanticValueMBus(EnumDescription.MANUFACTURER_SPECIFIC, EnumDescriptionExt.PER_TIME)),
    /** Volume V1 in litres (VIF 0x13: 10^-3 m³). */
    VOLUME(dib(0x04), vib(0x13), new SemanticValueMBus(EnumDescription.VOLUME)),
    /** Volume V1 counted backwards (VIFE 0x3C: accumulation of negative contributions only). */
    REVERSE_VOLUME(dib(0x04), vib(0x93, 0x3C), new SemanticValueMBus(EnumDescription.VOLUME, EnumDescriptionExt.ACCUMULATION_NEGATIV)),
    /** Volume V1 at the due date (storage 1). */
    DUE_DATE_VOLUME(dib(0x44), vib(0x13), new SemanticValueMBus(EnumDescription.VOLUME)),
    /** The due date (storage 1, date type G). */
    DUE_DATE_DATE(dib(0x42), vib(0x6C), new SemanticValueMBus(EnumDescription.DATE)),
    /** Maximum volume flow in l/h (VIF 0x3B: 10^-3 m³/h). */
    MAX_FLOW(dib(0x12), vib(0x3B), new SemanticValueMBus(EnumDescription.VOLUME_FLOW, EnumFunctionField.MAX)),
    /** Minimum volume flow in l/h. */
    MIN_FLOW(dib(0x22), vib(0x3B), new SemanticValueMBus(EnumDescription.VOLUME_FLOW, EnumFunctionField.MIN)),
    /** Date and time of the device (type F). */
    DATE_AND_TIME(dib(0x04), vib(0x6D), new SemanticValueMBus(EnumDescription.DATE_TIME)),
    /** Remaining battery lifetime in days (VIF 0xFD, VIFE 0x74). */
    BATTERY_DAYS_LEFT(dib(0x02), vib(0xFD, 0x74), new SemanticValueMBus(EnumDescription.REMAINING_BATTERY_LIFE_TIME)),
    /** Minimum water temperature in °C (flow temperature, VIF 0x5B). */
    MIN_TEMP_WATER(dib(0x21), vib(0x5B), new SemanticValueMBus(EnumDescription.FLOW_TEMPERATURE, EnumFunctionField.MIN)),
    /** Maximum water temperature in °C. */
    MAX_TEMP_WATER(dib(0x11), vib(0x5B), new SemanticValueMBus(EnumDescription.FLOW_TEMPERATURE, EnumFunctionField.MAX)),
    /** Minimum ambient temperature in °C (external temperature, VIF 0x67). */
    MIN_TEMP_AMBIENT(dib(0x21), vib(0x67), new SemanticValueMBus(EnumDescription.EXTERNAL_TEMPERATURE, EnumFunctionField.MIN)),
    /** Maximum ambient temperature in °C. */
    MAX_TEMP_AMBIENT(dib(0x11), vib(0x67), new SemanticValueMBus(EnumDescription.EXTERNAL_TEMPERATURE, EnumFunctionField.MAX)),
    /** Average water temperature in °C (instantaneous value of the averaging period). */
    AVERAGE_TEMP_WATER(dib(0x01), vib(0x5B), new SemanticValueMBus(EnumDescription.FLOW_TEMPERATURE)),
    /** Average ambient temperature in °C. */
    AVERAGE_TEMP_AMBIENT(dib(0x01), vib(0x67), new SemanticValueMBus(EnumDescription.EXTERNAL_TEMPERATURE)),
    /** Heat energy in kWh (VIF 0x06: 10^3 Wh). */
    ENERGY(dib(0x04), vib(0x06), new SemanticValueMBus(EnumDescription.ENERGY)),
    /** Heat energy of the MC402 in 10 kWh (VIF 0x07). */
    ENERGY_MC402(dib(0x04), vib(0x07), new SemanticValueMBus(EnumDescription.ENERGY)),
    /** Manufacturer-specific record reporting "data size not implemented" (VIFE 0x07). */
    MANUFACTURER_SPECIFIC_DER_DATA_SIZE_NOT_IMPLEMENTED(dib(0x04), vib(0xFF, 0x07),
            new SemanticValueMBus(EnumDescription.MANUFACTURER_SPECIFIC, EnumDescriptionExt.DATA_ERROR_CODE, EnumDescriptionExt.DER_DATA_SIZE_NOT_IMPLEMENTED)),
    /** Manufacturer-specific record whose error code is reserved (VIFE 0x08). */
    MANUFACTURER_SPECIFIC_DATA_ERROR_CODE_RESERVED(dib(0x04), vib(0xFF, 0x08),
            new SemanticValueMBus(EnumDescription.MANUFACTURER_SPECIFIC, EnumDescriptionExt.DATA_ERROR_CODE, EnumDescriptionExt.RESERVED)),
    /** Volume in units of 10 l (VIF 0x14: 10^-2 m³). */
    VOLUME_10L(dib(0x04), vib(0x14), new SemanticValueMBus(EnumDescription.VOLUME)),
    /** Volume flow in l/h. */
    VOLUME_FLOW(dib(0x04), vib(0x3B), new SemanticValueMBus(EnumDescription.VOLUME_FLOW)),
    /** Flow temperature in 0.01 °C (VIF 0x59). */
    FLOW_TEMPERATURE(dib(0x02), vib(0x59), new SemanticValueMBus(EnumDescription.FLOW_TEMPERATURE)),
    /** Return temperature in 0.01 °C (VIF 0x5D). */
    RETURN_TEMPERATURE(dib(0x02), vib(0x5D), new SemanticValueMBus(EnumDescription.RETURN_TEMPERATURE)),
    /** Heat meter information codes: 32 bit, manufacturer-specific VIF 0x20. */
    HEAT_INFO_CODE(dib(0x04), vib(0xFF, 0x20), new SemanticValueMBus(EnumDescription.MANUFACTURER_SPECIFIC, EnumDescriptionExt.PER_TIME)),
    /** Temperature difference in 0.01 K (VIF 0x61). */
    TEMPERATURE_DIFFERENCE(dib(0x02), vib(0x61), new SemanticValueMBus(EnumDescription.TEMPERATURE_DIFFERENCE)),
    /** Power in 100 W (VIF 0x2D: 10^2 W). */
    POWER(dib(0x04), vib(0x2D), new SemanticValueMBus(EnumDescription.POWER)),
    /** Volume of the MC602's first pulse input, sub unit 1 (DIFE 0x40). */
    VOLUME_SUBUNIT1_MC602(dib(0x84, 0x40), vib(0x13), new SemanticValueMBus(EnumDescription.VOLUME, EnumFunctionField.INSTANT, 1, 0)),
    /** Volume of the MC602's second pulse input, sub unit 2 (DIFE 0x80, 0x40). */
    VOLUME_SUBUNIT2_MC602(dib(0x84, 0x80, 0x40), vib(0x13), new SemanticValueMBus(EnumDescription.VOLUME, EnumFunctionField.INSTANT, 2, 0)),
    /** Volume of the MC402's first pulse input, sub unit 1. */
    VOLUME_SUBUNIT1_MC402(dib(0x84, 0x40), vib(0x14), new SemanticValueMBus(EnumDescription.VOLUME, EnumFunctionField.INSTANT, 1, 0)),
    /** Volume of the MC402's second pulse input, sub unit 2. */
    VOLUME_SUBUNIT2_MC402(dib(0x84, 0x80, 0x40), vib(0x14), new SemanticValueMBus(EnumDescription.VOLUME, EnumFunctionField.INSTANT, 2, 0)),
    /** Volume of the MC602 at the due date (storage 1). */
    DUE_DATE_VOLUME_MC602(dib(0x44), vib(0x14), new SemanticValueMBus(EnumDescription.VOLUME)),
    /** Due-date volume of sub unit 1. */
    DUE_DATE_VOLUME_SUBUNIT1_MC602(dib(0xC4, 0x40), vib(0x13), new SemanticValueMBus(EnumDescription.VOLUME, EnumFunctionField.INSTANT, 1, 0)),
    /** Due-date volume of sub unit 2. */
    DUE_DATE_VOLUME_SUBUNIT2_MC602(dib(0xC4, 0x80, 0x40), vib(0x13), new SemanticValueMBus(EnumDescription.VOLUME, EnumFunctionField.INSTANT, 2, 0)),
    /** Due-date volume of the MC402's sub unit 1. */
    DUE_DATE_VOLUME_SUBUNIT1_MC402(dib(0xC4, 0x40), vib(0x14), new SemanticValueMBus(EnumDescription.VOLUME, EnumFunctionField.INSTANT, 1, 0)),
    /** Due-date volume of the MC402's sub unit 2. */
    DUE_DATE_VOLUME_SUBUNIT2_MC402(dib(0xC4, 0x80, 0x40), vib(0x14), new SemanticValueMBus(EnumDescription.VOLUME, EnumFunctionField.INSTANT, 2, 0)),
    /** Heat energy at the due date, kWh. */
    DUE_DATE_ENERGY(dib(0x44), vib(0x06), new SemanticValueMBus(EnumDescription.ENERGY)),
    /** Heat energy of the MC402 at the due date, 10 kWh. */
    DUE_DATE_ENERGY_MC402(dib(0x44), vib(0x07), new SemanticValueMBus(EnumDescription.ENERGY)),
    /** Maximum power of the MC402 at the second due date (storage 2), 100 W. */
    DUE_DATE2_POWER_MAX_MC402(dib(0x94, 0x01), vib(0x2D), new SemanticValueMBus(EnumDescription.POWER, EnumFunctionField.MAX)),
    /** Heat cost allocator record reporting a data error (VIFE 0x15: data error). */
    H_C_A_DATA_ERROR_CODE(dib(0x02), vib(0xEE, 0x15), new SemanticValueMBus(EnumDescription.H_C_A, EnumDescriptionExt.DATA_ERROR_CODE)),
    /** Heat cost allocator record whose error code is reserved. */
    H_C_A_DATA_ERROR_CODE_RESERVED(dib(0x02), vib(0xEE, 0x08), new SemanticValueMBus(EnumDescription.H_C_A, EnumDescriptionExt.DATA_ERROR_CODE, EnumDescriptionExt.RESERVED)),
    /** Error flags, binary (VIF 0xFD, VIFE 0x17). */
    ERROR_FLAGS(dib(0x02), vib(0xFD, 0x17), new SemanticValueMBus(EnumDescription.ERRORFLAGS)),
    /** Date (type G). */
    DATE(dib(0x02), vib(0x6C), new SemanticValueMBus(EnumDescription.DATE)),
    /** Extended identification record reporting a data error (VIF 0x79, VIFE 0x15). */
    EXTENDED_IDENTIFICATION_DATA_ERROR_CODE(dib(0x0C), vib(0xF9, 0x15),
            new SemanticValueMBus(EnumDescription.EXTENDED_IDENTIFICATION, EnumDescriptionExt.DATA_ERROR_CODE)),
    ;

    /*
     * The heat meter plugins' names for records above (guess: no file gives their codes). The MC402 re-emits
     * H_C_A_DATA_ERROR_CODE as the inlet volume/temperature product, the outlet one is its pair; the heat meter's
     * products are its two manufacturer-specific records (KamstrupDibVibCombination's HEAT_MANUFACTURER_SPECIFIC_*).
     */
    public static final DibVibCombination VOLUME_INLET_TEMPERATURE_PRODUCT = H_C_A_DATA_ERROR_CODE;
    public static final DibVibCombination VOLUME_OUTLET_TEMPERATURE_PRODUCT = H_C_A_DATA_ERROR_CODE_RESERVED;
    public static final DibVibCombination HEAT_VOLUME_INLET_TEMPERATURE_PRODUCT = MANUFACTURER_SPECIFIC_DER_DATA_SIZE_NOT_IMPLEMENTED;
    public static final DibVibCombination HEAT_VOLUME_OUTLET_TEMPERATURE_PRODUCT = MANUFACTURER_SPECIFIC_DATA_ERROR_CODE_RESERVED;
    public static final DibVibCombination HEAT_ERROR_FLAGS = ERROR_FLAGS;

    private final byte[] dibBytes;
    private final byte[] vibBytes;
    private final SemanticValueMBus semanticValue;

    DibVibCombination(final byte[] dib, final byte[] vib, final SemanticValueMBus semanticValue) {
        this.dibBytes = dib;
        this.vibBytes = vib;
        this.semanticValue = semanticValue;
    }

    private static byte[] dib(final int... bytes) {
        return toBytes(bytes);
    }

    private static byte[] vib(final int... bytes) {
        return toBytes(bytes);
    }

    private static byte[] toBytes(final int[] values) {
        final byte[] bytes = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            bytes[i] = (byte) values[i];
        }
        return bytes;
    }

    /** @return the semantic value the record of this combination is read as */
    public final SemanticValueMBus getSemanticValue() {
        return semanticValue;
    }

    /** @return the DIB: DIF and DIFEs (callers copy it) */
    public final byte[] getDibBytes() {
        return dibBytes;
    }

    /** @return the VIB: VIF and VIFEs (callers copy it) */
    public final byte[] getVibBytes() {
        return vibBytes;
    }
}
