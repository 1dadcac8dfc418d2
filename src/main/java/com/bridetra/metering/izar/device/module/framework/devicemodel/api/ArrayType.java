package com.bridetra.metering.izar.device.module.framework.devicemodel.api;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Enumeration :
 * The ArrayType specifies which array type is used for the device definition item.
 */
public enum ArrayType implements InternalArrayType {
    /**
     * NoArray
     */
    NO_ARRAY(0, "NoArray", "NoArray"),
    /**
     * SingleSelection
     */
    SINGLE_SELECTION(1, "SingleSelection", "SingleSelection"),

    /**
     * MultipleSelection, literal MultiSelection
     */
    MULTIPLE_SELECTION(2, "MultipleSelection", "MultiSelection");


    /**
     * Holds all enumeration values contained in this enumeration type as a {@link List} in the order of their
     * definition. In some scenarios, it may be useful to iterate over this {@link List} instead of repeatedly calling
     * {@link #values()}.
     *
     * @see #values()
     */
    public static final List<ArrayType> VALUES;

    /**
     * The value of the '<em><b>NoArray</b></em>' literal. <br>
     *
     * @see #NO_ARRAY
     */
    public static final int NO_ARRAY_VALUE = 0;
    /**
     * The value of the '<em><b>SingleSelection</b></em>' literal. <br>
     *
     * @see #SINGLE_SELECTION
     */
    public static final int SINGLE_SELECTION_VALUE = 1;
    /**
     * The value of the '<em><b>MultiSelection</b></em>' literal. <br>
     *
     * @see #MULTIPLE_SELECTION
     */
    public static final int MULTIPLE_SELECTION_VALUE = 2;
    /**
     * Search order for get(String) and getByName. It is filled in the static block, which runs
     * after all constants are constructed.
     */
    private static final ArrayType[] VALUES_ARRAY;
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
    public static ArrayType get(final String literal) {
        // Matches the literal from toString, case-sensitively, and a null literal never matches.
        // For MULTIPLE_SELECTION the literal is "MultiSelection", so get("MultipleSelection")
        // returns null, while getByName("MultipleSelection") finds it.
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            ArrayType result = VALUES_ARRAY[i];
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
    public static ArrayType get(final int value) {
        // Only 0, 1 and 2 map to a constant, and any other number gives null. Each case must agree
        // with the value passed to the constructor.
        switch (value) {
            case SINGLE_SELECTION_VALUE:
                return SINGLE_SELECTION;
            case MULTIPLE_SELECTION_VALUE:
                return MULTIPLE_SELECTION;
            case NO_ARRAY_VALUE:
                return NO_ARRAY;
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
    public static ArrayType getByName(final String name) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            ArrayType result = VALUES_ARRAY[i];
            // Compares the name field, not Enum.name(). "NoArray" matches here, while valueOf
            // expects "NO_ARRAY".
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }


    ArrayType(final int value, final String name, final String literal) {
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
        // get(String) relies on this returning the literal, so changing it changes lookup.
        return this.literal;
    }

    static {
        // A new constant must be listed here and given a case in get(int), or the lookups miss it.
        VALUES_ARRAY = new ArrayType[]{
                NO_ARRAY,
                SINGLE_SELECTION,
                MULTIPLE_SELECTION,
        };
        VALUES =
                Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));
    }


}
