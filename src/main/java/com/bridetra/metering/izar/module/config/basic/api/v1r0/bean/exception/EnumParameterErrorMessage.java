package com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception;

import com.bridetra.metering.izar.module.common.api.v1r0.exception.IEnumErrorCode;

/**
 * Special error messages for user instructions of the client layer.
 *
 */
public enum EnumParameterErrorMessage implements IEnumErrorCode<EnumParameterErrorMessage> {

    /** The parameter attribute not supported. */
    PARAMETER_ATTRIBUTE_NOT_SUPPORTED,

    /** The parameter inactive. */
    PARAMETER_INACTIVE,

    /** The parameter invisible. */
    PARAMETER_INVISIBLE,

    /** The parameter multiplicity mismatch. */
    PARAMETER_MULTIPLICITY_MISMATCH,

    /** The parameter readonly (not writable). */
    PARAMETER_READONLY,

    /** The parameter type mismatch. */
    PARAMETER_TYPE_MISMATCH,

    /** The parameter type is null. */
    PARAMETER_TYPE_NULL,

    /** The parameter not listed. */
    PARAMETER_UNKNOWN,

    /** The parameter value null. */
    PARAMETER_NULL,

    /** The unknown error. */
    UNKNOWN_ERROR,

    /** The value due date before current date. */
    VALUE_DUE_DATE_BEFORE_CURRENT_DATE,

    /** The value empty. */
    VALUE_EMPTY,

    /** The value energy not on first position. */
    VALUE_ENERGY_NOT_ON_FIRST_POSITION,

    /** The value out of range. */
    VALUE_OUT_OF_RANGE,

    /** The value out of range below minimum. */
    VALUE_OUT_OF_RANGE_BELOW_MINIMUM,

    /** The value out of range exceeds maximum. */
    VALUE_OUT_OF_RANGE_EXCEEDS_MAXIMUM,

    /** The value overflow lower than underflow. */
    VALUE_OVERFLOW_LOWER_THAN_UNDERFLOW,

    /** The value SPDE number invalid. */
    VALUE_SPDE_NUMBER_INVALID,

    /** A tariff clear is necessary. */
    VALUE_TARIFF_CLEAR_NECESSARY,

    /** The value telegram empty. */
    VALUE_TELEGRAM_EMPTY,

    /** The value telegram too long. */
    VALUE_TELEGRAM_TOO_LONG,

    /** The value underflow higher than overflow. */
    VALUE_UNDERFLOW_HIGHER_THAN_OVERFLOW,

    /** The value unknown. */
    VALUE_UNKNOWN,

    /** The value volume not on first position. */
    VALUE_VOLUME_NOT_ON_FIRST_POSITION,

    /** The value volume is metrologically not selected */
    VALUE_VOLUME_METROLOGICAL_NOT_SELECTED,

    /** a compact profile needs the DATETIME parameter **/
    VALUE_COMPACT_PROFILE_REQUIRES_DATETIME,

    /** a compact profile needs the VOLUME parameter **/
    VALUE_COMPACT_PROFILE_REQUIRES_VOLUME,

    /** DISPLAYTEST parameter is mandatory */
    VALUE_DISPLAYTEST_MISSING,

    /** FIRMWARE parameter is mandatory */
    VALUE_FIRMWARE_MISSING,

    /** LIFETIME parameter is mandatory */
    VALUE_LIFETIME_MISSING,

    /** ERRORS parameter is mandatory */
    VALUE_ERRORS_MISSING,

    /** OSN too long*/
    OSN_TOO_LONG,

    /** OSN not ascii stuff*/
    OSN_NOT_ASCII,

    /** parameter with invalid length*/
    VALUE_INVALID_LENGTH,

    /** parameter not allowed*/
    VALUE_NOT_ALLOWED,

    /** parameter value does not match pulseweight*/
    VALUE_DOES_NOT_MATCH_PULSEWEIGHT
}
