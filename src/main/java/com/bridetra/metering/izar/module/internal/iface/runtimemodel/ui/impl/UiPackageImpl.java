/*
 * Builds and registers the EMF metamodel for a UI runtime model: screens that hold tabs, tabs that
 * hold sub-groups, and operations, plus translation keys, two enum-to-device-operation map
 * entries, an enum of default device operations and data types that wrap Java classes. Loading the
 * class runs init(). It reuses or creates the single package object, then creates the contents of
 * this package and of the ram and parameter packages before it initializes any of them, because
 * the features set up here point at classifiers from the parameter package. createPackageContents
 * must run before initializePackageContents, since the latter looks features up by list position
 * in the classes the former built. When init() finishes, the package is frozen and stored in the
 * global package registry under its namespace URI, and the Literals interface exposes the
 * resulting classifiers and features as constants.
 */
package com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.impl;

import com.bridetra.metering.izar.device.module.framework.devicemodel.api.EnumDeviceOperation;
import com.bridetra.metering.izar.module.internal.iface.device.common.IDeviceOperation;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.impl.ParameterPackageImpl;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.impl.RamPackageImpl;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.EnumDeviceDefaultOperation;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.IOperation;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.IScreen;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.ISubGroup;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.ITab;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.ITranslateable;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.util.IUiFactory;

import java.lang.reflect.Method;
import java.util.Comparator;
import java.util.Map;

import javax.measure.Unit;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Has one shared instance, eINSTANCE; the constructor is private and is called only from init().
 */
public class UiPackageImpl extends EPackageImpl {

	/**
	 * The name, namespace URI and prefix are written onto the package in
	 * initializePackageContents; the URI is also the registry key that init() and createResource
	 * use.
	 */
	public static final String eNAME = "ui";
	public static final String eNS_URI = "http://com/bridetra/metering/izar/module/internal/iface/runtimemodel/ui";
	public static final String eNS_PREFIX = "com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui";
	/**
	 * Assigned by calling init() while the class loads, so touching UiPackageImpl or its Literals
	 * builds the whole metamodel, including the ram and parameter packages.
	 */
	public static final UiPackageImpl eINSTANCE = init();
	/**
	 * Has no initializer, so the true that init() sets while eINSTANCE is assigned above is kept;
	 * an explicit "= false" here would run afterwards and reset it.
	 */
	private static boolean isInited;
	/**
	 * Classifier IDs (SCREEN, TAB, ...) number the classifiers 0 to 15; the constants after each
	 * class ID are its feature IDs, ending with a count. Screen has no supertype, so its feature
	 * IDs equal the positions in its own feature list.
	 */
	public static final int SCREEN = 0;
	public static final int SCREEN__TABS = 0;
	public static final int SCREEN__OPERATIONS = 1;
	public static final int SCREEN__PARAMETERS = 2;
	public static final int SCREEN__DEFAULT_OPERATIONS = 3;
	public static final int SCREEN__SPECIAL_OPERATIONS = 4;
	public static final int SCREEN_FEATURE_COUNT = 5;
	/**
	 * Tab inherits TranslationKey from Translateable, which takes feature ID 0. Its own features
	 * therefore start at ID 1, one above their index in tabEClass's local feature list: Name is ID
	 * 1 but index 0.
	 */
	public static final int TAB = 1;
	public static final int TAB__TRANSLATION_KEY = 0;
	public static final int TAB__NAME = 1;
	public static final int TAB__SUB_GROUPS = 2;
	public static final int TAB__OPERATIONS = 3;
	public static final int TAB__USER_VISIBLE = 4;
	public static final int TAB_FEATURE_COUNT = 5;
	/**
	 * Same shift as Tab: SubGroup's own features start after the inherited TranslationKey, so
	 * SUB_GROUP__TAB = 5 is found at local index 4 by getSubGroup_Tab.
	 */
	public static final int SUB_GROUP = 2;
	public static final int SUB_GROUP__TRANSLATION_KEY = 0;
	public static final int SUB_GROUP__NAME = 1;
	public static final int SUB_GROUP__PARAMETERS = 2;
	public static final int SUB_GROUP__OPERATIONS = 3;
	public static final int SUB_GROUP__USER_VISIBLE = 4;
	public static final int SUB_GROUP__TAB = 5;
	public static final int SUB_GROUP_FEATURE_COUNT = 6;
	/**
	 * Operation also extends Translateable; OPERATION__PARAMETERS = 6 maps to local index 5, and
	 * OPERATION_FEATURE_COUNT of 7 includes the inherited key.
	 */
	public static final int OPERATION = 3;
	public static final int OPERATION__TRANSLATION_KEY = 0;
	public static final int OPERATION__LONG_RUNNING = 1;
	public static final int OPERATION__OPERATION = 2;
	public static final int OPERATION__USER_EXECUTABLE = 3;
	public static final int OPERATION__ID = 4;
	public static final int OPERATION__CLASS_NAME = 5;
	public static final int OPERATION__PARAMETERS = 6;
	public static final int OPERATION_FEATURE_COUNT = 7;
	/**
	 * Translateable's single feature is the one that Tab, SubGroup and Operation inherit at ID 0.
	 */
	public static final int TRANSLATEABLE = 4;
	public static final int TRANSLATEABLE__TRANSLATION_KEY = 0;
	public static final int TRANSLATEABLE_FEATURE_COUNT = 1;
	/**
	 * Key/value entry classes have no supertype, so their KEY and VALUE IDs of 0 and 1 line up
	 * with their local feature indices.
	 */
	public static final int ENUM_DEVICE_DEFAULT_OPERATION_TO_IDEVICE_OPERATION = 5;
	public static final int ENUM_DEVICE_DEFAULT_OPERATION_TO_IDEVICE_OPERATION__KEY = 0;
	public static final int ENUM_DEVICE_DEFAULT_OPERATION_TO_IDEVICE_OPERATION__VALUE = 1;
	public static final int ENUM_DEVICE_DEFAULT_OPERATION_TO_IDEVICE_OPERATION_FEATURE_COUNT = 2;
	public static final int ENUM_DEVICE_OPERATION_TO_IDEVICE_OPERATION = 6;
	public static final int ENUM_DEVICE_OPERATION_TO_IDEVICE_OPERATION__KEY = 0;
	public static final int ENUM_DEVICE_OPERATION_TO_IDEVICE_OPERATION__VALUE = 1;
	public static final int ENUM_DEVICE_OPERATION_TO_IDEVICE_OPERATION_FEATURE_COUNT = 2;
	/**
	 * Classifier IDs 7 to 15 are the enum and the data types; they have no features and so no
	 * feature constants.
	 */
	public static final int ENUM_DEVICE_DEFAULT_OPERATION = 7;
	public static final int INIT_DONE_TWICE_EXCEPTION = 8;
	public static final int CLASS = 9;
	public static final int OBJECT = 10;
	public static final int COMPARATOR = 11;
	public static final int METHOD = 12;
	public static final int IDEVICE_OPERATION = 13;
	public static final int UNIT = 14;
	public static final int ENUM_DEVICE_OPERATION = 15;
	/**
	 * Classifier handles that createPackageContents fills; they stay null until it runs, so the
	 * feature getters below throw NullPointerException before then.
	 */
	private EClass screenEClass = null;
	private EClass tabEClass = null;
	private EClass subGroupEClass = null;
	private EClass operationEClass = null;
	private EClass translateableEClass = null;
	private EClass enumDeviceDefaultOperationToIDeviceOperationEClass = null;
	private EClass enumDeviceOperationToIDeviceOperationEClass = null;
	/**
	 * Created empty; its nine literals are added in initializePackageContents.
	 */
	private EEnum enumDeviceDefaultOperationEEnum = null;
	private EDataType initDoneTwiceExceptionEDataType = null;
	private EDataType classEDataType = null;
	private EDataType objectEDataType = null;
	private EDataType comparatorEDataType = null;
	private EDataType methodEDataType = null;
	private EDataType iDeviceOperationEDataType = null;
	private EDataType unitEDataType = null;
	private EDataType enumDeviceOperationEDataType = null;
	/**
	 * Guards that let createPackageContents and initializePackageContents run their bodies at most
	 * once each, since both are public and can be called repeatedly.
	 */
	private boolean isCreated = false;
	private boolean isInitialized = false;

	/**
	 * Passes the namespace URI and IUiFactory.INSTANCE; the cast throws ClassCastException if that
	 * factory is not an EFactory.
	 */
	private UiPackageImpl() {
		super(eNS_URI, (EFactory) IUiFactory.INSTANCE);
	}

	/**
	 * Returns the single package. On later calls it looks the package up in the registry. On the
	 * first call it reuses a registered UiPackageImpl or constructs one, then builds, initializes,
	 * freezes and registers it.
	 */
	public static UiPackageImpl init() {
		// Once the flag is set, the package is taken from the registry rather than rebuilt;
		// getEPackage resolves a descriptor if one was stored.
		if (isInited) {
			return (UiPackageImpl) Registry.INSTANCE.getEPackage(UiPackageImpl.eNS_URI);
		}

		// The raw get may return a descriptor rather than a package, hence the instanceof test
		// before reuse.
		Object registeredUiPackage = Registry.INSTANCE.get(eNS_URI);
		UiPackageImpl theUiPackage = registeredUiPackage instanceof UiPackageImpl ? (UiPackageImpl) registeredUiPackage
				: new UiPackageImpl();
		// Set before the other packages are touched, so any call to init() made while the steps
		// below run takes the early-return branch.
		isInited = true;

		// Falls back to RamPackageImpl.eINSTANCE when the registry holds no RamPackageImpl under
		// that URI, for example when only a descriptor or nothing is stored there.
		org.eclipse.emf.ecore.EPackage thePackage = Registry.INSTANCE.getEPackage("http://com/bridetra/metering/izar/module/internal/iface/runtimemodel/ram");
		RamPackageImpl theRamPackage = (RamPackageImpl) (thePackage instanceof RamPackageImpl ? thePackage : RamPackageImpl.eINSTANCE);
		
		// Same lookup-or-fallback as for the ram package, using the parameter package's namespace
		// URI.
		org.eclipse.emf.ecore.EPackage tp = Registry.INSTANCE.getEPackage("http://com/bridetra/metering/izar/module/internal/iface/runtimemodel/parameter");		
		ParameterPackageImpl theParameterPackage = (ParameterPackageImpl) (tp instanceof ParameterPackageImpl ? tp
				: ParameterPackageImpl.eINSTANCE);

		// All three packages get their classifiers created before any of them is initialized,
		// because initializePackageContents here uses ParameterValue and its features from the
		// parameter package; the isCreated guards make repeated calls return at once.
		theUiPackage.createPackageContents();
		theRamPackage.createPackageContents();
		theParameterPackage.createPackageContents();

		// This package is initialized first; its references into the parameter package need only
		// that package's classifiers, which already exist at this point.
		theUiPackage.initializePackageContents();
		theRamPackage.initializePackageContents();
		theParameterPackage.initializePackageContents();
		
		// Freezing marks the metadata as finished; here it is done only for this package, not for
		// ram or parameter.
		theUiPackage.freeze();
		// Storing under eNS_URI replaces any descriptor held there, so later lookups and the
		// early-return branch above find this object.
		Registry.INSTANCE.put(UiPackageImpl.eNS_URI, theUiPackage);
		return theUiPackage;
	}

	public EClass getScreen() {
		return screenEClass;
	}

	/**
	 * Screen has no supertype, so the local index and the feature ID coincide.
	 */
	public EReference getScreen_Tabs() {
		return (EReference) screenEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Operations was created second in createPackageContents, hence index 1.
	 */
	public EReference getScreen_Operations() {
		return (EReference) screenEClass.getEStructuralFeatures().get(1);
	}

	public EReference getScreen_Parameters() {
		return (EReference) screenEClass.getEStructuralFeatures().get(2);
	}

	public EReference getScreen_DefaultOperations() {
		return (EReference) screenEClass.getEStructuralFeatures().get(3);
	}

	public EReference getScreen_SpecialOperations() {
		return (EReference) screenEClass.getEStructuralFeatures().get(4);
	}

	public EClass getTab() {
		return tabEClass;
	}

	/**
	 * Local index 0, not TAB__NAME (1), because getEStructuralFeatures lists only Tab's own
	 * features, without the inherited TranslationKey.
	 */
	public EAttribute getTab_Name() {
		return (EAttribute) tabEClass.getEStructuralFeatures().get(0);
	}

	public EReference getTab_SubGroups() {
		return (EReference) tabEClass.getEStructuralFeatures().get(1);
	}

	public EReference getTab_Operations() {
		return (EReference) tabEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getTab_UserVisible() {
		return (EAttribute) tabEClass.getEStructuralFeatures().get(3);
	}

	public EClass getSubGroup() {
		return subGroupEClass;
	}

	public EAttribute getSubGroup_Name() {
		return (EAttribute) subGroupEClass.getEStructuralFeatures().get(0);
	}

	public EReference getSubGroup_Parameters() {
		return (EReference) subGroupEClass.getEStructuralFeatures().get(1);
	}

	public EReference getSubGroup_Operations() {
		return (EReference) subGroupEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getSubGroup_UserVisible() {
		return (EAttribute) subGroupEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Index 4 follows creation order in createPackageContents, where Tab is the fifth SubGroup
	 * feature created; its feature ID is 5.
	 */
	public EReference getSubGroup_Tab() {
		return (EReference) subGroupEClass.getEStructuralFeatures().get(4);
	}

	public EClass getOperation() {
		return operationEClass;
	}

	/**
	 * LongRunning is the first feature created for Operation, so it sits at index 0 while its ID
	 * is 1.
	 */
	public EAttribute getOperation_LongRunning() {
		return (EAttribute) operationEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getOperation_Operation() {
		return (EAttribute) operationEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getOperation_UserExecutable() {
		return (EAttribute) operationEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * The fourth Operation feature created, index 3, feature ID 4.
	 */
	public EAttribute getOperation_ID() {
		return (EAttribute) operationEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getOperation_ClassName() {
		return (EAttribute) operationEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Index 5 for the sixth feature created; its feature ID is 6.
	 */
	public EReference getOperation_Parameters() {
		return (EReference) operationEClass.getEStructuralFeatures().get(5);
	}

	public EClass getTranslateable() {
		return translateableEClass;
	}

	public EAttribute getTranslateable_TranslationKey() {
		return (EAttribute) translateableEClass.getEStructuralFeatures().get(0);
	}

	public EClass getEnumDeviceDefaultOperationToIDeviceOperation() {
		return enumDeviceDefaultOperationToIDeviceOperationEClass;
	}

	/**
	 * Key is created first and value second, so they sit at indices 0 and 1.
	 */
	public EAttribute getEnumDeviceDefaultOperationToIDeviceOperation_Key() {
		return (EAttribute) enumDeviceDefaultOperationToIDeviceOperationEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getEnumDeviceDefaultOperationToIDeviceOperation_Value() {
		return (EAttribute) enumDeviceDefaultOperationToIDeviceOperationEClass.getEStructuralFeatures().get(1);
	}

	public EClass getEnumDeviceOperationToIDeviceOperation() {
		return enumDeviceOperationToIDeviceOperationEClass;
	}

	public EAttribute getEnumDeviceOperationToIDeviceOperation_Key() {
		return (EAttribute) enumDeviceOperationToIDeviceOperationEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getEnumDeviceOperationToIDeviceOperation_Value() {
		return (EAttribute) enumDeviceOperationToIDeviceOperationEClass.getEStructuralFeatures().get(1);
	}

	public EEnum getEnumDeviceDefaultOperation() {
		return enumDeviceDefaultOperationEEnum;
	}

	public EDataType getInitDoneTwiceException() {
		return initDoneTwiceExceptionEDataType;
	}

	/**
	 * The trailing underscore avoids a clash with Object.getClass(), which is final and takes no
	 * arguments.
	 */
	public EDataType getClass_() {
		return classEDataType;
	}

	public EDataType getObject() {
		return objectEDataType;
	}

	public EDataType getComparator() {
		return comparatorEDataType;
	}

	public EDataType getMethod() {
		return methodEDataType;
	}

	public EDataType getIDeviceOperation() {
		return iDeviceOperationEDataType;
	}

	public EDataType getUnit() {
		return unitEDataType;
	}

	public EDataType getEnumDeviceOperation() {
		return enumDeviceOperationEDataType;
	}

	/**
	 * Returns the factory passed to the constructor, cast back to IUiFactory.
	 */
	public IUiFactory getUiFactory() {
		return (IUiFactory) getEFactoryInstance();
	}

	/**
	 * Creates the empty classifiers and features with their IDs; names, types and bounds are set
	 * later by initializePackageContents. The order of create calls within each class fixes the
	 * local indices that the feature getters use, so reordering them shifts every getter.
	 */
	public void createPackageContents() {
		if (isCreated) {
			return;
		}
		isCreated = true;

		// Screen's five references get IDs 0 to 4, matching getScreen_Tabs through
		// getScreen_SpecialOperations.
		screenEClass = createEClass(SCREEN);
		createEReference(screenEClass, SCREEN__TABS);
		createEReference(screenEClass, SCREEN__OPERATIONS);
		createEReference(screenEClass, SCREEN__PARAMETERS);
		createEReference(screenEClass, SCREEN__DEFAULT_OPERATIONS);
		createEReference(screenEClass, SCREEN__SPECIAL_OPERATIONS);

		// Tab's features are created with IDs 1 to 4; ID 0 is left for TranslationKey, which Tab
		// receives once initializePackageContents adds Translateable as its supertype.
		tabEClass = createEClass(TAB);
		createEAttribute(tabEClass, TAB__NAME);
		createEReference(tabEClass, TAB__SUB_GROUPS);
		createEReference(tabEClass, TAB__OPERATIONS);
		createEAttribute(tabEClass, TAB__USER_VISIBLE);

		subGroupEClass = createEClass(SUB_GROUP);
		createEAttribute(subGroupEClass, SUB_GROUP__NAME);
		createEReference(subGroupEClass, SUB_GROUP__PARAMETERS);
		createEReference(subGroupEClass, SUB_GROUP__OPERATIONS);
		createEAttribute(subGroupEClass, SUB_GROUP__USER_VISIBLE);
		createEReference(subGroupEClass, SUB_GROUP__TAB);

		operationEClass = createEClass(OPERATION);
		createEAttribute(operationEClass, OPERATION__LONG_RUNNING);
		createEAttribute(operationEClass, OPERATION__OPERATION);
		createEAttribute(operationEClass, OPERATION__USER_EXECUTABLE);
		createEAttribute(operationEClass, OPERATION__ID);
		createEAttribute(operationEClass, OPERATION__CLASS_NAME);
		createEReference(operationEClass, OPERATION__PARAMETERS);

		translateableEClass = createEClass(TRANSLATEABLE);
		createEAttribute(translateableEClass, TRANSLATEABLE__TRANSLATION_KEY);

		// Two key/value classes that initializePackageContents later gives Map.Entry as their
		// instance class.
		enumDeviceDefaultOperationToIDeviceOperationEClass = createEClass(ENUM_DEVICE_DEFAULT_OPERATION_TO_IDEVICE_OPERATION);
		createEAttribute(enumDeviceDefaultOperationToIDeviceOperationEClass,
				ENUM_DEVICE_DEFAULT_OPERATION_TO_IDEVICE_OPERATION__KEY);
		createEAttribute(enumDeviceDefaultOperationToIDeviceOperationEClass,
				ENUM_DEVICE_DEFAULT_OPERATION_TO_IDEVICE_OPERATION__VALUE);

		enumDeviceOperationToIDeviceOperationEClass = createEClass(ENUM_DEVICE_OPERATION_TO_IDEVICE_OPERATION);
		createEAttribute(enumDeviceOperationToIDeviceOperationEClass,
				ENUM_DEVICE_OPERATION_TO_IDEVICE_OPERATION__KEY);
		createEAttribute(enumDeviceOperationToIDeviceOperationEClass,
				ENUM_DEVICE_OPERATION_TO_IDEVICE_OPERATION__VALUE);

		enumDeviceDefaultOperationEEnum = createEEnum(ENUM_DEVICE_DEFAULT_OPERATION);

		// Data types whose Java instance classes are assigned in initializePackageContents.
		initDoneTwiceExceptionEDataType = createEDataType(INIT_DONE_TWICE_EXCEPTION);
		classEDataType = createEDataType(CLASS);
		objectEDataType = createEDataType(OBJECT);
		comparatorEDataType = createEDataType(COMPARATOR);
		methodEDataType = createEDataType(METHOD);
		iDeviceOperationEDataType = createEDataType(IDEVICE_OPERATION);
		unitEDataType = createEDataType(UNIT);
		enumDeviceOperationEDataType = createEDataType(ENUM_DEVICE_OPERATION);
	}

	/**
	 * Fills in names, supertypes, types, bounds, opposites and flags for everything
	 * createPackageContents created; it depends on that method having run, since it reads the
	 * class handles and looks features up by index.
	 */
	public void initializePackageContents() {
		if (isInitialized) {
			return;
		}
		isInitialized = true;

		// Writes the same name, prefix and URI that the static constants declare onto the package
		// object.
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// ParameterValue and its features used below come from this package, whose contents init()
		// creates before calling this method.
		org.eclipse.emf.ecore.EPackage tp = Registry.INSTANCE.getEPackage("http://com/bridetra/metering/izar/module/internal/iface/runtimemodel/parameter");		
		ParameterPackageImpl theParameterPackage = (ParameterPackageImpl) tp;

		// The Class and Comparator data types each get one type parameter named V.
		addETypeParameter(classEDataType, "V");
		addETypeParameter(comparatorEDataType, "V");

		// Adds Translateable as supertype of Tab, SubGroup and Operation, which gives each the
		// inherited TranslationKey at feature ID 0.
		tabEClass.getESuperTypes().add(this.getTranslateable());
		subGroupEClass.getESuperTypes().add(this.getTranslateable());
		operationEClass.getESuperTypes().add(this.getTranslateable());

		// Screen is concrete and not an interface (the two false flags).
		initEClass(screenEClass, IScreen.class, "Screen", false, false, true);
		// Flag order after the container class: transient, volatile, changeable, containment,
		// resolve proxies, unsettable, unique, derived, ordered. Tabs is a changeable, unbounded
		// (-1), non-containment list, so the screen refers to its tabs without owning them.
		initEReference(this.getScreen_Tabs(), this.getTab(), null, "Tabs", null, 0, -1, IScreen.class, false, false,
				true, false, true, false, true, false, true);
		// Containment is true here, so the screen owns its operations.
		initEReference(this.getScreen_Operations(), this.getOperation(), null, "Operations", null, 0, -1, IScreen.class,
				false, false, true, true, true, false, true, false, true);
		// Non-containment list of ParameterValue objects from the parameter package.
		initEReference(this.getScreen_Parameters(), theParameterPackage.getParameterValue(), null, "Parameters", null, 0,
				-1, IScreen.class, false, false, true, false, true, false, true, false, true);
		// ParameterValue's Enum attribute becomes the key that identifies entries of this list.
		this.getScreen_Parameters().getEKeys().add(theParameterPackage.getParameterValue_Enum());
		// Containment list of Map.Entry-typed entries; EMF presents such a reference as an EMap
		// from EnumDeviceDefaultOperation to IDeviceOperation.
		initEReference(this.getScreen_DefaultOperations(), this.getEnumDeviceDefaultOperationToIDeviceOperation(), null,
				"DefaultOperations", null, 0, -1, IScreen.class, false, false, true, true, true, false, true, false,
				true);
		initEReference(this.getScreen_SpecialOperations(), this.getEnumDeviceOperationToIDeviceOperation(), null,
				"SpecialOperations", null, 0, -1, IScreen.class, false, false, true, true, true, false, true, false,
				true);

		initEClass(tabEClass, ITab.class, "Tab", false, false, true);
		// Attribute flag order: transient, volatile, changeable, unsettable, ID, unique, derived,
		// ordered. Name is required (bounds 1..1) and has no default.
		initEAttribute(this.getTab_Name(), ecorePackage.getEString(), "Name", null, 1, 1, ITab.class, false, false,
				true, false, false, true, false, true);
		// SubGroups and SubGroup.Tab are each other's opposite, so EMF keeps both ends in step:
		// adding a sub-group to a tab sets its Tab, and setting Tab adds it to that tab's list.
		initEReference(this.getTab_SubGroups(), this.getSubGroup(), this.getSubGroup_Tab(), "SubGroups", null, 0, -1,
				ITab.class, false, false, true, false, true, false, true, false, true);
		initEReference(this.getTab_Operations(), this.getOperation(), null, "Operations", null, 0, -1, ITab.class,
				false, false, true, true, true, false, true, false, true);
		// Required boolean with the literal default "false".
		initEAttribute(this.getTab_UserVisible(), ecorePackage.getEBoolean(), "UserVisible", "false", 1, 1, ITab.class,
				false, false, true, false, false, true, false, true);

		initEClass(subGroupEClass, ISubGroup.class, "SubGroup", false, false, true);
		initEAttribute(this.getSubGroup_Name(), ecorePackage.getEString(), "Name", null, 1, 1, ISubGroup.class, false,
				false, true, false, false, true, false, true);
		// Not changeable (third flag false) and paired with ParameterValue's SubGroups feature as
		// its opposite.
		initEReference(this.getSubGroup_Parameters(), theParameterPackage.getParameterValue(),
				theParameterPackage.getParameterValue_SubGroups(), "Parameters", null, 0, -1, ISubGroup.class, false,
				false, false, false, true, false, true, false, true);
		initEReference(this.getSubGroup_Operations(), this.getOperation(), null, "Operations", null, 0, -1,
				ISubGroup.class, false, false, true, true, true, false, true, false, true);
		initEAttribute(this.getSubGroup_UserVisible(), ecorePackage.getEBoolean(), "UserVisible", "false", 1, 1,
				ISubGroup.class, false, false, true, false, false, true, false, true);
		// Exactly one tab (bounds 1..1); this is the other end of Tab.SubGroups.
		initEReference(this.getSubGroup_Tab(), this.getTab(), this.getTab_SubGroups(), "Tab", null, 1, 1, ISubGroup.class,
				false, false, true, false, true, false, true, false, true);

		initEClass(operationEClass, IOperation.class, "Operation", false, false, true);
		// LongRunning defaults to "true", unlike the UserVisible flags.
		initEAttribute(this.getOperation_LongRunning(), ecorePackage.getEBoolean(), "LongRunning", "true", 1, 1,
				IOperation.class, false, false, true, false, false, true, false, true);
		// Typed by the IDeviceOperation data type and optional (0..1).
		initEAttribute(this.getOperation_Operation(), this.getIDeviceOperation(), "Operation", null, 0, 1, IOperation.class,
				false, false, true, false, false, true, false, true);
		initEAttribute(this.getOperation_UserExecutable(), ecorePackage.getEBoolean(), "UserExecutable", null, 1, 1,
				IOperation.class, false, false, true, false, false, true, false, true);
		// ID is typed by the EnumDeviceOperation data type and is required.
		initEAttribute(this.getOperation_ID(), this.getEnumDeviceOperation(), "ID", null, 1, 1,
				IOperation.class, false, false, true, false, false, true, false, true);
		initEAttribute(this.getOperation_ClassName(), ecorePackage.getEString(), "ClassName", null, 0, 1,
				IOperation.class, false, false, true, false, false, true, false, true);
// Not changeable and not containment, like SubGroup.Parameters, but without an opposite.
initEReference(this.getOperation_Parameters(), theParameterPackage.getParameterValue(), null, "Parameters", null, 0, -1,
				IOperation.class, false, false, false, false, true, false, true, false, true);

		// The abstract and interface flags are both true, so Translateable serves only as a
		// supertype and cannot be created through the factory.
		initEClass(translateableEClass, ITranslateable.class, "Translateable", true, true, true);
		initEAttribute(this.getTranslateable_TranslationKey(), ecorePackage.getEString(), "TranslationKey", null, 1, 1,
				ITranslateable.class, false, false, true, false, false, true, false, true);

		// Instance class Map.Entry with features named key and value makes this a map-entry class;
		// the last flag, false, marks it as not generated.
		initEClass(enumDeviceDefaultOperationToIDeviceOperationEClass, Map.Entry.class,
				"EnumDeviceDefaultOperationToIDeviceOperation", false, false, false);
		// The key is required and typed by the EnumDeviceDefaultOperation enum, while the value is
		// optional.
		initEAttribute(this.getEnumDeviceDefaultOperationToIDeviceOperation_Key(), this.getEnumDeviceDefaultOperation(),
				"key", null, 1, 1, Map.Entry.class, false, false, true, false, false, true, false, true);
		initEAttribute(this.getEnumDeviceDefaultOperationToIDeviceOperation_Value(), this.getIDeviceOperation(), "value",
				null, 0, 1, Map.Entry.class, false, false, true, false, false, true, false, true);

		initEClass(enumDeviceOperationToIDeviceOperationEClass, Map.Entry.class,
				"EnumDeviceOperationToIDeviceOperation", false, false, false);
		// Same shape as the default-operation entry, but keyed by the EnumDeviceOperation data
		// type instead of the enum.
		initEAttribute(this.getEnumDeviceOperationToIDeviceOperation_Key(), this.getEnumDeviceOperation(), "key", null,
				1, 1, Map.Entry.class, false, false, true, false, false, true, false, true);
		initEAttribute(this.getEnumDeviceOperationToIDeviceOperation_Value(), this.getIDeviceOperation(), "value",
				null, 0, 1, Map.Entry.class, false, false, true, false, false, true, false, true);
		
		// The nine literals are added in this order, which fixes their position in the EEnum.
		initEEnum(enumDeviceDefaultOperationEEnum, EnumDeviceDefaultOperation.class, "EnumDeviceDefaultOperation");
		addEEnumLiteral(enumDeviceDefaultOperationEEnum, EnumDeviceDefaultOperation.INITIALIZE);
		addEEnumLiteral(enumDeviceDefaultOperationEEnum, EnumDeviceDefaultOperation.CHECK_FOR_SAME_TYPE);
		addEEnumLiteral(enumDeviceDefaultOperationEEnum, EnumDeviceDefaultOperation.CHECK_FOR_SAME_DEVICE);
		addEEnumLiteral(enumDeviceDefaultOperationEEnum, EnumDeviceDefaultOperation.LOGIN);
		addEEnumLiteral(enumDeviceDefaultOperationEEnum, EnumDeviceDefaultOperation.READ_MEASUREMENT);
		addEEnumLiteral(enumDeviceDefaultOperationEEnum, EnumDeviceDefaultOperation.READ_CONFIGURATION);
		addEEnumLiteral(enumDeviceDefaultOperationEEnum, EnumDeviceDefaultOperation.READ_DEBUG_INFORMATION);
		addEEnumLiteral(enumDeviceDefaultOperationEEnum, EnumDeviceDefaultOperation.WRITE_CONFIGURATION);
		addEEnumLiteral(enumDeviceDefaultOperationEEnum, EnumDeviceDefaultOperation.SHUTDOWN);
		
		// The fourth argument is the serializable flag: Class and Object are marked not
		// serializable, and the other data types are.
		initEDataType(initDoneTwiceExceptionEDataType, Exception.class, "InitDoneTwiceException", true, false);
		initEDataType(classEDataType, java.lang.Class.class, "Class", false, false);
		initEDataType(objectEDataType, java.lang.Object.class, "Object", false, false);
		initEDataType(comparatorEDataType, Comparator.class, "Comparator", true, false);
		initEDataType(methodEDataType, Method.class, "Method", true, false);
		initEDataType(iDeviceOperationEDataType, IDeviceOperation.class, "IDeviceOperation",
				true, false);
		initEDataType(unitEDataType, Unit.class, "Unit", true, false);
		initEDataType(enumDeviceOperationEDataType, EnumDeviceOperation.class, "EnumDeviceOperation",
				true, false);

		// Creates a resource under the namespace URI to hold this package, so its classifiers can
		// be resolved by URI.
		createResource(eNS_URI);
	}

	/**
	 * Reading any constant loads UiPackageImpl and so runs init() through eINSTANCE; every value
	 * is taken from that single package after it is fully built.
	 */
	public interface Literals {

		public static final EClass SCREEN = UiPackageImpl.eINSTANCE.getScreen();
		public static final EReference SCREEN__TABS = UiPackageImpl.eINSTANCE.getScreen_Tabs();
		public static final EReference SCREEN__OPERATIONS = UiPackageImpl.eINSTANCE.getScreen_Operations();
		public static final EReference SCREEN__PARAMETERS = UiPackageImpl.eINSTANCE.getScreen_Parameters();
		public static final EReference SCREEN__DEFAULT_OPERATIONS = UiPackageImpl.eINSTANCE.getScreen_DefaultOperations();
		public static final EReference SCREEN__SPECIAL_OPERATIONS = UiPackageImpl.eINSTANCE.getScreen_SpecialOperations();
		public static final EClass TAB = UiPackageImpl.eINSTANCE.getTab();
		public static final EAttribute TAB__NAME = UiPackageImpl.eINSTANCE.getTab_Name();
		public static final EReference TAB__SUB_GROUPS = UiPackageImpl.eINSTANCE.getTab_SubGroups();
		public static final EReference TAB__OPERATIONS = UiPackageImpl.eINSTANCE.getTab_Operations();
		public static final EAttribute TAB__USER_VISIBLE = UiPackageImpl.eINSTANCE.getTab_UserVisible();
		public static final EClass SUB_GROUP = UiPackageImpl.eINSTANCE.getSubGroup();
		public static final EAttribute SUB_GROUP__NAME = UiPackageImpl.eINSTANCE.getSubGroup_Name();
		public static final EReference SUB_GROUP__PARAMETERS = UiPackageImpl.eINSTANCE.getSubGroup_Parameters();
		public static final EReference SUB_GROUP__OPERATIONS = UiPackageImpl.eINSTANCE.getSubGroup_Operations();
		public static final EAttribute SUB_GROUP__USER_VISIBLE = UiPackageImpl.eINSTANCE.getSubGroup_UserVisible();
		public static final EReference SUB_GROUP__TAB = UiPackageImpl.eINSTANCE.getSubGroup_Tab();
		public static final EClass OPERATION = UiPackageImpl.eINSTANCE.getOperation();
		public static final EAttribute OPERATION__LONG_RUNNING = UiPackageImpl.eINSTANCE.getOperation_LongRunning();
		public static final EAttribute OPERATION__OPERATION = UiPackageImpl.eINSTANCE.getOperation_Operation();
		public static final EAttribute OPERATION__USER_EXECUTABLE = UiPackageImpl.eINSTANCE.getOperation_UserExecutable();
		public static final EAttribute OPERATION__ID = UiPackageImpl.eINSTANCE.getOperation_ID();
		public static final EAttribute OPERATION__CLASS_NAME = UiPackageImpl.eINSTANCE.getOperation_ClassName();
		public static final EReference OPERATION__PARAMETERS = UiPackageImpl.eINSTANCE.getOperation_Parameters();
		public static final EClass TRANSLATEABLE = UiPackageImpl.eINSTANCE.getTranslateable();
		public static final EAttribute TRANSLATEABLE__TRANSLATION_KEY = UiPackageImpl.eINSTANCE
				.getTranslateable_TranslationKey();
		public static final EClass ENUM_DEVICE_DEFAULT_OPERATION_TO_IDEVICE_OPERATION = UiPackageImpl.eINSTANCE
				.getEnumDeviceDefaultOperationToIDeviceOperation();
		public static final EAttribute ENUM_DEVICE_DEFAULT_OPERATION_TO_IDEVICE_OPERATION__KEY = UiPackageImpl.eINSTANCE
				.getEnumDeviceDefaultOperationToIDeviceOperation_Key();
		public static final EAttribute ENUM_DEVICE_DEFAULT_OPERATION_TO_IDEVICE_OPERATION__VALUE = UiPackageImpl.eINSTANCE
				.getEnumDeviceDefaultOperationToIDeviceOperation_Value();
		public static final EClass ENUM_DEVICE_OPERATION_TO_IDEVICE_OPERATION = UiPackageImpl.eINSTANCE
				.getEnumDeviceOperationToIDeviceOperation();
		public static final EAttribute ENUM_DEVICE_OPERATION_TO_IDEVICE_OPERATION__KEY = UiPackageImpl.eINSTANCE
				.getEnumDeviceOperationToIDeviceOperation_Key();
		public static final EAttribute ENUM_DEVICE_OPERATION_TO_IDEVICE_OPERATION__VALUE = UiPackageImpl.eINSTANCE
				.getEnumDeviceOperationToIDeviceOperation_Value();
		public static final EEnum ENUM_DEVICE_DEFAULT_OPERATION = UiPackageImpl.eINSTANCE
				.getEnumDeviceDefaultOperation();
		public static final EDataType INIT_DONE_TWICE_EXCEPTION = UiPackageImpl.eINSTANCE.getInitDoneTwiceException();
		public static final EDataType CLASS = UiPackageImpl.eINSTANCE.getClass_();
		public static final EDataType OBJECT = UiPackageImpl.eINSTANCE.getObject();
		public static final EDataType COMPARATOR = UiPackageImpl.eINSTANCE.getComparator();
		public static final EDataType METHOD = UiPackageImpl.eINSTANCE.getMethod();
		public static final EDataType IDEVICE_OPERATION = UiPackageImpl.eINSTANCE.getIDeviceOperation();
		public static final EDataType UNIT = UiPackageImpl.eINSTANCE.getUnit();

		/**
		 * Holds the handle for classifier ID 15, the last data type created in
		 * createPackageContents.
		 */
		public static final EDataType ENUM_DEVICE_OPERATION = UiPackageImpl.eINSTANCE.getEnumDeviceOperation();
	}
}
