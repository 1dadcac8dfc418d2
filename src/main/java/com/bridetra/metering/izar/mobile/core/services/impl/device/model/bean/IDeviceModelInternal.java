package com.bridetra.metering.izar.mobile.core.services.impl.device.model.bean;

import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IDevice;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IUIDefinition;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.refresh.DeviceModelInfo;
import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IApplicationLayer;
import com.bridetra.metering.izar.module.internal.iface.device.IDeviceModel;
import com.bridetra.metering.izar.module.internal.iface.device.annotations.IDeviceAnnotations;
import com.bridetra.metering.izar.module.internal.iface.device.common.IDeviceCommandRegistry;
import com.bridetra.metering.izar.module.internal.iface.device.common.IDeviceModelListener;
import com.bridetra.metering.izar.module.internal.iface.device.common.IDeviceProfileListener;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;
import com.bridetra.metering.izar.module.internal.iface.device.identification.IDeviceRuntimeData;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IParameterValue;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api.IRamCache;

import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.command.CommandStack;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * The device model as the model services see it: besides the public {@link IDeviceModel}, the
 * static model and UI definition it was built from, its caches, listeners and the editing domain
 * of its UI.
 */
public interface IDeviceModelInternal extends IDeviceModel {

	Map<Class<?>, Object> getAdditionalObjectCache();

	IDeviceAnnotations getAnnotations();

	IDevice getStaticDeviceModel();

	IUIDefinition getUiDefinition();

	IDeviceCommandRegistry getCommandRegistry();

	List<IDeviceModelListener> getListeners(IParameterValue forValue);

	DeviceModuleContext getObjectCache();

	Class<? extends IEnumParameters> getParametersEnumClass();

	List<IDeviceProfileListener> getProfileListeners();

	IRamCache getRamCache();

	DeviceModelInfo getRamCommandListener();

	Object getRamData();

	Class<? extends IEnumParameters> getRamEnumClass();

	CommandStack getUiCommandStack();

	EditingDomain getUiEditingDomain();

	void setDeviceRuntimeData(IDeviceRuntimeData<? extends IApplicationLayer, ?, ? extends Identifiable> deviceRuntimeData);
}
