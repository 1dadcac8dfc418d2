/*
 * Four names for the formats in which an SRF address can be written.
 */
package com.norvovia.common.enums;

public enum SrfAddressFormat {

    DEFAULT,
    WITHOUT_DASHES,
    NUMBER,
    HEXADECIMAL,
    
}
