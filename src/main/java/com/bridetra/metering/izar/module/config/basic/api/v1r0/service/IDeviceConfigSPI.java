package com.bridetra.metering.izar.module.config.basic.api.v1r0.service;

import com.bridetra.metering.izar.module.common.api.v1r0.communication.LoginFailedException;
import com.bridetra.metering.izar.module.common.api.v1r0.exception.GeneralException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.ConfigurationSettings;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.devicedata.IDeviceIdentification;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.DeviceException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.ParameterException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.ConfigParamIn;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.IParameterList;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.DeviceErrorDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBusRadio;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;

import java.util.List;

/**
 * Contract for working with one device at a time. Per the method docs, searchAndConnect connects
 * the device and returns its identification, and disconnect ends that connection. searchAndConnect
 * can also fail with LoginFailedException as well as DeviceException. setConfiguration changes one
 * parameter and returns a parameter list. writeConfiguration then sends the previously set
 * parameters into the device. Snapshots are plain Strings, so one from getConfigurationSnapshot
 * can be checked with validateConfigurationSnapshot.
 */
public interface IDeviceConfigSPI
{
    /**
     * Disconnect from the connected device
     */
    public void disconnect() throws DeviceException;

    /**
     * Get a snapshot of the current device configuration.
     */
    public String getConfigurationSnapshot() throws GeneralException;

    /**
     * This method allows to fetch the current status values from the device.
     */
    public List<DeviceErrorDesc> getStatus();

    /**
     * Reads all configuration parameters from the device.
     */
    public IParameterList readConfiguration() throws DeviceException;

    /**
     * This method is used to read the measurement from the device.
     */
    public AbstractReadingData<AbstractFrameDescMBusRadio, ISemanticValue> readMeasurement(
            ConfigurationSettings configSettings) throws DeviceException;

    /**
     * Performs a device lookup and tries to connect a device.
     *
     * @param configSettings Additional settings for the device search and
     *                       connection building.
     * @return the device identification data of the connected device
     */
    public IDeviceIdentification searchAndConnect(ConfigurationSettings configSettings)
            throws DeviceException, LoginFailedException;

    /**
     * Sets a single device configuration parameter and returns a parameter list.
     */
    public IParameterList setConfiguration(ConfigParamIn<? extends Object> param) throws ParameterException;

    /**
     * Validates a device configuration snapshot stored as String.
     */
    public void validateConfigurationSnapshot(String devConfig) throws GeneralException;

    /**
     * This method allows to write the previously set device configuration parameter
     * into the device.
     */
    public void writeConfiguration() throws DeviceException;
}
