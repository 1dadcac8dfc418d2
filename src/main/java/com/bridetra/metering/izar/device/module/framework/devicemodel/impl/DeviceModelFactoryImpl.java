/*
 * Builds model objects and converts enumerated data values to and from strings for the device
 * model. Reflective callers pass an EClass or EDataType, and its classifier ID selects a typed
 * create method or a per-enum converter through switch statements. Those numbers must match the
 * IDs the model package assigns to its classifiers, or values reach the wrong method. One shared
 * instance, eINSTANCE, is set once at class load by init, which prefers a factory already
 * registered for the package's namespace URI. Output strings come from each enum's toString, and
 * parsing goes through each enum's static get lookup, which rejects unknown literals with
 * IllegalArgumentException.
 */
package com.bridetra.metering.izar.device.module.framework.devicemodel.impl;

import com.bridetra.metering.izar.device.module.framework.devicemodel.api.ArrayType;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.ByteDefinitionType;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.DataOrderType;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.EnumDeviceOperation;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.EnumUserRole;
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
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.ManufacturerType;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.ParameterType;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.ParityType;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.UserGroup;
import com.bridetra.metering.izar.device.module.framework.devicemodel.util.IDeviceModelFactory;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class DeviceModelFactoryImpl extends EFactoryImpl implements IDeviceModelFactory {
	/**
	 * The singleton instance of the factory.
	 */
	public static final DeviceModelFactoryImpl eINSTANCE = init();

	/**
	 * Creates the default factory implementation.
	 */
	public static DeviceModelFactoryImpl init() {
		try {
			// The global EMF package registry may already hold a factory for this namespace, and
			// reusing it keeps a single factory per package. A registered factory of some other
			// class makes the cast throw, which is caught below.
			DeviceModelFactoryImpl theDeviceModelFactory = (DeviceModelFactoryImpl)EPackage.Registry.INSTANCE.getEFactory("http://com/evnevan/device/devicemodel");
			// A null result means no factory is registered yet, so control falls through to
			// creating one.
			if (theDeviceModelFactory != null) {
				return theDeviceModelFactory;
			}
		}
		catch (Exception exception) {
			// Failures are only logged; init still returns a usable fresh instance below instead
			// of propagating the error.
			EcorePlugin.INSTANCE.log(exception);
		}
		// This fallback is used when the registry has no factory or the lookup threw; nothing here
		// registers it.
		return new DeviceModelFactoryImpl();
	}

	public String convertArrayTypeToString(EDataType eDataType, Object instanceValue) {
		// Null stays null; any other value becomes its toString, so the written literal is
		// whatever that enum's toString yields. Every convert method below follows this same rule.
		return instanceValue == null ? null : instanceValue.toString();
	}

	public String convertByteDefinitionTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public String convertDataOrderTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public String convertEnumDeviceOperationToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public String convertEnumUserRoleToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public String convertManufacturerTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public String convertParameterTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public String convertParityTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		// IDs 26 to 34 are the data types, and each maps to its own converter. For example, a
		// value whose data type has ID 28 goes to convertParityTypeToString.
		switch (eDataType.getClassifierID()) {
			case 26:
				return convertByteDefinitionTypeToString(eDataType, instanceValue);
			case 27:
				return convertManufacturerTypeToString(eDataType, instanceValue);
			case 28:
				return convertParityTypeToString(eDataType, instanceValue);
			case 29:
				return convertParameterTypeToString(eDataType, instanceValue);
			case 30:
				return convertDataOrderTypeToString(eDataType, instanceValue);
			case 31:
				return convertUserGroupToString(eDataType, instanceValue);
			case 32:
				return convertArrayTypeToString(eDataType, instanceValue);
			case 33:
				return convertEnumDeviceOperationToString(eDataType, instanceValue);
			case 34:
				return convertEnumUserRoleToString(eDataType, instanceValue);
			// Any other ID, including every class ID below 26, is rejected, with the type name in
			// the message.
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public String convertUserGroupToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	@Override
	public EObject create(EClass eClass) {
		// Class IDs run from 0 to 25 with gaps: 1, 3, 7, 12, 13, 15 and 17 have no case and fall
		// through to the exception, so those classes cannot be created through this method. Each
		// listed case returns a new, empty instance.
		switch (eClass.getClassifierID()) {
			case 0: return createDevice();
			case 2: return createDeviceData();
			case 4: return createRAMData();
			case 5: return createRAMPosition();
			case 6: return createConfigurationCommandData();
			case 8: return createRequestCommand();
			case 9: return createResponseCommand();
			case 10: return createDeviceService();
			case 11: return createDefaultParameterGroup();
			case 14: return createOperationParameter();
			case 16: return createSimpleParameter();
			case 18: return createContextParameter();
			case 19: return createOperation();
			case 20: return createNLSLabel();
			case 21: return createDeviceGUI();
			case 22: return createUIDefinition();
			case 23: return createUIGroup();
			case 24: return createUIParameter();
			case 25: return createUIOperation();
			default:
				// The message names the refused class so a bad lookup can be traced.
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public ArrayType createArrayTypeFromString(EDataType eDataType, String initialValue) {
		// get is the enum's literal lookup; a null return means initialValue matched no literal.
		ArrayType result = ArrayType.get(initialValue);
		// Throwing instead of returning null means callers never receive null for text that
		// matches no literal.
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public ByteDefinitionType createByteDefinitionTypeFromString(EDataType eDataType, String initialValue) {
		// Same lookup-and-reject pattern as createArrayTypeFromString.
		ByteDefinitionType result = ByteDefinitionType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	@Override
	public IConfigurationCommandData createConfigurationCommandData() {
		// Each typed create method returns a new, unlinked instance; the caller attaches it to a
		// container or list.
		return new ConfigurationCommandDataImpl();
	}

	@Override
	public IContextParameter createContextParameter() {
		return new ContextParameterImpl();
	}

	public DataOrderType createDataOrderTypeFromString(EDataType eDataType, String initialValue) {
		DataOrderType result = DataOrderType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	@Override
	public IDefaultParameterGroup createDefaultParameterGroup() {
		return new DefaultParameterGroupImpl();
	}

	@Override
	public IDevice createDevice() {
		// A new DeviceImpl starts with no data list, no service or GUI, a null package name and
		// the role flag off.
		return new DeviceImpl();
	}

	@Override
	public IDeviceData createDeviceData() {
		return new DeviceDataImpl();
	}

	@Override
	public IDeviceGUI createDeviceGUI() {
		return new DeviceGUIImpl();
	}

	@Override
	public IDeviceService createDeviceService() {
		return new DeviceServiceImpl();
	}

	public EnumDeviceOperation createEnumDeviceOperationFromString(EDataType eDataType, String initialValue) {
		// An unknown operation literal throws rather than yielding a null operation.
		EnumDeviceOperation result = EnumDeviceOperation.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public EnumUserRole createEnumUserRoleFromString(EDataType eDataType, String initialValue) {
		EnumUserRole result = EnumUserRole.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		// Uses the same ID-to-type table as convertToString, so a value written by one method is
		// read back by its pair. For example, ID 31 routes here to createUserGroupFromString, just
		// as convertToString sends ID 31 to convertUserGroupToString.
		switch (eDataType.getClassifierID()) {
			case 26:
				return createByteDefinitionTypeFromString(eDataType, initialValue);
			case 27:
				return createManufacturerTypeFromString(eDataType, initialValue);
			case 28:
				return createParityTypeFromString(eDataType, initialValue);
			case 29:
				return createParameterTypeFromString(eDataType, initialValue);
			case 30:
				return createDataOrderTypeFromString(eDataType, initialValue);
			case 31:
				return createUserGroupFromString(eDataType, initialValue);
			case 32:
				return createArrayTypeFromString(eDataType, initialValue);
			case 33:
				return createEnumDeviceOperationFromString(eDataType, initialValue);
			case 34:
				return createEnumUserRoleFromString(eDataType, initialValue);
			default:
				// Unknown data-type IDs fail here the same way as in convertToString.
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public ManufacturerType createManufacturerTypeFromString(EDataType eDataType, String initialValue) {
		// Parses a manufacturer literal; text that matches none throws with the data type's name.
		ManufacturerType result = ManufacturerType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	@Override
	public INLSLabel createNLSLabel() {
		return new NLSLabelImpl();
	}

	@Override
	public IOperation createOperation() {
		return new OperationImpl();
	}

	@Override
	public IOperationParameter createOperationParameter() {
		return new OperationParameterImpl();
	}

	public ParameterType createParameterTypeFromString(EDataType eDataType, String initialValue) {
		ParameterType result = ParameterType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public ParityType createParityTypeFromString(EDataType eDataType, String initialValue) {
		ParityType result = ParityType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	@Override
	public IRAMData createRAMData() {
		return new RAMDataImpl();
	}

	@Override
	public IRAMPosition createRAMPosition() {
		return new RAMPositionImpl();
	}

	@Override
	public IRequestCommand createRequestCommand() {
		return new RequestCommandImpl();
	}

	@Override
	public IResponseCommand createResponseCommand() {
		return new ResponseCommandImpl();
	}

	@Override
	public ISimpleParameter createSimpleParameter() {
		return new SimpleParameterImpl();
	}

	@Override
	public IUIDefinition createUIDefinition() {
		return new UIDefinitionImpl();
	}

	@Override
	public IUIGroup createUIGroup() {
		return new UIGroupImpl();
	}

	@Override
	public IUIOperation createUIOperation() {
		return new UIOperationImpl();
	}

	@Override
	public IUIParameter createUIParameter() {
		return new UIParameterImpl();
	}

	public UserGroup createUserGroupFromString(EDataType eDataType, String initialValue) {
		// Parses a user-group literal; unmatched text throws, as it does for the other enums.
		UserGroup result = UserGroup.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	@Deprecated
	public static DeviceModelPackageImpl getPackage() {
		// Returns the package singleton directly and ignores any factory instance, whereas
		// getDeviceModelPackage asks this factory for its own package.
		return DeviceModelPackageImpl.eINSTANCE;
	}

	public DeviceModelPackageImpl getDeviceModelPackage() {
		// The cast assumes this factory's package is a DeviceModelPackageImpl; any other package
		// type throws ClassCastException.
		return (DeviceModelPackageImpl)getEPackage();
	}

} //DeviceModelFactoryImpl
