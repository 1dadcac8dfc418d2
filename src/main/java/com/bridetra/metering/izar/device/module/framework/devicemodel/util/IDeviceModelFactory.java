package com.bridetra.metering.izar.device.module.framework.devicemodel.util;

import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IConfigurationCommandData;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IContextParameter;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IDefaultParameterGroup;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IDevice;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IDeviceData;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IDeviceGUI;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IDeviceService;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.INLSLabel;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IOperation;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IOperationParameter;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IRAMData;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IRAMPosition;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IRequestCommand;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IResponseCommand;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.ISimpleParameter;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IUIDefinition;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IUIGroup;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IUIOperation;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IUIParameter;
import com.bridetra.metering.izar.device.module.framework.devicemodel.impl.DeviceModelFactoryImpl;

/**
 * The Factory for the model.
 * It provides a create method for each of the model classes listed below.
 */
public interface IDeviceModelFactory {

	/**
	 * The singleton instance of the factory.
	 */
	IDeviceModelFactory INSTANCE = DeviceModelFactoryImpl.eINSTANCE;

	/**
	 * Returns a new object of class '{@link com.bridetra.metering.izar.device.module.framework.devicemodel.api.IConfigurationCommandData <em>Configuration Command Data</em>}'.
	 * @return a new object of class '<em>Configuration Command Data</em>'.
	 */
	IConfigurationCommandData createConfigurationCommandData();

	/**
	 * Returns a new object of class '{@link com.bridetra.metering.izar.device.module.framework.devicemodel.api.IContextParameter <em>Context Parameter</em>}'.
	 * @return a new object of class '<em>Context Parameter</em>'.
	 */
	IContextParameter createContextParameter();

	/**
	 * Returns a new object of class '{@link com.bridetra.metering.izar.device.module.framework.devicemodel.api.IDefaultParameterGroup <em>Default Parameter Group</em>}'.
	 * @return a new object of class '<em>Default Parameter Group</em>'.
	 */
	IDefaultParameterGroup createDefaultParameterGroup();

	/**
	 * Returns a new object of class '{@link com.bridetra.metering.izar.device.module.framework.devicemodel.api.IDevice <em>Device</em>}'.
	 * @return a new object of class '<em>Device</em>'.
	 */
	IDevice createDevice();

	/**
	 * Returns a new object of class '{@link com.bridetra.metering.izar.device.module.framework.devicemodel.api.IDeviceData <em>Device Data</em>}'.
	 * @return a new object of class '<em>Device Data</em>'.
	 */
	IDeviceData createDeviceData();

	/**
	 * Returns a new object of class '{@link com.bridetra.metering.izar.device.module.framework.devicemodel.api.IDeviceGUI <em>Device GUI</em>}'.
	 * @return a new object of class '<em>Device GUI</em>'.
	 */
	IDeviceGUI createDeviceGUI();

	/**
	 * Returns a new object of class '{@link com.bridetra.metering.izar.device.module.framework.devicemodel.api.IDeviceService <em>Device Service</em>}'.
	 * @return a new object of class '<em>Device Service</em>'.
	 */
	IDeviceService createDeviceService();

	/**
	 * Returns a new object of class '{@link com.bridetra.metering.izar.device.module.framework.devicemodel.api.INLSLabel <em>NLS Label</em>}'.
	 * @return a new object of class '<em>NLS Label</em>'.
	 */
	INLSLabel createNLSLabel();

	/**
	 * Returns a new object of class '{@link com.bridetra.metering.izar.device.module.framework.devicemodel.api.IOperation <em>Operation</em>}'.
	 * @return a new object of class '<em>Operation</em>'.
	 */
	IOperation createOperation();

	/**
	 * Returns a new object of class '{@link com.bridetra.metering.izar.device.module.framework.devicemodel.api.IOperationParameter <em>Operation Parameter</em>}'.
	 * @return a new object of class '<em>Operation Parameter</em>'.
	 */
	IOperationParameter createOperationParameter();

	/**
	 * Returns a new object of class '{@link com.bridetra.metering.izar.device.module.framework.devicemodel.api.IRAMData <em>RAM Data</em>}'.
	 * @return a new object of class '<em>RAM Data</em>'.
	 */
	IRAMData createRAMData();

	/**
	 * Returns a new object of class '{@link com.bridetra.metering.izar.device.module.framework.devicemodel.api.IRAMPosition <em>RAM Position</em>}'.
	 * @return a new object of class '<em>RAM Position</em>'.
	 */
	IRAMPosition createRAMPosition();

	/**
	 * Returns a new object of class '{@link com.bridetra.metering.izar.device.module.framework.devicemodel.api.IRequestCommand <em>Request Command</em>}'.
	 * @return a new object of class '<em>Request Command</em>'.
	 */
	IRequestCommand createRequestCommand();

	/**
	 * Returns a new object of class '{@link com.bridetra.metering.izar.device.module.framework.devicemodel.api.IResponseCommand <em>Response Command</em>}'.
	 * @return a new object of class '<em>Response Command</em>'.
	 */
	IResponseCommand createResponseCommand();

	/**
	 * Returns a new object of class '{@link com.bridetra.metering.izar.device.module.framework.devicemodel.api.ISimpleParameter <em>Simple Parameter</em>}'.
	 * @return a new object of class '<em>Simple Parameter</em>'.
	 */
	ISimpleParameter createSimpleParameter();

	/**
	 * Returns a new object of class '{@link com.bridetra.metering.izar.device.module.framework.devicemodel.api.IUIDefinition <em>UI Definition</em>}'.
	 * @return a new object of class '<em>UI Definition</em>'.
	 */
	IUIDefinition createUIDefinition();

	/**
	 * Returns a new object of class '{@link com.bridetra.metering.izar.device.module.framework.devicemodel.api.IUIGroup <em>UI Group</em>}'.
	 * @return a new object of class '<em>UI Group</em>'.
	 */
	IUIGroup createUIGroup();

	/**
	 * Returns a new object of class '{@link com.bridetra.metering.izar.device.module.framework.devicemodel.api.IUIOperation <em>UI Operation</em>}'.
	 * @return a new object of class '<em>UI Operation</em>'.
	 */
	IUIOperation createUIOperation();

	/**
	 * Returns a new object of class '{@link com.bridetra.metering.izar.device.module.framework.devicemodel.api.IUIParameter <em>UI Parameter</em>}'.
	 * @return a new object of class '<em>UI Parameter</em>'.
	 */
	IUIParameter createUIParameter();

} //IDeviceModelFactory
