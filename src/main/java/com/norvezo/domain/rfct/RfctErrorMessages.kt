package com.norvezo.domain.rfct


import android.content.Context

import app.ids.StringIds

/**
 * Converts RfctError to user-friendly string resource.
 * Maps each specific error type to an appropriate localized message.
 *
 * @param context Android Context for string resource resolution
 * @param error The specific RFCT error that occurred
 * @return User-friendly error message suitable for display in UI
 */
fun rfctErrorToMessage(context: Context, error: RfctError): String = when (error) {
    // Installation/Setup Issues
    RfctError.NotInstalled -> context.getString(StringIds.error_launching_x_ensure_installation_and_permissions, "RFCT")
    // This when is an expression with no else branch, so a new RfctError case fails to compile
    // until it is mapped here. PermissionsMissing shares NotInstalled's message, which takes
    // "RFCT" as a format argument, so users see the same text for both.
    RfctError.PermissionsMissing -> context.getString(StringIds.error_launching_x_ensure_installation_and_permissions, "RFCT")
    // A missing transponder is reported with the general no-Bluetooth-receiver text, not an
    // RFCT-specific string.
    RfctError.NoTransponder -> context.getString(StringIds.no_bluetooth_receiver_available)
    RfctError.LicenseInvalid -> context.getString(StringIds.rfct_license_invalid)
    
    // RFCT Service Issues
    RfctError.ServiceBindFailed -> context.getString(StringIds.rfct_service_bind_failed)
    RfctError.InvalidResponse -> context.getString(StringIds.rfct_invalid_response)
    RfctError.NoResponseFromRfct -> context.getString(StringIds.rfct_no_response)
    
    // Protocol/Configuration Issues
    RfctError.TransferKeysFailed -> context.getString(StringIds.rfct_transfer_keys_failed)
    RfctError.InitKeysParseFailed -> context.getString(StringIds.rfct_init_keys_parse_failed)
    RfctError.LaunchBuildFailed -> context.getString(StringIds.rfct_launch_build_failed)
    
    // Driver/Hardware Issues
    RfctError.DriverNotFound -> context.getString(StringIds.driver_package_was_not_found)
    RfctError.DriverNotCompatible -> context.getString(StringIds.rfct_driver_not_compatible)
    RfctError.BluetoothConnectionFailed -> context.getString(StringIds.error_opening_bluetooth)
    // An unreachable MIU reuses the general module-did-not-respond text.
    RfctError.MiuUnreachable -> context.getString(StringIds.module_did_not_respond)
    
    // Operation Issues
    RfctError.InvalidParameters -> context.getString(StringIds.invalid_parameters)
    // A missing JSON request is reported as an invalid one.
    RfctError.NoJsonRequestFound -> context.getString(StringIds.invalid_json_request)
    RfctError.LoadingTimeout -> context.getString(StringIds.loading_timeout)
    
    // MIU Configuration Issues
    RfctError.MiuTypeNotAuthorized -> context.getString(StringIds.miu_type_not_authorized)
    RfctError.InvalidIsoCyble -> context.getString(StringIds.invalid_iso_cyble)
    RfctError.InvalidMiuDateTime -> context.getString(StringIds.rfct_invalid_miu_date_time)
    RfctError.RadioConfigurationNotSupported -> context.getString(StringIds.rfct_configuration_not_supported)
    
    // License/Update Issues
    RfctError.LicenseUpdateError -> context.getString(StringIds.rfct_license_update_error)
    
    // Fallback
    RfctError.Unknown -> context.getString(StringIds.error_launching_rfct_generic)
}
