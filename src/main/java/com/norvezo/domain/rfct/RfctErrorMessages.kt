package com.norvezo.domain.rfct

import resources.asStringRes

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
    RfctError.NoTransponder -> StringIds.no_bluetooth_receiver_available.asStringRes(context)
    RfctError.LicenseInvalid -> StringIds.rfct_license_invalid.asStringRes(context)
    
    // RFCT Service Issues
    RfctError.ServiceBindFailed -> StringIds.rfct_service_bind_failed.asStringRes(context)
    RfctError.InvalidResponse -> StringIds.rfct_invalid_response.asStringRes(context)
    RfctError.NoResponseFromRfct -> StringIds.rfct_no_response.asStringRes(context)
    
    // Protocol/Configuration Issues
    RfctError.TransferKeysFailed -> StringIds.rfct_transfer_keys_failed.asStringRes(context)
    RfctError.InitKeysParseFailed -> StringIds.rfct_init_keys_parse_failed.asStringRes(context)
    RfctError.LaunchBuildFailed -> StringIds.rfct_launch_build_failed.asStringRes(context)
    
    // Driver/Hardware Issues
    RfctError.DriverNotFound -> StringIds.driver_package_was_not_found.asStringRes(context)
    RfctError.DriverNotCompatible -> StringIds.rfct_driver_not_compatible.asStringRes(context)
    RfctError.BluetoothConnectionFailed -> StringIds.error_opening_bluetooth.asStringRes(context)
    // An unreachable MIU reuses the general module-did-not-respond text.
    RfctError.MiuUnreachable -> StringIds.module_did_not_respond.asStringRes(context)
    
    // Operation Issues
    RfctError.InvalidParameters -> StringIds.invalid_parameters.asStringRes(context)
    // A missing JSON request is reported as an invalid one.
    RfctError.NoJsonRequestFound -> StringIds.invalid_json_request.asStringRes(context)
    RfctError.LoadingTimeout -> StringIds.loading_timeout.asStringRes(context)
    
    // MIU Configuration Issues
    RfctError.MiuTypeNotAuthorized -> StringIds.miu_type_not_authorized.asStringRes(context)
    RfctError.InvalidIsoCyble -> StringIds.invalid_iso_cyble.asStringRes(context)
    RfctError.InvalidMiuDateTime -> StringIds.rfct_invalid_miu_date_time.asStringRes(context)
    RfctError.RadioConfigurationNotSupported -> StringIds.rfct_configuration_not_supported.asStringRes(context)
    
    // License/Update Issues
    RfctError.LicenseUpdateError -> StringIds.rfct_license_update_error.asStringRes(context)
    
    // Fallback
    RfctError.Unknown -> StringIds.error_launching_rfct_generic.asStringRes(context)
}
