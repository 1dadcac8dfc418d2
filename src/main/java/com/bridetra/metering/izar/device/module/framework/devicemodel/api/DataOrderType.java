package com.bridetra.metering.izar.device.module.framework.devicemodel.api;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Enumeration :
 * Get DataOrderType
 */
public enum DataOrderType implements InternalDataOrderType {
    /**
     * The LsbFirst option in the data order represents the LsbFirst telegram data order.
     * A data key with the byte offset zero is located in the telegram header.
     */
    LSB_FIRST(0, "LSB_First", "LSB_First"),
    /**
     * The MsbFirst option in the data order represents the MsbFirst telegram data order.
     * The telegram header ends with the maximum byte offset number.
     * Be aware of any invalid length definitions which can run the byte offsets into negative numbers.
     */
    MSB_FIRST(1, "MSB_First", "MSB_First");


    /**
     * Holds all enumeration values contained in this enumeration type as a {@link List} in the order of their
     * definition. In some scenarios, it may be useful to iterate over this {@link List} instead of repeatedly calling
     * {@link #values()}.
     *
     * @see #values()
     */
    public static final List<DataOrderType> VALUES;

    /**
     * The value of the '<em><b>LSB_First</b></em>' literal. <br>
     *
     * @see #LSB_FIRST
     */
    public static final int LSB_FIRST_VALUE = 0;
    /**
     * The value of the '<em><b>MSB_First</b></em>' literal. <br>
     *
     * @see #MSB_FIRST
     */
    public static final int MSB_FIRST_VALUE = 1;

    /**
     * Search order for get(String) and getByName, assigned once in the static block.
     */
    private static final DataOrderType[] VALUES_ARRAY;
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
    public static DataOrderType get(final String literal) {
        // Literals differ from the constant names only in case. get("LSB_First") returns
        // LSB_FIRST, but get("LSB_FIRST") returns null and valueOf("LSB_First") throws.
        for (int i = 0; i < DataOrderType.VALUES_ARRAY.length; ++i) {
            DataOrderType result = DataOrderType.VALUES_ARRAY[i];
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
    public static DataOrderType get(final int value) {
        // Only 0 and 1 map to a constant, and every other number gives null.
        switch (value) {
            case LSB_FIRST_VALUE:
                return LSB_FIRST;
            case MSB_FIRST_VALUE:
                return MSB_FIRST;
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
    public static DataOrderType getByName(final String name) {
        // The name and the literal are the same strings here, so getByName accepts exactly what
        // get(String) accepts.
        for (int i = 0; i < DataOrderType.VALUES_ARRAY.length; ++i) {
            DataOrderType result = DataOrderType.VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }


    DataOrderType(final int value, final String name, final String literal) {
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
        // Order must match declaration order so that VALUES.get(i) has value i. A new constant
        // also needs a _VALUE constant and a case in get(int).
        VALUES_ARRAY = new DataOrderType[]{
                LSB_FIRST,
                MSB_FIRST,
        };
        // Read-only view backed by VALUES_ARRAY, and the array is not written after this point.
        VALUES =
                Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));
    }


}
