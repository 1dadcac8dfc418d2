package com.bridetra.metering.izar.module.internal.readout.mozart;

import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus.EnumDescription;

import javax.measure.Unit;

import tec.uom.se.unit.Units;

/**
 * List of supported description pointers with their configurations.
 */
public enum EnumMozartDescriptionPointer
{
    /**
     * All pointers share volume in cubic metres, factor 15.625, multiplier 1 and offset 0. They
     * differ only in exponent and compression algorithm.
     */
    X_01(0x01, EnumDescription.VOLUME, Units.CUBIC_METRE, -3, 15.625d, 1d, EnumMozartCompressionAlgorithm.RLBE, 0d, "Mozart v1"),
    /**
     * X_02 to X_05 step the exponent from -3 to 0 with RLBE. X_01 has the same exponent as X_02
     * and differs only in its version label.
     */
    X_02(0x02, EnumDescription.VOLUME, Units.CUBIC_METRE, -3, 15.625d, 1d, EnumMozartCompressionAlgorithm.RLBE, 0d, "Mozart v2" ),
    X_03(0x03, EnumDescription.VOLUME, Units.CUBIC_METRE, -2, 15.625d, 1d, EnumMozartCompressionAlgorithm.RLBE, 0d, "Mozart v2" ),
    X_04(0x04, EnumDescription.VOLUME, Units.CUBIC_METRE, -1, 15.625d, 1d, EnumMozartCompressionAlgorithm.RLBE, 0d, "Mozart v2" ),
    X_05(0x05, EnumDescription.VOLUME, Units.CUBIC_METRE,  0, 15.625d, 1d, EnumMozartCompressionAlgorithm.RLBE, 0d, "Mozart v2" ),
    /**
     * X_06 to X_09 repeat the exponents of X_02 to X_05 (-3 to 0) but use RL_C_BE. Selecting the
     * wrong code therefore keeps the exponent but changes the compression algorithm.
     */
    X_06(0x06, EnumDescription.VOLUME, Units.CUBIC_METRE, -3, 15.625d, 1d, EnumMozartCompressionAlgorithm.RL_C_BE, 0d, "Mozart v2 (FW 2.2.7)" ),
    X_07(0x07, EnumDescription.VOLUME, Units.CUBIC_METRE, -2, 15.625d, 1d, EnumMozartCompressionAlgorithm.RL_C_BE, 0d, "Mozart v2 (FW 2.2.7)" ),
    X_08(0x08, EnumDescription.VOLUME, Units.CUBIC_METRE, -1, 15.625d, 1d, EnumMozartCompressionAlgorithm.RL_C_BE, 0d, "Mozart v2 (FW 2.2.7)" ),
    X_09(0x09, EnumDescription.VOLUME, Units.CUBIC_METRE,  0, 15.625d, 1d, EnumMozartCompressionAlgorithm.RL_C_BE, 0d, "Mozart v2 (FW 2.2.7)" );

    private final int code;
    private final EnumDescription description;
    private final Unit<?> unit;
    private final int exponent;
    private final double factor;
    private final double multiplier;
    private final EnumMozartCompressionAlgorithm compression;
    private final double offset;
    private final String version;

    /**
     * Creates a {@link EnumMozartDescriptionPointer} instance.
     *
     * @param code the description pointer code
     * @param description the description
     * @param unit the unit
     * @param exponent the exponent
     * @param factor the factor
     * @param multiplier the multiplier
     * @param compression the compression
     * @param offset the offset
     * @param version the version
     */
    EnumMozartDescriptionPointer(final int code, final EnumDescription description, final Unit<?> unit, final int exponent, final double factor,
                                   final double multiplier, final EnumMozartCompressionAlgorithm compression, final double offset, final String version)
    {
        this.code = code;
        this.description = description;
        this.unit = unit;
        this.exponent = exponent;
        this.factor = factor;
        this.multiplier = multiplier;
        this.compression = compression;
        this.offset = offset;
        this.version = version;
    }

    /**
     * Gets the description pointer code.
     * @return the description pointer code
     */
    private int getCode()
    {
        return this.code;
    }

    /**
     * Gets the description.
     * @return the description
     */
    public final EnumDescription getDescription()
    {
        return this.description;
    }

    /**
     * Gets the unit.
     * @return the unit
     */
    public final Unit<?> getUnit()
    {
        return this.unit;
    }

    /**
     * Gets the exponent.
     * @return the exponent
     */
    public final int getExponent()
    {
        return this.exponent;
    }

    /**
     * Gets the factor.
     * @return the factor
     */
    private double getFactor()
    {
        return this.factor;
    }

    /**
     * Gets the multiplier.
     * @return the multiplier
     */
    private double getMultiplier()
    {
        return this.multiplier;
    }

    /**
     * Gets the compression.
     * @return the compression
     */
    private EnumMozartCompressionAlgorithm getCompression()
    {
        return this.compression;
    }

    /**
     * Gets the offset.
     * @return the offset
     */
    private double getOffset()
    {
        return this.offset;
    }

    /**
     * Gets the version.
     * @return the version
     */
    private String getVersion()
    {
        return this.version;
    }

    /**
     * Get an {@link EnumMozartDescriptionPointer} from code.
     * @param code the description pointer code
     * @return the {@link EnumMozartDescriptionPointer} or null if the code is unknown.
     */
    public static EnumMozartDescriptionPointer fromCode(final int code)
    {
        for (final EnumMozartDescriptionPointer type : values())
        {
            // The code is compared without masking. All codes are between 0x01 and 0x09, so a byte
            // value passed directly still matches. Unknown codes return null.
            if (type.code == code)
            {
                return type;
            }
        }
        return null;
    }


}
