package com.bridetra.metering.izar.device.module.framework.devicemodel.util;

import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IByteDefinition;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IConfigurationCommand;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IConfigurationCommandData;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IContext;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IContextParameter;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IData;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IDefaultParameter;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IDefaultParameterGroup;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IDevice;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IDeviceData;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IDeviceGUI;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IDeviceService;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.INLSLabel;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IOperation;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IOperationParameter;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IParameter;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IRAMData;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IRAMPosition;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IRequestCommand;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IResponseCommand;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IService;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.ISimpleParameter;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IUIDefinition;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IUIGroup;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IUIOperation;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IUIParameter;
import com.bridetra.metering.izar.device.module.framework.devicemodel.impl.DeviceModelPackageImpl;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @generated
 */
public class DeviceModelAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static DeviceModelPackageImpl modelPackage;

	/**
	 * Creates an instance of the adapter factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public DeviceModelAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = DeviceModelPackageImpl.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc -->
	 * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
	 * <!-- end-user-doc -->
	 * @return whether this factory is applicable for the type of the object.
	 * @generated
	 */
	@Override
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected DeviceModelSwitch<Adapter> modelSwitch =
		new DeviceModelSwitch<Adapter>() {
			@Override
			public Adapter caseByteDefinition(IByteDefinition object) {
				return createByteDefinitionAdapter();
			}
			@Override
			public Adapter caseConfigurationCommand(IConfigurationCommand object) {
				return createConfigurationCommandAdapter();
			}
			@Override
			public Adapter caseConfigurationCommandData(IConfigurationCommandData object) {
				return createConfigurationCommandDataAdapter();
			}
			@Override
			public Adapter caseContext(IContext object) {
				return createContextAdapter();
			}
			@Override
			public Adapter caseContextParameter(IContextParameter object) {
				return createContextParameterAdapter();
			}
			@Override
			public Adapter caseData(IData object) {
				return createDataAdapter();
			}
			@Override
			public Adapter caseDefaultParameter(IDefaultParameter object) {
				return createDefaultParameterAdapter();
			}
			@Override
			public Adapter caseDefaultParameterGroup(IDefaultParameterGroup object) {
				return createDefaultParameterGroupAdapter();
			}
			@Override
			public Adapter caseDevice(IDevice object) {
				return createDeviceAdapter();
			}
			@Override
			public Adapter caseDeviceData(IDeviceData object) {
				return createDeviceDataAdapter();
			}
			@Override
			public Adapter caseDeviceGUI(IDeviceGUI object) {
				return createDeviceGUIAdapter();
			}
			@Override
			public Adapter caseDeviceService(IDeviceService object) {
				return createDeviceServiceAdapter();
			}
			@Override
			public Adapter caseNLSLabel(INLSLabel object) {
				return createNLSLabelAdapter();
			}
			@Override
			public Adapter caseOperation(IOperation object) {
				return createOperationAdapter();
			}
			@Override
			public Adapter caseOperationParameter(IOperationParameter object) {
				return createOperationParameterAdapter();
			}
			@Override
			public Adapter caseParameter(IParameter object) {
				return createParameterAdapter();
			}
			@Override
			public Adapter caseRAMData(IRAMData object) {
				return createRAMDataAdapter();
			}
			@Override
			public Adapter caseRAMPosition(IRAMPosition object) {
				return createRAMPositionAdapter();
			}
			@Override
			public Adapter caseRequestCommand(IRequestCommand object) {
				return createRequestCommandAdapter();
			}
			@Override
			public Adapter caseResponseCommand(IResponseCommand object) {
				return createResponseCommandAdapter();
			}
			@Override
			public Adapter caseService(IService object) {
				return createServiceAdapter();
			}
			@Override
			public Adapter caseSimpleParameter(ISimpleParameter object) {
				return createSimpleParameterAdapter();
			}
			@Override
			public Adapter caseUIDefinition(IUIDefinition object) {
				return createUIDefinitionAdapter();
			}
			@Override
			public Adapter caseUIGroup(IUIGroup object) {
				return createUIGroupAdapter();
			}
			@Override
			public Adapter caseUIOperation(IUIOperation object) {
				return createUIOperationAdapter();
			}
			@Override
			public Adapter caseUIParameter(IUIParameter object) {
				return createUIParameterAdapter();
			}
			@Override
			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	/**
	 * Creates an adapter for the <code>target</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject)target);
	}


	/**
	 * Creates a new adapter for an object of class '{@link IByteDefinition <em>Byte Definition</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see IByteDefinition
	 * @generated
	 */
	public Adapter createByteDefinitionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link IConfigurationCommand <em>Configuration Command</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see IConfigurationCommand
	 * @generated
	 */
	public Adapter createConfigurationCommandAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link IConfigurationCommandData <em>Configuration Command Data</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see IConfigurationCommandData
	 * @generated
	 */
	public Adapter createConfigurationCommandDataAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link IContext <em>Context</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see IContext
	 * @generated
	 */
	public Adapter createContextAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link IContextParameter <em>Context Parameter</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see IContextParameter
	 * @generated
	 */
	public Adapter createContextParameterAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link IData <em>Data</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see IData
	 * @generated
	 */
	public Adapter createDataAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link IDefaultParameter <em>Default Parameter</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see IDefaultParameter
	 * @generated
	 */
	public Adapter createDefaultParameterAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link IDefaultParameterGroup <em>Default Parameter Group</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see IDefaultParameterGroup
	 * @generated
	 */
	public Adapter createDefaultParameterGroupAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link IDevice <em>Device</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see IDevice
	 * @generated
	 */
	public Adapter createDeviceAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link IDeviceData <em>Data</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see IDeviceData
	 * @generated
	 */
	public Adapter createDeviceDataAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link IDeviceGUI <em>GUI</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see IDeviceGUI
	 * @generated
	 */
	public Adapter createDeviceGUIAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link IDeviceService <em>Device Service</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see IDeviceService
	 * @generated
	 */
	public Adapter createDeviceServiceAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link INLSLabel <em>NLS Label</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see INLSLabel
	 * @generated
	 */
	public Adapter createNLSLabelAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link IOperation <em>Operation</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see IOperation
	 * @generated
	 */
	public Adapter createOperationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link IOperationParameter <em>Operation Parameter</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see IOperationParameter
	 * @generated
	 */
	public Adapter createOperationParameterAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link IParameter <em>Parameter</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see IParameter
	 * @generated
	 */
	public Adapter createParameterAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link IRAMData <em>RAM Data</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see IRAMData
	 * @generated
	 */
	public Adapter createRAMDataAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link IRAMPosition <em>RAM Position</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see IRAMPosition
	 * @generated
	 */
	public Adapter createRAMPositionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link IRequestCommand <em>Request Command</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see IRequestCommand
	 * @generated
	 */
	public Adapter createRequestCommandAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link IResponseCommand <em>Response Command</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see IResponseCommand
	 * @generated
	 */
	public Adapter createResponseCommandAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link IService <em>Service</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see IService
	 * @generated
	 */
	public Adapter createServiceAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link ISimpleParameter <em>Simple Parameter</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see ISimpleParameter
	 * @generated
	 */
	public Adapter createSimpleParameterAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link IUIDefinition <em>UI Definition</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see IUIDefinition
	 * @generated
	 */
	public Adapter createUIDefinitionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link IUIGroup <em>UI Group</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see IUIGroup
	 * @generated
	 */
	public Adapter createUIGroupAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link IUIOperation <em>UI Operation</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see IUIOperation
	 * @generated
	 */
	public Adapter createUIOperationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link IUIParameter <em>UI Parameter</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see IUIParameter
	 * @generated
	 */
	public Adapter createUIParameterAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

} //DeviceModelAdapterFactory
