package com.norvezo.common.masters.itronwmbusdriver;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * This class is abstract only so that it holds constants. The strings are sent to the driver as
 * they are, so each value must keep its exact spelling and case, even where the constant name is
 * spelled differently.
 */
public abstract class WMBusConstants {

    //region Commands
    @StringDef({
            // StringDef with SOURCE retention is checked by lint only, and nothing validates these
            // strings at runtime. A new command constant must also be added to this list, or lint
            // flags it where Commands is expected. The deprecated command below is not listed.
            COMMAND_CONNECT_WMBUS_RFMASTER,
            COMMAND_GET_BLUETOOTH_DEVICES,
            COMMAND_SET_ENCRYPTION_SECURE_KEY_EXCHANGE,
            COMMAND_INIT_SECURE_KEY_EXCHANGE,
            COMMAND_CLOSE_CONNECTION,
            COMMAND_CLOSE_ALL_CONNECTIONS,
            COMMAND_GET_ALL_CONNECTIONS,
            COMMAND_LIST_LICENSES,
            COMMAND_GET_CURRENT_LICENSE,
            COMMAND_UPDATE_LICENSE,
            COMMAND_GET_LOGS,
            COMMAND_READ_MASTER_INFO,
            COMMAND_SET_MASTER_ACTIONS_AND_FILTERS,
            COMMAND_SET_MASTER_ACTIONS_AND_FILTERS_WITH_SHORT_WINDOW,
            COMMAND_SET_MASTER_ACTIONS_AND_FILTERS_FOR_RADIOMODECONFIGURATION,
            COMMAND_SET_MASTER_ACTIONS_AND_FILTERS_TO_CONFIGURE_OPEN_WINDOW,
            COMMAND_STOP_READING,
            COMMAND_READ_RADIO_TELEGRAM,
            COMMAND_ADD_PRODUCT_KEYS,
            COMMAND_DECODE_WIRELESS_MBUS_FRAME,
            COMMAND_REPLACE_MASTER_FILTERS,
            COMMAND_CLEAR_MASTER_FILTERS,
            COMMAND_CLEAR_PRODUCT_KEYS,
            COMMAND_ADD_NORVEZO_GENERIC_KEY,
            COMMAND_CLEAR_PROCESSED_DEVICES
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Commands {
    }

    /**
     * Establishes a Bluetooth connection to Wireless M-Bus RF Master
     * @param masterBluetoothMacAddress (string, mandatory): the bluetooth Master5 address with the following format xx:xx:xx:xx:xx:xx
     * @param masterPassKey (string, optional): the WMBus PIN code for Master5 connection
     */
    public static final String COMMAND_CONNECT_WMBUS_RFMASTER = "ConnectWMbusMasterBluetooth";

    /**
     * This command returns the list of paired bluetooth devices (not available yet)
     */
    public static final String COMMAND_GET_BLUETOOTH_DEVICES = "GetBluetoothDevices";

    /**
     * This command allows the configuration of the encryption type to use during secure key exchange.
     * @param securityMode (enum: {LinkLayerSecurity, NfcCustomerKeyProtected}, mandatory): the defined security management for key exchange.
     */
    public static final String COMMAND_SET_ENCRYPTION_SECURE_KEY_EXCHANGE = "SetEncryptionSecureKeyExchange";

    /**
     * This command is used to initialize a key exchange against a RF Master 5 with secured bluetooth connection.
     */
    public static final String COMMAND_INIT_SECURE_KEY_EXCHANGE = "InitSecureKeyExchange";

    /**
     * This command closes an already opened connection to M-Bus RF Master.
     * @param connectionId (guid (string), mandatory): the ID of the connection
     */
    public static final String COMMAND_CLOSE_CONNECTION = "CloseConnection";

    /**
     * This command closes all opened connections to M-Bus RF Master.
     */
    public static final String COMMAND_CLOSE_ALL_CONNECTIONS = "CloseAllConnections";

    /**
     * This command returns information about all opened connections.
     */
    public static final String COMMAND_GET_ALL_CONNECTIONS = "GetAllConnections";

    /**
     * This command retrieves the list of uploaded licenses to M-Bus RF Master
     * @param connectionId (guid (string), mandatory): ID of the connection
     */
    public static final String COMMAND_LIST_LICENSES = "ListLicenses";

    /**
     * This command retrieves the current license on M-Bus RF Master
     * @param connectionId (guid (string), mandatory): ID of the connection
     */
    public static final String COMMAND_GET_CURRENT_LICENSE = "GetCurrentLicense";

    /**
     * This command updates the current license on M-Bus RF Master
     * @param connectionId (guid (string), mandatory): ID of the connection
     */
    public static final String COMMAND_UPDATE_LICENSE = "UpdateLicense";

    /**
     * This command starts logs extraction
     * @param destinationPath (string, mandatory) : the path to folder where logs will be stored
     */
    public static final String COMMAND_GET_LOGS = "GetLogs";

    /**
     * This command is used to retrieve several information about the M-Bus RF master (model, version, product, etc.).
     * @param connectionId (guid (string), mandatory): the ID of the connection
     */
    public static final String COMMAND_READ_MASTER_INFO = "ReadMasterInfo";

    /**
     * This command is used to get a SetMasterActions commad with additionnal parameters.
     * The commad SetMasterFilters (InternalRadioMbusReception = T2) command will be sent to the connected M-Bus RF Master.
     * @param connectionId (guid (string), mandatory): the ID of the connection
     * @param vifs (List<string>, mandatory): VIF filters of the task.
     * @param periodInSecond (int, optional): duration of the reading task.
     * @param receptionMode (enum, optional): the expected mode
     * @param frequency (enum, optional): the expected radiofrequency
     */
    public static final String COMMAND_SET_MASTER_ACTIONS_AND_FILTERS = "SetMasterActionsAndFilters";

    /**
     * This command is used to get a SetMasterActions commad with additionnal parameters.
     * The commad SetMasterFilters (InternalRadioMbusReception = T2) command will be sent to the connected M-Bus RF Master.
     * @param connectionId (guid (string), mandatory): the ID of the connection
     * @param vifs (List<string>, mandatory): VIF filters of the task.
     * @param periodInSecond (int, optional): duration of the reading task.
     * @param receptionMode (enum, optional): the expected mode
     * @param frequency (enum, optional): the expected radiofrequency
     */
    public static final String COMMAND_SET_MASTER_ACTIONS_AND_FILTERS_WITH_SHORT_WINDOW = "SetMasterActionsAndFiltersWithShortWmbusWindow";

    /**
     * This command is used to get a SetMasterActions commad with additionnal parameters.
     * The commad SetMasterFilters (InternalRadioMbusReception = T2) command will be sent to the connected M-Bus RF Master.
     * @param connectionId (guid (string), mandatory): the ID of the connection
     * @param vifs (List<string>, mandatory): VIF filters of the task.
     * @param periodInSecond (int, optional): duration of the reading task.
     * @param receptionMode (enum, optional): the expected mode
     * @param frequency (enum, optional): the expected radiofrequency
     */
    public static final String COMMAND_SET_MASTER_ACTIONS_AND_FILTERS_FOR_RADIOMODECONFIGURATION = "SetMasterActionsAndFiltersForRadioModeConfiguration";

    /**
     * This command is used to get a SetMasterActions commad with additionnal parameters.
     * The commad SetMasterFilters (InternalRadioMbusReception = T2) command will be sent to the connected M-Bus RF Master.
     * @param connectionId (guid (string), mandatory): the ID of the connection
     * @param macAddresses (List<string>, mandatory): Mac Addresses filters of the task.
     */
    public static final String COMMAND_SET_MASTER_ACTIONS_AND_FILTERS_TO_CONFIGURE_OPEN_WINDOW = "SetMasterActionsAndFiltersToConfigOpenWindow";

    /**
     * This command stops ongoing reading.
     * @param connectionId (guid (string), mandatory): the ID of the connection
     */
    public static final String COMMAND_STOP_READING = "StopReading";

    /**
     * This async command is used to read a radio telegram. It will raise an event once a radio telegram is read.
     * This command wil lnot work if processed devices are cleared (COMMAND_CLEAR_PROCESSED_DEVICES command).
     * @param connectionId (guid (string), mandatory): the ID of the connection
     * @param startRadioReception (bool, mandatory): to start or stop the radio reception
     */
    public static final String COMMAND_READ_RADIO_TELEGRAM = "ReadRadioTelegram";

    /**
     * This command adds keys (corresponding to a particular product and manufacturer ID code) in the master.
     * @param connectionId (guid (string), mandatory): the ID of the connection
     * @param productKeys (List<ProductKey>, mandatory): List of product keys to add in the master.
     */
    public static final String COMMAND_ADD_PRODUCT_KEYS = "AddProductsKeys";

    /**
     * This command decodes the input frame and give the corresponding KnownDevice json. This KnownDevice contains the master's serial number at each reading data.
     * @param frame (string, mandatory): to be decoded frame
     * @param manufacturerId (int, mandatory): Manufacturer ID of the device
     * @param productCode (int, mandatory): the product code of the device
     * @param connectionId (guid (string), mandatory): the ID of the connection
     * @param version (int, optional): the version of the device (to identify coder using handled device's versions)
     * @throws ErrorResponseException if error occurs
     */
    public static final String COMMAND_DECODE_WIRELESS_MBUS_FRAME = "DecodeWirelessMbusFrame";

    /**
     * This command set the powerful filters for M-Bus master to filter a particular wireless device on its ID
     * @param connectionId (guid (string), mandatory): the ID of the connection
     * @param deviceIds (List<DeviceId>, mandatory): the list of wireless MBus devices.
     * @param concatenateID (Bool?, optional): specify whether the filter must be put on Id or Id + productCode + ManufacturerID
     */
    public static final String COMMAND_REPLACE_MASTER_FILTERS = "ReplaceMasterFilters";

    /**
     * This command clears master's filters setting
     * @param connectionId (guid (string), mandatory): the ID of the connection
     */
    public static final String COMMAND_CLEAR_MASTER_FILTERS = "ClearMasterFilters";

    /**
     * This command clears keys setting
     * @param connectionId (guid (string), mandatory): the ID of the connection
     */
    public static final String COMMAND_CLEAR_PRODUCT_KEYS = "ClearAllProductsKeys";

    /**
     * This command adds the generic key in the API level.
     * It can be used to handle correctly the DEVICE_STATE byte.
     */
    public static final String COMMAND_ADD_NORVEZO_GENERIC_KEY = "AddNorvezoGenericKey";


    /**
     * This command clears list of processed devices on master with given connection ID
     * @param connectionId (guid (string), mandatory): the ID of the connection
     */
    public static final String COMMAND_CLEAR_PROCESSED_DEVICES = "ClearProcessedDevices";
    //endregion

    //region ALL DEPRECATED
    /**
     * This command get master's actions status
     *  @param connectionId id of the connection
     *  @deprecated - Use a SendCommand from AddProductKeys with a known deviceID instead
     */
    public static final String DEPRECATED_GET_MASTER_ACTIONS_STATUS = "GetMasterActionsStatus";
    //ENDREGION

    //region Connection Types
    @StringDef({
            // This is the only connection type. Adding another means listing it here too, or lint
            // flags its uses.
            CONNECTIONTYPE_WIRELESS_M_BUS
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ConnectionTypes {
    }
    public static final String CONNECTIONTYPE_WIRELESS_M_BUS = "WirelessMbus";
    //endregion

    //region Drivers
    @StringDef({
            DRIVER_COMMON,
            DRIVER_WIRELESS_M_BUS
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Drivers {
    }
    /**
     * These are the only two values Drivers accepts, and they are sent as plain strings.
     */
    public static final String DRIVER_COMMON = "ItronWHDriverCommon";
    public static final String DRIVER_WIRELESS_M_BUS = "ItronWHDriverWirelessMbus";
    //endregion

    //region Reception Modes
    @StringDef({
            RECEPTIONMODE_C1,
            RECEPTIONMODE_S1,
            RECEPTIONMODE_T1,
            RECEPTIONMODE_S1M,
            RECEPTIONMODE_C2,
            RECEPTIONMODE_F2,
            RECEPTIONMODE_F2M,
            RECEPTIONMODE_N2G,
            RECEPTIONMODE_R2,
            RECEPTIONMODE_S2,
            RECEPTIONMODE_T2
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ReceptionModes {
    }

    //Must be in T2 to have downlink
    public static final String RECEPTIONMODE_T2 = "T2";

    //For Wireless M-bus driver usage
    public static final String RECEPTIONMODE_C1 = "C1";
    /**
     * S1, T1 and S1m belong with C1 in the driver-usage group, while T2 is declared on its own
     * above.
     */
    public static final String RECEPTIONMODE_S1 = "S1";
    public static final String RECEPTIONMODE_T1 = "T1";
    /**
     * Case is mixed within this set: S1m, F2m and N2g end in a lower-case letter and must be sent
     * that way.
     */
    public static final String RECEPTIONMODE_S1M = "S1m";
    public static final String RECEPTIONMODE_C2 = "C2";
    public static final String RECEPTIONMODE_F2 = "F2";
    public static final String RECEPTIONMODE_F2M = "F2m";
    public static final String RECEPTIONMODE_N2G = "N2g";
    public static final String RECEPTIONMODE_R2 = "R2";
    public static final String RECEPTIONMODE_S2 = "S2";
    //endregion

    //region Emission Modes
    @StringDef({
            EMISSIONMODE_C2,
            EMISSIONMODE_F2,
            EMISSIONMODE_F2M,
            EMISSIONMODE_N2G,
            EMISSIONMODE_R2,
            EMISSIONMODE_S2,
            EMISSIONMODE_T2
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface EmissionModes {
    }
    /**
     * These share their strings with the matching reception modes, so a value alone does not tell
     * an emission mode from a reception mode. Only the annotation on a parameter keeps them apart.
     */
    public static final String EMISSIONMODE_C2 = "C2";
    public static final String EMISSIONMODE_F2 = "F2";
    public static final String EMISSIONMODE_F2M = "F2m";
    public static final String EMISSIONMODE_N2G = "N2g";
    public static final String EMISSIONMODE_R2 = "R2";
    public static final String EMISSIONMODE_S2 = "S2";
    public static final String EMISSIONMODE_T2 = "T2";
    //endregion

    //region Radio Frequencies
    @StringDef({
            RADIO_FREQUENCY_434,
            RADIO_FREQUENCY_868,
            RADIO_FREQUENCY_920,
            RADIO_FREQUENCY_169
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface RadioFrequencies {
    }
    /**
     * These are the values for the frequency parameter of the SetMasterActionsAndFilters commands.
     * Their order here differs from the StringDef list, which does not matter for a StringDef.
     */
    public static final String RADIO_FREQUENCY_868 = "F868MHz";
    public static final String RADIO_FREQUENCY_434 = "F434MHz";
    public static final String RADIO_FREQUENCY_169 = "F169MHz";
    public static final String RADIO_FREQUENCY_920 = "F920MHz";
    //endregion

    //region Wireless M-Bus Master Types
    @StringDef({
            WIRELESS_MBUS_MASTER_5
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WirelessMBusMasterType {
    }
    /**
     * This is the only value listed in WirelessMBusMasterType.
     */
    public static final String WIRELESS_MBUS_MASTER_5 = "ItronWirelessMbusMaster";
    @WirelessMBusMasterType
    public static final String WIRELESS_MBUS_MASTER_TYPE_MRAC = "MichaelRacMbwblue";
    //endregion

    //Open Window
    public static final int DEFAULT_MASTER_BIDIRECTIONAL_TIMEOUT = 60;

    //radio mode configuration
    public static final int DEFAULT_T2_READING_TIMEOUT = 90;

    //region Frame Formats
    @StringDef({
            FRAME_FORMAT_A,
            FRAME_FORMAT_B,
            FRAME_FORMAT_WITHOUT_CRC
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface FrameFormat {
    }
    /**
     * These are the exact driver spellings for the three values listed in FrameFormat.
     */
    public static final String FRAME_FORMAT_A = "FormatA";
    public static final String FRAME_FORMAT_B = "FormatB";
    public static final String FRAME_FORMAT_WITHOUT_CRC = "WithoutCrc";
    //endregion

    public static final String LINKLAYERSECURITY = "LinkLayerSecurity";
    /**
     * This and LINKLAYERSECURITY are the two securityMode values listed for
     * SetEncryptionSecureKeyExchange.
     */
    public static final String NFC_CUSTOMER_KEY = "NfcCustomerKeyProtected";

    /**
     * These security mode names have no StringDef, so lint does not check where they are used.
     */
    public static final String MODE_5 = "MbusSecurityMode5";
    public static final String MODE_7 = "MbusSecurityMode7";

    //region Timeout Durations
    public static final int DEFAULT_WMBUS_T2_READING_TIMEOUT = 60;
    //endregion
}
