/*
 * Builds requests for the wireless M-Bus and common drivers through one mutable builder. Each
 * command method sets the command name and driver name, usually clears the shared parameter map
 * first, then puts that command's parameters and returns the builder for chaining. build() checks
 * that a command has been chosen and wraps driver, command, connection id and the parameter map
 * into a CommandRequest. The map object itself is handed to the request rather than copied, so
 * later calls on the same builder change the map that an earlier built request holds. The
 * connection id is set only through withConnectionId and stays the same across commands.
 */
package com.norvezo.common.masters.itronwmbusdriver;

import android.util.Base64;

import com.norvezo.common.masters.itronwmbusdriver.gson.ActionList;
import com.norvezo.common.masters.itronwmbusdriver.gson.CommandRequest;
import com.norvezo.common.masters.itronwmbusdriver.gson.EncryptedKey;
import com.norvezo.common.masters.itronwmbusdriver.gson.Product;
import com.norvezo.common.masters.itronwmbusdriver.gson.ProductFilter;
import com.norvezo.common.masters.itronwmbusdriver.gson.ProductKey;
import com.norvezo.common.masters.itronwmbusdriver.gson.WMBusFilter;
import com.norvezo.common.masters.master5.Master5AmrModes;
import com.norvezo.common.reading.itron.cyble5.Cyble5AmrMode;
import com.norvezo.common.reading.itron.intelisCellular.IntelisCellularAmrMode;
import com.norvezo.common.rfct.RadioMode;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;

public class WMBusRequestBuilder {

    /**
     * Defaults to 0 and is never reset by a command method, so one value set through
     * withConnectionId carries over to every later build.
     */
    protected int connectionId;
    protected Map<String, Object> parameters = new HashMap<>();
    protected String command;
    protected String driver;

    /**
     * A fresh builder has neither driver nor command, so calling this before any command method
     * throws IllegalArgumentException from validate.
     */
    public CommandRequest build() {
        validate();
        return new CommandRequest(driver, command, connectionId, parameters);
    }

    /**
     * With serializeNulls true, the request's toJsonString writes null values into the JSON
     * instead of leaving them out.
     */
    public CommandRequest build(boolean serializeNulls) {
        validate();
        return new CommandRequest(driver, command, connectionId, parameters, serializeNulls);
    }

    /**
     * Only called with a non-empty list. The list is copied into a fixed-size array, so for
     * example ["A1", "B2"] becomes a two-element array.
     */
    private WMBusFilter createWmbusFilter(List<String> identificationNumbers) {
        WMBusFilter wmBusFilter = new WMBusFilter();
        wmBusFilter.setIdentificationNumbers(identificationNumbers.toArray(new String[identificationNumbers.size()]));
        return wmBusFilter;
    }

    private void setMasterActions(Collection<ActionList> actions){
        // An empty collection leaves "ActionList" out of the map entirely, rather than sending an
        // empty array.
        if(actions.size() <= 0) return;

        ActionList[] actionsList = new ActionList[actions.size()];
        actions.toArray(actionsList);
        parameters.put("ActionList", actionsList);
    }

    /**
     * Unlike the actions, an empty product collection still puts an empty array under
     * "ProductList".
     */
    private void setMasterProductList(Collection<Product> products){
        Product[] productList = new Product[products.size()];
        products.toArray(productList);
        parameters.put("ProductList", productList);
    }

    public WMBusRequestBuilder acceptAllProducts(boolean accept){
        parameters.put("AcceptAllProducts", accept);
        return this;
    }

    /**
     * A null productKey leaves the builder as it was, including the previous command, driver and
     * parameters. A null manufacturer id or a null key is simply not added.
     */
    public WMBusRequestBuilder addManufacturerKey(ProductKey productKey) {
        if(productKey != null) {
            parameters.clear();

            command = "AddNorvezoGenericKey";
            driver = "ItronWHDriverWirelessMbus";
            Integer managerId = productKey.getManufacturerIdNumber();
            if(managerId != null)
                parameters.put("ManufacturerId", managerId);

            String key = productKey.getKey();
            if(key != null)
                parameters.put("Key", key);

        }

        return this;
    }

    /**
     * Each key is converted with the same cipher, in list order, so the array index matches the
     * list index. An empty list sends an empty array.
     */
    public WMBusRequestBuilder addProductsKeys(List<ProductKey> productKeys, Cipher cipher) {
        parameters.clear();

        command = "AddProductsKeys";
        driver = "ItronWHDriverWirelessMbus";
        int numberOfKeys = productKeys.size();
        ProductKey[] keys = new ProductKey[numberOfKeys];
        for (int iKey = 0; iKey < numberOfKeys ; iKey++){
            keys[iKey] = productKeys.get(iKey).toEncryptedProductKey(cipher);
        }
        parameters.put("ProductsKeys", keys);

        return this;
    }

    public WMBusRequestBuilder clearMasterFilters() {
        parameters.clear();

        command = "ClearMasterFilters";
        driver = "ItronWHDriverWirelessMbus";
        return this;
    }

    public WMBusRequestBuilder clearProcessedDevices() {
        command = "ClearProcessedDevices";
        driver = "ItronWHDriverWirelessMbus";
        parameters.clear();
        return this;
    }

    public WMBusRequestBuilder clearProductsKeys() {
        parameters.clear();

        command = "ClearAllProductsKeys";
        driver =  "ItronWHDriverWirelessMbus";
        return this;
    }

    public WMBusRequestBuilder closeAllConnections() {
        parameters.clear();

        command = "CloseAllConnections";
        driver =  "ItronWHDriverCommon";
        return this;
    }

    public WMBusRequestBuilder closeConnection() {
        parameters.clear();

        command = "CloseAllConnections";
        driver =  "ItronWHDriverCommon";
        return this;
    }

    public WMBusRequestBuilder connectWMbusMasterBluetooth(String bluetoothDeviceId, String masterType) {
        parameters.clear();

        command = "ConnectWMbusMasterBluetooth";
        driver = "ItronWHDriverWirelessMbus";
        parameters.put("MasterType", masterType);
        parameters.put("BluetoothDeviceId", bluetoothDeviceId);

        return this;
    }

    /**
     * Returns void and does not clear the map, so these parameters are added to whatever the map
     * already holds. "Filter" is added only for a non-empty id list. The block table and device
     * list are added only when non-null, and the device list is stored as the List itself.
     */
    public void createCommonReadRadioTelegramParams(
            String[] receptionModes,
            String[] frequencies,
            boolean automaticTimeSynchronization,
            int bidirectionalCommunicationTimeout,
            boolean enableActionRepeat,
            List<String> identificationNumbers,
            int[][] intelisReadByBlocks,
            List<Product> deviceIdList) {
        command = "ReadRadioTelegram";
        driver =  "ItronWHDriverWirelessMbus";

        parameters.put("ReceptionModes", receptionModes);
        parameters.put("Frequencies", frequencies);
        parameters.put("AutomaticTimeSynchronization", automaticTimeSynchronization);
        parameters.put("BidirectionalCommunicationTimeout", bidirectionalCommunicationTimeout);
        parameters.put("EnableActionRepeat", enableActionRepeat);

        // Add device Ids
        if (identificationNumbers != null && !identificationNumbers.isEmpty()) {
            WMBusFilter wmbusFilter = createWmbusFilter(identificationNumbers);
            parameters.put("Filter", wmbusFilter);
        }
        if (intelisReadByBlocks != null) {
            parameters.put("IntelisReadByBlocks", intelisReadByBlocks);
        }
        if (deviceIdList != null) {
            parameters.put("DeviceIdList", deviceIdList);
        }
    }

    public WMBusRequestBuilder decodeWMBusFrame(String radioFrame, String frameFormat){
        parameters.clear();

        command = "DecodeWirelessMbusFrame";
        driver = "ItronWHDriverWirelessMbus";
        parameters.put("RadioFrame", radioFrame);
        parameters.put("FrameFormat", frameFormat);
        return this;
    }

    public WMBusRequestBuilder getAllConnections() {
        command = "GetAllConnections";
        driver = "ItronWHDriverCommon";
        parameters.clear();
        return this;
    }

    public WMBusRequestBuilder getCurrentLicense() {
        parameters.clear();

        command = "GetCurrentLicense";
        driver =  "ItronWHDriverCommon";
        return this;
    }

    public WMBusRequestBuilder getLogs(String packageName) {
        parameters.clear();

        command = "GetLogs";
        driver =  "ItronWHDriverCommon";
        parameters.put("PackageName", packageName);
        return this;
    }

    @Deprecated
    public WMBusRequestBuilder getMasterActionsStatus() {
        parameters.clear();

        command = "GetMasterActionsStatus";
        driver =  "ItronWHDriverWirelessMbus";
        return this;
    }

    public WMBusRequestBuilder initSecureKeyExchange() {
        parameters.clear();

        command = "InitSecureKeyExchange";
        driver =  "ItronWHDriverWirelessMbus";
        return this;
    }

    public WMBusRequestBuilder listLicenses() {
        parameters.clear();

        command = "ListLicenses";
        driver =  "ItronWHDriverCommon";
        return this;
    }

    public WMBusRequestBuilder readMasterInfo(String bluetoothDeviceId, String masterType) {
        parameters.clear();

        command = "ReadMasterInfo";
        driver = "ItronWHDriverWirelessMbus";
        parameters.put("MasterType", masterType);
        parameters.put("BluetoothDeviceId", bluetoothDeviceId);
        return this;
    }

    public WMBusRequestBuilder replaceMasterFilters(List<ProductFilter> productFilters){
        parameters.clear();

        command = "ReplaceMasterFilters";
        driver = "ItronWHDriverWirelessMbus";
        parameters.put("ProductFilters", productFilters);
        return this;
    }

    /**
     * The encrypted key and its init vector travel together as one EncryptedKey under a single
     * parameter.
     */
    public WMBusRequestBuilder setExchangeEncryptionKey(String encryptedKey, String aesInitVector) {
        parameters.clear();

        command = "SetEncryptionSecureKeyExchange";
        driver =  "ItronWHDriverWirelessMbus";
        parameters.put("SecureExchangeDataEncryptionKey", new EncryptedKey(encryptedKey, aesInitVector));
        return this;
    }

    /**
     * amrMode is dereferenced unconditionally, so it must not be null.
     */
    public WMBusRequestBuilder setMasterActionsAndFilters(Map<FilterableModule, ActionList> actions, Collection<Product> productList, boolean shouldAllowBestEffortMode, Master5AmrModes amrMode, boolean allowConfiguration) {
        parameters.clear();

        driver =  "ItronWHDriverWirelessMbus";
        final Cyble5AmrMode cyble5AmrMode = amrMode.getCyble5AmrMode();
        final IntelisCellularAmrMode intelisCellularAmrMode = amrMode.getIntelisCellularMode();

        // Configuration commands are considered only when allowConfiguration is true. If it is
        // false, both flags are false and only shouldAllowBestEffortMode picks the command.
        boolean setOpenHourConfig = allowConfiguration && cyble5AmrMode != null && cyble5AmrMode.getOpenWindowConfig() != null;
        boolean setRadioModeConfig = allowConfiguration && intelisCellularAmrMode != null && intelisCellularAmrMode.getConfigureWSourceToCellular();

        // The open-window configuration wins when both flags are true. For example, with
        // allowConfiguration true, an open-window config present and cellular configuration
        // requested, the command becomes "SetMasterActionsAndFiltersToConfigOpenWindow" and no
        // "RadioMode" is put.
        if (setOpenHourConfig || setRadioModeConfig) {
            if (setOpenHourConfig) {
                command = "SetMasterActionsAndFiltersToConfigOpenWindow";
                setOpenHourConfig(cyble5AmrMode);
            } else {
                command = "SetMasterActionsAndFiltersForRadioModeConfiguration";
                setRadioModeConfig();
            }
        } else {
            if (shouldAllowBestEffortMode) {
                command = "SetMasterActionsAndFiltersWithShortWmbusWindow";
            } else {
                command = "SetMasterActionsAndFilters";
            }
        }

        // Put after the clear at the start, so every request built here carries
        // "AcceptAllProducts" set to false together with the actions and products.
        acceptAllProducts(false);
        setMasterActions(actions.values());
        setMasterProductList(productList);

        return this;
    }

    /**
     * The caller has already checked that getOpenWindowConfig is non-null. The open hour, close
     * hour and week days go in as three separate parameters.
     */
    private void setOpenHourConfig(Cyble5AmrMode cyble5AmrMode) {
        Cyble5AmrMode.OpenWindowConfig openWindowConfig = cyble5AmrMode.getOpenWindowConfig();

        parameters.put("OpenHour", openWindowConfig.getOpenHour());
        parameters.put("CloseHour", openWindowConfig.getCloseHour());
        parameters.put("OpenWeekDay", openWindowConfig.getOpenWeekDays());
    }

    private void setRadioModeConfig() {
        // Always the fixed MobileCellular radio mode. The mode is not taken from the AMR settings.
        parameters.put("RadioMode", RadioMode.MobileCellular);
    }

    /**
     * The map is not cleared here, so any parameters left by the previous command are sent along
     * with StopReading.
     */
    public WMBusRequestBuilder stopReading() {
        command = "StopReading";
        driver = "ItronWHDriverWirelessMbus";
        return this;
    }

    public WMBusRequestBuilder updateLicense(byte[] licenseFileContent) {
        parameters.clear();

        command = "UpdateLicense";
        driver =  "ItronWHDriverCommon";
        // NO_WRAP keeps the Base64 text on one line, with no line breaks inside the JSON string
        // value.
        String licenseFileBase64 = Base64.encodeToString(licenseFileContent, Base64.NO_WRAP);
        parameters.put("LicenseFileContent", licenseFileBase64);
        return this;
    }

    /**
     * Checks only the driver and command names. The parameters and the connection id are not
     * checked.
     */
    public void validate() {
        if (driver == null) {
            throw new IllegalArgumentException("Driver cannot be null");
        }
        if (command == null) {
            throw new IllegalArgumentException("Command cannot be null");
        }
    }

    public WMBusRequestBuilder withConnectionId(int connectionId) {
        this.connectionId = connectionId;
        return this;
    }
}
