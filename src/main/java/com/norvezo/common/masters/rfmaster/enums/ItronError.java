/*
 * Maps integer error codes to named error constants, each paired with a string resource id for its
 * message. A lookup table is built once, at class initialization, and lets fromCode turn a code
 * back into a constant. getDescription resolves the message text through ResourceUtils each time
 * it is called. The codes fall into separate blocks: 0 to 11, 101 to 117, 201 to 228 and 1000 to
 * 1009. Because of these gaps, lookups are keyed by code and never by ordinal.
 */
package com.norvezo.common.masters.rfmaster.enums;

import com.norvezo.common.AppResources;
import com.norvezo.reader.db.utils.ResourceUtils;

import java.util.HashMap;
import java.util.Map;

public enum ItronError {
    /**
     * None carries code 0 and the resource id -1, which getDescription treats as having no message
     * text.
     */
    None(0, -1),
    NullPointerException(1, AppResources.string.itron_error_npe),
    InvalidJsonParameter(2, AppResources.string.itron_error_invalid_json_param),
    InvalidJsonSyntax(3, AppResources.string.itron_error_invalid_json_syntax),
    ErrorParsingJson(4, AppResources.string.itron_error_parsing_json),
    InvalidJsonResponseSyntax(5, AppResources.string.itron_error_invalid_json_response_syntax),
    WrongDriverName(6, AppResources.string.itron_error_wrong_driver_name),
    WrongCommandName(7, AppResources.string.itron_error_wrong_command_name),
    CommandNotAuthorized(8, AppResources.string.itron_error_command_not_authorized),
    ConnectionNotLinked(9, AppResources.string.itron_error_connection_not_linked),
    WrongUserApplicationId(10, AppResources.string.itron_error_wrong_user_application_id),
    SubcommandNotAuthorized(11, AppResources.string.itron_error_subcommand_not_authorized),
    /**
     * Codes jump from 11 to 101 here; fromCode goes through the code map, so gaps between blocks
     * need no placeholder constants.
     */
    MissingConnectionObject(101, AppResources.string.itron_error_missing_connection_object),
    UnableToCloseConnection(102, AppResources.string.itron_error_unable_close_connection),
    UnableToInstantiateConnection(103, AppResources.string.itron_error_unable_instantiate_connection),
    InvalidTypeConnection(104, AppResources.string.itron_error_invalid_type_connection),
    ErrorGettingOutputStream(105, AppResources.string.itron_error_getting_output_stream),
    ErrorGettingInputStream(106, AppResources.string.itron_error_getting_input_stream),
    ErrorWithLicenseFile(107, AppResources.string.itron_error_with_license_file),
    HTTPSInvalidNetworkConnection(108, AppResources.string.itron_error_invalid_net_connection),
    HTTPSInvalidURL(109, AppResources.string.itron_error_invalid_url),
    HTTPSInvalidUsernameOrPassword(110, AppResources.string.itron_error_invalid_username_password),
    HTTPSRequestedDriverNotFound(111, AppResources.string.itron_error_requested_driver_not_found),
    HTTPSInstalledDriverIsHigherThanRequested(112, AppResources.string.itron_error_installed_driver_higher_version),
    HTTPSErrorDeserializingRemoteJSON(113, AppResources.string.itron_error_deserializing_remote_json),
    HTTPSPackageNameNotFound(114, AppResources.string.itron_error_package_name_not_found),
    HTTPSErrorOccurredDuringDownload(115, AppResources.string.itron_error_during_download),
    HTTPSErrorOccurredComputingAvailableDrivers(116, AppResources.string.itron_error_computing_available_drivers),
    CurrentDeviceIdUnavailable(117, AppResources.string.itron_error_current_deviceid_unavailable),

    ParametersInvalid(201, AppResources.string.itron_error_parameters_invalid),
    NotImplemented(202, AppResources.string.itron_error_not_implemented),
    NoConnectionDefined(203, AppResources.string.itron_error_no_connection_defined),
    InvalidType2(204, AppResources.string.itron_error_invalid_type_2),
    ErrorGettingOutputStream2(205, AppResources.string.itron_error_outputstream_2),
    ErrorGettingInputStream2(206, AppResources.string.itron_error_inputstream_2),
    InvalidMiu(207, AppResources.string.itron_error_invalid_miu),
    InvalidFrame(208, AppResources.string.itron_error_invalid_frame),
    InvalidFrameLength(209, AppResources.string.itron_error_invalid_frame_length),
    InvalidBlock(210, AppResources.string.itron_error_invalid_block),
    SizeConflict(211, AppResources.string.itron_error_size_conflict),
    CommunicationError(212, AppResources.string.itron_error_communication),
    NoFrameReceived(213, AppResources.string.itron_error_no_frame_received),
    MbusError(214, AppResources.string.itron_error_mbus),
    ErrorParsingFrame(215, AppResources.string.itron_error_parsing_frame),
    ErrorEncodingFrame(216, AppResources.string.itron_error_encoding_frame),
    CommandCancelled(217, AppResources.string.itron_error_command_cancelled),
    GeneralError(218, AppResources.string.itron_error_general),
    CommandIncompatibleWithProduct(219, AppResources.string.itron_error_incompatible_with_product),
    EmptyResponseFrame(220, AppResources.string.itron_error_empty_response_frame),
    NoAckReceived(221, AppResources.string.itron_error_no_ack_received),
    MIUIncompatibleWithFrame(222, AppResources.string.itron_error_miu_incompatible_with_frame),
    ErrorParsingRFMasterTiming(223, AppResources.string.itron_error_parsing_timing),
    NotAuthorisedCommandCybleISO(224, AppResources.string.itron_error_not_authorized_iso),
    CybleISOShouldBeRead(225, AppResources.string.itron_error_iso_read_before_config),
    PulseValueNotValid(226,  AppResources.string.itron_error_pulse_value_invalid),
    PollingGroupInvalid(227, AppResources.string.itron_error_polling_group_invalid),
    PulseValueToBeSetNotValid(228, AppResources.string.itron_error_pulse_value_set_invalid),

    /**
     * The last block starts at 1000; any new constant needs a code not used above, because the
     * lookup map keeps only one constant per code.
     */
    WMBusUnspecifiedError(1000, AppResources.string.WMBusUnspecifiedError),
    WMBusBlueToothIsOff(1001, AppResources.string.WMBusBlueToothIsOff),
    WMBusErrorOpeningBluetooth(1002, AppResources.string.WMBusErrorOpeningBluetooth),
    WMBusConnectionDoesNotExist(1003, AppResources.string.WMBusConnectionDoesNotExist),
    WMBusSecureKeyNotInitialized(1004, AppResources.string.WMBusSecureKeyNotInitialized),
    WMBusErrorInCommunicationWithMaster(1005, AppResources.string.WMBusErrorInCommunicationWithMaster),
    WMBusInvalidParameterInCommand(1006, AppResources.string.WMBusInvalidParameterInCommand),
    WMBusErrorInResponseStatusOfReadByBlockCommand(1007, AppResources.string.wmbus_error_error_in_response_status_of_read_by_block_command),
    WMBusFatalErrorInCommunicationWithTheMaster(1008, AppResources.string.wmbus_fatal_error_in_communication_with_the_master),
    WMBusAtsErro(1009, AppResources.string.WMBusAtsError);


    /**
     * Filled by the static block below, not by the constructor: enum constants are constructed
     * before the static fields declared after them are initialized, so this map would still be
     * null inside the constructor.
     */
    private static final Map<Integer, ItronError> intToError = new HashMap<>();

    static {
        // If two constants ever shared a code, put would overwrite the earlier entry, and fromCode
        // would return the constant that comes later in values() order.
        for (ItronError error : ItronError.values()) {
            intToError.put(error.errorCode, error);
        }
    }

    /**
     * Unique per constant in the list above; it is the key that fromCode looks up.
     */
    private int errorCode;
    /**
     * Passed to ResourceUtils.getString; any negative value means there is no text.
     */
    private int descriptionStringId;

    ItronError(int errorCode, int descriptionStringId) {
        this.errorCode = errorCode;
        this.descriptionStringId = descriptionStringId;
    }

    /**
     * Returns null, not None, for a code with no constant, for example 12 or 200, so callers must
     * check for null; code 0 yields None.
     */
    public static ItronError fromCode(int errorCode) {
        return intToError.get(errorCode);
    }

    /**
     * Fetches the string on every call rather than caching it; for None, id -1 returns an empty
     * string without calling ResourceUtils.
     */
    public String getDescription() {
        if (descriptionStringId < 0) {
            return "";
        }
        return ResourceUtils.getString(descriptionStringId);
    }

    public int getErrorCode() {
        return errorCode;
    }
}
