package com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception;

import com.bridetra.metering.izar.module.common.api.v1r0.exception.IEnumErrorCode;

/**
 * Error codes of device configuration processes.
 *
 */
public enum EnumDeviceErrorMessage implements IEnumErrorCode<EnumDeviceErrorMessage> {

    /** The communication data error. */
    COMMUNICATION_DATA_ERROR,

    /** The communication failed. */
    COMMUNICATION_FAILED,

    /** The communication layer unavailable. */
    COMMUNICATION_LAYER_UNAVAILABLE,

    /** The communication settings unavailable. */
    COMMUNICATION_SETTINGS_UNAVAILABLE,

    /** The communication timeout. */
    COMMUNICATION_TIMEOUT,

    /** The connected device changed. */
    CONNECTED_DEVICE_CHANGED,

    /** The connected device changed to other type. */
    CONNECTED_DEVICE_CHANGED_TO_OTHER_TYPE,

    /** The login failed. */
    LOGIN_FAILED,

    /** The login password invalid. */
    LOGIN_PASSWORD_INVALID,

    /** The login password missing. */
    LOGIN_PASSWORD_MISSING,

    /** The service creation failed. */
    SERVICE_CREATION_FAILED,

    /** The service creation failed because of a parameter set mismatch. */
    SERVICE_CREATION_FAILED_PARAMETER_SET_MISMATCH,

    /** The unknown operation. */
    UNKNOWN_OPERATION,

    /** The unsupported operation. */
    UNSUPPORTED_OPERATION,

    /** The operation execution failed. */
    OPERATION_EXECUTION_FAILED,

    /** The operation execution prohibited. */
    OPERATION_EXECUTION_PROHIBITED,

    /** The device handle null. */
    DEVICE_HANDLE_NULL,

    /** Internal Error, which should not occur under normal circumstances. */
    INTERNAL_ERROR,

    /** The device lifetime is too short for execution of this operation. */
    LIFETIME_TOO_SHORT,

    /**
     * ordinal() and compareTo follow declaration order. Inserting or reordering constants anywhere
     * in this enum shifts the ordinal of every later constant.
     */
    DEVICE_TEMP_TOO_HIGH, LOG_MEMORY_EMPTY, LOG_MEMORY_INTERVAL_CAUSES_OVERFLOW,
    NO_RADIO_HARDWARE, NO_RADIO_HARDWARE_LORAWAN, LORAWAN_RADIO_DISABLED,
    PARAMETERS_MODIFIED_WRITE_BEFORE,
    LBUS_ENABLED,
    NO_LOG_MEMORY_AVAILABLE, COULD_NOT_READ_COMPLETE_LOG_MEMORY, LEGAL_LOG_FULL, NO_DEFAULT_CONFIG,

    /** NACK causes. */
    METERING_PARAM, NACK_RADIO_PARAM, NACK_BAD_REQUEST, NACK_JOIN_NOT_OTAA, NACK_DATAFLASH_ERROR, NACK_METER_NOT_SEALED,
    /**
     * The NACK causes group begins with METERING_PARAM, which has no NACK_ prefix, and ends with
     * NACK_UNEXPECTED_FRAME.
     */
    NACK_COMMAND_FAILED, NACK_UNEXPECTED_FRAME,
    /**
     * The TIME_SYNC_ constants form the last group. A new constant after TIME_SYNC_CONFIRMATION
     * needs a comma added to the line above it.
     */
    TIME_SYNC_ALREADY_IN_SYNC, TIME_SYNC_NOT_DONE_GAP_TOO_SMALL, TIME_SYNC_NOT_DONE_GAP_TOO_HIGH,
    TIME_SYNC_ONLY_PARTLY_GAP_TOO_HIGH, TIME_SYNC_BLOCKED_BY_METER, TIME_SYNC_BUDGET_REACHED,
    TIME_SYNC_CONFIRMATION

}
