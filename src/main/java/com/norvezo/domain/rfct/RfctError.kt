package com.norvezo.domain.rfct

/**
 * Why an operation through the RFCT configuration tool failed. rfctErrorToMessage gives each its
 * message; RfctErrorCode.toRfctError maps the tool's own error codes onto these.
 */
enum class RfctError {
    // Installation/setup
    NotInstalled,
    PermissionsMissing,
    NoTransponder,
    LicenseInvalid,

    // RFCT service
    ServiceBindFailed,
    InvalidResponse,
    NoResponseFromRfct,

    // Protocol/configuration
    TransferKeysFailed,
    InitKeysParseFailed,
    LaunchBuildFailed,

    // Driver/hardware
    DriverNotFound,
    DriverNotCompatible,
    BluetoothConnectionFailed,
    MiuUnreachable,

    // Operation
    InvalidParameters,
    NoJsonRequestFound,
    LoadingTimeout,

    // MIU configuration
    MiuTypeNotAuthorized,
    InvalidIsoCyble,
    InvalidMiuDateTime,
    RadioConfigurationNotSupported,

    // Licence update
    LicenseUpdateError,

    Unknown,
}
