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

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * <!-- begin-user-doc -->
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * <!-- end-user-doc -->
 * @generated
 */
public class DeviceModelSwitch<T> extends Switch<T> {
	/**
	 * The cached model package
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static DeviceModelPackageImpl modelPackage;

	/**
	 * Creates an instance of the switch.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public DeviceModelSwitch() {
		if (modelPackage == null) {
			modelPackage = DeviceModelPackageImpl.eINSTANCE;
		}
	}

	/**
	 * Checks whether this is a switch for the given package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param ePackage the package in question.
	 * @return whether this is a switch for the given package.
	 * @generated
	 */
	@Override
	public boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	@Override
	public T doSwitch(int classifierID, EObject theEObject) {
		// classifier IDs of the device model package
		switch (classifierID) {
			case 0: {
				IDevice device = (IDevice)theEObject;
				T result = caseDevice(device);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 1: {
				IByteDefinition byteDefinition = (IByteDefinition)theEObject;
				T result = caseByteDefinition(byteDefinition);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 2: {
				IDeviceData deviceData = (IDeviceData)theEObject;
				T result = caseDeviceData(deviceData);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 3: {
				IData data = (IData)theEObject;
				T result = caseData(data);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 4: {
				IRAMData ramData = (IRAMData)theEObject;
				T result = caseRAMData(ramData);
				if (result == null) result = caseData(ramData);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 5: {
				IRAMPosition ramPosition = (IRAMPosition)theEObject;
				T result = caseRAMPosition(ramPosition);
				if (result == null) result = caseByteDefinition(ramPosition);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 6: {
				IConfigurationCommandData configurationCommandData = (IConfigurationCommandData)theEObject;
				T result = caseConfigurationCommandData(configurationCommandData);
				if (result == null) result = caseData(configurationCommandData);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 7: {
				IConfigurationCommand configurationCommand = (IConfigurationCommand)theEObject;
				T result = caseConfigurationCommand(configurationCommand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 8: {
				IRequestCommand requestCommand = (IRequestCommand)theEObject;
				T result = caseRequestCommand(requestCommand);
				if (result == null) result = caseConfigurationCommand(requestCommand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 9: {
				IResponseCommand responseCommand = (IResponseCommand)theEObject;
				T result = caseResponseCommand(responseCommand);
				if (result == null) result = caseConfigurationCommand(responseCommand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 10: {
				IDeviceService deviceService = (IDeviceService)theEObject;
				T result = caseDeviceService(deviceService);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 11: {
				IDefaultParameterGroup defaultParameterGroup = (IDefaultParameterGroup)theEObject;
				T result = caseDefaultParameterGroup(defaultParameterGroup);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 12: {
				IService service = (IService)theEObject;
				T result = caseService(service);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 13: {
				IDefaultParameter defaultParameter = (IDefaultParameter)theEObject;
				T result = caseDefaultParameter(defaultParameter);
				if (result == null) result = caseService(defaultParameter);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 14: {
				IOperationParameter operationParameter = (IOperationParameter)theEObject;
				T result = caseOperationParameter(operationParameter);
				if (result == null) result = caseDefaultParameter(operationParameter);
				if (result == null) result = caseService(operationParameter);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 15: {
				IParameter parameter = (IParameter)theEObject;
				T result = caseParameter(parameter);
				if (result == null) result = caseDefaultParameter(parameter);
				if (result == null) result = caseService(parameter);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 16: {
				ISimpleParameter simpleParameter = (ISimpleParameter)theEObject;
				T result = caseSimpleParameter(simpleParameter);
				if (result == null) result = caseParameter(simpleParameter);
				if (result == null) result = caseDefaultParameter(simpleParameter);
				if (result == null) result = caseService(simpleParameter);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 17: {
				IContext context = (IContext)theEObject;
				T result = caseContext(context);
				if (result == null) result = caseService(context);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 18: {
				IContextParameter contextParameter = (IContextParameter)theEObject;
				T result = caseContextParameter(contextParameter);
				if (result == null) result = caseContext(contextParameter);
				if (result == null) result = caseParameter(contextParameter);
				if (result == null) result = caseDefaultParameter(contextParameter);
				if (result == null) result = caseService(contextParameter);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 19: {
				IOperation operation = (IOperation)theEObject;
				T result = caseOperation(operation);
				if (result == null) result = caseService(operation);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 20: {
				INLSLabel nlsLabel = (INLSLabel)theEObject;
				T result = caseNLSLabel(nlsLabel);
				if (result == null) result = caseService(nlsLabel);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 21: {
				IDeviceGUI deviceGUI = (IDeviceGUI)theEObject;
				T result = caseDeviceGUI(deviceGUI);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 22: {
				IUIDefinition uiDefinition = (IUIDefinition)theEObject;
				T result = caseUIDefinition(uiDefinition);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 23: {
				IUIGroup uiGroup = (IUIGroup)theEObject;
				T result = caseUIGroup(uiGroup);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 24: {
				IUIParameter uiParameter = (IUIParameter)theEObject;
				T result = caseUIParameter(uiParameter);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 25: {
				IUIOperation uiOperation = (IUIOperation)theEObject;
				T result = caseUIOperation(uiOperation);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}


	/**
	 * Returns the result of interpreting the object as an instance of '{@link IByteDefinition <em>Byte Definition</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Byte Definition</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseByteDefinition(IByteDefinition object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link IConfigurationCommand <em>Configuration Command</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Configuration Command</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseConfigurationCommand(IConfigurationCommand object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link IConfigurationCommandData <em>Configuration Command Data</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Configuration Command Data</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseConfigurationCommandData(IConfigurationCommandData object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link IContext <em>Context</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Context</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseContext(IContext object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link IContextParameter <em>Context Parameter</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Context Parameter</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseContextParameter(IContextParameter object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link IData <em>Data</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Data</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseData(IData object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link IDefaultParameter <em>Default Parameter</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Default Parameter</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDefaultParameter(IDefaultParameter object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link IDefaultParameterGroup <em>Default Parameter Group</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Default Parameter Group</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDefaultParameterGroup(IDefaultParameterGroup object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link IDevice <em>Device</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Device</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDevice(IDevice object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link IDeviceData <em>Data</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Data</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDeviceData(IDeviceData object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link IDeviceGUI <em>GUI</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>GUI</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDeviceGUI(IDeviceGUI object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link IDeviceService <em>Device Service</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Device Service</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDeviceService(IDeviceService object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link INLSLabel <em>NLS Label</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>NLS Label</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseNLSLabel(INLSLabel object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link IOperation <em>Operation</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Operation</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseOperation(IOperation object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link IOperationParameter <em>Operation Parameter</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Operation Parameter</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseOperationParameter(IOperationParameter object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link IParameter <em>Parameter</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Parameter</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseParameter(IParameter object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link IRAMData <em>RAM Data</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>RAM Data</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseRAMData(IRAMData object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link IRAMPosition <em>RAM Position</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>RAM Position</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseRAMPosition(IRAMPosition object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link IRequestCommand <em>Request Command</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Request Command</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseRequestCommand(IRequestCommand object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link IResponseCommand <em>Response Command</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Response Command</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseResponseCommand(IResponseCommand object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link IService <em>Service</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Service</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseService(IService object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link ISimpleParameter <em>Simple Parameter</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Simple Parameter</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseSimpleParameter(ISimpleParameter object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link IUIDefinition <em>UI Definition</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>UI Definition</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseUIDefinition(IUIDefinition object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link IUIGroup <em>UI Group</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>UI Group</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseUIGroup(IUIGroup object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link IUIOperation <em>UI Operation</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>UI Operation</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseUIOperation(IUIOperation object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link IUIParameter <em>UI Parameter</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>UI Parameter</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseUIParameter(IUIParameter object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch, but this is the last case anyway.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	@Override
	public T defaultCase(EObject object) {
		return null;
	}

} //DeviceModelSwitch
