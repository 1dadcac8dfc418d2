/*
 * Bundles a device model with the state the advanced configuration API attaches to one device: a
 * parameter listener registry and optional configuration settings. Identification and the scanned
 * device are read from the device model on every call rather than cached. The listener registry is
 * created in the constructor and subscribes to the model there, so a handle receives parameter
 * change events as soon as it exists.
 */
package com.bridetra.metering.izar.module.config.basic.impl.bean.model;

import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IApplicationLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IScanResult;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.common.ConfigurationSettingsAdv;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.device.IDeviceHandle;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.devicedata.IDeviceIdentification;
import com.bridetra.metering.izar.module.internal.iface.device.IDeviceModel;

public class DeviceHandleImpl implements IDeviceHandle {

	private final ParameterListenerRegistry listenerRegistry;
	/**
	 * Not final and not set by the constructor, so it stays null until setConfigurationSettings is
	 * called.
	 */
	private ConfigurationSettingsAdv configurationSettings;
	private final IDeviceModel deviceModel;

	/**
	 * @return {@link DeviceHandleImpl#deviceModel}
	 */
	public final IDeviceModel getDeviceModel() {
		return this.deviceModel;
	}

	/**
	 * Sets the {@link DeviceHandleImpl#configurationSettings}.
	 *
	 * @param configurationSettings
	 *            the {@link ConfigurationSettingsAdv} to set
	 */
	public final void setConfigurationSettings(ConfigurationSettingsAdv configurationSettings) {
		this.configurationSettings = configurationSettings;
	}

	/**
	 * Constructor.
	 * 
	 * @param deviceModel
	 */
	public DeviceHandleImpl(IDeviceModel deviceModel) {
		this.deviceModel = deviceModel;
		// Must follow the deviceModel assignment, because the registry constructor calls
		// getDeviceModel() on this handle to register itself.
		this.listenerRegistry = new ParameterListenerRegistry(this);
	}

	/**
	 * @return {@link DeviceHandleImpl#listenerRegistry}
	 */
	public final ParameterListenerRegistry getListenerRegistry() {
		return this.listenerRegistry;
	}

	/**
	 * @return {@link DeviceHandleImpl#configurationSettings}
	 */
	public final ConfigurationSettingsAdv getConfigurationSettings() {
		return this.configurationSettings;
	}

	/* (non-Javadoc)
	 * @see com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.device.IDeviceHandle#getDeviceIdentification() */
	@Override
	public IDeviceIdentification getDeviceIdentification() {
		return this.deviceModel.getDeviceIdentification();
	}

	/* (non-Javadoc)
	 * @see com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.device.IDeviceHandle#getFoundDevice() */
	@Override
	public IScanResult<IApplicationLayer, Identifiable> getFoundDevice() {
		// The runtime data's creation item is returned only when it is a scan result; any other
		// object, or null, yields null. The cast is unchecked, so the type arguments are assumed,
		// not verified.
		Object runtimeCreateItem = this.deviceModel.getDeviceRuntimeData().getCreationItem();
		return runtimeCreateItem instanceof IScanResult ? (IScanResult<IApplicationLayer, Identifiable>) runtimeCreateItem : null;
	}
}
