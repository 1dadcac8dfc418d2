/*
 * Builds and registers the Ecore metadata for a runtime parameter model. The model has an abstract
 * base type with thirty features, an abstract unit mix-in, and three concrete value types: a
 * primitive value, a single selection and a multiple selection. init() runs once: it obtains this
 * package and the ui and ram packages it links to, calls createPackageContents on all three and
 * then initializePackageContents on all three, freezes this package and puts it in the global
 * registry under its namespace URI. createPackageContents allocates classes, features and data
 * types under numeric IDs, and initializePackageContents fills in names, supertypes, types,
 * bounds, defaults and cross-package opposites. The int constants hold those IDs, the getters
 * fetch features by position in each class's own list, and Literals caches the resulting objects
 * once eINSTANCE exists.
 */
package com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.impl;

import com.bridetra.metering.izar.device.module.framework.devicemodel.api.ParameterType;
import com.bridetra.metering.izar.module.common.api.v1r0.exception.IEnumErrorCode;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.IParameter;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IMultiSelectionParameterValue;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IParameterValue;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IParameterWithUnit;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IPrimitiveParameterValue;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.ISingleSelectionParameterValue;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.util.IParameterFactory;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.impl.RamPackageImpl;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.impl.UiPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EGenericType;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.ETypeParameter;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Extends EMF's EPackageImpl, so the create/init helpers and the IS_* flags used below come from
 * that base class. The constructor is private, so instances come only from init().
 */
public class ParameterPackageImpl extends EPackageImpl {
	/**
	 * Static and shared by every instance; init() sets it. It must stay declared above eINSTANCE:
	 * static initializers run in textual order, so a later "= false" would run after init() and
	 * reset the flag to false.
	 */
	private static boolean				isInited				= false;
	/**
	 * The class and data type fields stay null until createPackageContents runs. Calling
	 * getParameterValue() before then returns null, and the feature getters would throw a
	 * NullPointerException.
	 */
	private EClass						parameterValueEClass	= null;
	private EClass						parameterWithUnitEClass	= null;
	private EClass						primitiveParameterValueEClass	= null;
	private EClass						singleSelectionParameterValueEClass	= null;
	private EClass						multiSelectionParameterValueEClass	= null;
	private EDataType					parameterIdentificationEDataType	= null;
	private EDataType					iEnumParametersEDataType	= null;
	private EDataType					iEnumErrorCodeEDataType	= null;
	private EDataType					parameterTypeEDataType	= null;
	/**
	 * Per-instance guards that make each of the two build phases run at most once, however many
	 * times it is called.
	 */
	private boolean						isCreated				= false;
	private boolean						isInitialized			= false;

	/**
	 * Hands the namespace URI and the IParameterFactory singleton, cast to EFactory, to the base
	 * class, which is why getParameterFactory can cast the factory back. Only init() calls this,
	 * and only when the registry holds no ParameterPackageImpl under eNS_URI.
	 */
	private ParameterPackageImpl() {
		super(eNS_URI, (EFactory)IParameterFactory.INSTANCE);
	}
	
	/**
	 * Returns the abstract base class created first in createPackageContents, with classifier ID
	 * PARAMETER_VALUE = 0.
	 */
	public EClass getParameterValue() {
		return parameterValueEClass;
	}

	/**
	 * Index 0 is Name because createPackageContents adds the base features in the same order as
	 * the PARAMETER_VALUE__* constants 0 to 29. If that order and these indices drift apart, a
	 * getter returns the wrong feature: with Visible and Active swapped, for example,
	 * getParameterValue_Visible would return the Active attribute.
	 */
	public EAttribute getParameterValue_Name() {
		return (EAttribute)parameterValueEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getParameterValue_DefaultParameter() {
		return (EAttribute)parameterValueEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Index 2 holds the transient Enum attribute, which is left out when instances are saved.
	 */
	public EAttribute getParameterValue_Enum() {
		return (EAttribute)parameterValueEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getParameterValue_Visible() {
		return (EAttribute)parameterValueEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getParameterValue_Active() {
		return (EAttribute)parameterValueEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getParameterValue_ReadOnly() {
		return (EAttribute)parameterValueEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getParameterValue_Changed() {
		return (EAttribute)parameterValueEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getParameterValue_Valid() {
		return (EAttribute)parameterValueEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getParameterValue_Mandatory() {
		return (EAttribute)parameterValueEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getParameterValue_ErrorMessage() {
		return (EAttribute)parameterValueEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Cast to EReference because createEReference was used at position 10. An EAttribute at this
	 * index would make the cast throw a ClassCastException, so the attribute/reference kind at
	 * each position must match these casts.
	 */
	public EReference getParameterValue_ListenedBy() {
		return (EReference)parameterValueEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * ListensOn at index 11 is the opposite end of ListenedBy at index 10; the two are paired in
	 * initializePackageContents.
	 */
	public EReference getParameterValue_ListensOn() {
		return (EReference)parameterValueEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * ReadsRam and WritesRam at indices 12 and 13 point into the ram package, to RAM value
	 * objects.
	 */
	public EReference getParameterValue_ReadsRam() {
		return (EReference)parameterValueEClass.getEStructuralFeatures().get(12);
	}

	public EReference getParameterValue_WritesRam() {
		return (EReference)parameterValueEClass.getEStructuralFeatures().get(13);
	}

	public EAttribute getParameterValue_UserVisible() {
		return (EAttribute)parameterValueEClass.getEStructuralFeatures().get(14);
	}

	public EAttribute getParameterValue_UserWriteable() {
		return (EAttribute)parameterValueEClass.getEStructuralFeatures().get(15);
	}

	public EAttribute getParameterValue_InProfile() {
		return (EAttribute)parameterValueEClass.getEStructuralFeatures().get(16);
	}

	/**
	 * SubGroups at index 17 is the last reference in the list; every other position from 14 onward
	 * holds an attribute.
	 */
	public EReference getParameterValue_SubGroups() {
		return (EReference)parameterValueEClass.getEStructuralFeatures().get(17);
	}

	/**
	 * Indices 18 to 28 are the transient method and object attributes typed by data types from the
	 * ui package.
	 */
	public EAttribute getParameterValue_RawGetterMethod() {
		return (EAttribute)parameterValueEClass.getEStructuralFeatures().get(18);
	}

	public EAttribute getParameterValue_RawSetterMethod() {
		return (EAttribute)parameterValueEClass.getEStructuralFeatures().get(19);
	}

	public EAttribute getParameterValue_RawValidatorMethod() {
		return (EAttribute)parameterValueEClass.getEStructuralFeatures().get(20);
	}

	public EAttribute getParameterValue_ParameterGetterMethod() {
		return (EAttribute)parameterValueEClass.getEStructuralFeatures().get(21);
	}

	public EAttribute getParameterValue_ParameterDefaultGetterMethod() {
		return (EAttribute)parameterValueEClass.getEStructuralFeatures().get(22);
	}

	public EAttribute getParameterValue_ParameterSetterMethod() {
		return (EAttribute)parameterValueEClass.getEStructuralFeatures().get(23);
	}

	public EAttribute getParameterValue_ContextChangeMethods() {
		return (EAttribute)parameterValueEClass.getEStructuralFeatures().get(24);
	}

	public EAttribute getParameterValue_RamChangeMethods() {
		return (EAttribute)parameterValueEClass.getEStructuralFeatures().get(25);
	}

	public EAttribute getParameterValue_ContextObject() {
		return (EAttribute)parameterValueEClass.getEStructuralFeatures().get(26);
	}

	public EAttribute getParameterValue_InvocationObject() {
		return (EAttribute)parameterValueEClass.getEStructuralFeatures().get(27);
	}

	public EAttribute getParameterValue_RawInvocationObject() {
		return (EAttribute)parameterValueEClass.getEStructuralFeatures().get(28);
	}

	/**
	 * Type is at index 29, the last of the thirty base features, so PARAMETER_VALUE_FEATURE_COUNT
	 * is 30.
	 */
	public EAttribute getParameterValue_Type() {
		return (EAttribute)parameterValueEClass.getEStructuralFeatures().get(29);
	}

	public EClass getParameterWithUnit() {
		return parameterWithUnitEClass;
	}

	/**
	 * These getters use a feature's position in its owning class's own list, not its feature ID.
	 * Unit sits at local index 0 here, yet as an inherited feature of PrimitiveParameterValue its
	 * ID is 30.
	 */
	public EAttribute getParameterWithUnit_Unit() {
		return (EAttribute)parameterWithUnitEClass.getEStructuralFeatures().get(0);
	}

	public EClass getPrimitiveParameterValue() {
		return primitiveParameterValueEClass;
	}

	/**
	 * Value is local index 0 of PrimitiveParameterValue but has feature ID
	 * PRIMITIVE_PARAMETER_VALUE__VALUE = 30 + 1 = 31. The 30 inherited base features and the
	 * inherited Unit come first.
	 */
	public EAttribute getPrimitiveParameterValue_Value() {
		return (EAttribute)primitiveParameterValueEClass.getEStructuralFeatures().get(0);
	}

	public EClass getSingleSelectionParameterValue() {
		return singleSelectionParameterValueEClass;
	}

	/**
	 * Selection and PossibleValues are local indices 0 and 1. Their feature IDs are 31 and 32,
	 * because ID 30 goes to the inherited Unit.
	 */
	public EAttribute getSingleSelectionParameterValue_Selection() {
		return (EAttribute)singleSelectionParameterValueEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSingleSelectionParameterValue_PossibleValues() {
		return (EAttribute)singleSelectionParameterValueEClass.getEStructuralFeatures().get(1);
	}

	public EClass getMultiSelectionParameterValue() {
		return multiSelectionParameterValueEClass;
	}

	/**
	 * Same local indices 0 and 1 as the single-selection class, but feature IDs 30 and 31, since
	 * this class does not inherit Unit.
	 */
	public EAttribute getMultiSelectionParameterValue_Selection() {
		return (EAttribute)multiSelectionParameterValueEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getMultiSelectionParameterValue_PossibleValues() {
		return (EAttribute)multiSelectionParameterValueEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * The four data types wrap existing Java types as Ecore classifiers; they are created after
	 * the five classes and receive IDs 5 to 8.
	 */
	public EDataType getParameterIdentification() {
		return parameterIdentificationEDataType;
	}

	public EDataType getIEnumParameters() {
		return iEnumParametersEDataType;
	}

	public EDataType getIEnumErrorCode() {
		return iEnumErrorCodeEDataType;
	}

	public EDataType getParameterType() {
		return parameterTypeEDataType;
	}

	/**
	 * Casts back the factory instance the constructor handed to the base class.
	 */
	public IParameterFactory getParameterFactory() {
		return (IParameterFactory)getEFactoryInstance();
	}

	/**
	 * Phase one allocates every classifier and feature with its ID but sets no names, types or
	 * bounds. initializePackageContents fills those in later.
	 */
	public void createPackageContents() {
		if (isCreated) {
			return;
		}
		// The flag is set before any work, so a second call returns at once instead of adding
		// duplicate classifiers and features.
		isCreated = true;

		// The argument is the classifier ID. The classes are created as IDs 0 to 4 and the data
		// types as 5 to 8, matching the constants further down.
		parameterValueEClass = createEClass(PARAMETER_VALUE);
		// The second argument is the feature ID, and the call order fixes each feature's position
		// in the class's list. Both must agree with the PARAMETER_VALUE__* constants and the
		// indices in the getters above.
		createEAttribute(parameterValueEClass, PARAMETER_VALUE__NAME);
		createEAttribute(parameterValueEClass, PARAMETER_VALUE__DEFAULT_PARAMETER);
		createEAttribute(parameterValueEClass, PARAMETER_VALUE__ENUM);
		createEAttribute(parameterValueEClass, PARAMETER_VALUE__VISIBLE);
		createEAttribute(parameterValueEClass, PARAMETER_VALUE__ACTIVE);
		createEAttribute(parameterValueEClass, PARAMETER_VALUE__READ_ONLY);
		createEAttribute(parameterValueEClass, PARAMETER_VALUE__CHANGED);
		createEAttribute(parameterValueEClass, PARAMETER_VALUE__VALID);
		createEAttribute(parameterValueEClass, PARAMETER_VALUE__MANDATORY);
		createEAttribute(parameterValueEClass, PARAMETER_VALUE__ERROR_MESSAGE);
		// References sit at positions 10 to 13 and 17, between the attributes. The getters cast to
		// EReference exactly at those positions.
		createEReference(parameterValueEClass, PARAMETER_VALUE__LISTENED_BY);
		createEReference(parameterValueEClass, PARAMETER_VALUE__LISTENS_ON);
		createEReference(parameterValueEClass, PARAMETER_VALUE__READS_RAM);
		createEReference(parameterValueEClass, PARAMETER_VALUE__WRITES_RAM);
		createEAttribute(parameterValueEClass, PARAMETER_VALUE__USER_VISIBLE);
		createEAttribute(parameterValueEClass, PARAMETER_VALUE__USER_WRITEABLE);
		createEAttribute(parameterValueEClass, PARAMETER_VALUE__IN_PROFILE);
		createEReference(parameterValueEClass, PARAMETER_VALUE__SUB_GROUPS);
		createEAttribute(parameterValueEClass, PARAMETER_VALUE__RAW_GETTER_METHOD);
		createEAttribute(parameterValueEClass, PARAMETER_VALUE__RAW_SETTER_METHOD);
		createEAttribute(parameterValueEClass, PARAMETER_VALUE__RAW_VALIDATOR_METHOD);
		createEAttribute(parameterValueEClass, PARAMETER_VALUE__PARAMETER_GETTER_METHOD);
		createEAttribute(parameterValueEClass, PARAMETER_VALUE__PARAMETER_DEFAULT_GETTER_METHOD);
		createEAttribute(parameterValueEClass, PARAMETER_VALUE__PARAMETER_SETTER_METHOD);
		createEAttribute(parameterValueEClass, PARAMETER_VALUE__CONTEXT_CHANGE_METHODS);
		createEAttribute(parameterValueEClass, PARAMETER_VALUE__RAM_CHANGE_METHODS);
		createEAttribute(parameterValueEClass, PARAMETER_VALUE__CONTEXT_OBJECT);
		createEAttribute(parameterValueEClass, PARAMETER_VALUE__INVOCATION_OBJECT);
		createEAttribute(parameterValueEClass, PARAMETER_VALUE__RAW_INVOCATION_OBJECT);
		createEAttribute(parameterValueEClass, PARAMETER_VALUE__TYPE);

		// Only a class's own features are created here. Inherited features come from the
		// supertypes added in initializePackageContents.
		parameterWithUnitEClass = createEClass(PARAMETER_WITH_UNIT);
		createEAttribute(parameterWithUnitEClass, PARAMETER_WITH_UNIT__UNIT);

		// Value is created with ID 31, which leaves 30 free for the Unit inherited from
		// ParameterWithUnit.
		primitiveParameterValueEClass = createEClass(PRIMITIVE_PARAMETER_VALUE);
		createEAttribute(primitiveParameterValueEClass, PRIMITIVE_PARAMETER_VALUE__VALUE);

		// Selection gets ID 31 and PossibleValues gets 32, after the inherited Unit at 30.
		singleSelectionParameterValueEClass = createEClass(SINGLE_SELECTION_PARAMETER_VALUE);
		createEAttribute(singleSelectionParameterValueEClass, SINGLE_SELECTION_PARAMETER_VALUE__SELECTION);
		createEAttribute(singleSelectionParameterValueEClass, SINGLE_SELECTION_PARAMETER_VALUE__POSSIBLE_VALUES);

		// Without a unit supertype, Selection takes ID 30 and PossibleValues takes 31.
		multiSelectionParameterValueEClass = createEClass(MULTI_SELECTION_PARAMETER_VALUE);
		createEAttribute(multiSelectionParameterValueEClass, MULTI_SELECTION_PARAMETER_VALUE__SELECTION);
		createEAttribute(multiSelectionParameterValueEClass, MULTI_SELECTION_PARAMETER_VALUE__POSSIBLE_VALUES);

		// The data types are created after all classes, so they get the classifier IDs 5 to 8 that
		// follow the class IDs 0 to 4.
		parameterIdentificationEDataType = createEDataType(PARAMETER_IDENTIFICATION);
		iEnumParametersEDataType = createEDataType(IENUM_PARAMETERS);
		iEnumErrorCodeEDataType = createEDataType(IENUM_ERROR_CODE);
		parameterTypeEDataType = createEDataType(PARAMETER_TYPE);
	}

	/**
	 * Phase two gives each classifier its name, Java instance class, supertypes and features, and
	 * sets each feature's type, bounds, default and flags. It assumes phase one has run, because
	 * it fills in the objects created there.
	 */
	public void initializePackageContents() {
		if (isInitialized) {
			return;
		}
		// Set at once so that repeated calls do not add supertypes or type parameters a second
		// time.
		isInitialized = true;

		// Sets the name, namespace prefix and URI that identify this package in the registry and
		// in saved models.
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Fetches the ram and ui packages from the global registry by URI. Both must already be
		// registered under these URIs as their impl classes; a missing one yields null, and the
		// first use below would then throw a NullPointerException.
		RamPackageImpl theRamPackage = (RamPackageImpl)EPackage.Registry.INSTANCE.getEPackage("http://com/bridetra/metering/izar/module/internal/iface/runtimemodel/ram");
		UiPackageImpl theUiPackage = (UiPackageImpl)EPackage.Registry.INSTANCE.getEPackage("http://com/bridetra/metering/izar/module/internal/iface/runtimemodel/ui");
		
		// Each selection class gets its own type parameter named V, which types both its Selection
		// and PossibleValues attributes.
		ETypeParameter v1ETypeParameter = addETypeParameter(singleSelectionParameterValueEClass, "V");
		ETypeParameter v2ETypeParameter = addETypeParameter(multiSelectionParameterValueEClass, "V");

		// The order of supertypes fixes the inherited feature IDs: the thirty ParameterValue
		// features come first as 0 to 29, then Unit as 30. Adding ParameterWithUnit first would
		// put Unit at 0 and contradict every constant below.
		primitiveParameterValueEClass.getESuperTypes().add(this.getParameterValue());
		primitiveParameterValueEClass.getESuperTypes().add(this.getParameterWithUnit());
		singleSelectionParameterValueEClass.getESuperTypes().add(this.getParameterValue());
		singleSelectionParameterValueEClass.getESuperTypes().add(this.getParameterWithUnit());
		// The multi-selection class inherits only the base type, so it has no Unit and its own
		// features start at 30.
		multiSelectionParameterValueEClass.getESuperTypes().add(this.getParameterValue());

		// Abstract and marked as interface, so only the three concrete subclasses have instances.
		initEClass(parameterValueEClass, IParameterValue.class, "ParameterValue", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Name is required (1..1) and flagged as the ID attribute, which EMF uses to identify and
		// look up objects by identifier within a resource.
		initEAttribute(getParameterValue_Name(), ecorePackage.getEString(), "Name", null, 1, 1, IParameterValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Optional (0..1), with no default, so it stays null until set. It is typed by the local
		// data type that wraps IParameter.
		initEAttribute(getParameterValue_DefaultParameter(), this.getParameterIdentification(), "DefaultParameter", null, 0, 1, IParameterValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Required but transient, so the Enum value is kept in memory and not written when a model
		// is saved.
		initEAttribute(getParameterValue_Enum(), this.getIEnumParameters(), "Enum", null, 1, 1, IParameterValue.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The default literal strings are converted through EBoolean. A new instance therefore
		// reads Visible, Active, ReadOnly, Valid and InProfile as true, and Changed, Mandatory,
		// UserVisible and UserWriteable as false.
		initEAttribute(getParameterValue_Visible(), ecorePackage.getEBoolean(), "Visible", "true", 1, 1, IParameterValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getParameterValue_Active(), ecorePackage.getEBoolean(), "Active", "true", 1, 1, IParameterValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getParameterValue_ReadOnly(), ecorePackage.getEBoolean(), "ReadOnly", "true", 1, 1, IParameterValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getParameterValue_Changed(), ecorePackage.getEBoolean(), "Changed", "false", 1, 1, IParameterValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getParameterValue_Valid(), ecorePackage.getEBoolean(), "Valid", "true", 1, 1, IParameterValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getParameterValue_Mandatory(), ecorePackage.getEBoolean(), "Mandatory", "false", 1, 1, IParameterValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Optional with no default, so a parameter has no error code until one is set.
		initEAttribute(getParameterValue_ErrorMessage(), this.getIEnumErrorCode(), "ErrorMessage", null, 0, 1, IParameterValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// ListenedBy and ListensOn name each other as opposites, so adding B to A's ListensOn also
		// adds A to B's ListenedBy. Both are unbounded (-1), unique, non-containment lists. The
		// two feature objects must already exist for this pairing, which is why creation is a
		// separate earlier phase.
		initEReference(getParameterValue_ListenedBy(), this.getParameterValue(), this.getParameterValue_ListensOn(), "ListenedBy", null, 0, -1, IParameterValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getParameterValue_ListensOn(), this.getParameterValue(), this.getParameterValue_ListenedBy(), "ListensOn", null, 0, -1, IParameterValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The opposites here are features of the ram package. They exist only because init() runs
		// createPackageContents on all three packages before initializing any of them.
		initEReference(getParameterValue_ReadsRam(), theRamPackage.getRAMValue(), theRamPackage.getRAMValue_ReadByParameter(), "ReadsRam", null, 0, -1, IParameterValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getParameterValue_WritesRam(), theRamPackage.getRAMValue(), theRamPackage.getRAMValue_WrittenByParameter(), "WritesRam", null, 0, -1, IParameterValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getParameterValue_UserVisible(), ecorePackage.getEBoolean(), "UserVisible", "false", 1, 1, IParameterValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getParameterValue_UserWriteable(), ecorePackage.getEBoolean(), "UserWriteable", "false", 1, 1, IParameterValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getParameterValue_InProfile(), ecorePackage.getEBoolean(), "InProfile", "true", 1, 1, IParameterValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Lower bound 1: a parameter is expected to belong to at least one subgroup. The list is
		// unbounded and paired with the subgroup's Parameters reference in the ui package.
		initEReference(getParameterValue_SubGroups(), theUiPackage.getSubGroup(), theUiPackage.getSubGroup_Parameters(), "SubGroups", null, 1, -1, IParameterValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// These method-typed attributes are transient, so their runtime values are not saved; they
		// are typed by the Method data type of the ui package.
		initEAttribute(getParameterValue_RawGetterMethod(), theUiPackage.getMethod(), "RawGetterMethod", null, 0, 1, IParameterValue.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getParameterValue_RawSetterMethod(), theUiPackage.getMethod(), "RawSetterMethod", null, 0, 1, IParameterValue.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getParameterValue_RawValidatorMethod(), theUiPackage.getMethod(), "RawValidatorMethod", null, 0, 1, IParameterValue.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getParameterValue_ParameterGetterMethod(), theUiPackage.getMethod(), "ParameterGetterMethod", null, 0, 1, IParameterValue.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getParameterValue_ParameterDefaultGetterMethod(), theUiPackage.getMethod(), "ParameterDefaultGetterMethod", null, 0, 1, IParameterValue.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getParameterValue_ParameterSetterMethod(), theUiPackage.getMethod(), "ParameterSetterMethod", null, 0, 1, IParameterValue.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Unlike the single-valued method attributes, ContextChangeMethods and RamChangeMethods
		// are unbounded lists.
		initEAttribute(getParameterValue_ContextChangeMethods(), theUiPackage.getMethod(), "ContextChangeMethods", null, 0, -1, IParameterValue.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getParameterValue_RamChangeMethods(), theUiPackage.getMethod(), "RamChangeMethods", null, 0, -1, IParameterValue.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The three object attributes are single-valued, optional and transient, typed by the ui
		// package's Object data type.
		initEAttribute(getParameterValue_ContextObject(), theUiPackage.getObject(), "ContextObject", null, 0, 1, IParameterValue.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getParameterValue_InvocationObject(), theUiPackage.getObject(), "InvocationObject", null, 0, 1, IParameterValue.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getParameterValue_RawInvocationObject(), theUiPackage.getObject(), "RawInvocationObject", null, 0, 1, IParameterValue.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Type is required and, unlike the method and object attributes, persistent.
		initEAttribute(getParameterValue_Type(), this.getParameterType(), "Type", null, 1, 1, IParameterValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Abstract mix-in carrying a required, persistent Unit typed by the ui package.
		initEClass(parameterWithUnitEClass, IParameterWithUnit.class, "ParameterWithUnit", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getParameterWithUnit_Unit(), theUiPackage.getUnit(), "Unit", null, 1, 1, IParameterWithUnit.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// The three value classes are concrete and not interfaces, so they can be instantiated.
		initEClass(primitiveParameterValueEClass, IPrimitiveParameterValue.class, "PrimitiveParameterValue", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// EJavaObject lets Value hold any Java object. It is required (1..1), with no default.
		initEAttribute(getPrimitiveParameterValue_Value(), ecorePackage.getEJavaObject(), "Value", null, 1, 1, IPrimitiveParameterValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(singleSelectionParameterValueEClass, ISingleSelectionParameterValue.class, "SingleSelectionParameterValue", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// A fresh EGenericType is created for each attribute because the generic type becomes
		// owned by the attribute it types, and reusing one instance would move it from the first
		// attribute to the second.
		EGenericType g1 = createEGenericType(v1ETypeParameter);
		initEAttribute(getSingleSelectionParameterValue_Selection(), g1, "Selection", null, 1, 1, ISingleSelectionParameterValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		g1 = createEGenericType(v1ETypeParameter);
		initEAttribute(getSingleSelectionParameterValue_PossibleValues(), g1, "PossibleValues", null, 0, -1, ISingleSelectionParameterValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(multiSelectionParameterValueEClass, IMultiSelectionParameterValue.class, "MultiSelectionParameterValue", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		g1 = createEGenericType(v2ETypeParameter);
		// Selection here is an unbounded list, where the single-selection class holds exactly one
		// value.
		initEAttribute(getMultiSelectionParameterValue_Selection(), g1, "Selection", null, 0, -1, IMultiSelectionParameterValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		g1 = createEGenericType(v2ETypeParameter);
		initEAttribute(getMultiSelectionParameterValue_PossibleValues(), g1, "PossibleValues", null, 0, -1, IMultiSelectionParameterValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// These data types map onto existing Java types rather than generated ones. Being
		// serializable, their values may appear in saved models, converted to and from strings
		// through the package's EFactory.
		initEDataType(parameterIdentificationEDataType, IParameter.class, "ParameterIdentification", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(iEnumParametersEDataType, IEnumParameters.class, "IEnumParameters", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(iEnumErrorCodeEDataType, IEnumErrorCode.class, "IEnumErrorCode", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(parameterTypeEDataType, ParameterType.class, "ParameterType", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);

		// Places the package into a resource under its own namespace URI, so references to its
		// classifiers by that URI can resolve.
		createResource(eNS_URI);
	}

	/**
	 * Builds, or fetches, the single package instance. The static eINSTANCE field calls this, so
	 * it runs the first time the class is used.
	 */
	public static ParameterPackageImpl init() {
		// After the first run, later calls return the instance registered under eNS_URI instead of
		// building another.
		if (isInited) return (ParameterPackageImpl)EPackage.Registry.INSTANCE.getEPackage(ParameterPackageImpl.eNS_URI);

		// Reuses an instance already registered under eNS_URI when it has this type; otherwise it
		// constructs a new one.
		ParameterPackageImpl theParameterPackage = (ParameterPackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof ParameterPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new ParameterPackageImpl());

		// Set before the dependent packages are touched, so a call that comes back into init()
		// while they initialize returns early instead of building a second instance.
		isInited = true;

		// Takes the ui package from the registry when it is registered as UiPackageImpl, and
		// otherwise falls back to UiPackageImpl.eINSTANCE. The ram package on the next statement
		// is obtained the same way.
		UiPackageImpl theUiPackage = (UiPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://com/bridetra/metering/izar/module/internal/iface/runtimemodel/ui") instanceof UiPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://com/bridetra/metering/izar/module/internal/iface/runtimemodel/ui") : UiPackageImpl.eINSTANCE);

		RamPackageImpl theRamPackage = (RamPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://com/bridetra/metering/izar/module/internal/iface/runtimemodel/ram") instanceof RamPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://com/bridetra/metering/izar/module/internal/iface/runtimemodel/ram") : RamPackageImpl.eINSTANCE);

		// All three packages create their contents before any of them initializes, because
		// initialization wires types and opposites across packages, and those objects must already
		// exist.
		theParameterPackage.createPackageContents();
		theUiPackage.createPackageContents();
		theRamPackage.createPackageContents();

		theParameterPackage.initializePackageContents();
		theUiPackage.initializePackageContents();
		theRamPackage.initializePackageContents();

		// Freezing marks this package's metadata as finished; it comes only after both phases are
		// done.
		theParameterPackage.freeze();

		// Registration comes last, so the registry maps eNS_URI to this instance only once it is
		// fully built.
		EPackage.Registry.INSTANCE.put(ParameterPackageImpl.eNS_URI, theParameterPackage);
		return theParameterPackage;
	}

	/**
	 * Classifier and feature IDs. The classifier IDs 0 to 8 follow the creation order in
	 * createPackageContents, and each class numbers its features from 0.
	 */
	public static final int PARAMETER_VALUE = 0;
	public static final int PARAMETER_VALUE__NAME = 0;
	public static final int PARAMETER_VALUE__DEFAULT_PARAMETER = 1;
	public static final int PARAMETER_VALUE__ENUM = 2;
	public static final int PARAMETER_VALUE__VISIBLE = 3;
	public static final int PARAMETER_VALUE__ACTIVE = 4;
	public static final int PARAMETER_VALUE__READ_ONLY = 5;
	public static final int PARAMETER_VALUE__CHANGED = 6;
	public static final int PARAMETER_VALUE__VALID = 7;
	public static final int PARAMETER_VALUE__MANDATORY = 8;
	public static final int PARAMETER_VALUE__ERROR_MESSAGE = 9;
	public static final int PARAMETER_VALUE__LISTENED_BY = 10;
	public static final int PARAMETER_VALUE__LISTENS_ON = 11;
	public static final int PARAMETER_VALUE__READS_RAM = 12;
	public static final int PARAMETER_VALUE__WRITES_RAM = 13;
	public static final int PARAMETER_VALUE__USER_VISIBLE = 14;
	public static final int PARAMETER_VALUE__USER_WRITEABLE = 15;
	public static final int PARAMETER_VALUE__IN_PROFILE = 16;
	public static final int PARAMETER_VALUE__SUB_GROUPS = 17;
	public static final int PARAMETER_VALUE__RAW_GETTER_METHOD = 18;
	public static final int PARAMETER_VALUE__RAW_SETTER_METHOD = 19;
	public static final int PARAMETER_VALUE__RAW_VALIDATOR_METHOD = 20;
	public static final int PARAMETER_VALUE__PARAMETER_GETTER_METHOD = 21;
	public static final int PARAMETER_VALUE__PARAMETER_DEFAULT_GETTER_METHOD = 22;
	public static final int PARAMETER_VALUE__PARAMETER_SETTER_METHOD = 23;
	public static final int PARAMETER_VALUE__CONTEXT_CHANGE_METHODS = 24;
	public static final int PARAMETER_VALUE__RAM_CHANGE_METHODS = 25;
	public static final int PARAMETER_VALUE__CONTEXT_OBJECT = 26;
	public static final int PARAMETER_VALUE__INVOCATION_OBJECT = 27;
	public static final int PARAMETER_VALUE__RAW_INVOCATION_OBJECT = 28;
	public static final int PARAMETER_VALUE__TYPE = 29;
	/**
	 * Number of base features. Every subclass's own features are numbered from this offset of 30.
	 */
	public static final int PARAMETER_VALUE_FEATURE_COUNT = 30;

	/**
	 * The mix-in counts its features from 0, so in its own class Unit is feature 0.
	 */
	public static final int PARAMETER_WITH_UNIT = 1;
	public static final int PARAMETER_WITH_UNIT__UNIT = 0;
	public static final int PARAMETER_WITH_UNIT_FEATURE_COUNT = 1;

	/**
	 * In each subclass the inherited features keep the base IDs, so the same feature has the same
	 * ID in all three concrete classes.
	 */
	public static final int PRIMITIVE_PARAMETER_VALUE = 2;
	public static final int PRIMITIVE_PARAMETER_VALUE__NAME = PARAMETER_VALUE__NAME;
	public static final int PRIMITIVE_PARAMETER_VALUE__DEFAULT_PARAMETER = PARAMETER_VALUE__DEFAULT_PARAMETER;
	public static final int PRIMITIVE_PARAMETER_VALUE__ENUM = PARAMETER_VALUE__ENUM;
	public static final int PRIMITIVE_PARAMETER_VALUE__VISIBLE = PARAMETER_VALUE__VISIBLE;
	public static final int PRIMITIVE_PARAMETER_VALUE__ACTIVE = PARAMETER_VALUE__ACTIVE;
	public static final int PRIMITIVE_PARAMETER_VALUE__READ_ONLY = PARAMETER_VALUE__READ_ONLY;
	public static final int PRIMITIVE_PARAMETER_VALUE__CHANGED = PARAMETER_VALUE__CHANGED;
	public static final int PRIMITIVE_PARAMETER_VALUE__VALID = PARAMETER_VALUE__VALID;
	public static final int PRIMITIVE_PARAMETER_VALUE__MANDATORY = PARAMETER_VALUE__MANDATORY;
	public static final int PRIMITIVE_PARAMETER_VALUE__ERROR_MESSAGE = PARAMETER_VALUE__ERROR_MESSAGE;
	public static final int PRIMITIVE_PARAMETER_VALUE__LISTENED_BY = PARAMETER_VALUE__LISTENED_BY;
	public static final int PRIMITIVE_PARAMETER_VALUE__LISTENS_ON = PARAMETER_VALUE__LISTENS_ON;
	public static final int PRIMITIVE_PARAMETER_VALUE__READS_RAM = PARAMETER_VALUE__READS_RAM;
	public static final int PRIMITIVE_PARAMETER_VALUE__WRITES_RAM = PARAMETER_VALUE__WRITES_RAM;
	public static final int PRIMITIVE_PARAMETER_VALUE__USER_VISIBLE = PARAMETER_VALUE__USER_VISIBLE;
	public static final int PRIMITIVE_PARAMETER_VALUE__USER_WRITEABLE = PARAMETER_VALUE__USER_WRITEABLE;
	public static final int PRIMITIVE_PARAMETER_VALUE__IN_PROFILE = PARAMETER_VALUE__IN_PROFILE;
	public static final int PRIMITIVE_PARAMETER_VALUE__SUB_GROUPS = PARAMETER_VALUE__SUB_GROUPS;
	public static final int PRIMITIVE_PARAMETER_VALUE__RAW_GETTER_METHOD = PARAMETER_VALUE__RAW_GETTER_METHOD;
	public static final int PRIMITIVE_PARAMETER_VALUE__RAW_SETTER_METHOD = PARAMETER_VALUE__RAW_SETTER_METHOD;
	public static final int PRIMITIVE_PARAMETER_VALUE__RAW_VALIDATOR_METHOD = PARAMETER_VALUE__RAW_VALIDATOR_METHOD;
	public static final int PRIMITIVE_PARAMETER_VALUE__PARAMETER_GETTER_METHOD = PARAMETER_VALUE__PARAMETER_GETTER_METHOD;
	public static final int PRIMITIVE_PARAMETER_VALUE__PARAMETER_DEFAULT_GETTER_METHOD = PARAMETER_VALUE__PARAMETER_DEFAULT_GETTER_METHOD;
	public static final int PRIMITIVE_PARAMETER_VALUE__PARAMETER_SETTER_METHOD = PARAMETER_VALUE__PARAMETER_SETTER_METHOD;
	public static final int PRIMITIVE_PARAMETER_VALUE__CONTEXT_CHANGE_METHODS = PARAMETER_VALUE__CONTEXT_CHANGE_METHODS;
	public static final int PRIMITIVE_PARAMETER_VALUE__RAM_CHANGE_METHODS = PARAMETER_VALUE__RAM_CHANGE_METHODS;
	public static final int PRIMITIVE_PARAMETER_VALUE__CONTEXT_OBJECT = PARAMETER_VALUE__CONTEXT_OBJECT;
	public static final int PRIMITIVE_PARAMETER_VALUE__INVOCATION_OBJECT = PARAMETER_VALUE__INVOCATION_OBJECT;
	public static final int PRIMITIVE_PARAMETER_VALUE__RAW_INVOCATION_OBJECT = PARAMETER_VALUE__RAW_INVOCATION_OBJECT;
	public static final int PRIMITIVE_PARAMETER_VALUE__TYPE = PARAMETER_VALUE__TYPE;
	/**
	 * Unit = 30 + 0 = 30 and Value = 30 + 1 = 31, for a total of 30 + 2 = 32 features.
	 */
	public static final int PRIMITIVE_PARAMETER_VALUE__UNIT = PARAMETER_VALUE_FEATURE_COUNT + 0;
	public static final int PRIMITIVE_PARAMETER_VALUE__VALUE = PARAMETER_VALUE_FEATURE_COUNT + 1;
	public static final int PRIMITIVE_PARAMETER_VALUE_FEATURE_COUNT = PARAMETER_VALUE_FEATURE_COUNT + 2;

	/**
	 * The inherited features again keep the base IDs 0 to 29.
	 */
	public static final int SINGLE_SELECTION_PARAMETER_VALUE = 3;
	public static final int SINGLE_SELECTION_PARAMETER_VALUE__NAME = PARAMETER_VALUE__NAME;
	public static final int SINGLE_SELECTION_PARAMETER_VALUE__DEFAULT_PARAMETER = PARAMETER_VALUE__DEFAULT_PARAMETER;
	public static final int SINGLE_SELECTION_PARAMETER_VALUE__ENUM = PARAMETER_VALUE__ENUM;
	public static final int SINGLE_SELECTION_PARAMETER_VALUE__VISIBLE = PARAMETER_VALUE__VISIBLE;
	public static final int SINGLE_SELECTION_PARAMETER_VALUE__ACTIVE = PARAMETER_VALUE__ACTIVE;
	public static final int SINGLE_SELECTION_PARAMETER_VALUE__READ_ONLY = PARAMETER_VALUE__READ_ONLY;
	public static final int SINGLE_SELECTION_PARAMETER_VALUE__CHANGED = PARAMETER_VALUE__CHANGED;
	public static final int SINGLE_SELECTION_PARAMETER_VALUE__VALID = PARAMETER_VALUE__VALID;
	public static final int SINGLE_SELECTION_PARAMETER_VALUE__MANDATORY = PARAMETER_VALUE__MANDATORY;
	public static final int SINGLE_SELECTION_PARAMETER_VALUE__ERROR_MESSAGE = PARAMETER_VALUE__ERROR_MESSAGE;
	public static final int SINGLE_SELECTION_PARAMETER_VALUE__LISTENED_BY = PARAMETER_VALUE__LISTENED_BY;
	public static final int SINGLE_SELECTION_PARAMETER_VALUE__LISTENS_ON = PARAMETER_VALUE__LISTENS_ON;
	public static final int SINGLE_SELECTION_PARAMETER_VALUE__READS_RAM = PARAMETER_VALUE__READS_RAM;
	public static final int SINGLE_SELECTION_PARAMETER_VALUE__WRITES_RAM = PARAMETER_VALUE__WRITES_RAM;
	public static final int SINGLE_SELECTION_PARAMETER_VALUE__USER_VISIBLE = PARAMETER_VALUE__USER_VISIBLE;
	public static final int SINGLE_SELECTION_PARAMETER_VALUE__USER_WRITEABLE = PARAMETER_VALUE__USER_WRITEABLE;
	public static final int SINGLE_SELECTION_PARAMETER_VALUE__IN_PROFILE = PARAMETER_VALUE__IN_PROFILE;
	public static final int SINGLE_SELECTION_PARAMETER_VALUE__SUB_GROUPS = PARAMETER_VALUE__SUB_GROUPS;
	public static final int SINGLE_SELECTION_PARAMETER_VALUE__RAW_GETTER_METHOD = PARAMETER_VALUE__RAW_GETTER_METHOD;
	public static final int SINGLE_SELECTION_PARAMETER_VALUE__RAW_SETTER_METHOD = PARAMETER_VALUE__RAW_SETTER_METHOD;
	public static final int SINGLE_SELECTION_PARAMETER_VALUE__RAW_VALIDATOR_METHOD = PARAMETER_VALUE__RAW_VALIDATOR_METHOD;
	public static final int SINGLE_SELECTION_PARAMETER_VALUE__PARAMETER_GETTER_METHOD = PARAMETER_VALUE__PARAMETER_GETTER_METHOD;
	public static final int SINGLE_SELECTION_PARAMETER_VALUE__PARAMETER_DEFAULT_GETTER_METHOD = PARAMETER_VALUE__PARAMETER_DEFAULT_GETTER_METHOD;
	public static final int SINGLE_SELECTION_PARAMETER_VALUE__PARAMETER_SETTER_METHOD = PARAMETER_VALUE__PARAMETER_SETTER_METHOD;
	public static final int SINGLE_SELECTION_PARAMETER_VALUE__CONTEXT_CHANGE_METHODS = PARAMETER_VALUE__CONTEXT_CHANGE_METHODS;
	public static final int SINGLE_SELECTION_PARAMETER_VALUE__RAM_CHANGE_METHODS = PARAMETER_VALUE__RAM_CHANGE_METHODS;
	public static final int SINGLE_SELECTION_PARAMETER_VALUE__CONTEXT_OBJECT = PARAMETER_VALUE__CONTEXT_OBJECT;
	public static final int SINGLE_SELECTION_PARAMETER_VALUE__INVOCATION_OBJECT = PARAMETER_VALUE__INVOCATION_OBJECT;
	public static final int SINGLE_SELECTION_PARAMETER_VALUE__RAW_INVOCATION_OBJECT = PARAMETER_VALUE__RAW_INVOCATION_OBJECT;
	public static final int SINGLE_SELECTION_PARAMETER_VALUE__TYPE = PARAMETER_VALUE__TYPE;
	/**
	 * Unit = 30, Selection = 31 and PossibleValues = 32, for a total of 33 features.
	 */
	public static final int SINGLE_SELECTION_PARAMETER_VALUE__UNIT = PARAMETER_VALUE_FEATURE_COUNT + 0;
	public static final int SINGLE_SELECTION_PARAMETER_VALUE__SELECTION = PARAMETER_VALUE_FEATURE_COUNT + 1;
	public static final int SINGLE_SELECTION_PARAMETER_VALUE__POSSIBLE_VALUES = PARAMETER_VALUE_FEATURE_COUNT + 2;
	public static final int SINGLE_SELECTION_PARAMETER_VALUE_FEATURE_COUNT = PARAMETER_VALUE_FEATURE_COUNT + 3;

	/**
	 * Only the base type is inherited here, so the count continues directly after the thirty base
	 * features.
	 */
	public static final int MULTI_SELECTION_PARAMETER_VALUE = 4;
	public static final int MULTI_SELECTION_PARAMETER_VALUE__NAME = PARAMETER_VALUE__NAME;
	public static final int MULTI_SELECTION_PARAMETER_VALUE__DEFAULT_PARAMETER = PARAMETER_VALUE__DEFAULT_PARAMETER;
	public static final int MULTI_SELECTION_PARAMETER_VALUE__ENUM = PARAMETER_VALUE__ENUM;
	public static final int MULTI_SELECTION_PARAMETER_VALUE__VISIBLE = PARAMETER_VALUE__VISIBLE;
	public static final int MULTI_SELECTION_PARAMETER_VALUE__ACTIVE = PARAMETER_VALUE__ACTIVE;
	public static final int MULTI_SELECTION_PARAMETER_VALUE__READ_ONLY = PARAMETER_VALUE__READ_ONLY;
	public static final int MULTI_SELECTION_PARAMETER_VALUE__CHANGED = PARAMETER_VALUE__CHANGED;
	public static final int MULTI_SELECTION_PARAMETER_VALUE__VALID = PARAMETER_VALUE__VALID;
	public static final int MULTI_SELECTION_PARAMETER_VALUE__MANDATORY = PARAMETER_VALUE__MANDATORY;
	public static final int MULTI_SELECTION_PARAMETER_VALUE__ERROR_MESSAGE = PARAMETER_VALUE__ERROR_MESSAGE;
	public static final int MULTI_SELECTION_PARAMETER_VALUE__LISTENED_BY = PARAMETER_VALUE__LISTENED_BY;
	public static final int MULTI_SELECTION_PARAMETER_VALUE__LISTENS_ON = PARAMETER_VALUE__LISTENS_ON;
	public static final int MULTI_SELECTION_PARAMETER_VALUE__READS_RAM = PARAMETER_VALUE__READS_RAM;
	public static final int MULTI_SELECTION_PARAMETER_VALUE__WRITES_RAM = PARAMETER_VALUE__WRITES_RAM;
	public static final int MULTI_SELECTION_PARAMETER_VALUE__USER_VISIBLE = PARAMETER_VALUE__USER_VISIBLE;
	public static final int MULTI_SELECTION_PARAMETER_VALUE__USER_WRITEABLE = PARAMETER_VALUE__USER_WRITEABLE;
	public static final int MULTI_SELECTION_PARAMETER_VALUE__IN_PROFILE = PARAMETER_VALUE__IN_PROFILE;
	public static final int MULTI_SELECTION_PARAMETER_VALUE__SUB_GROUPS = PARAMETER_VALUE__SUB_GROUPS;
	public static final int MULTI_SELECTION_PARAMETER_VALUE__RAW_GETTER_METHOD = PARAMETER_VALUE__RAW_GETTER_METHOD;
	public static final int MULTI_SELECTION_PARAMETER_VALUE__RAW_SETTER_METHOD = PARAMETER_VALUE__RAW_SETTER_METHOD;
	public static final int MULTI_SELECTION_PARAMETER_VALUE__RAW_VALIDATOR_METHOD = PARAMETER_VALUE__RAW_VALIDATOR_METHOD;
	public static final int MULTI_SELECTION_PARAMETER_VALUE__PARAMETER_GETTER_METHOD = PARAMETER_VALUE__PARAMETER_GETTER_METHOD;
	public static final int MULTI_SELECTION_PARAMETER_VALUE__PARAMETER_DEFAULT_GETTER_METHOD = PARAMETER_VALUE__PARAMETER_DEFAULT_GETTER_METHOD;
	public static final int MULTI_SELECTION_PARAMETER_VALUE__PARAMETER_SETTER_METHOD = PARAMETER_VALUE__PARAMETER_SETTER_METHOD;
	public static final int MULTI_SELECTION_PARAMETER_VALUE__CONTEXT_CHANGE_METHODS = PARAMETER_VALUE__CONTEXT_CHANGE_METHODS;
	public static final int MULTI_SELECTION_PARAMETER_VALUE__RAM_CHANGE_METHODS = PARAMETER_VALUE__RAM_CHANGE_METHODS;
	public static final int MULTI_SELECTION_PARAMETER_VALUE__CONTEXT_OBJECT = PARAMETER_VALUE__CONTEXT_OBJECT;
	public static final int MULTI_SELECTION_PARAMETER_VALUE__INVOCATION_OBJECT = PARAMETER_VALUE__INVOCATION_OBJECT;
	public static final int MULTI_SELECTION_PARAMETER_VALUE__RAW_INVOCATION_OBJECT = PARAMETER_VALUE__RAW_INVOCATION_OBJECT;
	public static final int MULTI_SELECTION_PARAMETER_VALUE__TYPE = PARAMETER_VALUE__TYPE;
	/**
	 * With no Unit, Selection = 30 and PossibleValues = 31, for a total of 32 features.
	 */
	public static final int MULTI_SELECTION_PARAMETER_VALUE__SELECTION = PARAMETER_VALUE_FEATURE_COUNT + 0;
	public static final int MULTI_SELECTION_PARAMETER_VALUE__POSSIBLE_VALUES = PARAMETER_VALUE_FEATURE_COUNT + 1;
	public static final int MULTI_SELECTION_PARAMETER_VALUE_FEATURE_COUNT = PARAMETER_VALUE_FEATURE_COUNT + 2;

	/**
	 * The data type IDs 5 to 8 follow the five class IDs in the same order as the createEDataType
	 * calls.
	 */
	public static final int PARAMETER_IDENTIFICATION = 5;

	public static final int IENUM_PARAMETERS = 6;

	public static final int IENUM_ERROR_CODE = 7;

	public static final int PARAMETER_TYPE = 8;

	/**
	 * The registry key under which init() stores this package, also set as its nsURI and used to
	 * create its resource.
	 */
	public static final String eNS_URI = "http://com/bridetra/metering/izar/module/internal/iface/runtimemodel/parameter";
	public static final String eNS_PREFIX = "com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter";
	public static final String eNAME = "parameter";
	/**
	 * Evaluated during static initialization, so the first use of the class runs init(). isInited,
	 * declared earlier, is already false by then.
	 */
	public static final ParameterPackageImpl eINSTANCE = init();

	/**
	 * Caches the classifier and feature objects as constants. They are read from eINSTANCE when
	 * the interface is first used, and since init() has then finished, each constant equals what
	 * the matching getter returns.
	 */
	public interface Literals {
		/**
		 * Like the getter it calls, each feature constant relies on the positional order set in
		 * createPackageContents.
		 */
		public static final EClass PARAMETER_VALUE = eINSTANCE.getParameterValue();
		public static final EAttribute PARAMETER_VALUE__NAME = eINSTANCE.getParameterValue_Name();
		public static final EAttribute PARAMETER_VALUE__DEFAULT_PARAMETER = eINSTANCE.getParameterValue_DefaultParameter();
		public static final EAttribute PARAMETER_VALUE__ENUM = eINSTANCE.getParameterValue_Enum();
		public static final EAttribute PARAMETER_VALUE__VISIBLE = eINSTANCE.getParameterValue_Visible();
		public static final EAttribute PARAMETER_VALUE__ACTIVE = eINSTANCE.getParameterValue_Active();
		public static final EAttribute PARAMETER_VALUE__READ_ONLY = eINSTANCE.getParameterValue_ReadOnly();
		public static final EAttribute PARAMETER_VALUE__CHANGED = eINSTANCE.getParameterValue_Changed();
		public static final EAttribute PARAMETER_VALUE__VALID = eINSTANCE.getParameterValue_Valid();
		public static final EAttribute PARAMETER_VALUE__MANDATORY = eINSTANCE.getParameterValue_Mandatory();
		public static final EAttribute PARAMETER_VALUE__ERROR_MESSAGE = eINSTANCE.getParameterValue_ErrorMessage();
		public static final EReference PARAMETER_VALUE__LISTENED_BY = eINSTANCE.getParameterValue_ListenedBy();
		public static final EReference PARAMETER_VALUE__LISTENS_ON = eINSTANCE.getParameterValue_ListensOn();
		public static final EReference PARAMETER_VALUE__READS_RAM = eINSTANCE.getParameterValue_ReadsRam();
		public static final EReference PARAMETER_VALUE__WRITES_RAM = eINSTANCE.getParameterValue_WritesRam();
		public static final EAttribute PARAMETER_VALUE__USER_VISIBLE = eINSTANCE.getParameterValue_UserVisible();
		public static final EAttribute PARAMETER_VALUE__USER_WRITEABLE = eINSTANCE.getParameterValue_UserWriteable();
		public static final EAttribute PARAMETER_VALUE__IN_PROFILE = eINSTANCE.getParameterValue_InProfile();
		public static final EReference PARAMETER_VALUE__SUB_GROUPS = eINSTANCE.getParameterValue_SubGroups();
		public static final EAttribute PARAMETER_VALUE__RAW_GETTER_METHOD = eINSTANCE.getParameterValue_RawGetterMethod();
		public static final EAttribute PARAMETER_VALUE__RAW_SETTER_METHOD = eINSTANCE.getParameterValue_RawSetterMethod();
		public static final EAttribute PARAMETER_VALUE__RAW_VALIDATOR_METHOD = eINSTANCE.getParameterValue_RawValidatorMethod();
		public static final EAttribute PARAMETER_VALUE__PARAMETER_GETTER_METHOD = eINSTANCE.getParameterValue_ParameterGetterMethod();
		public static final EAttribute PARAMETER_VALUE__PARAMETER_DEFAULT_GETTER_METHOD = eINSTANCE.getParameterValue_ParameterDefaultGetterMethod();
		public static final EAttribute PARAMETER_VALUE__PARAMETER_SETTER_METHOD = eINSTANCE.getParameterValue_ParameterSetterMethod();
		public static final EAttribute PARAMETER_VALUE__CONTEXT_CHANGE_METHODS = eINSTANCE.getParameterValue_ContextChangeMethods();
		public static final EAttribute PARAMETER_VALUE__RAM_CHANGE_METHODS = eINSTANCE.getParameterValue_RamChangeMethods();
		public static final EAttribute PARAMETER_VALUE__CONTEXT_OBJECT = eINSTANCE.getParameterValue_ContextObject();
		public static final EAttribute PARAMETER_VALUE__INVOCATION_OBJECT = eINSTANCE.getParameterValue_InvocationObject();
		public static final EAttribute PARAMETER_VALUE__RAW_INVOCATION_OBJECT = eINSTANCE.getParameterValue_RawInvocationObject();
		public static final EAttribute PARAMETER_VALUE__TYPE = eINSTANCE.getParameterValue_Type();
		/**
		 * Unit here is the mix-in's own feature object, shared by both subclasses that inherit it.
		 */
		public static final EClass PARAMETER_WITH_UNIT = eINSTANCE.getParameterWithUnit();
		public static final EAttribute PARAMETER_WITH_UNIT__UNIT = eINSTANCE.getParameterWithUnit_Unit();
		/**
		 * Only a class's own features get constants here; inherited ones are reached through the
		 * base-class constants above.
		 */
		public static final EClass PRIMITIVE_PARAMETER_VALUE = eINSTANCE.getPrimitiveParameterValue();
		public static final EAttribute PRIMITIVE_PARAMETER_VALUE__VALUE = eINSTANCE.getPrimitiveParameterValue_Value();
		public static final EClass SINGLE_SELECTION_PARAMETER_VALUE = eINSTANCE.getSingleSelectionParameterValue();
		public static final EAttribute SINGLE_SELECTION_PARAMETER_VALUE__SELECTION = eINSTANCE.getSingleSelectionParameterValue_Selection();
		public static final EAttribute SINGLE_SELECTION_PARAMETER_VALUE__POSSIBLE_VALUES = eINSTANCE.getSingleSelectionParameterValue_PossibleValues();
		public static final EClass MULTI_SELECTION_PARAMETER_VALUE = eINSTANCE.getMultiSelectionParameterValue();
		public static final EAttribute MULTI_SELECTION_PARAMETER_VALUE__SELECTION = eINSTANCE.getMultiSelectionParameterValue_Selection();
		public static final EAttribute MULTI_SELECTION_PARAMETER_VALUE__POSSIBLE_VALUES = eINSTANCE.getMultiSelectionParameterValue_PossibleValues();
		/**
		 * The data type constants close the list, matching the classifier IDs 5 to 8.
		 */
		public static final EDataType PARAMETER_IDENTIFICATION = eINSTANCE.getParameterIdentification();
		public static final EDataType IENUM_PARAMETERS = eINSTANCE.getIEnumParameters();
		public static final EDataType IENUM_ERROR_CODE = eINSTANCE.getIEnumErrorCode();
		public static final EDataType PARAMETER_TYPE = eINSTANCE.getParameterType();
	}
}
