package com.bridetra.metering.izar.module.internal.readout.bean;

/**
 * Selects how the content of a data field is interpreted during decoding.
 */
public enum SpecDataFieldMeaning {
    /** normal data have to be used */
    USE_DATA_FIELD,

    /** D-Field is a boolean array */
    TYPE_D_BOOL_ARRAY,

    /** C-Field is decoded as unsigned integer value */
    TYPE_C_UNSIGNED_INT;
}
