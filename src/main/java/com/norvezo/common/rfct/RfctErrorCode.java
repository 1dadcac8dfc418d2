/*
 * Enumerates the error outcomes the RFCT flow can report, each with a numeric code, a string name
 * and a string resource for its user-facing text. getMessage resolves that resource through
 * ResourceUtils, toString returns the same text, and toRfctError translates each constant into the
 * domain RfctError value.
 */
package com.norvezo.common.rfct;

import com.norvezo.common.R;
import com.norvezo.domain.rfct.RfctError;
import com.norvezo.reader.db.utils.ResourceUtils;

import java.io.Serializable;

public enum RfctErrorCode implements Serializable
{
    /**
     * Numeric codes run from 200 to 214 in declaration order, one per constant, and codeAsString
     * matches each constant's name.
     */
    DriverNotFound(200, "DriverNotFound", R.string.driver_package_was_not_found),
    BluetoothConnectionFailed(201, "BluetoothConnectionFailed", R.string.error_opening_bluetooth),
    Unknown(202, "Unknown", R.string.unknown),
    MiuUnreachable(203, "MiuUnreachable", R.string.module_did_not_respond),
    InvalidParameters(204, "InvalidParameters", R.string.invalid_parameters),
    NoJsonRequestFound(205, "NoJsonRequestFound", R.string.invalid_json_request),
    LoadingTimeout(206, "LoadingTimeout", R.string.loading_timeout),
    NoLicenseInstalled(207, "NoLicenseInstalled", R.string.no_license_installed),
    MiuTypeNotAuthorized(208, "MiuTypeNotAuthorized", R.string.miu_type_not_authorized),
    InvalidIsoCyble(209, "InvalidIsoCyble", R.string.invalid_iso_cyble),
    InvalidMiuDateTime(210, "InvalidMiuDateTime", R.string.rfct_invalid_miu_date_time),
    DriverNotCompatible(211, "DriverNotCompatible", R.string.rfct_driver_not_compatible),
    LicenseUpdateError(212, "LicenseUpdateError", R.string.rfct_license_update_error),
    PermissionsNotGranted(213, "PermissionsNotGranted", R.string.rfct_permission_not_granted),
    RadioConfigurationNotSupported(214, "RadioConfigurationNotSupported", R.string.rfct_configuration_not_supported);

    RfctErrorCode(int code, String codeAsString, int messageId) {
        this.code = code;
        this.codeAsString = codeAsString;
        this.messageId = messageId;
    }

    private int code;
    /**
     * Because toString returns the localized message, use this field or name() when the stable
     * identifier is needed, for example for serialization or logging.
     */
    public final String codeAsString;
    private int messageId;

    public int getCode() {
        return code;
    }

    /**
     * The resource is looked up on each call, so the text follows the current locale rather than
     * the one at class load.
     */
    public String getMessage()
    {
        return ResourceUtils.getString(messageId);
    }

    /**
     * Every constant has its own case, so the default branch is reached by none of the current
     * values; a newly added constant without a case falls back to Unknown.
     */
    public RfctError toRfctError()
    {
        switch (this)
        {
            case DriverNotFound: return RfctError.DriverNotFound;
            case BluetoothConnectionFailed: return RfctError.BluetoothConnectionFailed;
            case Unknown: return RfctError.Unknown;
            case MiuUnreachable: return RfctError.MiuUnreachable;
            case InvalidParameters: return RfctError.InvalidParameters;
            case NoJsonRequestFound: return RfctError.NoJsonRequestFound;
            case LoadingTimeout: return RfctError.LoadingTimeout;
            // The names differ here: the missing-license code maps to the domain's LicenseInvalid
            // value.
            case NoLicenseInstalled: return RfctError.LicenseInvalid;
            case MiuTypeNotAuthorized: return RfctError.MiuTypeNotAuthorized;
            case InvalidIsoCyble: return RfctError.InvalidIsoCyble;
            case InvalidMiuDateTime: return RfctError.InvalidMiuDateTime;
            case DriverNotCompatible: return RfctError.DriverNotCompatible;
            case LicenseUpdateError:return RfctError.LicenseUpdateError;
            // Also renamed: PermissionsNotGranted becomes PermissionsMissing in the domain enum.
            case PermissionsNotGranted: return  RfctError.PermissionsMissing;
            case RadioConfigurationNotSupported: return RfctError.RadioConfigurationNotSupported;
            default: return RfctError.Unknown;
        }
    }

    @Override
    public String toString() {
        return getMessage();
    }
}
