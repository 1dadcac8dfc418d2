/*
 * Implements the basic device-configuration service on top of the advanced IZAR configuration
 * services. searchAndConnect turns the caller's ConfigurationSettings into communication settings,
 * scans each preferred protocol layer until a configurable device answers, creates a device
 * handle, stores the settings on it and runs INITIALIZE. readConfiguration, setConfiguration,
 * writeConfiguration, getStatus, getConfigurationSnapshot and disconnect then work on that stored
 * handle, so searchAndConnect must succeed first. readMeasurement uses its own IrDA scan and a raw
 * telegram exchange, and never sets the handle. The auto-release flag in the stored settings
 * decides whether each read or write opens and closes its own connection.
 */
package com.bridetra.metering.izar.module.config.basic.impl.service;

import com.bridetra.metering.izar.device.module.framework.devicemodel.api.EnumUserRole;
import com.bridetra.metering.izar.license.api.Feature;
import com.bridetra.metering.izar.license.api.LicenseService;
import com.bridetra.metering.izar.mobile.core.services.impl.device.interpreter.DeviceIdentificationFactory;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.DeviceServiceUtilImpl;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.Pair;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.ConfigurationCommunicationSettings;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumCommunicationLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumPhysicalLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumProtocolLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumScanTimingSelection;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IApplicationLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IScanResult;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.LoginFailedException;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.ReceiveData;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.mbus.EnumDTR;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.mbus.EnumParity;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.mbus.EnumRTS;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.mbus.EnumStopBit;
import com.bridetra.metering.izar.module.common.api.v1r0.exception.GeneralException;
import com.bridetra.metering.izar.module.common.api.v1r0.exception.GeneralRuntimeException;
import com.bridetra.metering.izar.module.common.api.v1r0.exception.IEnumErrorCode;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.IzarDeviceConfigService;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.common.ConfigurationSettingsAdv;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.device.IDeviceHandle;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.device.operation.EnumDeviceOperation;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.device.parameter.AttributeListValue;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.device.parameter.AttributeValue;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.device.parameter.IParameterListener;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.device.parameter.ParameterAttribute;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.exception.IncompatibleTypeException;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.exception.ScanException;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.exception.ScanFatalException;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.service.IDeviceFactorySPI;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.service.IDeviceScanSPI;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.service.IDeviceUtilSPI;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.service.IParameterUtilSPI;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.ConfigurationSettings;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.EnumCfgTimings;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.devicedata.IDeviceIdentification;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.DeviceException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.DeviceRuntimeException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumDeviceErrorMessage;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumParameterErrorMessage;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.ParameterException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.ParameterRuntimeException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.ConfigParamIn;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.ConfigParamOut;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.EnumParameterMultiplicity;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.EnumParameterType;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.IParameter;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.IParameterList;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.service.IDeviceConfigSPI;
import com.bridetra.metering.izar.module.config.basic.impl.access.ParameterMapper;
import com.bridetra.metering.izar.module.config.basic.impl.access.TaskControllerImpl;
import com.bridetra.metering.izar.module.config.basic.impl.ConfigBasicActivator;
import com.bridetra.metering.izar.module.config.basic.impl.bean.model.DeviceHandleImpl;
import com.bridetra.metering.izar.module.config.basic.impl.bean.model.ConfigParamListImpl;
import com.bridetra.metering.izar.module.config.dminternal.api.v1r0.DeviceProfileAccess;
import com.bridetra.metering.izar.module.config.dminternal.api.v1r0.bean.profile.IDeviceProfileHandle;
import com.bridetra.metering.izar.module.config.dminternal.api.v1r0.service.IDeviceProfileSPI;
import com.bridetra.metering.izar.module.config.dminternal.api.v1r0.service.IDeviceProfileStorageSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.IzarInterpretationService;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.DeviceErrorDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBusRadio;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.measure.Unit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.StringUtils;

/**
 * Basic config implementation
 */
public class DeviceConfigImplV1R0 implements IDeviceConfigSPI {
    private static final Logger LOG = LoggerFactory.getLogger(DeviceConfigImplV1R0.class);
    /**
     * Shared entry point for the scan, factory, device-util and parameter services; some methods
     * reach the same singleton through IzarDeviceConfigService.INSTANCE instead.
     */
    private static final IzarDeviceConfigService ADV_CONFIG_SERVICE = IzarDeviceConfigService.INSTANCE;
    /**
     * Scan attempts per protocol layer in scanAndCheck and per sweep in readMeasurement, so
     * readMeasurement makes at most four scans.
     */
    private static final int SCAN_TRIES = 2;
    /**
     * Applied only when the optical head address selects the serial physical layer.
     */
    private static final int SERIAL_BAUDRATE = 9600;

    /**
     * Replaced on every searchAndConnect, before scanning, even if no device is found;
     * readConfiguration falls back to it when no configuration is stored on the handle. Null until
     * the first searchAndConnect.
     */
    private ConfigurationSettingsAdv configSettings;
    /**
     * Connected device; replaced only when the factory returns a handle in searchAndConnect.
     * disconnect shuts it down but does not clear the field, so later calls still reach the old
     * handle.
     */
    private IDeviceHandle handle;

    public DeviceConfigImplV1R0() {
        // Initializes the module before any service of this instance is used.
        ConfigBasicActivator.INSTANCE.initialize();
    }

    /**
     * Case-insensitive match: "native" gives NATIVE, any value starting with "com" (for example
     * "COM3") gives SERIAL, and everything else, null included, falls through to BLUETOOTH.
     */
    private static EnumPhysicalLayer getPhysicalLayer(final String serialport) {
        if (StringUtils.equalsIgnoreCase(serialport, "native"))
            return EnumPhysicalLayer.NATIVE;

        if (StringUtils.startsWithIgnoreCase(serialport, "com"))
            return EnumPhysicalLayer.SERIAL;

        return EnumPhysicalLayer.BLUETOOTH;
    }

    /**
     * Logs errors raised inside the parameter listener without rethrowing: a null code is logged
     * as unknown, PARAMETER_UNKNOWN is dropped silently, and any other code is logged with its
     * text.
     */
    private static void handleListenerException(final Exception exc, final IEnumErrorCode<?> but) {
        if (but == null) {
            LOG.error("Unknown exception", exc);
        } else if (!but.equals(EnumParameterErrorMessage.PARAMETER_UNKNOWN)) {
            LOG.error(but.toString(), exc);
        }
    }

    /**
     * Builds physical and communication layer settings only; the protocol layer stays unset and is
     * filled in by the callers before scanning.
     */
    private static ConfigurationCommunicationSettings initCommunicationSettings(final ConfigurationSettings configSettings_) throws DeviceException {
        if (configSettings_ == null)
            throw new DeviceException(EnumDeviceErrorMessage.COMMUNICATION_SETTINGS_UNAVAILABLE);

        final ConfigurationCommunicationSettings ccs = new ConfigurationCommunicationSettings();

        // physical address and communication layer
        final String opticalHead = configSettings_.getOptoHeadAddress();
        final EnumPhysicalLayer physicalLayer = getPhysicalLayer(opticalHead);
        ccs.setPhysicalLayer(physicalLayer);

        // Bluetooth only needs the device address; no communication layer is set on this path.
        if (physicalLayer == EnumPhysicalLayer.BLUETOOTH) {
            ccs.setPhysicalAddress(opticalHead);
        } else if (physicalLayer == EnumPhysicalLayer.SERIAL) {
            // Serial framing is fixed at 9600 baud, 8 data bits, one stop bit, no parity, with RTS
            // and DTR asserted; the port name doubles as the physical address.
            ccs.setPhysicalAddress(opticalHead);
            ccs.setSerialComPort(opticalHead);
            ccs.setSerialBaudRate(SERIAL_BAUDRATE);
            ccs.setDataBits(8);
            ccs.setStopBits(EnumStopBit.ONE);
            ccs.setParity(EnumParity.NONE);
            ccs.setRts(EnumRTS.SET);
            ccs.setDtr(EnumDTR.SET);

            // On a serial port the Bluetooth flag chooses between the two optical-head
            // communication layers.
            if (configSettings_.isOptoHeadBluetooth()) {
                ccs.setCommunicationLayer(EnumCommunicationLayer.HYD_OPTO_HEAD);
            } else {
                ccs.setCommunicationLayer(EnumCommunicationLayer.WIRED_OPTO_HEAD);
            }
        } else if (physicalLayer == EnumPhysicalLayer.NATIVE) {
            // NATIVE needs the licence feature; without it an unchecked IllegalArgumentException
            // is thrown, not a DeviceException.
            if (!LicenseService.getInstance().hasFeature(Feature.MOBILE_DM_INTERNAL)) {
                throw new IllegalArgumentException("'NATIVE' communication is only possible with 'DM INTERNAL' license");
            }

            // Native access uses the wired optical-head layer and sets no physical address.
            ccs.setCommunicationLayer(EnumCommunicationLayer.WIRED_OPTO_HEAD);
        }

        return ccs;
    }

    /**
     * Sends a single zero byte, reads one reply and accepts it only when the byte at index 6 is
     * 0x02; otherwise COMMUNICATION_DATA_ERROR is thrown. Returns the whole uncut reply.
     */
    private static HexString readTelegrammByApplicationReset(final IApplicationLayer com) throws DeviceException {
        ReceiveData rd;
        final HexString telegramm = new HexString(new byte[] { 0x00 });
        try {
            com.write(telegramm.getByteArray(), 80);
            rd = (ReceiveData) com.read();
        } catch (final IOException exc) {
            // An IOException from either the write or the read is wrapped, so callers only see
            // DeviceException.
            throw new DeviceException(exc);
        }

        final byte[] temp = rd.getUncutData();
        if (temp[6] != 0x02) {
            throw new DeviceException(EnumDeviceErrorMessage.COMMUNICATION_DATA_ERROR);
        }
        return new HexString(temp);
    }

    /**
     * Scans, finds devices and checks them if they are compatible with this configuration software
     *
     * @param proto the protocol layer to use for scanning
     * @param tries scan tries
     * @param scanType fast or slow
     * @param cs communication settings, will be modified with protocol layer
     * @return scan result or <code>null</code>
     * @throws ScanException
     * @throws ScanFatalException
     */
    private static IScanResult<IApplicationLayer, Identifiable> scanAndCheck(final EnumProtocolLayer proto, final int tries, final EnumCfgTimings scanType, final ConfigurationCommunicationSettings cs)
            throws ScanException, ScanFatalException {
        final IDeviceScanSPI scanSvc = ADV_CONFIG_SERVICE.getDefaultDeviceScanService();
        final IDeviceFactorySPI factory = ADV_CONFIG_SERVICE.getDefaultDeviceFactoryService();

        // Any value other than FAST, null included, selects slow timing.
        final EnumScanTimingSelection scanning = scanType == EnumCfgTimings.FAST ? EnumScanTimingSelection.FAST : EnumScanTimingSelection.SLOW;

        // Mutates the caller's settings, so the chosen protocol layer remains set after return.
        cs.setProtocolLayer(proto);

        IScanResult<IApplicationLayer, Identifiable> scanData = null;

        // Stops at the first non-null result; with tries of 2 at most two scans run, and with
        // tries of 0 no scan runs and null is returned.
        for (int i = 0; i < tries && scanData == null; ++i) {
            scanData = scanSvc.scanDevicesWithOptohead(cs, scanning, new TaskControllerImpl());
        }

        // A device that answered but cannot be configured has its application layer released, so
        // the port is free again, and counts as no result, letting the caller move on to the next
        // protocol.
        if ((scanData != null) && !factory.isDeviceConfigurable(scanData)) {
            // device is invalid
            scanData.getApplicationLayer().release();
            scanData = null;
        }

        return scanData;
    }


    /**
     * Fixed 150 ms pause used before device access; on interrupt it restores the flag and returns
     * early rather than throwing.
     */
    private static void sleep() {
        try {
            Thread.sleep(150);
        } catch (final InterruptedException exc) {
            Thread.currentThread().interrupt(); // set interrupted flag
        }
    }

    /**
     * De-initializes the connected device
     */
    @Override
    public void disconnect() throws DeviceException {
        // Without a handle, only the pause happens.
        sleep();

        if (handle != null) {
            // Defaults to auto-release when no settings are stored, which skips the explicit close
            // because auto-release operations close their own connection.
            boolean autoRelease = true;
            final IzarDeviceConfigService config = IzarDeviceConfigService.INSTANCE;
            final ConfigurationSettings settings = config.getDefaultDeviceUtilService().getConfiguration(handle);
            if (settings != null) {
                autoRelease = settings.isAutoRelease();
            }

            if (!autoRelease) {
                // A persistent connection is closed explicitly before shutdown; the cast requires
                // the handle to be a DeviceHandleImpl.
                DeviceServiceUtilImpl.INSTANCE.closeConnection(((DeviceHandleImpl)handle).getDeviceModel(), new TaskControllerImpl());
            }
            // SHUTDOWN runs whatever the auto-release setting is.
            config.getDefaultDeviceUtilService().executeOperation(handle, EnumDeviceOperation.SHUTDOWN, new TaskControllerImpl());
        }
    }

    /**
     * Returns a string of the current device configuration
     */
    @Override
    public String getConfigurationSnapshot() throws GeneralException {
        final DeviceProfileAccess profileAccess = DeviceProfileAccess.INSTANCE;
        final IDeviceProfileSPI profileService = profileAccess.getDeviceProfileSPI();
        final IDeviceProfileStorageSPI profileStorageService = profileAccess.getDeviceProfileStorageSPI();

        // Both profile services are needed: one creates a SNAPSHOT profile from the stored handle
        // and the other serialises it with dumpXmiString.
        if ((profileService != null) && (profileStorageService != null)) {
            return profileStorageService.dumpXmiString(profileService.createProfile(handle, IDeviceProfileHandle.EnumProfileType.SNAPSHOT));
        }

        // A missing service yields this error text instead of an exception, so callers have to
        // check the returned string.
        return "Error: Cannot create configuration snapshot. No service available.";
    }

    /**
     * Returns a list of status messages from the device, or null if no device is connected.
     */
    @Override
    public List<DeviceErrorDesc> getStatus() {
        // Returns null, not an empty list, when no device is connected.
        if (handle != null)
            return IzarDeviceConfigService.INSTANCE.getDefaultDeviceUtilService().getStatus(handle);
        return null;
    }

    /**
     * Reads all config parameters and their respective attributes from the device.
     *
     * @return the list of the parameters
     */
    @Override
    public IParameterList readConfiguration() throws DeviceException {
        sleep();
        LOG.trace("readConfiguration() called");

        if (handle == null) {
            // Unchecked exception, although the method declares DeviceException.
            throw new DeviceRuntimeException(EnumDeviceErrorMessage.DEVICE_HANDLE_NULL);
        }

        final IParameterUtilSPI paramService = ADV_CONFIG_SERVICE.getDefaultParameterUtilService();
        final IDeviceUtilSPI deviceService = ADV_CONFIG_SERVICE.getDefaultDeviceUtilService();

        if (paramService == null) {
            throw new DeviceRuntimeException(EnumDeviceErrorMessage.INTERNAL_ERROR, "Parameter service not available");
        }

        if (deviceService == null) {
            throw new DeviceRuntimeException(EnumDeviceErrorMessage.INTERNAL_ERROR, "Device util service not available");
        }

        // Settings stored on the handle win; the field copy is only a fallback.
        ConfigurationSettings cfg = deviceService.getConfiguration(handle);
        if (cfg == null) {
            LOG.error("Could not load configuration settings, using default ones");
            cfg = configSettings;
        }

        final List<IParameter> advParams;

        try {
            // In auto-release mode the connection is opened just for this call, and the finally
            // block closes it even when login or a read fails.
            if (cfg.isAutoRelease()) {
                DeviceServiceUtilImpl.INSTANCE.openConnection(((DeviceHandleImpl)handle).getDeviceModel(), new TaskControllerImpl(), false);
            }
            // Order is LOGIN, list parameters, then READ_CONFIGURATION. The loop below runs after
            // the finally block, so in auto-release mode its attribute queries happen after the
            // connection is closed.
            ADV_CONFIG_SERVICE.getDefaultDeviceUtilService().executeOperation(handle, EnumDeviceOperation.LOGIN, new TaskControllerImpl());
            advParams = paramService.getParameters(handle);
            ADV_CONFIG_SERVICE.getDefaultDeviceUtilService().executeOperation(handle, EnumDeviceOperation.READ_CONFIGURATION, new TaskControllerImpl());
        } finally {
            if (cfg.isAutoRelease()) {
                DeviceServiceUtilImpl.INSTANCE.closeConnection(((DeviceHandleImpl)handle).getDeviceModel(), new TaskControllerImpl());
            }
        }

        final ConfigParamListImpl paramList = new ConfigParamListImpl();

        for (final IParameter advParam : advParams) {
            // getting attribute values
            // read-only
            final boolean isReadOnly = paramService.getParameterAttributeValue(handle, advParam, ParameterAttribute.READONLY);
            // valid
            final boolean isValid = paramService.getParameterAttributeValue(handle, advParam, ParameterAttribute.VALID);
            // active
            final boolean isActive = paramService.getParameterAttributeValue(handle, advParam, ParameterAttribute.ACTIVE);
            // unit
            final Unit<?> unit = paramService.isParameterAttributeSupported(handle, advParam, ParameterAttribute.UNIT) ?
                                 paramService.getParameterAttributeValue(handle, advParam, ParameterAttribute.UNIT) : null;
            // error message
            final IEnumErrorCode<?> error = isValid ? null : paramService.getParameterAttributeValue(handle, advParam, ParameterAttribute.ERROR_MESSAGE);

            // Declared outside the try so the catch block can name the expected type in its log.
            Class<?> expClass = null;
            EnumParameterType parameterType = null;
            EnumParameterMultiplicity parameterMultiplicity;

            try {
                // The first supported value kind wins, checked as primitive, single selection,
                // then multi selection; a parameter supporting none of them is left out of the
                // result.
                if (paramService.isParameterAttributeSupported(handle, advParam, ParameterAttribute.VALUE_PRIMITIVE)) {
                    final AttributeValue attributeValue = paramService.getParameterAttributeValue(handle, advParam, ParameterAttribute.VALUE_PRIMITIVE);
                    parameterType = attributeValue.getType();
                    parameterMultiplicity = EnumParameterMultiplicity.PRIMITIVE;

                    Object attributeValueObject = null;
                    expClass = parameterType.getClazz();
                    // Inactive parameters skip value reading and are added with type and
                    // multiplicity only.
                    if (isActive) {
                        attributeValueObject = attributeValue.getValue(expClass);
                    }

                    if (isActive) {
                        paramList.addParameterWithValue(advParam, parameterType, parameterMultiplicity, isActive, isValid, isReadOnly, attributeValueObject, null, unit, error);
                    } else {
                        paramList.addParameter(advParam, parameterType, parameterMultiplicity);
                    }
                } else if (paramService.isParameterAttributeSupported(handle, advParam, ParameterAttribute.VALUE_SINGLE_SELECTION)) {
                    final AttributeValue attributeValue = paramService.getParameterAttributeValue(handle, advParam, ParameterAttribute.VALUE_SINGLE_SELECTION);
                    parameterType = attributeValue.getType();
                    parameterMultiplicity = EnumParameterMultiplicity.SINGLE_SELECTION;

                    Object attributeValueObject = null;
                    List possibleValues = null;
                    expClass = parameterType.getClazz();
                    if (isActive) {
                        attributeValueObject = attributeValue.getValue(expClass);
                        // Possible values are fetched only for active parameters that support
                        // them; otherwise null is passed.
                        if (paramService.isParameterAttributeSupported(handle, advParam, ParameterAttribute.POSSIBLE_VALUES)) {
                            possibleValues = paramService.getParameterAttributeValue(handle, advParam, ParameterAttribute.POSSIBLE_VALUES).getValue();
                        }
                    }

                    if (isActive) {
                        paramList.addParameterWithValue(advParam, parameterType, parameterMultiplicity, isActive, isValid, isReadOnly, attributeValueObject, possibleValues, unit, error);
                    } else {
                        paramList.addParameter(advParam, parameterType, parameterMultiplicity);
                    }
                } else if (paramService.isParameterAttributeSupported(handle, advParam, ParameterAttribute.VALUE_MULTI_SELECTION)) {
                    // Multi-selection values come back as a list converted to the type's class.
                    final AttributeListValue attributeValue = paramService.getParameterAttributeValue(handle, advParam, ParameterAttribute.VALUE_MULTI_SELECTION);
                    parameterType = attributeValue.getType();
                    parameterMultiplicity = EnumParameterMultiplicity.MULTI_SELECTION;

                    List<?> attributeValueObject = null;
                    List possibleValues = null;
                    expClass = parameterType.getClazz();
                    if (isActive) {
                        attributeValueObject = attributeValue.getValue(expClass);
                        if (paramService.isParameterAttributeSupported(handle, advParam, ParameterAttribute.POSSIBLE_VALUES)) {
                            possibleValues = paramService.getParameterAttributeValue(handle, advParam, ParameterAttribute.POSSIBLE_VALUES).getValue();
                        }
                    }

                    if (isActive) {
                        paramList.addParameterWithValue(advParam, parameterType, parameterMultiplicity, isActive, isValid, isReadOnly, attributeValueObject, possibleValues, unit, error);
                    } else {
                        paramList.addParameter(advParam, parameterType, parameterMultiplicity);
                    }
                }
            } catch (final IllegalArgumentException | IncompatibleTypeException exc) {
                // Logs the parameter as group.name plus the expected class, then rethrows, which
                // aborts the whole read and discards the parameters collected so far.
                LOG.error("Type exception for parameter {}.{}. Expected java type {} for parameter type {}", advParam.getGroupName(), advParam.getName(), expClass == null ? "null" : expClass.getName(),
                        parameterType != null ? parameterType.name() : "null");
                throw exc;
            }
        }

        return paramList;
    }

    /**
     * Connects to the best device possible and reads its measurement data
     *
     * @param settings the configuration settings for scanning
     * @return reading data or null
     * @throws DeviceException
     */
    @Override
    public AbstractReadingData<AbstractFrameDescMBusRadio, ISemanticValue> readMeasurement(final ConfigurationSettings settings) throws DeviceException {
        sleep();
        // Any connected handle is shut down before the measurement scan.
        disconnect();

        final IDeviceScanSPI deviceScanService = ADV_CONFIG_SERVICE.getDefaultDeviceScanService();
        final ConfigurationCommunicationSettings cs = initCommunicationSettings(settings);
        // The protocol is fixed to HY_GROUP_IRDA whatever the scan preference in the settings.
        cs.setProtocolLayer(EnumProtocolLayer.HY_GROUP_IRDA);

        int tries;
        IScanResult<IApplicationLayer, Identifiable> scan = null;

        // Sweep 1 fast
        for (tries = 0; tries < SCAN_TRIES && scan == null; ++tries) {
            scan = deviceScanService.scanDevicesWithOptohead(cs, EnumScanTimingSelection.FAST,new TaskControllerImpl());
        }

        cs.setProtocolLayer(EnumProtocolLayer.HY_GROUP_IRDA);

        // Sweep 2 slow
        for (tries = 0; tries < SCAN_TRIES && scan == null; ++tries) {
            scan = deviceScanService.scanDevicesWithOptohead(cs, EnumScanTimingSelection.SLOW,new TaskControllerImpl());
        }

        if (scan == null) {
            // Null when all four attempts found nothing.
            return null;
        }

        IApplicationLayer al = null;
        try {
            al = scan.getApplicationLayer();

            // Retries and timeouts are set only after scanning and take effect through setParams
            // before the telegram exchange.
            cs.setRetries(3);
            cs.setTimeoutNoAnswer(1600);
            cs.setTimeoutNoDataFollows(1800);
            al.setParams(cs);

            final HexString telegram = readTelegrammByApplicationReset(al);

            // The frame is stamped with the current time as its receive time.
            final RawMessage rm = new RawMessage(telegram.getByteArray(), System.currentTimeMillis());
            // Decoded with the HyGroup IrDA interpreter; the second argument is passed as null.
            return IzarInterpretationService.INSTANCE.getDefaultReadoutInterpret().getInterpretHyGroupIrda().interpretFull(rm, null);
        } finally {
            // Released in finally, so the port is freed even when the reset exchange or the
            // interpretation throws.
            if (al != null) al.release();
        }
    }

    /**
     * Connects to the best possible device
     *
     * @param settings the configuration settings for scanning
     * @return device model interface providing information about the connected device.
     */
    @Override
    public IDeviceIdentification searchAndConnect(final ConfigurationSettings settings) throws LoginFailedException, DeviceException {
        LOG.trace("Called searchAndConnect(..) with settings \n\t{}", settings);

        final IDeviceFactorySPI factory = ADV_CONFIG_SERVICE.getDefaultDeviceFactoryService();
        final IDeviceUtilSPI deviceUtil = IzarDeviceConfigService.INSTANCE.getDefaultDeviceUtilService();
        // Shuts down the previous device before scanning; on failure the handle field still points
        // at that shut-down device.
        disconnect();

        IDeviceHandle newHandle = null;
        // Throws DeviceException for null settings before configSettings is replaced.
        final ConfigurationCommunicationSettings ccs = initCommunicationSettings(settings);
        configSettings = new ConfigurationSettingsAdv(settings);

        try {
            IScanResult<IApplicationLayer, Identifiable> scanData = null;
            // Scans in preference order with SCAN_TRIES attempts each and stops at the first
            // configurable result. Example: preference [A, B], A misses twice and B answers at
            // once, giving three scans with ccs left on B.
            for (final EnumProtocolLayer proto : settings.getScanPreference()) {
                scanData = scanAndCheck(proto,SCAN_TRIES, configSettings.getTimings(), ccs);
                if (scanData != null)
                    break;
            }

            if (scanData == null) {
                LOG.trace("No scan result given. Stop search.");
                // Failure to find a device yields null, not an exception.
                return null;
            }

            newHandle = factory.createDeviceHandle(scanData, configSettings);
            if (newHandle == null) {
                LOG.trace("No matching device found for scan result");
                return null;
            }
            // The field is replaced only after the factory returned a handle.
            handle = newHandle;
            // Stores the settings on the handle so that later getConfiguration(handle) calls in
            // readConfiguration, writeConfiguration and disconnect return them.
            deviceUtil.setConfiguration(handle, configSettings);
            ADV_CONFIG_SERVICE.getDefaultDeviceUtilService().executeOperation(handle, EnumDeviceOperation.INITIALIZE, new TaskControllerImpl());
            // The identification is built from the device model's runtime data; the cast requires
            // a DeviceHandleImpl.
            return DeviceIdentificationFactory.INSTANCE.createDeviceData(((DeviceHandleImpl)handle).getDeviceModel().getDeviceRuntimeData());
        } finally {
            // In auto-release mode the connection is closed after INITIALIZE and the
            // identification, and also when INITIALIZE throws; here the field handle equals
            // newHandle.
            if ((newHandle != null) && configSettings.isAutoRelease()) {
                LOG.trace("Auto-release connection");
                DeviceServiceUtilImpl.INSTANCE.closeConnection(((DeviceHandleImpl)handle).getDeviceModel(), new TaskControllerImpl());
            }
        }
    }

    /**
     * Set a parameter to an specific value on the device
     *
     * @param value the new value of the parameter
     * @return the parameters changed by the update, including the new value of the parameter
     */
    @Override
    public IParameterList setConfiguration(final ConfigParamIn<?> value) {
        final IParameterUtilSPI parameterService = ADV_CONFIG_SERVICE.getDefaultParameterUtilService();
        final ConfigParamListImpl results = new ConfigParamListImpl();
        final IParameter advParameter = value.getParameter();
        IParameterListener listener = null;

        try {
            // The current value is read first to learn the multiplicity and type; the new value is
            // written using that type, not one taken from the input.
            final ConfigParamOut<?> oldVal = ParameterMapper.toConfigParam(ParameterMapper.INSTANCE.findParameterValue(handle, advParameter));

            // set listener
            listener = new IParameterListener() {
                @Override
                public void changedParameter(final IDeviceHandle deviceHandle, final IParameter parameter, @SuppressWarnings("unused") final ParameterAttribute<?> attribute, @SuppressWarnings("unused") final Object oldValue_, @SuppressWarnings("unused") final Object newValue) {
                    try {
                        final ConfigParamOut<?> outParam = ParameterMapper.INSTANCE.getConfigParam(deviceHandle, parameter);
                        results.addConfigParam(outParam);
                    } catch (final GeneralRuntimeException exc) {
                        // A failure to map one changed parameter is only logged, so the set and
                        // the remaining results go on.
                        handleListenerException(exc, exc.getErrorCode());
                    }
                }
            };

            // Registered before the set so that changes raised during it are captured. No
            // connection is opened and no login runs here, unlike readConfiguration and
            // writeConfiguration.
            parameterService.addParameterListener(listener, handle);

            switch (oldVal.getMultiplicity()) {
                case PRIMITIVE:
                    parameterService.setParameterAttributeValue(handle, advParameter, ParameterAttribute.VALUE_PRIMITIVE, oldVal.getType(), value.getValue());
                    break;
                case SINGLE_SELECTION:
                    parameterService.setParameterAttributeValue(handle, advParameter, ParameterAttribute.VALUE_SINGLE_SELECTION, oldVal.getType(), value.getValue());
                    break;
                case MULTI_SELECTION:
                    // Multi-selection values must be a List; the cast fails for anything else.
                    parameterService.setParameterAttributeListValue(handle, advParameter, ParameterAttribute.VALUE_MULTI_SELECTION, oldVal.getType(), (List<?>)value.getValue());
                    break;
                default:
                    // Any multiplicity not handled above is rejected as unsupported.
                    throw new ParameterRuntimeException(advParameter, EnumParameterErrorMessage.PARAMETER_ATTRIBUTE_NOT_SUPPORTED);
            }

            // add the new value
            final ConfigParamOut<?> newValue = ParameterMapper.toConfigParam(ParameterMapper.INSTANCE.findParameterValue(handle, advParameter));
            // The parameter's value after the set is appended after everything the listener
            // reported.
            results.addConfigParam(newValue);
        } finally {
            // The listener is removed whether or not the set succeeded.
            parameterService.removeParameterListener(handle, listener);
        }

        return results;
    }

    /**
     * Validates the given configuration snapshot. If it is invalid a ParameterException gets's thrown.
     *
     * @param snapshot
     *          The snapshot to validate.
     *
     * @throws ParameterException
     *          If the snapshot is invalid.
     */
    @Override
    public void validateConfigurationSnapshot(final String snapshot) throws GeneralException {
        // Decodes the snapshot as UTF-8 and builds a device from it in the LABORATORY role; a null
        // snapshot fails inside the resource clause and ends up as a GeneralException.
        try(final InputStream is = new ByteArrayInputStream(snapshot.getBytes(StandardCharsets.UTF_8))) {
            final IDeviceProfileSPI profileSPI = DeviceProfileAccess.INSTANCE.getDeviceProfileSPI();
            final IParameterUtilSPI parameterSPI = ADV_CONFIG_SERVICE.getDefaultParameterUtilService();

            final Pair<IDeviceHandle, List<IParameter>> deviceFromStream = profileSPI.createDeviceFromProfile(profileSPI.profileFromStream(is, false), EnumUserRole.LABORATORY);

            // This local handle belongs to the device built from the snapshot and hides the stored
            // field.
            final IDeviceHandle handle = deviceFromStream.getElt1();
            for (final IParameter param : deviceFromStream.getElt2()) {
                // Only parameters that support VALID and report false count as invalid; the first
                // one found throws and the rest are not checked.
                if (parameterSPI.isParameterAttributeSupported(handle, param, ParameterAttribute.VALID) && !parameterSPI.getParameterAttributeValue(handle, param, ParameterAttribute.VALID)) {
                    String parameterName = param.getGroupName() + "." + param.getName();

                    if (parameterSPI.isParameterAttributeSupported(handle, param, ParameterAttribute.ERROR_MESSAGE)) {
                        IEnumErrorCode<?> errorCode = parameterSPI.getParameterAttributeValue(handle, param, ParameterAttribute.ERROR_MESSAGE);
                        // Parameter error codes give a ParameterException; other codes give a
                        // DeviceException carrying group.name; a parameter without an error
                        // message gives INTERNAL_ERROR with its name.
                        if (errorCode instanceof EnumParameterErrorMessage) {
                            throw new ParameterException(param, (EnumParameterErrorMessage)errorCode);
                        } else {
                            throw new DeviceException(errorCode, parameterName);
                        }
                    } else {
                        throw new DeviceException(EnumDeviceErrorMessage.INTERNAL_ERROR, parameterName);
                    }
                }
            }
        } catch (ParameterException | DeviceException e) {
            // These two pass through unchanged, while any other exception, including a failure to
            // close the stream, is wrapped as INTERNAL_ERROR.
            throw e;
        } catch (Exception e) {
            throw new GeneralException(EnumDeviceErrorMessage.INTERNAL_ERROR, e);
        }
    }

    /**
     * Sends the parameter changes to the device
     */
    @Override
    public void writeConfiguration() throws DeviceException {
        sleep();

        final IzarDeviceConfigService config = IzarDeviceConfigService.INSTANCE;
        // Uses the settings stored on the handle by searchAndConnect.
        final ConfigurationSettings settings = config.getDefaultDeviceUtilService().getConfiguration(handle);

        try {
            // In auto-release mode the connection exists only for this write; the finally block
            // closes it.
            if (settings.isAutoRelease()) {
                DeviceServiceUtilImpl.INSTANCE.openConnection(((DeviceHandleImpl)handle).getDeviceModel(), new TaskControllerImpl(), false);
            }
            final IDeviceUtilSPI deviceUtil = ADV_CONFIG_SERVICE.getDefaultDeviceUtilService();
            // Login has to come before WRITE_CONFIGURATION.
            deviceUtil.executeOperation(handle, EnumDeviceOperation.LOGIN, new TaskControllerImpl());
            config.getDefaultDeviceUtilService().executeOperation(handle, EnumDeviceOperation.WRITE_CONFIGURATION, new TaskControllerImpl());
            // A null result from isOperationPermitted is taken as permission. Alarm reset runs
            // before date sync, both after the write and only when their flag is set.
            if (settings.isResetAlarmsOnWrite() && deviceUtil.isOperationPermitted(handle, EnumDeviceOperation.RESET_ALARMS) == null) {
                deviceUtil.executeOperation(handle, EnumDeviceOperation.RESET_ALARMS, new TaskControllerImpl());
            }
            if (settings.isSyncTimeOnWrite() && deviceUtil.isOperationPermitted(handle, EnumDeviceOperation.SYNC_DATE) == null) {
                deviceUtil.executeOperation(handle, EnumDeviceOperation.SYNC_DATE, new TaskControllerImpl());
            }
        } finally {
            if (settings.isAutoRelease()) {
                DeviceServiceUtilImpl.INSTANCE.closeConnection(((DeviceHandleImpl)handle).getDeviceModel(), new TaskControllerImpl());
            }
        }
    }
}
