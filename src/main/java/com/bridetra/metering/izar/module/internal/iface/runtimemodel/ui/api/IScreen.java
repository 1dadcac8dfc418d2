package com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api;

import com.bridetra.metering.izar.device.module.framework.devicemodel.api.EnumDeviceOperation;
import com.bridetra.metering.izar.module.internal.iface.device.common.IDeviceOperation;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IParameterValue;

import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Screen</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.IScreen#getParameters <em>Parameters</em>}</li>
 * <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.IScreen#getTabs <em>Tabs</em>}</li>
 * <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.IScreen#getOperations <em>Operations</em>}</li>
 * <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.IScreen#getDefaultOperations <em>Default Operations</em>}</li>
 * <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.IScreen#getSpecialOperations <em>Special Operations</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public interface IScreen extends EObject {
	/**
	 * Returns the value of the '<em><b>Default Operations</b></em>' map. The key is of type {@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.EnumDeviceDefaultOperation}, and the value is of type {@link com.bridetra.metering.izar.module.internal.iface.device.common.IDeviceOperation}. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the value of the '<em>Default Operations</em>' map.
	 * @generated
	 */
	Map<EnumDeviceDefaultOperation, IDeviceOperation> getDefaultOperations();

	/**
	 * Returns the value of the '<em><b>Operations</b></em>' reference list. The list contents are of type {@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.IOperation}. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return the value of the '<em>Operations</em>' reference list.
	 * @generated
	 */
	List<IOperation> getOperations();

	/**
	 * Returns the value of the '<em><b>Parameters</b></em>' reference list. The list contents are of type {@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IParameterValue}. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Parameters</em>' reference list.
	 * @generated
	 */
	List<IParameterValue> getParameters();

	/**
	 * Returns the value of the '<em><b>Special Operations</b></em>' map. The key is of type {@link com.bridetra.metering.izar.device.module.framework.devicemodel.api.EnumDeviceOperation}, and the value is of type {@link com.bridetra.metering.izar.module.internal.iface.device.common.IDeviceOperation}. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the value of the '<em>Special Operations</em>' map.
	 * @generated
	 */
	Map<EnumDeviceOperation, IDeviceOperation> getSpecialOperations();

	/**
	 * Returns the value of the '<em><b>Tabs</b></em>' reference list. The list contents are of type {@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.ITab}. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return the value of the '<em>Tabs</em>' reference list.
	 * @generated
	 */
	List<ITab> getTabs();

}
