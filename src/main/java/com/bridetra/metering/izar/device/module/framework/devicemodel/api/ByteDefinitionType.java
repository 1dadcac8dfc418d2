package com.bridetra.metering.izar.device.module.framework.devicemodel.api;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Enumeration :
 * Get byteDefinitionType
 */
public enum ByteDefinitionType implements InternalByteDefinitionType {

    /**
     * HexBits
     * <p>This type holds the byte definition of hex bits.
     * It contains the bit offset, bit mask and the byte count.
     */
    HEX_BIT(0, "HEX_BIT", "HEX_BIT"),
    /**
     * DecBits
     * <p>This type holds the byte definition of decimal bits.
     * It contains the bit offset, bit mask, the decimal offset and the byte count.
     */
    DEC_BIT(1, "DEC_BIT", "DEC_BIT"),
    /**
     * SignedBits
     * <p>This type holds the byte definition of decimal bits.
     * Contains the bit offset, bit mask, the decimal offset and the byte count.
     */
    SIGNED_BIT(2, "SIGNED_BIT", "SIGNED_BIT"),
    /**
     * BCD
     * <p>This type holds the byte definition of one 6-digit BCD value.
     * It contains the byte offset whereat the 6-digit BCD value resides.
     */
    BCD(3, "BCD", "BCD"),
    /**
     * MBCD
     * <p>This type holds the byte definition of one 12-digit BCD value.
     * It contains the byte offset whereat the 6-digit BCD value resides and the byte count extended by the six
     * decimal places.
     */
    MBCD(4, "MBCD", "MBCD"),
    /**
     * Date
     * <p>This type holds the byte definition of a date.
     * It contains the byte offset.
     */
    DATE(5, "DATE", "DATE"),
    /**
     * DateTime
     * <p>This type holds the byte definition of a date and time.
     * It contains the byte offset.
     */
    DATE_TIME(6, "DATE_TIME", "DATE_TIME");


    /**
     * Holds all enumeration values contained in this enumeration type as a {@link List} in the order of their
     * definition. In some scenarios, it may be useful to iterate over this {@link List} instead of repeatedly calling
     * {@link #values()}.
     *
     * @see #values()
     */
    public static final List<ByteDefinitionType> VALUES;

    /**
     * The value of the '<em><b>HEX_BIT</b></em>' literal. <br>
     *
     * @see #HEX_BIT
     */
    public static final int HEX_BIT_VALUE = 0;
    /**
     * The value of the '<em><b>DEC_BIT</b></em>' literal. <br>
     *
     * @see #DEC_BIT
     */
    public static final int DEC_BIT_VALUE = 1;

    /**
     * The value of the '<em><b>SIGNED_BIT</b></em>' literal. <br>
     *
     * @see #SIGNED_BIT
     */
    public static final int SIGNED_BIT_VALUE = 2;

    /**
     * The value of the '<em><b>BCD</b></em>' literal. <br>
     *
     * @see #BCD
     */
    public static final int BCD_VALUE = 3;

    /**
     * The value of the '<em><b>MBCD</b></em>' literal. <br>
     *
     * @see #MBCD
     */
    public static final int MBCD_VALUE = 4;

    /**
     * The value of the '<em><b>DATE</b></em>' literal. <br>
     *
     * @see #DATE
     */
    public static final int DATE_VALUE = 5;

    /**
     * The value of the '<em><b>DATE_TIME</b></em>' literal. <br>
     *
     * @see #DATE_TIME
     */
    public static final int DATE_TIME_VALUE = 6;


    /**
     * Search order for get(String) and getByName, assigned once in the static block.
     */
    private static final ByteDefinitionType[] VALUES_ARRAY;
    private final int value;
    private final String name;
    private final String literal;

    /**
     * Returns the enumeration literal for <em>literal</em>.<br>
     *
     * @param literal the given literal, may be null
     * @return the matching enumeration literal,
     * null if there no such match
     */
    public static ByteDefinitionType get(final String literal) {
        // Here the name, the literal and the constant name are the same string, e.g. "DEC_BIT", so
        // get(String), getByName and valueOf accept the same input. Where valueOf would throw,
        // these return null. Matching is case-sensitive: "dec_bit" gives null.
        for (int i = 0; i < ByteDefinitionType.VALUES_ARRAY.length; ++i) {
            ByteDefinitionType result = ByteDefinitionType.VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the value for the '<em><b>value</b></em>' field. <br>
     *
     * @param value the given number, normally between 0 and VALUES.size()-1
     * @return the matching enumeration literal,
     * null if there no such match
     */
    public static ByteDefinitionType get(final int value) {
        // Values run without gaps from 0 to 6, so a value equals the position of its constant in
        // VALUES. Any other number, e.g. 7 or -1, gives null.
        switch (value) {
            case HEX_BIT_VALUE:
                return HEX_BIT;
            case DEC_BIT_VALUE:
                return DEC_BIT;
            case SIGNED_BIT_VALUE:
                return SIGNED_BIT;
            case BCD_VALUE:
                return BCD;
            case MBCD_VALUE:
                return MBCD;
            case DATE_VALUE:
                return DATE;
            case DATE_TIME_VALUE:
                return DATE_TIME;
            default:
                return null;
        }
    }

    /**
     * Returns the enumeration literal for <em>name</em>.
     *
     * @param name the given literal, may be null
     * @return the matching enumeration literal,
     * null if there no such match
     */
    public static ByteDefinitionType getByName(final String name) {
        for (int i = 0; i < ByteDefinitionType.VALUES_ARRAY.length; ++i) {
            ByteDefinitionType result = ByteDefinitionType.VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }


    /**
     * The value must equal the matching _VALUE constant so that get(c.getValue()) returns c. The
     * compiler does not check this.
     */
    ByteDefinitionType(final int value, final String name, final String literal) {
        this.value = value;
        this.name = name;
        this.literal = literal;
    }


    /**
     * {@inheritDoc}
     *
     * @return {@inheritDoc}
     */
    public final int getValue() {
        return this.value;
    }

    /**
     * {@inheritDoc}
     *
     * @return {@inheritDoc}
     */
    public final String getName() {
        return this.name;
    }

    /**
     * {@inheritDoc}
     *
     * @return {@inheritDoc}
     */
    public final String getLiteral() {
        return this.literal;
    }

    /**
     * {@inheritDoc}
     *
     * @return {@inheritDoc}
     */
    public final String toString() {
        // get(String) matches against this result, so it must stay the literal.
        return this.literal;
    }

    static {
        // Must follow declaration order so that VALUES.get(i) has value i. A new constant also
        // needs a _VALUE constant and a case in get(int).
        VALUES_ARRAY = new ByteDefinitionType[]{
                HEX_BIT,
                DEC_BIT,
                SIGNED_BIT,
                BCD,
                MBCD,
                DATE,
                DATE_TIME,
        };
        // VALUES is an unmodifiable view backed by VALUES_ARRAY. Callers cannot change it, and the
        // array is not written after this point.
        VALUES =
                Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));
    }


}
