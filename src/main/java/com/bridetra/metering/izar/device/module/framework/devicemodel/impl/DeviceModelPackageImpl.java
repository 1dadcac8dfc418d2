/*
 * Builds and registers the Ecore metadata for the device model: twenty-six EClasses and nine
 * EEnums that describe devices, their RAM-backed data and configuration commands, services,
 * parameters, operations and UI definitions. Loading the class runs init(), which obtains one
 * package instance and fills it in two ordered passes. createPackageContents() first makes every
 * classifier and feature as an empty shell, and initializePackageContents() then sets supertypes,
 * types, bounds, opposites and enum literals; after that the package is frozen and put in the
 * global EPackage registry. The int constants are classifier IDs and per-class feature IDs that
 * count inherited features, while the getters find each feature by its position in its class's own
 * feature list. The nested Literals interface exposes the same metadata objects as constants read
 * from eINSTANCE.
 */
package com.bridetra.metering.izar.device.module.framework.devicemodel.impl;

import com.bridetra.metering.izar.device.module.framework.devicemodel.api.ArrayType;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.ByteDefinitionType;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.DataOrderType;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.EnumDeviceOperation;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.EnumUserRole;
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
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.ManufacturerType;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.ParameterType;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.ParityType;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.UserGroup;
import com.bridetra.metering.izar.device.module.framework.devicemodel.util.IDeviceModelFactory;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Extends EPackageImpl so that the inherited createEClass, createEReference, initEClass,
 * initEAttribute, initEReference and addEEnumLiteral helpers build the metadata. The constructor
 * is private, so instances are created only inside init().
 */
public class DeviceModelPackageImpl extends EPackageImpl {
	/**
	 * Classifier IDs run from 0 to 34. EClasses take 0 to 25 and EEnums 26 to 34, each equal to
	 * the position at which createPackageContents() creates it; ARRAY_TYPE is the seventh enum
	 * created, so 26 + 6 = 32.
	 */
	public static final int ARRAY_TYPE = 32;
	public static final int BYTE_DEFINITION = 1;
	/**
	 * Feature counts include inherited features. ByteDefinition has no supertype, so its eight own
	 * attributes give 8, and RAMPosition, which extends it, starts its own features at 8.
	 */
	public static final int BYTE_DEFINITION_FEATURE_COUNT = 8;
	public static final int BYTE_DEFINITION_TYPE = 26;
	/**
	 * Feature IDs number every feature a class has, inherited ones first, from 0. ByteOrder is the
	 * sixth attribute created for ByteDefinition, so its ID is 5.
	 */
	public static final int BYTE_DEFINITION__BYTE_ORDER = 5;
	public static final int BYTE_DEFINITION__DOCUMENTATION = 7;
	public static final int BYTE_DEFINITION__ID = 6;
	public static final int BYTE_DEFINITION__MASK = 3;
	public static final int BYTE_DEFINITION__NAME = 0;
	public static final int BYTE_DEFINITION__OFFSET = 1;
	public static final int BYTE_DEFINITION__SIZE = 2;
	public static final int BYTE_DEFINITION__TYPE = 4;
	/**
	 * ConfigurationCommandData is created before ConfigurationCommand in createPackageContents(),
	 * which is why it holds the lower classifier ID 6 and ConfigurationCommand holds 7.
	 */
	public static final int CONFIGURATION_COMMAND = 7;
	public static final int CONFIGURATION_COMMAND_DATA = 6;
	/**
	 * Data supplies Name, ReadRoles and WriteRoles as IDs 0 to 2, so the single own feature,
	 * Command, gets 3 and the count is 3 + 1 = 4.
	 */
	public static final int CONFIGURATION_COMMAND_DATA_FEATURE_COUNT = 4;
	public static final int CONFIGURATION_COMMAND_DATA__COMMAND = 3;
	public static final int CONFIGURATION_COMMAND_DATA__NAME = 0;
	public static final int CONFIGURATION_COMMAND_DATA__READ_ROLES = 1;
	public static final int CONFIGURATION_COMMAND_DATA__WRITE_ROLES = 2;
	public static final int CONFIGURATION_COMMAND_FEATURE_COUNT = 4;
	/**
	 * ConfigurationCommand has no supertype, so these IDs follow creation order directly: ID 0,
	 * Name 1, Length 2, CommandItems 3.
	 */
	public static final int CONFIGURATION_COMMAND__COMMAND_ITEMS = 3;
	public static final int CONFIGURATION_COMMAND__ID = 0;
	public static final int CONFIGURATION_COMMAND__LENGTH = 2;
	public static final int CONFIGURATION_COMMAND__NAME = 1;
	public static final int CONTEXT = 17;
	public static final int CONTEXT_FEATURE_COUNT = 3;
	public static final int CONTEXT_PARAMETER = 18;
	/**
	 * ContextParameter has Context then Parameter as supertypes. Context brings 3 features;
	 * Parameter brings 13, but Name and NLSKey come from Service through both paths and are
	 * counted once, so 3 + 11 = 14.
	 */
	public static final int CONTEXT_PARAMETER_FEATURE_COUNT = 14;
	/**
	 * Parameter's features sit one place higher here than in PARAMETER__*, because Context's
	 * ListensOnContext already holds ID 2; Array is 4 in Parameter and 5 here.
	 */
	public static final int CONTEXT_PARAMETER__ARRAY = 5;
	public static final int CONTEXT_PARAMETER__DEFAULT_GROUP = 7;
	public static final int CONTEXT_PARAMETER__DEFAULT_PARAMETER = 8;
	public static final int CONTEXT_PARAMETER__IN_PROFILE = 12;
	public static final int CONTEXT_PARAMETER__LISTENED_BY = 11;
	public static final int CONTEXT_PARAMETER__LISTENS_ON_CONTEXT = 2;
	public static final int CONTEXT_PARAMETER__NAME = 0;
	public static final int CONTEXT_PARAMETER__NLS_KEY = 1;
	public static final int CONTEXT_PARAMETER__POSSIBLE_VALUES = 4;
	public static final int CONTEXT_PARAMETER__READS_RAM = 10;
	public static final int CONTEXT_PARAMETER__TYPE = 3;
	public static final int CONTEXT_PARAMETER__UNIT = 6;
	public static final int CONTEXT_PARAMETER__WRITEABLE = 13;
	public static final int CONTEXT_PARAMETER__WRITES_RAM = 9;
	/**
	 * Context extends Service, whose Name and NLSKey take IDs 0 and 1, so the own reference
	 * ListensOnContext becomes 2.
	 */
	public static final int CONTEXT__LISTENS_ON_CONTEXT = 2;
	public static final int CONTEXT__NAME = 0;
	public static final int CONTEXT__NLS_KEY = 1;
	public static final int DATA = 3;
	public static final int DATA_FEATURE_COUNT = 3;
	public static final int DATA_ORDER_TYPE = 30;
	public static final int DATA__NAME = 0;
	public static final int DATA__READ_ROLES = 1;
	public static final int DATA__WRITE_ROLES = 2;
	/**
	 * DefaultParameter extends Service, so the count is Service's 2 plus the 4 attributes Type,
	 * PossibleValues, Array and Unit.
	 */
	public static final int DEFAULT_PARAMETER = 13;
	public static final int DEFAULT_PARAMETER_FEATURE_COUNT = 6;
	public static final int DEFAULT_PARAMETER_GROUP = 11;
	public static final int DEFAULT_PARAMETER_GROUP_FEATURE_COUNT = 2;
	public static final int DEFAULT_PARAMETER_GROUP__NAME = 0;
	public static final int DEFAULT_PARAMETER_GROUP__PARAMETERS = 1;
	/**
	 * Array is the third own attribute of DefaultParameter, after Service's two, so its ID is 2 +
	 * 2 = 4.
	 */
	public static final int DEFAULT_PARAMETER__ARRAY = 4;
	public static final int DEFAULT_PARAMETER__NAME = 0;
	public static final int DEFAULT_PARAMETER__NLS_KEY = 1;
	public static final int DEFAULT_PARAMETER__POSSIBLE_VALUES = 3;
	public static final int DEFAULT_PARAMETER__TYPE = 2;
	public static final int DEFAULT_PARAMETER__UNIT = 5;
	/**
	 * Device is the first classifier created and has no supertype; its five features follow
	 * creation order, references first and then PackageName and RoleConceptEnabled.
	 */
	public static final int DEVICE = 0;
	public static final int DEVICE_DATA = 2;
	public static final int DEVICE_DATA_FEATURE_COUNT = 2;
	/**
	 * DeviceData creates its Data reference before its Name attribute, so Data is 0 and Name is 1
	 * even though getters list them in the other order elsewhere.
	 */
	public static final int DEVICE_DATA__DATA = 0;
	public static final int DEVICE_DATA__NAME = 1;
	public static final int DEVICE_FEATURE_COUNT = 5;
	public static final int DEVICE_GUI = 21;
	public static final int DEVICE_GUI_FEATURE_COUNT = 1;
	public static final int DEVICE_GUI__UI_DEFINITION = 0;
	public static final int DEVICE_SERVICE = 10;
	public static final int DEVICE_SERVICE_FEATURE_COUNT = 3;
	public static final int DEVICE_SERVICE__DEFAULT_PARAMETERS = 2;
	public static final int DEVICE_SERVICE__SERVICE = 0;
	public static final int DEVICE_SERVICE__USE_DEFAULT_OPERATIONS = 1;
	public static final int DEVICE__DEVICE_DATA = 0;
	public static final int DEVICE__DEVICE_GUI = 2;
	public static final int DEVICE__DEVICE_SERVICE = 1;
	public static final int DEVICE__PACKAGE_NAME = 3;
	public static final int DEVICE__ROLE_CONCEPT_ENABLED = 4;
	public static final int ENUM_DEVICE_OPERATION = 33;
	public static final int ENUM_USER_ROLE = 34;
	public static final int MANUFACTURER_TYPE = 27;
	public static final int NLS_LABEL = 20;
	public static final int NLS_LABEL_FEATURE_COUNT = 2;
	public static final int NLS_LABEL__NAME = 0;
	public static final int NLS_LABEL__NLS_KEY = 1;
	public static final int OPERATION = 19;
	public static final int OPERATION_FEATURE_COUNT = 6;
	/**
	 * OperationParameter extends DefaultParameter, inheriting six features, so its one own
	 * reference ListensOnOperationParameter is 6 and the count is 7.
	 */
	public static final int OPERATION_PARAMETER = 14;
	public static final int OPERATION_PARAMETER_FEATURE_COUNT = 7;
	public static final int OPERATION_PARAMETER__ARRAY = 4;
	public static final int OPERATION_PARAMETER__LISTENS_ON_OPERATION_PARAMETER = 6;
	public static final int OPERATION_PARAMETER__NAME = 0;
	public static final int OPERATION_PARAMETER__NLS_KEY = 1;
	public static final int OPERATION_PARAMETER__POSSIBLE_VALUES = 3;
	public static final int OPERATION_PARAMETER__TYPE = 2;
	public static final int OPERATION_PARAMETER__UNIT = 5;
	/**
	 * Operation extends Service, so its own features start at 2: ID 2, DefaultOperation 3, Suffix
	 * 4, Parameters 5.
	 */
	public static final int OPERATION__DEFAULT_OPERATION = 3;
	public static final int OPERATION__ID = 2;
	public static final int OPERATION__NAME = 0;
	public static final int OPERATION__NLS_KEY = 1;
	public static final int OPERATION__PARAMETERS = 5;
	public static final int OPERATION__SUFFIX = 4;
	public static final int PARAMETER = 15;
	/**
	 * Parameter extends DefaultParameter, which carries 6 features; the 7 own features make 13.
	 */
	public static final int PARAMETER_FEATURE_COUNT = 13;
	public static final int PARAMETER_TYPE = 29;
	public static final int PARAMETER__ARRAY = 4;
	/**
	 * DefaultGroup is the first own feature of Parameter, at position 0 in its own list, but its
	 * feature ID is 6 because six inherited features come first.
	 */
	public static final int PARAMETER__DEFAULT_GROUP = 6;
	public static final int PARAMETER__DEFAULT_PARAMETER = 7;
	public static final int PARAMETER__IN_PROFILE = 11;
	public static final int PARAMETER__LISTENED_BY = 10;
	public static final int PARAMETER__NAME = 0;
	public static final int PARAMETER__NLS_KEY = 1;
	public static final int PARAMETER__POSSIBLE_VALUES = 3;
	public static final int PARAMETER__READS_RAM = 9;
	public static final int PARAMETER__TYPE = 2;
	public static final int PARAMETER__UNIT = 5;
	public static final int PARAMETER__WRITEABLE = 12;
	public static final int PARAMETER__WRITES_RAM = 8;
	public static final int PARITY_TYPE = 28;
	/**
	 * RAMData extends Data, so its own RAMPosition, RAMStartAddress and RAMEndAddress follow
	 * Data's three and take IDs 3, 4 and 5.
	 */
	public static final int RAM_DATA = 4;
	public static final int RAM_DATA_FEATURE_COUNT = 6;
	public static final int RAM_DATA__NAME = 0;
	public static final int RAM_DATA__RAM_END_ADDRESS = 5;
	public static final int RAM_DATA__RAM_POSITION = 3;
	public static final int RAM_DATA__RAM_START_ADDRESS = 4;
	public static final int RAM_DATA__READ_ROLES = 1;
	public static final int RAM_DATA__WRITE_ROLES = 2;
	public static final int RAM_POSITION = 5;
	/**
	 * RAMPosition extends ByteDefinition: 8 inherited attributes plus WrittenBy and ReadBy give
	 * 10.
	 */
	public static final int RAM_POSITION_FEATURE_COUNT = 10;
	public static final int RAM_POSITION__BYTE_ORDER = 5;
	public static final int RAM_POSITION__DOCUMENTATION = 7;
	public static final int RAM_POSITION__ID = 6;
	public static final int RAM_POSITION__MASK = 3;
	public static final int RAM_POSITION__NAME = 0;
	public static final int RAM_POSITION__OFFSET = 1;
	/**
	 * ReadBy is the second own feature of RAMPosition, so its ID is 8 + 1 = 9, while its position
	 * in the own list is 1.
	 */
	public static final int RAM_POSITION__READ_BY = 9;
	public static final int RAM_POSITION__SIZE = 2;
	public static final int RAM_POSITION__TYPE = 4;
	public static final int RAM_POSITION__WRITTEN_BY = 8;
	public static final int REQUEST_COMMAND = 8;
	/**
	 * RequestCommand inherits ConfigurationCommand's 4 features and adds AccordingResponse at 4,
	 * so the count is 5; ResponseCommand is laid out the same way.
	 */
	public static final int REQUEST_COMMAND_FEATURE_COUNT = 5;
	public static final int REQUEST_COMMAND__ACCORDING_RESPONSE = 4;
	public static final int REQUEST_COMMAND__COMMAND_ITEMS = 3;
	public static final int REQUEST_COMMAND__ID = 0;
	public static final int REQUEST_COMMAND__LENGTH = 2;
	public static final int REQUEST_COMMAND__NAME = 1;
	public static final int RESPONSE_COMMAND = 9;
	public static final int RESPONSE_COMMAND_FEATURE_COUNT = 5;
	public static final int RESPONSE_COMMAND__ACCORDING_REQUEST = 4;
	public static final int RESPONSE_COMMAND__COMMAND_ITEMS = 3;
	public static final int RESPONSE_COMMAND__ID = 0;
	public static final int RESPONSE_COMMAND__LENGTH = 2;
	public static final int RESPONSE_COMMAND__NAME = 1;
	public static final int SERVICE = 12;
	public static final int SERVICE_FEATURE_COUNT = 2;
	public static final int SERVICE__NAME = 0;
	public static final int SERVICE__NLS_KEY = 1;
	public static final int SIMPLE_PARAMETER = 16;
	/**
	 * SimpleParameter adds no features, so all its IDs and its count equal Parameter's.
	 */
	public static final int SIMPLE_PARAMETER_FEATURE_COUNT = 13;
	public static final int SIMPLE_PARAMETER__ARRAY = 4;
	public static final int SIMPLE_PARAMETER__DEFAULT_GROUP = 6;
	public static final int SIMPLE_PARAMETER__DEFAULT_PARAMETER = 7;
	public static final int SIMPLE_PARAMETER__IN_PROFILE = 11;
	public static final int SIMPLE_PARAMETER__LISTENED_BY = 10;
	public static final int SIMPLE_PARAMETER__NAME = 0;
	public static final int SIMPLE_PARAMETER__NLS_KEY = 1;
	public static final int SIMPLE_PARAMETER__POSSIBLE_VALUES = 3;
	public static final int SIMPLE_PARAMETER__READS_RAM = 9;
	public static final int SIMPLE_PARAMETER__TYPE = 2;
	public static final int SIMPLE_PARAMETER__UNIT = 5;
	public static final int SIMPLE_PARAMETER__WRITEABLE = 12;
	public static final int SIMPLE_PARAMETER__WRITES_RAM = 8;
	public static final int UI_DEFINITION = 22;
	public static final int UI_DEFINITION_FEATURE_COUNT = 3;
	public static final int UI_DEFINITION__NAME = 0;
	public static final int UI_DEFINITION__UI_GROUPS = 2;
	public static final int UI_DEFINITION__UI_OPERATIONS = 1;
	public static final int UI_GROUP = 23;
	/**
	 * UIGroup has no supertype; its IDs follow the mixed attribute and reference creation order,
	 * with NLSKey created fourth and so holding 3.
	 */
	public static final int UI_GROUP_FEATURE_COUNT = 5;
	public static final int UI_GROUP__NAME = 0;
	public static final int UI_GROUP__NLS_KEY = 3;
	public static final int UI_GROUP__SUB_GROUPS = 2;
	public static final int UI_GROUP__UI_OPERATIONS = 4;
	public static final int UI_GROUP__UI_PARAMETER = 1;
	public static final int UI_OPERATION = 25;
	/**
	 * UIOperation has eight own features and no supertype, so IDs 0 to 7 match the order of
	 * creation.
	 */
	public static final int UI_OPERATION_FEATURE_COUNT = 8;
	public static final int UI_OPERATION__DEVICE_OPERATION = 1;
	public static final int UI_OPERATION__EXECUTABLE_WHEN_MANDATORY = 5;
	public static final int UI_OPERATION__EXECUTABLE_WHEN_NOT_VALID = 6;
	public static final int UI_OPERATION__EXECUTE_PERMISSION = 4;
	public static final int UI_OPERATION__LONG_RUNNING = 7;
	public static final int UI_OPERATION__NAME = 0;
	public static final int UI_OPERATION__SHOW_IN_TOOLBAR = 2;
	public static final int UI_OPERATION__TOOLBAR_ICON_NAME = 3;
	public static final int UI_PARAMETER = 24;
	public static final int UI_PARAMETER_FEATURE_COUNT = 4;
	public static final int UI_PARAMETER__NAME = 0;
	public static final int UI_PARAMETER__PARAMETER = 1;
	public static final int UI_PARAMETER__READ_PERMISSION = 2;
	public static final int UI_PARAMETER__WRITE_PERMISSION = 3;
	public static final int USER_GROUP = 31;
	/**
	 * initializePackageContents() sets name, prefix and namespace URI from string literals equal
	 * to these three constants, so changing one of them means changing the matching literal there
	 * too.
	 */
	public static final String eNAME = "devicemodel";
	public static final String eNS_PREFIX = "devicemodelv2r0";
	/**
	 * The namespace URI is the key under which init() looks up and registers the package, and
	 * under which createResource() places it.
	 */
	public static final String eNS_URI = "http://com/evnevan/device/devicemodel";
	/**
	 * Initialised during class initialisation, so the first use of the class builds and registers
	 * the package. Static fields initialise in textual order, so this runs before anything
	 * declared after it.
	 */
	public static final DeviceModelPackageImpl eINSTANCE = init();
	/**
	 * Must stay without an initialiser: an explicit false here would run after eINSTANCE's init()
	 * above and reset the flag to false.
	 */
	private static boolean isInited;
	/**
	 * Each EClass field stays null until createPackageContents() assigns it, and the getters below
	 * return or dereference these fields directly.
	 */
	private EClass deviceEClass = null;
	private EClass byteDefinitionEClass = null;
	private EClass deviceDataEClass = null;
	private EClass dataEClass = null;
	private EClass ramDataEClass = null;
	private EClass ramPositionEClass = null;
	private EClass configurationCommandDataEClass = null;
	private EClass configurationCommandEClass = null;
	private EClass requestCommandEClass = null;
	private EClass responseCommandEClass = null;
	private EClass deviceServiceEClass = null;
	private EClass defaultParameterGroupEClass = null;
	private EClass serviceEClass = null;
	private EClass defaultParameterEClass = null;
	private EClass operationParameterEClass = null;
	private EClass parameterEClass = null;
	private EClass simpleParameterEClass = null;
	private EClass contextEClass = null;
	private EClass contextParameterEClass = null;
	private EClass operationEClass = null;
	private EClass nlsLabelEClass = null;
	private EClass deviceGUIEClass = null;
	private EClass uiDefinitionEClass = null;
	private EClass uiGroupEClass = null;
	private EClass uiParameterEClass = null;
	private EClass uiOperationEClass = null;
	/**
	 * Hold the nine enum classifiers; like the EClass fields, they are assigned in
	 * createPackageContents() and given literals in initializePackageContents().
	 */
	private EEnum byteDefinitionTypeEEnum = null;
	private EEnum manufacturerTypeEEnum = null;
	private EEnum parityTypeEEnum = null;
	private EEnum parameterTypeEEnum = null;
	private EEnum dataOrderTypeEEnum = null;
	private EEnum userGroupEEnum = null;
	private EEnum arrayTypeEEnum = null;
	private EEnum enumDeviceOperationEEnum = null;
	private EEnum enumUserRoleEEnum = null;
	/**
	 * Guard the two build passes so that each runs at most once per instance, even though both
	 * methods are public.
	 */
	private boolean isCreated = false;
	private boolean isInitialized = false;

	/**
	 * Private, so the only way to get an instance is through init() or eINSTANCE.
	 */
	private DeviceModelPackageImpl() {
		// Hands the namespace URI and the model factory to EPackageImpl, which makes that factory
		// the one later returned by getEFactoryInstance().
		super(eNS_URI, (EFactory)IDeviceModelFactory.INSTANCE);
	}

	/**
	 * Returns the single registered package, building it on the first call: reuse or create an
	 * instance, run both build passes in order, freeze, then register.
	 */
	public static DeviceModelPackageImpl init() {
		// After the first call the package is taken from the registry by namespace URI rather than
		// rebuilt.
		if (isInited) return (DeviceModelPackageImpl)EPackage.Registry.INSTANCE.getEPackage(DeviceModelPackageImpl.eNS_URI);
		// The registry may hold a real package or only a descriptor under this URI, so the raw
		// entry is fetched without resolving it.
		Object registeredDeviceModelPackage = EPackage.Registry.INSTANCE.get(eNS_URI);
		// An already-registered instance of this class is reused; anything else, such as a
		// descriptor or nothing at all, leads to a new instance.
		DeviceModelPackageImpl theDeviceModelPackage = registeredDeviceModelPackage instanceof DeviceModelPackageImpl ? (DeviceModelPackageImpl)registeredDeviceModelPackage : new DeviceModelPackageImpl();
		// Raised before building, so a nested call to init() during the build takes the
		// early-return path instead of starting a second build.
		isInited = true;
		// Creation must come first: initialization reads features through getters that dereference
		// the EClass fields created here.
		theDeviceModelPackage.createPackageContents();
		theDeviceModelPackage.initializePackageContents();
		// Marks the metadata as frozen, which tells Ecore that it will not change any more.
		theDeviceModelPackage.freeze();
		// Registration replaces any descriptor entry with the built package, so later registry
		// lookups by this URI get this instance.
		EPackage.Registry.INSTANCE.put(DeviceModelPackageImpl.eNS_URI, theDeviceModelPackage);
		return theDeviceModelPackage;
	}

	/**
	 * Returns null if called before createPackageContents(); once eINSTANCE exists the field is
	 * always set.
	 */
	public EClass getDevice() {
		return this.deviceEClass;
	}

	/**
	 * Feature getters index the class's own feature list, which holds only features created for
	 * that class, in creation order. The index is not the feature ID; both happen to match here
	 * because Device has no supertype.
	 */
	public EReference getDevice_DeviceData() {
		return (EReference)this.deviceEClass.getEStructuralFeatures().get(0);
	}

	public EReference getDevice_DeviceService() {
		return (EReference)this.deviceEClass.getEStructuralFeatures().get(1);
	}

	public EReference getDevice_DeviceGUI() {
		return (EReference)this.deviceEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * PackageName is the fourth feature created for Device, after the three references, hence
	 * index 3.
	 */
	public EAttribute getDevice_PackageName() {
		return (EAttribute)this.deviceEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getDevice_RoleConceptEnabled() {
		return (EAttribute)this.deviceEClass.getEStructuralFeatures().get(4);
	}

	public EClass getByteDefinition() {
		return this.byteDefinitionEClass;
	}

	/**
	 * ByteDefinition has no supertype, so each index here equals the matching BYTE_DEFINITION__*
	 * ID.
	 */
	public EAttribute getByteDefinition_Name() {
		return (EAttribute)this.byteDefinitionEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getByteDefinition_Offset() {
		return (EAttribute)this.byteDefinitionEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getByteDefinition_Size() {
		return (EAttribute)this.byteDefinitionEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getByteDefinition_Mask() {
		return (EAttribute)this.byteDefinitionEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getByteDefinition_Type() {
		return (EAttribute)this.byteDefinitionEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getByteDefinition_ByteOrder() {
		return (EAttribute)this.byteDefinitionEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * This is the attribute marked as the class ID in initializePackageContents(), and it is also
	 * used as the key of Parameter's RAM references.
	 */
	public EAttribute getByteDefinition_ID() {
		return (EAttribute)this.byteDefinitionEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getByteDefinition_Documentation() {
		return (EAttribute)this.byteDefinitionEClass.getEStructuralFeatures().get(7);
	}

	public EClass getDeviceData() {
		return this.deviceDataEClass;
	}

	/**
	 * Index 0 because the Data reference is created before the Name attribute of DeviceData.
	 */
	public EReference getDeviceData_Data() {
		return (EReference)this.deviceDataEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getDeviceData_Name() {
		return (EAttribute)this.deviceDataEClass.getEStructuralFeatures().get(1);
	}

	public EClass getData() {
		return this.dataEClass;
	}

	public EAttribute getData_Name() {
		return (EAttribute)this.dataEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Data is abstract; ReadRoles is a list of EnumUserRole values inherited by RAMData and
	 * ConfigurationCommandData.
	 */
	public EAttribute getData_ReadRoles() {
		return (EAttribute)this.dataEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getData_WriteRoles() {
		return (EAttribute)this.dataEClass.getEStructuralFeatures().get(2);
	}

	public EClass getRAMData() {
		return this.ramDataEClass;
	}

	/**
	 * Index 0 in RAMData's own list, while its feature ID is 3, since the three Data features
	 * count toward the ID but are not in this list.
	 */
	public EReference getRAMData_RAMPosition() {
		return (EReference)this.ramDataEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getRAMData_RAMStartAddress() {
		return (EAttribute)this.ramDataEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Own index 2 against feature ID 5; the gap is the three inherited Data features.
	 */
	public EAttribute getRAMData_RAMEndAddress() {
		return (EAttribute)this.ramDataEClass.getEStructuralFeatures().get(2);
	}

	public EClass getRAMPosition() {
		return this.ramPositionEClass;
	}

	/**
	 * RAMPosition's own list holds only WrittenBy and ReadBy, even though the class has 10
	 * features in total, so the indices are 0 and 1.
	 */
	public EReference getRAMPosition_WrittenBy() {
		return (EReference)this.ramPositionEClass.getEStructuralFeatures().get(0);
	}

	public EReference getRAMPosition_ReadBy() {
		return (EReference)this.ramPositionEClass.getEStructuralFeatures().get(1);
	}

	public EClass getConfigurationCommandData() {
		return this.configurationCommandDataEClass;
	}

	/**
	 * Only own feature of ConfigurationCommandData, so index 0, while its ID is 3.
	 */
	public EReference getConfigurationCommandData_Command() {
		return (EReference)this.configurationCommandDataEClass.getEStructuralFeatures().get(0);
	}

	public EClass getConfigurationCommand() {
		return this.configurationCommandEClass;
	}

	/**
	 * ConfigurationCommand has no supertype, so index and ID agree for its four features.
	 */
	public EAttribute getConfigurationCommand_ID() {
		return (EAttribute)this.configurationCommandEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getConfigurationCommand_Name() {
		return (EAttribute)this.configurationCommandEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getConfigurationCommand_Length() {
		return (EAttribute)this.configurationCommandEClass.getEStructuralFeatures().get(2);
	}

	public EReference getConfigurationCommand_CommandItems() {
		return (EReference)this.configurationCommandEClass.getEStructuralFeatures().get(3);
	}

	public EClass getRequestCommand() {
		return this.requestCommandEClass;
	}

	/**
	 * Own index 0 in RequestCommand; the four inherited ConfigurationCommand features raise its ID
	 * to 4.
	 */
	public EReference getRequestCommand_AccordingResponse() {
		return (EReference)this.requestCommandEClass.getEStructuralFeatures().get(0);
	}

	public EClass getResponseCommand() {
		return this.responseCommandEClass;
	}

	/**
	 * Opposite of AccordingResponse; index 0 in ResponseCommand's own list.
	 */
	public EReference getResponseCommand_AccordingRequest() {
		return (EReference)this.responseCommandEClass.getEStructuralFeatures().get(0);
	}

	public EClass getDeviceService() {
		return this.deviceServiceEClass;
	}

	public EReference getDeviceService_Service() {
		return (EReference)this.deviceServiceEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * DeviceService creates Service, UseDefaultOperations, then DefaultParameters, so the boolean
	 * attribute sits between the two references at index 1.
	 */
	public EAttribute getDeviceService_UseDefaultOperations() {
		return (EAttribute)this.deviceServiceEClass.getEStructuralFeatures().get(1);
	}

	public EReference getDeviceService_DefaultParameters() {
		return (EReference)this.deviceServiceEClass.getEStructuralFeatures().get(2);
	}

	public EClass getDefaultParameterGroup() {
		return this.defaultParameterGroupEClass;
	}

	public EAttribute getDefaultParameterGroup_Name() {
		return (EAttribute)this.defaultParameterGroupEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Containment list of parameters whose opposite is Parameter's DefaultGroup, as set up in
	 * initializePackageContents().
	 */
	public EReference getDefaultParameterGroup_Parameters() {
		return (EReference)this.defaultParameterGroupEClass.getEStructuralFeatures().get(1);
	}

	public EClass getService() {
		return this.serviceEClass;
	}

	/**
	 * Service has no supertype, so Name and NLSKey keep indices 0 and 1 here and the same IDs in
	 * every class that extends Service.
	 */
	public EAttribute getService_Name() {
		return (EAttribute)this.serviceEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getService_NLSKey() {
		return (EAttribute)this.serviceEClass.getEStructuralFeatures().get(1);
	}

	public EClass getDefaultParameter() {
		return this.defaultParameterEClass;
	}

	/**
	 * Index 0 in DefaultParameter's own list, but its feature ID is 2 because Service's Name and
	 * NLSKey come first.
	 */
	public EAttribute getDefaultParameter_Type() {
		return (EAttribute)this.defaultParameterEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getDefaultParameter_PossibleValues() {
		return (EAttribute)this.defaultParameterEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getDefaultParameter_Array() {
		return (EAttribute)this.defaultParameterEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Unit is the fourth own attribute, index 3, feature ID 5.
	 */
	public EAttribute getDefaultParameter_Unit() {
		return (EAttribute)this.defaultParameterEClass.getEStructuralFeatures().get(3);
	}

	public EClass getOperationParameter() {
		return this.operationParameterEClass;
	}

	/**
	 * Only own feature of OperationParameter; index 0, feature ID 6.
	 */
	public EReference getOperationParameter_ListensOnOperationParameter() {
		return (EReference)this.operationParameterEClass.getEStructuralFeatures().get(0);
	}

	public EClass getParameter() {
		return this.parameterEClass;
	}

	/**
	 * Index 1 because createPackageContents() creates DefaultGroup before DefaultParameter; the
	 * getters in this class are not listed in creation order, so check that method before changing
	 * an index.
	 */
	public EAttribute getParameter_DefaultParameter() {
		return (EAttribute)this.parameterEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Index 0, the first own feature of Parameter; its ID, 6, is what PARAMETER__DEFAULT_GROUP
	 * holds.
	 */
	public EReference getParameter_DefaultGroup() {
		return (EReference)this.parameterEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Writeable is created last of Parameter's seven own features, so index 6 against feature ID
	 * 12.
	 */
	public EAttribute getParameter_Writeable() {
		return (EAttribute)this.parameterEClass.getEStructuralFeatures().get(6);
	}

	public EReference getParameter_WritesRam() {
		return (EReference)this.parameterEClass.getEStructuralFeatures().get(2);
	}

	public EReference getParameter_ReadsRam() {
		return (EReference)this.parameterEClass.getEStructuralFeatures().get(3);
	}

	public EReference getParameter_ListenedBy() {
		return (EReference)this.parameterEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * InProfile is the sixth own feature created, index 5, ID 11.
	 */
	public EAttribute getParameter_InProfile() {
		return (EAttribute)this.parameterEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * SimpleParameter has no own features, so it has no feature getters; all its features come
	 * from Parameter.
	 */
	public EClass getSimpleParameter() {
		return this.simpleParameterEClass;
	}

	public EClass getContext() {
		return this.contextEClass;
	}

	/**
	 * Only own feature of Context, index 0; its opposite is Parameter's ListenedBy.
	 */
	public EReference getContext_ListensOnContext() {
		return (EReference)this.contextEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * ContextParameter has no own features; everything it has comes from Context and Parameter.
	 */
	public EClass getContextParameter() {
		return this.contextParameterEClass;
	}

	public EClass getOperation() {
		return this.operationEClass;
	}

	/**
	 * Operation's own list starts at index 0 with ID, although its feature ID is 2 after Service's
	 * two attributes.
	 */
	public EAttribute getOperation_ID() {
		return (EAttribute)this.operationEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getOperation_DefaultOperation() {
		return (EAttribute)this.operationEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getOperation_Suffix() {
		return (EAttribute)this.operationEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Parameters is the fourth own feature of Operation, index 3, ID 5.
	 */
	public EReference getOperation_Parameters() {
		return (EReference)this.operationEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * NLSLabel adds nothing to Service, so only the class itself is returned.
	 */
	public EClass getNLSLabel() {
		return this.nlsLabelEClass;
	}

	public EClass getDeviceGUI() {
		return this.deviceGUIEClass;
	}

	/**
	 * Only feature of DeviceGUI; index and ID are both 0.
	 */
	public EReference getDeviceGUI_UIDefinition() {
		return (EReference)this.deviceGUIEClass.getEStructuralFeatures().get(0);
	}

	public EClass getUIDefinition() {
		return this.uiDefinitionEClass;
	}

	/**
	 * UIDefinition creates Name, UIOperations, UIGroups in that order, giving indices 0 to 2.
	 */
	public EAttribute getUIDefinition_Name() {
		return (EAttribute)this.uiDefinitionEClass.getEStructuralFeatures().get(0);
	}

	public EReference getUIDefinition_UIOperations() {
		return (EReference)this.uiDefinitionEClass.getEStructuralFeatures().get(1);
	}

	public EReference getUIDefinition_UIGroups() {
		return (EReference)this.uiDefinitionEClass.getEStructuralFeatures().get(2);
	}

	public EClass getUIGroup() {
		return this.uiGroupEClass;
	}

	public EAttribute getUIGroup_Name() {
		return (EAttribute)this.uiGroupEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * UIGroup's features alternate between attributes and references; UIParameter is index 1.
	 */
	public EReference getUIGroup_UIParameter() {
		return (EReference)this.uiGroupEClass.getEStructuralFeatures().get(1);
	}

	public EReference getUIGroup_SubGroups() {
		return (EReference)this.uiGroupEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * NLSKey is created fourth for UIGroup, after two references, hence index 3.
	 */
	public EAttribute getUIGroup_NLSKey() {
		return (EAttribute)this.uiGroupEClass.getEStructuralFeatures().get(3);
	}

	public EReference getUIGroup_UIOperations() {
		return (EReference)this.uiGroupEClass.getEStructuralFeatures().get(4);
	}

	public EClass getUIParameter() {
		return this.uiParameterEClass;
	}

	public EAttribute getUIParameter_Name() {
		return (EAttribute)this.uiParameterEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1: the Parameter reference is created between the Name attribute and the two
	 * permission attributes.
	 */
	public EReference getUIParameter_Parameter() {
		return (EReference)this.uiParameterEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getUIParameter_ReadPermission() {
		return (EAttribute)this.uiParameterEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getUIParameter_WritePermission() {
		return (EAttribute)this.uiParameterEClass.getEStructuralFeatures().get(3);
	}

	public EClass getUIOperation() {
		return this.uiOperationEClass;
	}

	public EAttribute getUIOperation_Name() {
		return (EAttribute)this.uiOperationEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1 of UIOperation's eight own features; it refers to an Operation rather than
	 * containing it.
	 */
	public EReference getUIOperation_DeviceOperation() {
		return (EReference)this.uiOperationEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getUIOperation_ShowInToolbar() {
		return (EAttribute)this.uiOperationEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getUIOperation_ToolbarIconName() {
		return (EAttribute)this.uiOperationEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getUIOperation_ExecutePermission() {
		return (EAttribute)this.uiOperationEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getUIOperation_ExecutableWhenMandatory() {
		return (EAttribute)this.uiOperationEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getUIOperation_ExecutableWhenNotValid() {
		return (EAttribute)this.uiOperationEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * LongRunning is the last of eight features created for UIOperation, index 7.
	 */
	public EAttribute getUIOperation_LongRunning() {
		return (EAttribute)this.uiOperationEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * The enum getters return the stored EEnum fields unchanged; each is null before
	 * createPackageContents() runs.
	 */
	public EEnum getByteDefinitionType() {
		return this.byteDefinitionTypeEEnum;
	}

	public EEnum getManufacturerType() {
		return this.manufacturerTypeEEnum;
	}

	public EEnum getParityType() {
		return this.parityTypeEEnum;
	}

	public EEnum getParameterType() {
		return this.parameterTypeEEnum;
	}

	public EEnum getDataOrderType() {
		return this.dataOrderTypeEEnum;
	}

	public EEnum getUserGroup() {
		return this.userGroupEEnum;
	}

	public EEnum getArrayType() {
		return this.arrayTypeEEnum;
	}

	public EEnum getEnumDeviceOperation() {
		return this.enumDeviceOperationEEnum;
	}

	public EEnum getEnumUserRole() {
		return this.enumUserRoleEEnum;
	}

	/**
	 * Casts whatever factory the package holds, by default the one passed in the constructor.
	 */
	public IDeviceModelFactory getDeviceModelFactory() {
		return (IDeviceModelFactory)getEFactoryInstance();
	}

	/**
	 * First build pass: creates each EClass and EEnum in classifier-ID order and adds empty
	 * attribute and reference objects to each class. Types, names and bounds are left for
	 * initializePackageContents().
	 */
	public void createPackageContents() {
		// A second call returns at once, so the classifiers are not added twice.
		if (this.isCreated) return;
		this.isCreated = true;

		// Classes must be created in ID order, because the ID passed here is meant to match the
		// classifier's position in the package.
		this.deviceEClass = createEClass(DEVICE);
		// Each created feature is appended to the class's own feature list; the getters rely on
		// this order, so changing it means changing their indices.
		createEReference(this.deviceEClass, DEVICE__DEVICE_DATA);
		createEReference(this.deviceEClass, DEVICE__DEVICE_SERVICE);
		createEReference(this.deviceEClass, DEVICE__DEVICE_GUI);
		createEAttribute(this.deviceEClass, DEVICE__PACKAGE_NAME);
		createEAttribute(this.deviceEClass, DEVICE__ROLE_CONCEPT_ENABLED);

		// Only ByteDefinition's eight own attributes are created here; RAMPosition later inherits
		// them through its supertype rather than getting copies.
		this.byteDefinitionEClass = createEClass(BYTE_DEFINITION);
		createEAttribute(this.byteDefinitionEClass, BYTE_DEFINITION__NAME);
		createEAttribute(this.byteDefinitionEClass, BYTE_DEFINITION__OFFSET);
		createEAttribute(this.byteDefinitionEClass, BYTE_DEFINITION__SIZE);
		createEAttribute(this.byteDefinitionEClass, BYTE_DEFINITION__MASK);
		createEAttribute(this.byteDefinitionEClass, BYTE_DEFINITION__TYPE);
		createEAttribute(this.byteDefinitionEClass, BYTE_DEFINITION__BYTE_ORDER);
		createEAttribute(this.byteDefinitionEClass, BYTE_DEFINITION__ID);
		createEAttribute(this.byteDefinitionEClass, BYTE_DEFINITION__DOCUMENTATION);

		this.deviceDataEClass = createEClass(DEVICE_DATA);
		createEReference(this.deviceDataEClass, DEVICE_DATA__DATA);
		createEAttribute(this.deviceDataEClass, DEVICE_DATA__NAME);

		this.dataEClass = createEClass(DATA);
		createEAttribute(this.dataEClass, DATA__NAME);
		createEAttribute(this.dataEClass, DATA__READ_ROLES);
		createEAttribute(this.dataEClass, DATA__WRITE_ROLES);

		// Only RAMData's own features are created; the three Data features arrive through the
		// supertype set during initialization.
		this.ramDataEClass = createEClass(RAM_DATA);
		createEReference(this.ramDataEClass, RAM_DATA__RAM_POSITION);
		createEAttribute(this.ramDataEClass, RAM_DATA__RAM_START_ADDRESS);
		createEAttribute(this.ramDataEClass, RAM_DATA__RAM_END_ADDRESS);

		this.ramPositionEClass = createEClass(RAM_POSITION);
		createEReference(this.ramPositionEClass, RAM_POSITION__WRITTEN_BY);
		createEReference(this.ramPositionEClass, RAM_POSITION__READ_BY);

		this.configurationCommandDataEClass = createEClass(CONFIGURATION_COMMAND_DATA);
		createEReference(this.configurationCommandDataEClass, CONFIGURATION_COMMAND_DATA__COMMAND);

		this.configurationCommandEClass = createEClass(CONFIGURATION_COMMAND);
		createEAttribute(this.configurationCommandEClass, CONFIGURATION_COMMAND__ID);
		createEAttribute(this.configurationCommandEClass, CONFIGURATION_COMMAND__NAME);
		createEAttribute(this.configurationCommandEClass, CONFIGURATION_COMMAND__LENGTH);
		createEReference(this.configurationCommandEClass, CONFIGURATION_COMMAND__COMMAND_ITEMS);

		this.requestCommandEClass = createEClass(REQUEST_COMMAND);
		createEReference(this.requestCommandEClass, REQUEST_COMMAND__ACCORDING_RESPONSE);

		this.responseCommandEClass = createEClass(RESPONSE_COMMAND);
		createEReference(this.responseCommandEClass, RESPONSE_COMMAND__ACCORDING_REQUEST);

		this.deviceServiceEClass = createEClass(DEVICE_SERVICE);
		createEReference(this.deviceServiceEClass, DEVICE_SERVICE__SERVICE);
		createEAttribute(this.deviceServiceEClass, DEVICE_SERVICE__USE_DEFAULT_OPERATIONS);
		createEReference(this.deviceServiceEClass, DEVICE_SERVICE__DEFAULT_PARAMETERS);

		this.defaultParameterGroupEClass = createEClass(DEFAULT_PARAMETER_GROUP);
		createEAttribute(this.defaultParameterGroupEClass, DEFAULT_PARAMETER_GROUP__NAME);
		createEReference(this.defaultParameterGroupEClass, DEFAULT_PARAMETER_GROUP__PARAMETERS);

		this.serviceEClass = createEClass(SERVICE);
		createEAttribute(this.serviceEClass, SERVICE__NAME);
		createEAttribute(this.serviceEClass, SERVICE__NLS_KEY);

		this.defaultParameterEClass = createEClass(DEFAULT_PARAMETER);
		createEAttribute(this.defaultParameterEClass, DEFAULT_PARAMETER__TYPE);
		createEAttribute(this.defaultParameterEClass, DEFAULT_PARAMETER__POSSIBLE_VALUES);
		createEAttribute(this.defaultParameterEClass, DEFAULT_PARAMETER__ARRAY);
		createEAttribute(this.defaultParameterEClass, DEFAULT_PARAMETER__UNIT);

		this.operationParameterEClass = createEClass(OPERATION_PARAMETER);
		createEReference(this.operationParameterEClass, OPERATION_PARAMETER__LISTENS_ON_OPERATION_PARAMETER);

		this.parameterEClass = createEClass(PARAMETER);
		// Parameter's own list grows in this order: DefaultGroup, DefaultParameter, WritesRam,
		// ReadsRam, ListenedBy, InProfile, Writeable, which is what the index getters follow.
		createEReference(this.parameterEClass, PARAMETER__DEFAULT_GROUP);
		createEAttribute(this.parameterEClass, PARAMETER__DEFAULT_PARAMETER);
		createEReference(this.parameterEClass, PARAMETER__WRITES_RAM);
		createEReference(this.parameterEClass, PARAMETER__READS_RAM);
		createEReference(this.parameterEClass, PARAMETER__LISTENED_BY);
		createEAttribute(this.parameterEClass, PARAMETER__IN_PROFILE);
		createEAttribute(this.parameterEClass, PARAMETER__WRITEABLE);

		// Classes with no own features are still created so that they hold their classifier ID and
		// can be given supertypes later.
		this.simpleParameterEClass = createEClass(SIMPLE_PARAMETER);

		this.contextEClass = createEClass(CONTEXT);
		createEReference(this.contextEClass, CONTEXT__LISTENS_ON_CONTEXT);

		// ContextParameter gets its features only from its two supertypes, added in
		// initializePackageContents().
		this.contextParameterEClass = createEClass(CONTEXT_PARAMETER);

		this.operationEClass = createEClass(OPERATION);
		createEAttribute(this.operationEClass, OPERATION__ID);
		createEAttribute(this.operationEClass, OPERATION__DEFAULT_OPERATION);
		createEAttribute(this.operationEClass, OPERATION__SUFFIX);
		createEReference(this.operationEClass, OPERATION__PARAMETERS);

		// NLSLabel is created without features; it takes its features from Service.
		this.nlsLabelEClass = createEClass(NLS_LABEL);

		this.deviceGUIEClass = createEClass(DEVICE_GUI);
		createEReference(this.deviceGUIEClass, DEVICE_GUI__UI_DEFINITION);

		this.uiDefinitionEClass = createEClass(UI_DEFINITION);
		createEAttribute(this.uiDefinitionEClass, UI_DEFINITION__NAME);
		createEReference(this.uiDefinitionEClass, UI_DEFINITION__UI_OPERATIONS);
		createEReference(this.uiDefinitionEClass, UI_DEFINITION__UI_GROUPS);

		this.uiGroupEClass = createEClass(UI_GROUP);
		createEAttribute(this.uiGroupEClass, UI_GROUP__NAME);
		createEReference(this.uiGroupEClass, UI_GROUP__UI_PARAMETER);
		createEReference(this.uiGroupEClass, UI_GROUP__SUB_GROUPS);
		// NLSKey is created between SubGroups and UIOperations, which puts it at index 3 of
		// UIGroup's own list.
		createEAttribute(this.uiGroupEClass, UI_GROUP__NLS_KEY);
		createEReference(this.uiGroupEClass, UI_GROUP__UI_OPERATIONS);

		this.uiParameterEClass = createEClass(UI_PARAMETER);
		createEAttribute(this.uiParameterEClass, UI_PARAMETER__NAME);
		createEReference(this.uiParameterEClass, UI_PARAMETER__PARAMETER);
		createEAttribute(this.uiParameterEClass, UI_PARAMETER__READ_PERMISSION);
		createEAttribute(this.uiParameterEClass, UI_PARAMETER__WRITE_PERMISSION);

		this.uiOperationEClass = createEClass(UI_OPERATION);
		createEAttribute(this.uiOperationEClass, UI_OPERATION__NAME);
		createEReference(this.uiOperationEClass, UI_OPERATION__DEVICE_OPERATION);
		createEAttribute(this.uiOperationEClass, UI_OPERATION__SHOW_IN_TOOLBAR);
		createEAttribute(this.uiOperationEClass, UI_OPERATION__TOOLBAR_ICON_NAME);
		createEAttribute(this.uiOperationEClass, UI_OPERATION__EXECUTE_PERMISSION);
		createEAttribute(this.uiOperationEClass, UI_OPERATION__EXECUTABLE_WHEN_MANDATORY);
		createEAttribute(this.uiOperationEClass, UI_OPERATION__EXECUTABLE_WHEN_NOT_VALID);
		createEAttribute(this.uiOperationEClass, UI_OPERATION__LONG_RUNNING);

		// The enums are created after all classes, so they take IDs 26 to 34 in this order.
		this.byteDefinitionTypeEEnum = createEEnum(BYTE_DEFINITION_TYPE);
		this.manufacturerTypeEEnum = createEEnum(MANUFACTURER_TYPE);
		this.parityTypeEEnum = createEEnum(PARITY_TYPE);
		this.parameterTypeEEnum = createEEnum(PARAMETER_TYPE);
		this.dataOrderTypeEEnum = createEEnum(DATA_ORDER_TYPE);
		this.userGroupEEnum = createEEnum(USER_GROUP);
		this.arrayTypeEEnum = createEEnum(ARRAY_TYPE);
		this.enumDeviceOperationEEnum = createEEnum(ENUM_DEVICE_OPERATION);
		this.enumUserRoleEEnum = createEEnum(ENUM_USER_ROLE);
	}

	/**
	 * Second build pass: sets package identity, supertypes, each class's instance interface and
	 * flags, each feature's type, bounds and options, and each enum's literals. It needs
	 * createPackageContents() to have run, since the getters dereference the EClass fields.
	 */
	public void initializePackageContents() {
		// Runs at most once; later calls do nothing.
		if (this.isInitialized) return;
		this.isInitialized = true;

		// Same values as eNAME, eNS_PREFIX and eNS_URI, written as separate literals.
		setName("devicemodel");
		setNsPrefix("devicemodelv2r0");
		setNsURI("http://com/evnevan/device/devicemodel");

		// Supertypes are added before the classes are initialised; inherited features and feature
		// IDs follow from these lists.
		this.ramDataEClass.getESuperTypes().add(getData());
		this.ramPositionEClass.getESuperTypes().add(getByteDefinition());
		this.configurationCommandDataEClass.getESuperTypes().add(getData());
		this.requestCommandEClass.getESuperTypes().add(getConfigurationCommand());
		this.responseCommandEClass.getESuperTypes().add(getConfigurationCommand());
		this.defaultParameterEClass.getESuperTypes().add(getService());
		this.operationParameterEClass.getESuperTypes().add(getDefaultParameter());
		this.parameterEClass.getESuperTypes().add(getDefaultParameter());
		this.simpleParameterEClass.getESuperTypes().add(getParameter());
		this.contextEClass.getESuperTypes().add(getService());
		// Order matters: features of the first supertype come first, so Context before Parameter
		// puts ListensOnContext at ID 2 and shifts Parameter's features to start at 3; swapping
		// the lines would change every CONTEXT_PARAMETER__* ID.
		this.contextParameterEClass.getESuperTypes().add(getContext());
		// Parameter and Context both extend Service, so ContextParameter reaches Service through
		// two paths and still has Name and NLSKey only once.
		this.contextParameterEClass.getESuperTypes().add(getParameter());
		this.operationEClass.getESuperTypes().add(getService());
		this.nlsLabelEClass.getESuperTypes().add(getService());

		// The last three flags are abstract, interface and generated; Device is a concrete class
		// with IDevice as its instance interface.
		initEClass(this.deviceEClass, IDevice.class, "Device", false, false, true);
		// Containment of one or more DeviceData; -1 is the unbounded upper bound. The flags after
		// IDevice.class read transient, volatile, changeable, containment, resolve proxies,
		// unsettable, unique, derived, ordered.
		initEReference(getDevice_DeviceData(), getDeviceData(), null, "DeviceData", null, 1, -1, IDevice.class, false, false, true, true, true, false, true, false, true);
		initEReference(getDevice_DeviceService(), getDeviceService(), null, "DeviceService", null, 1, 1, IDevice.class, false, false, true, true, true, false, true, false, true);
		initEReference(getDevice_DeviceGUI(), getDeviceGUI(), null, "DeviceGUI", null, 1, 1, IDevice.class, false, false, true, true, true, false, true, false, true);
		// The flags after IDevice.class read transient, volatile, changeable, unsettable, ID,
		// unique, derived, ordered; PackageName is a required string.
		initEAttribute(getDevice_PackageName(), this.ecorePackage.getEString(), "PackageName", null, 1, 1, IDevice.class, false, false, true, false, false, false, false, true);
		// The literal "false" is the default value of this boolean attribute.
		initEAttribute(getDevice_RoleConceptEnabled(), this.ecorePackage.getEBoolean(), "RoleConceptEnabled", "false", 1, 1, IDevice.class, false, false, true, false, false, true, false, true);

		// Abstract interface class; in this package only RAMPosition extends it.
		initEClass(this.byteDefinitionEClass, IByteDefinition.class, "ByteDefinition", true, true, true);
		initEAttribute(getByteDefinition_Name(), this.ecorePackage.getEString(), "Name", null, 1, 1, IByteDefinition.class, false, false, true, false, false, true, false, true);
		// Offset is a required long, while Size below is an optional long with lower bound 0.
		initEAttribute(getByteDefinition_Offset(), this.ecorePackage.getELong(), "Offset", null, 1, 1, IByteDefinition.class, false, false, true, false, false, true, false, true);
		initEAttribute(getByteDefinition_Size(), this.ecorePackage.getELong(), "Size", null, 0, 1, IByteDefinition.class, false, false, true, false, false, true, false, true);
		initEAttribute(getByteDefinition_Mask(), this.ecorePackage.getEString(), "Mask", null, 0, 1, IByteDefinition.class, false, false, true, false, false, true, false, true);
		initEAttribute(getByteDefinition_Type(), getByteDefinitionType(), "Type", null, 1, 1, IByteDefinition.class, false, false, true, false, false, true, false, true);
		initEAttribute(getByteDefinition_ByteOrder(), getDataOrderType(), "ByteOrder", null, 1, 1, IByteDefinition.class, false, false, true, false, false, true, false, true);
		// The ID flag is set, so this string serves as the class's ID attribute, which Ecore
		// utilities such as EcoreUtil.getID read.
		initEAttribute(getByteDefinition_ID(), this.ecorePackage.getEString(), "ID", null, 1, 1, IByteDefinition.class, false, false, true, false, true, true, false, true);
		initEAttribute(getByteDefinition_Documentation(), this.ecorePackage.getEString(), "Documentation", null, 0, 1, IByteDefinition.class, false, false, true, false, false, true, false, true);

		initEClass(this.deviceDataEClass, IDeviceData.class, "DeviceData", false, false, true);
		// DeviceData contains any number of Data objects; since Data is abstract, these are
		// RAMData or ConfigurationCommandData instances.
		initEReference(getDeviceData_Data(), getData(), null, "Data", null, 0, -1, IDeviceData.class, false, false, true, true, true, false, true, false, true);
		// Name is the ID attribute of DeviceData.
		initEAttribute(getDeviceData_Name(), this.ecorePackage.getEString(), "Name", null, 1, 1, IDeviceData.class, false, false, true, false, true, true, false, true);

		initEClass(this.dataEClass, IData.class, "Data", true, true, true);
		initEAttribute(getData_Name(), this.ecorePackage.getEString(), "Name", null, 1, 1, IData.class, false, false, true, false, false, true, false, true);
		// Multi-valued, unsettable list of EnumUserRole values; being unsettable, an emptied list
		// can be told apart from one never set.
		initEAttribute(getData_ReadRoles(), getEnumUserRole(), "ReadRoles", null, 0, -1, IData.class, false, false, true, true, false, true, false, true);
		initEAttribute(getData_WriteRoles(), getEnumUserRole(), "WriteRoles", null, 0, -1, IData.class, false, false, true, true, false, true, false, true);

		initEClass(this.ramDataEClass, IRAMData.class, "RAMData", false, false, true);
		// RAMData contains its RAMPosition objects and also has required int start and end
		// addresses.
		initEReference(getRAMData_RAMPosition(), getRAMPosition(), null, "RAMPosition", null, 0, -1, IRAMData.class, false, false, true, true, true, false, true, false, true);
		initEAttribute(getRAMData_RAMStartAddress(), this.ecorePackage.getEInt(), "RAMStartAddress", null, 1, 1, IRAMData.class, false, false, true, false, false, true, false, true);
		initEAttribute(getRAMData_RAMEndAddress(), this.ecorePackage.getEInt(), "RAMEndAddress", null, 1, 1, IRAMData.class, false, false, true, false, false, true, false, true);

		initEClass(this.ramPositionEClass, IRAMPosition.class, "RAMPosition", false, false, true);
		// Non-containment reference to parameters, resolving proxies. No opposite is declared, so
		// this list and Parameter's WritesRam are two separate lists.
		initEReference(getRAMPosition_WrittenBy(), getParameter(), null, "WrittenBy", null, 0, -1, IRAMPosition.class, false, false, true, false, true, false, true, false, true);
		initEReference(getRAMPosition_ReadBy(), getParameter(), null, "ReadBy", null, 0, -1, IRAMPosition.class, false, false, true, false, true, false, true, false, true);

		initEClass(this.configurationCommandDataEClass, IConfigurationCommandData.class, "ConfigurationCommandData", false, false, true);
		// Contains at least one ConfigurationCommand; because that class is abstract, the entries
		// are request or response commands.
		initEReference(getConfigurationCommandData_Command(), getConfigurationCommand(), null, "Command", null, 1, -1, IConfigurationCommandData.class, false, false, true, true, true, false, true, false, true);

		// Abstract but not an interface: the flags are abstract true, interface false, generated
		// true.
		initEClass(this.configurationCommandEClass, IConfigurationCommand.class, "ConfigurationCommand", true, false, true);
		// Flagged as ID, not changeable and derived, so it cannot be set through eSet and its
		// value is computed rather than stored in the model.
		initEAttribute(getConfigurationCommand_ID(), this.ecorePackage.getEInt(), "ID", null, 1, 1, IConfigurationCommand.class, false, false, false, false, true, true, true, true);
		initEAttribute(getConfigurationCommand_Name(), this.ecorePackage.getEString(), "Name", null, 1, 1, IConfigurationCommand.class, false, false, true, false, false, true, false, true);
		initEAttribute(getConfigurationCommand_Length(), this.ecorePackage.getEInt(), "Length", null, 1, 1, IConfigurationCommand.class, false, false, true, false, false, true, false, true);
		// Each command contains at least one RAMPosition, the same type RAMData holds, so byte
		// definitions appear in both places.
		initEReference(getConfigurationCommand_CommandItems(), getRAMPosition(), null, "CommandItems", null, 1, -1, IConfigurationCommand.class, false, false, true, true, true, false, true, false, true);

		initEClass(this.requestCommandEClass, IRequestCommand.class, "RequestCommand", false, false, true);
		// One-to-one link whose opposite is ResponseCommand's AccordingRequest. The opposite
		// feature already exists from createPackageContents(), so it can be named before its own
		// initEReference line runs.
		initEReference(getRequestCommand_AccordingResponse(), getResponseCommand(), getResponseCommand_AccordingRequest(), "AccordingResponse", null, 1, 1, IRequestCommand.class, false, false, true, false, true, false, true, false, true);

		initEClass(this.responseCommandEClass, IResponseCommand.class, "ResponseCommand", false, false, true);
		// Mirror of AccordingResponse; as opposites, setting one end updates the other.
		initEReference(getResponseCommand_AccordingRequest(), getRequestCommand(), getRequestCommand_AccordingResponse(), "AccordingRequest", null, 1, 1, IResponseCommand.class, false, false, true, false, true, false, true, false, true);

		initEClass(this.deviceServiceEClass, IDeviceService.class, "DeviceService", false, false, true);
		// DeviceService contains any number of Service objects; Service is abstract, so these are
		// instances of its subclasses.
		initEReference(getDeviceService_Service(), getService(), null, "Service", null, 0, -1, IDeviceService.class, false, false, true, true, true, false, true, false, true);
		// Default literal "true", so UseDefaultOperations starts enabled.
		initEAttribute(getDeviceService_UseDefaultOperations(), this.ecorePackage.getEBoolean(), "UseDefaultOperations", "true", 1, 1, IDeviceService.class, false, false, true, false, false, true, false, true);
		initEReference(getDeviceService_DefaultParameters(), getDefaultParameterGroup(), null, "DefaultParameters", null, 0, -1, IDeviceService.class, false, false, true, true, true, false, true, false, true);

		initEClass(this.defaultParameterGroupEClass, IDefaultParameterGroup.class, "DefaultParameterGroup", false, false, true);
		initEAttribute(getDefaultParameterGroup_Name(), this.ecorePackage.getEString(), "Name", null, 1, 1, IDefaultParameterGroup.class, false, false, true, false, false, true, false, true);
		// Containment of at least one parameter, with Parameter's DefaultGroup as opposite, so
		// each contained parameter sees its group through DefaultGroup and can sit in only one
		// group at a time.
		initEReference(getDefaultParameterGroup_Parameters(), getParameter(), getParameter_DefaultGroup(), "Parameters", null, 1, -1, IDefaultParameterGroup.class, false, false, true, true, true, false, true, false, true);

		initEClass(this.serviceEClass, IService.class, "Service", true, true, true);
		initEAttribute(getService_Name(), this.ecorePackage.getEString(), "Name", null, 1, 1, IService.class, false, false, true, false, false, true, false, true);
		// NLSKey is required, not changeable and derived, so every Service subclass exposes it
		// read-only through reflection.
		initEAttribute(getService_NLSKey(), this.ecorePackage.getEString(), "NLSKey", null, 1, 1, IService.class, false, false, false, false, false, true, true, true);

		initEClass(this.defaultParameterEClass, IDefaultParameter.class, "DefaultParameter", true, true, true);
		initEAttribute(getDefaultParameter_Type(), getParameterType(), "Type", null, 1, 1, IDefaultParameter.class, false, false, true, false, false, true, false, true);
		// PossibleValues is a multi-valued string attribute with lower bound 0, so an empty list
		// is allowed.
		initEAttribute(getDefaultParameter_PossibleValues(), this.ecorePackage.getEString(), "PossibleValues", null, 0, -1, IDefaultParameter.class, false, false, true, false, false, true, false, true);
		initEAttribute(getDefaultParameter_Array(), getArrayType(), "Array", null, 1, 1, IDefaultParameter.class, false, false, true, false, false, true, false, true);
		// Unit defaults to the literal "EMPTY" rather than to null.
		initEAttribute(getDefaultParameter_Unit(), this.ecorePackage.getEString(), "Unit", "EMPTY", 1, 1, IDefaultParameter.class, false, false, true, false, false, true, false, true);

		initEClass(this.operationParameterEClass, IOperationParameter.class, "OperationParameter", false, false, true);
		// Non-containment references between operation parameters, with no opposite declared.
		initEReference(getOperationParameter_ListensOnOperationParameter(), getOperationParameter(), null, "ListensOnOperationParameter", null, 0, -1, IOperationParameter.class, false, false, true, false, true, false, true, false, true);

		initEClass(this.parameterEClass, IParameter.class, "Parameter", true, true, true);
		// Back end of the group containment: lower bound 0, upper 1, and not itself a containment.
		initEReference(getParameter_DefaultGroup(), getDefaultParameterGroup(), getDefaultParameterGroup_Parameters(), "DefaultGroup", null, 0, 1, IParameter.class, false, false, true, false, true, false, true, false, true);
		initEAttribute(getParameter_DefaultParameter(), this.ecorePackage.getEString(), "DefaultParameter", null, 1, 1, IParameter.class, false, false, true, false, false, true, false, true);
		initEReference(getParameter_WritesRam(), getRAMPosition(), null, "WritesRam", null, 0, -1, IParameter.class, false, false, true, false, true, false, true, false, true);
		getParameter_WritesRam().getEKeys().add(getByteDefinition_ID());
		initEReference(getParameter_ReadsRam(), getRAMPosition(), null, "ReadsRam", null, 0, -1, IParameter.class, false, false, true, false, true, false, true, false, true);
		// ReadsRam uses the same ID key as WritesRam.
		getParameter_ReadsRam().getEKeys().add(getByteDefinition_ID());
		// Paired with Context's ListensOnContext as opposites, so adding a context here also adds
		// this parameter to that context's list.
		initEReference(getParameter_ListenedBy(), getContext(), getContext_ListensOnContext(), "ListenedBy", null, 0, -1, IParameter.class, false, false, true, false, true, false, true, false, true);
		// InProfile defaults to true, while Writeable below has no default literal.
		initEAttribute(getParameter_InProfile(), this.ecorePackage.getEBoolean(), "InProfile", "true", 1, 1, IParameter.class, false, false, true, false, false, true, false, true);
		initEAttribute(getParameter_Writeable(), this.ecorePackage.getEBoolean(), "Writeable", null, 1, 1, IParameter.class, false, false, true, false, false, true, false, true);

		initEClass(this.simpleParameterEClass, ISimpleParameter.class, "SimpleParameter", false, false, true);

		initEClass(this.contextEClass, IContext.class, "Context", true, true, true);
		// Completes the ListenedBy pairing from the Context side, with the same many-to-many
		// bounds.
		initEReference(getContext_ListensOnContext(), getParameter(), getParameter_ListenedBy(), "ListensOnContext", null, 0, -1, IContext.class, false, false, true, false, true, false, true, false, true);

		// Concrete class, unlike its two abstract interface supertypes, so it can be instantiated.
		initEClass(this.contextParameterEClass, IContextParameter.class, "ContextParameter", false, false, true);

		initEClass(this.operationEClass, IOperation.class, "Operation", false, false, true);
		// Int ID attribute with the default literal "-1000000"; it is changeable and flagged as
		// the class ID, and it is the only attribute here marked unordered.
		initEAttribute(getOperation_ID(), this.ecorePackage.getEInt(), "ID", "-1000000", 1, 1, IOperation.class, false, false, true, false, true, true, false, false);
		// Optional EnumDeviceOperation value with lower bound 0.
		initEAttribute(getOperation_DefaultOperation(), getEnumDeviceOperation(), "DefaultOperation", null, 0, 1, IOperation.class, false, false, true, false, false, true, false, true);
		initEAttribute(getOperation_Suffix(), this.ecorePackage.getEString(), "Suffix", null, 1, 1, IOperation.class, false, false, true, false, false, true, false, true);
		// Operation contains its OperationParameters, any number of them.
		initEReference(getOperation_Parameters(), getOperationParameter(), null, "Parameters", null, 0, -1, IOperation.class, false, false, true, true, true, false, true, false, true);

		initEClass(this.nlsLabelEClass, INLSLabel.class, "NLSLabel", false, false, true);

		initEClass(this.deviceGUIEClass, IDeviceGUI.class, "DeviceGUI", false, false, true);
		// DeviceGUI contains at least one UIDefinition.
		initEReference(getDeviceGUI_UIDefinition(), getUIDefinition(), null, "UIDefinition", null, 1, -1, IDeviceGUI.class, false, false, true, true, true, false, true, false, true);

		initEClass(this.uiDefinitionEClass, IUIDefinition.class, "UIDefinition", false, false, true);
		initEAttribute(getUIDefinition_Name(), this.ecorePackage.getEString(), "Name", null, 1, 1, IUIDefinition.class, false, false, true, false, false, true, false, true);
		initEReference(getUIDefinition_UIOperations(), getUIOperation(), null, "UIOperations", null, 0, -1, IUIDefinition.class, false, false, true, true, true, false, true, false, true);
		// UIDefinition contains operations (0 or more) and groups (at least one).
		initEReference(getUIDefinition_UIGroups(), getUIGroup(), null, "UIGroups", null, 1, -1, IUIDefinition.class, false, false, true, true, true, false, true, false, true);

		initEClass(this.uiGroupEClass, IUIGroup.class, "UIGroup", false, false, true);
		initEAttribute(getUIGroup_Name(), this.ecorePackage.getEString(), "Name", null, 1, 1, IUIGroup.class, false, false, true, false, false, true, false, true);
		initEReference(getUIGroup_UIParameter(), getUIParameter(), null, "UIParameter", null, 0, -1, IUIGroup.class, false, false, true, true, true, false, true, false, true);
		// UIGroup contains other UIGroups, so groups form a tree of any depth.
		initEReference(getUIGroup_SubGroups(), getUIGroup(), null, "SubGroups", null, 0, -1, IUIGroup.class, false, false, true, true, true, false, true, false, true);
		// Transient, volatile, read-only and derived: the value is computed on access, not kept in
		// a field and not written when the model is saved.
		initEAttribute(getUIGroup_NLSKey(), this.ecorePackage.getEString(), "NLSKey", null, 1, 1, IUIGroup.class, true, true, false, false, false, true, true, true);
		initEReference(getUIGroup_UIOperations(), getUIOperation(), null, "UIOperations", null, 0, -1, IUIGroup.class, false, false, true, true, true, false, true, false, true);

		initEClass(this.uiParameterEClass, IUIParameter.class, "UIParameter", false, false, true);
		// UIParameter's Name is computed the same way as UIGroup's NLSKey: transient, volatile,
		// read-only and derived.
		initEAttribute(getUIParameter_Name(), this.ecorePackage.getEString(), "Name", null, 1, 1, IUIParameter.class, true, true, false, false, false, true, true, true);
		// Required non-containment reference, so the parameter itself stays contained in its
		// DefaultParameterGroup.
		initEReference(getUIParameter_Parameter(), getParameter(), null, "Parameter", null, 1, 1, IUIParameter.class, false, false, true, false, true, false, true, false, true);
		// Read and write permissions are required UserGroup values.
		initEAttribute(getUIParameter_ReadPermission(), getUserGroup(), "ReadPermission", null, 1, 1, IUIParameter.class, false, false, true, false, false, true, false, true);
		initEAttribute(getUIParameter_WritePermission(), getUserGroup(), "WritePermission", null, 1, 1, IUIParameter.class, false, false, true, false, false, true, false, true);

		initEClass(this.uiOperationEClass, IUIOperation.class, "UIOperation", false, false, true);
		initEAttribute(getUIOperation_Name(), this.ecorePackage.getEString(), "Name", null, 1, 1, IUIOperation.class, true, true, false, false, false, true, true, true);
		// Required link to an Operation that is contained elsewhere, under DeviceService.
		initEReference(getUIOperation_DeviceOperation(), getOperation(), null, "DeviceOperation", null, 1, 1, IUIOperation.class, false, false, true, false, true, false, true, false, true);
		initEAttribute(getUIOperation_ShowInToolbar(), this.ecorePackage.getEBoolean(), "ShowInToolbar", null, 1, 1, IUIOperation.class, false, false, true, false, false, true, false, true);
		initEAttribute(getUIOperation_ToolbarIconName(), this.ecorePackage.getEString(), "ToolbarIconName", null, 1, 1, IUIOperation.class, false, false, true, false, false, true, false, true);
		initEAttribute(getUIOperation_ExecutePermission(), getUserGroup(), "ExecutePermission", null, 1, 1, IUIOperation.class, false, false, true, false, false, true, false, true);
		// Defaults: ExecutableWhenMandatory true, ExecutableWhenNotValid false, LongRunning true.
		initEAttribute(getUIOperation_ExecutableWhenMandatory(), this.ecorePackage.getEBoolean(), "ExecutableWhenMandatory", "true", 1, 1, IUIOperation.class, false, false, true, false, false, true, false, true);
		initEAttribute(getUIOperation_ExecutableWhenNotValid(), this.ecorePackage.getEBoolean(), "ExecutableWhenNotValid", "false", 1, 1, IUIOperation.class, false, false, true, false, false, true, false, true);
		initEAttribute(getUIOperation_LongRunning(), this.ecorePackage.getEBoolean(), "LongRunning", "true", 1, 1, IUIOperation.class, false, false, true, false, false, true, false, true);

		// Literals are appended in the order shown, and that order is the order of the EEnum's
		// literal list.
		initEEnum(this.byteDefinitionTypeEEnum, ByteDefinitionType.class, "ByteDefinitionType");
		addEEnumLiteral(this.byteDefinitionTypeEEnum, ByteDefinitionType.HEX_BIT);
		addEEnumLiteral(this.byteDefinitionTypeEEnum, ByteDefinitionType.DEC_BIT);
		addEEnumLiteral(this.byteDefinitionTypeEEnum, ByteDefinitionType.SIGNED_BIT);
		addEEnumLiteral(this.byteDefinitionTypeEEnum, ByteDefinitionType.BCD);
		addEEnumLiteral(this.byteDefinitionTypeEEnum, ByteDefinitionType.MBCD);
		addEEnumLiteral(this.byteDefinitionTypeEEnum, ByteDefinitionType.DATE);
		addEEnumLiteral(this.byteDefinitionTypeEEnum, ByteDefinitionType.DATE_TIME);

		initEEnum(this.manufacturerTypeEEnum, ManufacturerType.class, "ManufacturerType");
		// ManufacturerType has exactly one literal.
		addEEnumLiteral(this.manufacturerTypeEEnum, ManufacturerType.HYD);

		initEEnum(this.parityTypeEEnum, ParityType.class, "ParityType");
		addEEnumLiteral(this.parityTypeEEnum, ParityType.NO);
		addEEnumLiteral(this.parityTypeEEnum, ParityType.EVEN);
		addEEnumLiteral(this.parityTypeEEnum, ParityType.ODD);

		// ParameterType supplies the Type of every DefaultParameter and its subclasses.
		initEEnum(this.parameterTypeEEnum, ParameterType.class, "ParameterType");
		addEEnumLiteral(this.parameterTypeEEnum, ParameterType.HEX_STRING);
		addEEnumLiteral(this.parameterTypeEEnum, ParameterType.LONG);
		addEEnumLiteral(this.parameterTypeEEnum, ParameterType.DATE);
		addEEnumLiteral(this.parameterTypeEEnum, ParameterType.STRING);
		addEEnumLiteral(this.parameterTypeEEnum, ParameterType.BOOLEAN);
		addEEnumLiteral(this.parameterTypeEEnum, ParameterType.FLOAT);
		addEEnumLiteral(this.parameterTypeEEnum, ParameterType.TIME);
		addEEnumLiteral(this.parameterTypeEEnum, ParameterType.TABLE);
		addEEnumLiteral(this.parameterTypeEEnum, ParameterType.MULTI_LINE_STRING);
		addEEnumLiteral(this.parameterTypeEEnum, ParameterType.ENUM_DISPLAYED_NAMES);
		addEEnumLiteral(this.parameterTypeEEnum, ParameterType.FIXED_COMMA_NUMBER);
		addEEnumLiteral(this.parameterTypeEEnum, ParameterType.ANY);

		// The two literals for the ByteOrder attribute of ByteDefinition.
		initEEnum(this.dataOrderTypeEEnum, DataOrderType.class, "DataOrderType");
		addEEnumLiteral(this.dataOrderTypeEEnum, DataOrderType.LSB_FIRST);
		addEEnumLiteral(this.dataOrderTypeEEnum, DataOrderType.MSB_FIRST);

		// UserGroup supplies UIParameter read and write permissions and UIOperation execute
		// permission.
		initEEnum(this.userGroupEEnum, UserGroup.class, "UserGroup");
		addEEnumLiteral(this.userGroupEEnum, UserGroup.STANDARD);
		addEEnumLiteral(this.userGroupEEnum, UserGroup.EXTENDED);
		addEEnumLiteral(this.userGroupEEnum, UserGroup.ADJUSTMENT);
		addEEnumLiteral(this.userGroupEEnum, UserGroup.BRIDETRA_METERING_INTERNAL);

		initEEnum(this.arrayTypeEEnum, ArrayType.class, "ArrayType");
		addEEnumLiteral(this.arrayTypeEEnum, ArrayType.NO_ARRAY);
		addEEnumLiteral(this.arrayTypeEEnum, ArrayType.SINGLE_SELECTION);
		addEEnumLiteral(this.arrayTypeEEnum, ArrayType.MULTIPLE_SELECTION);

		// EnumDeviceOperation supplies the optional DefaultOperation of Operation.
		initEEnum(this.enumDeviceOperationEEnum, EnumDeviceOperation.class, "EnumDeviceOperation");
		addEEnumLiteral(this.enumDeviceOperationEEnum, EnumDeviceOperation.START_RADIO_INSTALLATION_TELEGRAM);
		addEEnumLiteral(this.enumDeviceOperationEEnum, EnumDeviceOperation.START_DEVICE_READOUT);
		addEEnumLiteral(this.enumDeviceOperationEEnum, EnumDeviceOperation.RESET_OPERATING_TIME);
		addEEnumLiteral(this.enumDeviceOperationEEnum, EnumDeviceOperation.RESET_LOG_ERROR);
		addEEnumLiteral(this.enumDeviceOperationEEnum, EnumDeviceOperation.RESET_ERROR_TIME);
		addEEnumLiteral(this.enumDeviceOperationEEnum, EnumDeviceOperation.RESET_COUNTERS_AND_LOGS);
		addEEnumLiteral(this.enumDeviceOperationEEnum, EnumDeviceOperation.RESET_EDL21_VALUE);
		addEEnumLiteral(this.enumDeviceOperationEEnum, EnumDeviceOperation.READ_LOGS);
		addEEnumLiteral(this.enumDeviceOperationEEnum, EnumDeviceOperation.READ_LOG_ERROR);
		addEEnumLiteral(this.enumDeviceOperationEEnum, EnumDeviceOperation.READ_LOG_PERIODICAL);
		addEEnumLiteral(this.enumDeviceOperationEEnum, EnumDeviceOperation.READ_LOG_1);
		addEEnumLiteral(this.enumDeviceOperationEEnum, EnumDeviceOperation.READ_LOG_2);
		addEEnumLiteral(this.enumDeviceOperationEEnum, EnumDeviceOperation.READ_LOG_3);
		addEEnumLiteral(this.enumDeviceOperationEEnum, EnumDeviceOperation.READ_LOG_4);
		addEEnumLiteral(this.enumDeviceOperationEEnum, EnumDeviceOperation.READ_LOG_LEGAL);
		addEEnumLiteral(this.enumDeviceOperationEEnum, EnumDeviceOperation.START_TESTMODE_VOLUME);
		addEEnumLiteral(this.enumDeviceOperationEEnum, EnumDeviceOperation.STOP_TESTMODE_VOLUME);
		addEEnumLiteral(this.enumDeviceOperationEEnum, EnumDeviceOperation.START_TESTMODE_ENERGY);
		addEEnumLiteral(this.enumDeviceOperationEEnum, EnumDeviceOperation.STOP_TESTMODE_ENERGY);
		addEEnumLiteral(this.enumDeviceOperationEEnum, EnumDeviceOperation.RESET_LOG_PERIODICAL);
		addEEnumLiteral(this.enumDeviceOperationEEnum, EnumDeviceOperation.RESET_LOG_1);
		addEEnumLiteral(this.enumDeviceOperationEEnum, EnumDeviceOperation.RESET_LOG_2);
		addEEnumLiteral(this.enumDeviceOperationEEnum, EnumDeviceOperation.RESET_LOG_3);
		addEEnumLiteral(this.enumDeviceOperationEEnum, EnumDeviceOperation.RESET_LOG_4);
		addEEnumLiteral(this.enumDeviceOperationEEnum, EnumDeviceOperation.RESET_LOG_LEGAL);
		addEEnumLiteral(this.enumDeviceOperationEEnum, EnumDeviceOperation.RESET_DUE_DATES);
		addEEnumLiteral(this.enumDeviceOperationEEnum, EnumDeviceOperation.RESET_LOGS);
		addEEnumLiteral(this.enumDeviceOperationEEnum, EnumDeviceOperation.READ_LOG_DUE_DATES);
		addEEnumLiteral(this.enumDeviceOperationEEnum, EnumDeviceOperation.RESET_ALARMS);
		addEEnumLiteral(this.enumDeviceOperationEEnum, EnumDeviceOperation.SYNC_DATE);
		addEEnumLiteral(this.enumDeviceOperationEEnum, EnumDeviceOperation.READ_ERROR_STATISTIC);

		// EnumUserRole supplies the ReadRoles and WriteRoles lists of Data.
		initEEnum(this.enumUserRoleEEnum, EnumUserRole.class, "EnumUserRole");
		addEEnumLiteral(this.enumUserRoleEEnum, EnumUserRole.REPAIR);
		addEEnumLiteral(this.enumUserRoleEEnum, EnumUserRole.SERVICE);
		addEEnumLiteral(this.enumUserRoleEEnum, EnumUserRole.LABORATORY);
		addEEnumLiteral(this.enumUserRoleEEnum, EnumUserRole.UTILITY);
		addEEnumLiteral(this.enumUserRoleEEnum, EnumUserRole.CONSUMER);

		// Puts the package into a resource under its namespace URI, so its classifiers have a
		// resource from which their URIs are resolved.
		createResource(eNS_URI);
	}

	/**
	 * Exposes the metadata objects as constants; loading this interface reads eINSTANCE and so
	 * triggers init() if it has not run yet. Names match the int IDs in the outer class but the
	 * types differ: here DEVICE is an EClass, there it is 0.
	 */
	public interface Literals {
		/**
		 * Each constant is read once when the interface loads and is the same object the matching
		 * getter returns.
		 */
		EClass DEVICE = DeviceModelPackageImpl.eINSTANCE.getDevice();
		EReference DEVICE__DEVICE_DATA = DeviceModelPackageImpl.eINSTANCE.getDevice_DeviceData();
		EReference DEVICE__DEVICE_SERVICE = DeviceModelPackageImpl.eINSTANCE.getDevice_DeviceService();
		EReference DEVICE__DEVICE_GUI = DeviceModelPackageImpl.eINSTANCE.getDevice_DeviceGUI();
		EAttribute DEVICE__PACKAGE_NAME = DeviceModelPackageImpl.eINSTANCE.getDevice_PackageName();
		EAttribute DEVICE__ROLE_CONCEPT_ENABLED = DeviceModelPackageImpl.eINSTANCE.getDevice_RoleConceptEnabled();
		EClass BYTE_DEFINITION = DeviceModelPackageImpl.eINSTANCE.getByteDefinition();
		EAttribute BYTE_DEFINITION__NAME = DeviceModelPackageImpl.eINSTANCE.getByteDefinition_Name();
		EAttribute BYTE_DEFINITION__OFFSET = DeviceModelPackageImpl.eINSTANCE.getByteDefinition_Offset();
		EAttribute BYTE_DEFINITION__SIZE = DeviceModelPackageImpl.eINSTANCE.getByteDefinition_Size();
		EAttribute BYTE_DEFINITION__MASK = DeviceModelPackageImpl.eINSTANCE.getByteDefinition_Mask();
		EAttribute BYTE_DEFINITION__TYPE = DeviceModelPackageImpl.eINSTANCE.getByteDefinition_Type();
		EAttribute BYTE_DEFINITION__BYTE_ORDER = DeviceModelPackageImpl.eINSTANCE.getByteDefinition_ByteOrder();
		EAttribute BYTE_DEFINITION__ID = DeviceModelPackageImpl.eINSTANCE.getByteDefinition_ID();
		EAttribute BYTE_DEFINITION__DOCUMENTATION = DeviceModelPackageImpl.eINSTANCE.getByteDefinition_Documentation();
		EClass DEVICE_DATA = DeviceModelPackageImpl.eINSTANCE.getDeviceData();
		EReference DEVICE_DATA__DATA = DeviceModelPackageImpl.eINSTANCE.getDeviceData_Data();
		EAttribute DEVICE_DATA__NAME = DeviceModelPackageImpl.eINSTANCE.getDeviceData_Name();
		EClass DATA = DeviceModelPackageImpl.eINSTANCE.getData();
		EAttribute DATA__NAME = DeviceModelPackageImpl.eINSTANCE.getData_Name();
		EAttribute DATA__READ_ROLES = DeviceModelPackageImpl.eINSTANCE.getData_ReadRoles();
		EAttribute DATA__WRITE_ROLES = DeviceModelPackageImpl.eINSTANCE.getData_WriteRoles();
		EClass RAM_DATA = DeviceModelPackageImpl.eINSTANCE.getRAMData();
		EReference RAM_DATA__RAM_POSITION = DeviceModelPackageImpl.eINSTANCE.getRAMData_RAMPosition();
		EAttribute RAM_DATA__RAM_START_ADDRESS = DeviceModelPackageImpl.eINSTANCE.getRAMData_RAMStartAddress();
		EAttribute RAM_DATA__RAM_END_ADDRESS = DeviceModelPackageImpl.eINSTANCE.getRAMData_RAMEndAddress();
		EClass RAM_POSITION = DeviceModelPackageImpl.eINSTANCE.getRAMPosition();
		EReference RAM_POSITION__WRITTEN_BY = DeviceModelPackageImpl.eINSTANCE.getRAMPosition_WrittenBy();
		EReference RAM_POSITION__READ_BY = DeviceModelPackageImpl.eINSTANCE.getRAMPosition_ReadBy();
		EClass CONFIGURATION_COMMAND_DATA = DeviceModelPackageImpl.eINSTANCE.getConfigurationCommandData();
		EReference CONFIGURATION_COMMAND_DATA__COMMAND = DeviceModelPackageImpl.eINSTANCE.getConfigurationCommandData_Command();
		EClass CONFIGURATION_COMMAND = DeviceModelPackageImpl.eINSTANCE.getConfigurationCommand();
		EAttribute CONFIGURATION_COMMAND__ID = DeviceModelPackageImpl.eINSTANCE.getConfigurationCommand_ID();
		EAttribute CONFIGURATION_COMMAND__NAME = DeviceModelPackageImpl.eINSTANCE.getConfigurationCommand_Name();
		EAttribute CONFIGURATION_COMMAND__LENGTH = DeviceModelPackageImpl.eINSTANCE.getConfigurationCommand_Length();
		EReference CONFIGURATION_COMMAND__COMMAND_ITEMS = DeviceModelPackageImpl.eINSTANCE.getConfigurationCommand_CommandItems();
		EClass REQUEST_COMMAND = DeviceModelPackageImpl.eINSTANCE.getRequestCommand();
		EReference REQUEST_COMMAND__ACCORDING_RESPONSE = DeviceModelPackageImpl.eINSTANCE.getRequestCommand_AccordingResponse();
		EClass RESPONSE_COMMAND = DeviceModelPackageImpl.eINSTANCE.getResponseCommand();
		EReference RESPONSE_COMMAND__ACCORDING_REQUEST = DeviceModelPackageImpl.eINSTANCE.getResponseCommand_AccordingRequest();
		EClass DEVICE_SERVICE = DeviceModelPackageImpl.eINSTANCE.getDeviceService();
		EReference DEVICE_SERVICE__SERVICE = DeviceModelPackageImpl.eINSTANCE.getDeviceService_Service();
		EAttribute DEVICE_SERVICE__USE_DEFAULT_OPERATIONS = DeviceModelPackageImpl.eINSTANCE.getDeviceService_UseDefaultOperations();
		EReference DEVICE_SERVICE__DEFAULT_PARAMETERS = DeviceModelPackageImpl.eINSTANCE.getDeviceService_DefaultParameters();
		EClass DEFAULT_PARAMETER_GROUP = DeviceModelPackageImpl.eINSTANCE.getDefaultParameterGroup();
		EAttribute DEFAULT_PARAMETER_GROUP__NAME = DeviceModelPackageImpl.eINSTANCE.getDefaultParameterGroup_Name();
		EReference DEFAULT_PARAMETER_GROUP__PARAMETERS = DeviceModelPackageImpl.eINSTANCE.getDefaultParameterGroup_Parameters();
		EClass SERVICE = DeviceModelPackageImpl.eINSTANCE.getService();
		EAttribute SERVICE__NAME = DeviceModelPackageImpl.eINSTANCE.getService_Name();
		EAttribute SERVICE__NLS_KEY = DeviceModelPackageImpl.eINSTANCE.getService_NLSKey();
		EClass DEFAULT_PARAMETER = DeviceModelPackageImpl.eINSTANCE.getDefaultParameter();
		EAttribute DEFAULT_PARAMETER__TYPE = DeviceModelPackageImpl.eINSTANCE.getDefaultParameter_Type();
		EAttribute DEFAULT_PARAMETER__POSSIBLE_VALUES = DeviceModelPackageImpl.eINSTANCE.getDefaultParameter_PossibleValues();
		EAttribute DEFAULT_PARAMETER__ARRAY = DeviceModelPackageImpl.eINSTANCE.getDefaultParameter_Array();
		EAttribute DEFAULT_PARAMETER__UNIT = DeviceModelPackageImpl.eINSTANCE.getDefaultParameter_Unit();
		EClass OPERATION_PARAMETER = DeviceModelPackageImpl.eINSTANCE.getOperationParameter();
		EReference OPERATION_PARAMETER__LISTENS_ON_OPERATION_PARAMETER = DeviceModelPackageImpl.eINSTANCE.getOperationParameter_ListensOnOperationParameter();
		EClass PARAMETER = DeviceModelPackageImpl.eINSTANCE.getParameter();
		/**
		 * Holds the attribute at own index 1 of Parameter, the same object
		 * getParameter_DefaultParameter() returns.
		 */
		EAttribute PARAMETER__DEFAULT_PARAMETER = DeviceModelPackageImpl.eINSTANCE.getParameter_DefaultParameter();
		EReference PARAMETER__DEFAULT_GROUP = DeviceModelPackageImpl.eINSTANCE.getParameter_DefaultGroup();
		EAttribute PARAMETER__WRITEABLE = DeviceModelPackageImpl.eINSTANCE.getParameter_Writeable();
		EReference PARAMETER__WRITES_RAM = DeviceModelPackageImpl.eINSTANCE.getParameter_WritesRam();
		EReference PARAMETER__READS_RAM = DeviceModelPackageImpl.eINSTANCE.getParameter_ReadsRam();
		EReference PARAMETER__LISTENED_BY = DeviceModelPackageImpl.eINSTANCE.getParameter_ListenedBy();
		EAttribute PARAMETER__IN_PROFILE = DeviceModelPackageImpl.eINSTANCE.getParameter_InProfile();
		EClass SIMPLE_PARAMETER = DeviceModelPackageImpl.eINSTANCE.getSimpleParameter();
		EClass CONTEXT = DeviceModelPackageImpl.eINSTANCE.getContext();
		EReference CONTEXT__LISTENS_ON_CONTEXT = DeviceModelPackageImpl.eINSTANCE.getContext_ListensOnContext();
		EClass CONTEXT_PARAMETER = DeviceModelPackageImpl.eINSTANCE.getContextParameter();
		EClass OPERATION = DeviceModelPackageImpl.eINSTANCE.getOperation();
		EAttribute OPERATION__ID = DeviceModelPackageImpl.eINSTANCE.getOperation_ID();
		EAttribute OPERATION__DEFAULT_OPERATION = DeviceModelPackageImpl.eINSTANCE.getOperation_DefaultOperation();
		EAttribute OPERATION__SUFFIX = DeviceModelPackageImpl.eINSTANCE.getOperation_Suffix();
		EReference OPERATION__PARAMETERS = DeviceModelPackageImpl.eINSTANCE.getOperation_Parameters();
		EClass NLS_LABEL = DeviceModelPackageImpl.eINSTANCE.getNLSLabel();
		EClass DEVICE_GUI = DeviceModelPackageImpl.eINSTANCE.getDeviceGUI();
		EReference DEVICE_GUI__UI_DEFINITION = DeviceModelPackageImpl.eINSTANCE.getDeviceGUI_UIDefinition();
		EClass UI_DEFINITION = DeviceModelPackageImpl.eINSTANCE.getUIDefinition();
		EAttribute UI_DEFINITION__NAME = DeviceModelPackageImpl.eINSTANCE.getUIDefinition_Name();
		EReference UI_DEFINITION__UI_OPERATIONS = DeviceModelPackageImpl.eINSTANCE.getUIDefinition_UIOperations();
		EReference UI_DEFINITION__UI_GROUPS = DeviceModelPackageImpl.eINSTANCE.getUIDefinition_UIGroups();
		EClass UI_GROUP = DeviceModelPackageImpl.eINSTANCE.getUIGroup();
		EAttribute UI_GROUP__NAME = DeviceModelPackageImpl.eINSTANCE.getUIGroup_Name();
		EReference UI_GROUP__UI_PARAMETER = DeviceModelPackageImpl.eINSTANCE.getUIGroup_UIParameter();
		EReference UI_GROUP__SUB_GROUPS = DeviceModelPackageImpl.eINSTANCE.getUIGroup_SubGroups();
		EAttribute UI_GROUP__NLS_KEY = DeviceModelPackageImpl.eINSTANCE.getUIGroup_NLSKey();
		EReference UI_GROUP__UI_OPERATIONS = DeviceModelPackageImpl.eINSTANCE.getUIGroup_UIOperations();
		EClass UI_PARAMETER = DeviceModelPackageImpl.eINSTANCE.getUIParameter();
		EAttribute UI_PARAMETER__NAME = DeviceModelPackageImpl.eINSTANCE.getUIParameter_Name();
		EReference UI_PARAMETER__PARAMETER = DeviceModelPackageImpl.eINSTANCE.getUIParameter_Parameter();
		EAttribute UI_PARAMETER__READ_PERMISSION = DeviceModelPackageImpl.eINSTANCE.getUIParameter_ReadPermission();
		EAttribute UI_PARAMETER__WRITE_PERMISSION = DeviceModelPackageImpl.eINSTANCE.getUIParameter_WritePermission();
		EClass UI_OPERATION = DeviceModelPackageImpl.eINSTANCE.getUIOperation();
		EAttribute UI_OPERATION__NAME = DeviceModelPackageImpl.eINSTANCE.getUIOperation_Name();
		EReference UI_OPERATION__DEVICE_OPERATION = DeviceModelPackageImpl.eINSTANCE.getUIOperation_DeviceOperation();
		EAttribute UI_OPERATION__SHOW_IN_TOOLBAR = DeviceModelPackageImpl.eINSTANCE.getUIOperation_ShowInToolbar();
		EAttribute UI_OPERATION__TOOLBAR_ICON_NAME = DeviceModelPackageImpl.eINSTANCE.getUIOperation_ToolbarIconName();
		EAttribute UI_OPERATION__EXECUTE_PERMISSION = DeviceModelPackageImpl.eINSTANCE.getUIOperation_ExecutePermission();
		EAttribute UI_OPERATION__EXECUTABLE_WHEN_MANDATORY = DeviceModelPackageImpl.eINSTANCE.getUIOperation_ExecutableWhenMandatory();
		EAttribute UI_OPERATION__EXECUTABLE_WHEN_NOT_VALID = DeviceModelPackageImpl.eINSTANCE.getUIOperation_ExecutableWhenNotValid();
		EAttribute UI_OPERATION__LONG_RUNNING = DeviceModelPackageImpl.eINSTANCE.getUIOperation_LongRunning();
		/**
		 * The enum constants hold the EEnum objects, not their literals.
		 */
		EEnum BYTE_DEFINITION_TYPE = DeviceModelPackageImpl.eINSTANCE.getByteDefinitionType();
		EEnum MANUFACTURER_TYPE = DeviceModelPackageImpl.eINSTANCE.getManufacturerType();
		EEnum PARITY_TYPE = DeviceModelPackageImpl.eINSTANCE.getParityType();
		EEnum PARAMETER_TYPE = DeviceModelPackageImpl.eINSTANCE.getParameterType();
		EEnum DATA_ORDER_TYPE = DeviceModelPackageImpl.eINSTANCE.getDataOrderType();
		EEnum USER_GROUP = DeviceModelPackageImpl.eINSTANCE.getUserGroup();
		EEnum ARRAY_TYPE = DeviceModelPackageImpl.eINSTANCE.getArrayType();
		EEnum ENUM_DEVICE_OPERATION = DeviceModelPackageImpl.eINSTANCE.getEnumDeviceOperation();
		EEnum ENUM_USER_ROLE = DeviceModelPackageImpl.eINSTANCE.getEnumUserRole();
	}
}
