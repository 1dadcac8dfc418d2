package com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.impl;

import com.bridetra.metering.izar.device.module.framework.devicemodel.api.ParameterType;
import com.bridetra.metering.izar.module.common.api.v1r0.exception.IEnumErrorCode;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.IParameter;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IParameterValue;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IParameterWithUnit;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.ISingleSelectionParameterValue;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api.IRAMValue;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.ISubGroup;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.List;

import javax.measure.Unit;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Single Selection Parameter Value</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.impl.SingleSelectionParameterValueImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.impl.SingleSelectionParameterValueImpl#getDefaultParameter <em>Default Parameter</em>}</li>
 *   <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.impl.SingleSelectionParameterValueImpl#getEnum <em>Enum</em>}</li>
 *   <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.impl.SingleSelectionParameterValueImpl#isVisible <em>Visible</em>}</li>
 *   <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.impl.SingleSelectionParameterValueImpl#isActive <em>Active</em>}</li>
 *   <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.impl.SingleSelectionParameterValueImpl#isReadOnly <em>Read Only</em>}</li>
 *   <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.impl.SingleSelectionParameterValueImpl#isChanged <em>Changed</em>}</li>
 *   <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.impl.SingleSelectionParameterValueImpl#isValid <em>Valid</em>}</li>
 *   <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.impl.SingleSelectionParameterValueImpl#isMandatory <em>Mandatory</em>}</li>
 *   <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.impl.SingleSelectionParameterValueImpl#getErrorMessage <em>Error Message</em>}</li>
 *   <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.impl.SingleSelectionParameterValueImpl#getListenedBy <em>Listened By</em>}</li>
 *   <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.impl.SingleSelectionParameterValueImpl#getListensOn <em>Listens On</em>}</li>
 *   <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.impl.SingleSelectionParameterValueImpl#getReadsRam <em>Reads Ram</em>}</li>
 *   <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.impl.SingleSelectionParameterValueImpl#getWritesRam <em>Writes Ram</em>}</li>
 *   <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.impl.SingleSelectionParameterValueImpl#isUserVisible <em>User Visible</em>}</li>
 *   <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.impl.SingleSelectionParameterValueImpl#isUserWriteable <em>User Writeable</em>}</li>
 *   <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.impl.SingleSelectionParameterValueImpl#isInProfile <em>In Profile</em>}</li>
 *   <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.impl.SingleSelectionParameterValueImpl#getSubGroups <em>Sub Groups</em>}</li>
 *   <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.impl.SingleSelectionParameterValueImpl#getRawGetterMethod <em>Raw Getter Method</em>}</li>
 *   <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.impl.SingleSelectionParameterValueImpl#getRawSetterMethod <em>Raw Setter Method</em>}</li>
 *   <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.impl.SingleSelectionParameterValueImpl#getRawValidatorMethod <em>Raw Validator Method</em>}</li>
 *   <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.impl.SingleSelectionParameterValueImpl#getParameterGetterMethod <em>Parameter Getter Method</em>}</li>
 *   <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.impl.SingleSelectionParameterValueImpl#getParameterDefaultGetterMethod <em>Parameter Default Getter Method</em>}</li>
 *   <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.impl.SingleSelectionParameterValueImpl#getParameterSetterMethod <em>Parameter Setter Method</em>}</li>
 *   <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.impl.SingleSelectionParameterValueImpl#getContextChangeMethods <em>Context Change Methods</em>}</li>
 *   <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.impl.SingleSelectionParameterValueImpl#getRamChangeMethods <em>Ram Change Methods</em>}</li>
 *   <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.impl.SingleSelectionParameterValueImpl#getContextObject <em>Context Object</em>}</li>
 *   <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.impl.SingleSelectionParameterValueImpl#getInvocationObject <em>Invocation Object</em>}</li>
 *   <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.impl.SingleSelectionParameterValueImpl#getRawInvocationObject <em>Raw Invocation Object</em>}</li>
 *   <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.impl.SingleSelectionParameterValueImpl#getType <em>Type</em>}</li>
 *   <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.impl.SingleSelectionParameterValueImpl#getUnit <em>Unit</em>}</li>
 *   <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.impl.SingleSelectionParameterValueImpl#getSelection <em>Selection</em>}</li>
 *   <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.impl.SingleSelectionParameterValueImpl#getPossibleValues <em>Possible Values</em>}</li>
 * </ul>
 */
public class SingleSelectionParameterValueImpl<V> extends EObjectImpl implements ISingleSelectionParameterValue<V> {
	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getDefaultParameter() <em>Default Parameter</em>}' attribute.
	 * @see #getDefaultParameter()
	 */
	protected static final IParameter DEFAULT_PARAMETER_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getEnum() <em>Enum</em>}' attribute.
	 * @see #getEnum()
	 */
	protected static final IEnumParameters ENUM_EDEFAULT = null;

	/**
	 * The default value of the '{@link #isVisible() <em>Visible</em>}' attribute.
	 * @see #isVisible()
	 */
	protected static final boolean VISIBLE_EDEFAULT = true;

	/**
	 * The default value of the '{@link #isActive() <em>Active</em>}' attribute.
	 * @see #isActive()
	 */
	protected static final boolean ACTIVE_EDEFAULT = true;

	/**
	 * The default value of the '{@link #isReadOnly() <em>Read Only</em>}' attribute.
	 * @see #isReadOnly()
	 */
	protected static final boolean READ_ONLY_EDEFAULT = true;

	/**
	 * The default value of the '{@link #isChanged() <em>Changed</em>}' attribute.
	 * @see #isChanged()
	 */
	protected static final boolean CHANGED_EDEFAULT = false;

	/**
	 * The default value of the '{@link #isValid() <em>Valid</em>}' attribute.
	 * @see #isValid()
	 */
	protected static final boolean VALID_EDEFAULT = true;

	/**
	 * The default value of the '{@link #isMandatory() <em>Mandatory</em>}' attribute.
	 * @see #isMandatory()
	 */
	protected static final boolean MANDATORY_EDEFAULT = false;

	/**
	 * The default value of the '{@link #getErrorMessage() <em>Error Message</em>}' attribute.
	 * @see #getErrorMessage()
	 */
	protected static final IEnumErrorCode ERROR_MESSAGE_EDEFAULT = null;

	/**
	 * The default value of the '{@link #isUserVisible() <em>User Visible</em>}' attribute.
	 * @see #isUserVisible()
	 */
	protected static final boolean USER_VISIBLE_EDEFAULT = false;

	/**
	 * The default value of the '{@link #isUserWriteable() <em>User Writeable</em>}' attribute.
	 * @see #isUserWriteable()
	 */
	protected static final boolean USER_WRITEABLE_EDEFAULT = false;

	/**
	 * The default value of the '{@link #isInProfile() <em>In Profile</em>}' attribute.
	 * @see #isInProfile()
	 */
	protected static final boolean IN_PROFILE_EDEFAULT = true;

	/**
	 * The default value of the '{@link #getRawGetterMethod() <em>Raw Getter Method</em>}' attribute.
	 * @see #getRawGetterMethod()
	 */
	protected static final Method RAW_GETTER_METHOD_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getRawSetterMethod() <em>Raw Setter Method</em>}' attribute.
	 * @see #getRawSetterMethod()
	 */
	protected static final Method RAW_SETTER_METHOD_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getRawValidatorMethod() <em>Raw Validator Method</em>}' attribute.
	 * @see #getRawValidatorMethod()
	 */
	protected static final Method RAW_VALIDATOR_METHOD_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getParameterGetterMethod() <em>Parameter Getter Method</em>}' attribute.
	 * @see #getParameterGetterMethod()
	 */
	protected static final Method PARAMETER_GETTER_METHOD_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getParameterDefaultGetterMethod() <em>Parameter Default Getter Method</em>}' attribute.
	 * @see #getParameterDefaultGetterMethod()
	 */
	protected static final Method PARAMETER_DEFAULT_GETTER_METHOD_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getParameterSetterMethod() <em>Parameter Setter Method</em>}' attribute.
	 * @see #getParameterSetterMethod()
	 */
	protected static final Method PARAMETER_SETTER_METHOD_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getContextObject() <em>Context Object</em>}' attribute.
	 * @see #getContextObject()
	 */
	protected static final Object CONTEXT_OBJECT_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getInvocationObject() <em>Invocation Object</em>}' attribute.
	 * @see #getInvocationObject()
	 */
	protected static final Object INVOCATION_OBJECT_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getRawInvocationObject() <em>Raw Invocation Object</em>}' attribute.
	 * @see #getRawInvocationObject()
	 */
	protected static final Object RAW_INVOCATION_OBJECT_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @see #getType()
	 */
	protected static final ParameterType TYPE_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getUnit() <em>Unit</em>}' attribute.
	 * @see #getUnit()
	 */
	protected static final Unit UNIT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getDefaultParameter() <em>Default Parameter</em>}' attribute.
	 * @see #getDefaultParameter()
	 */
	protected IParameter defaultParameter = DEFAULT_PARAMETER_EDEFAULT;

	/**
	 * The cached value of the '{@link #getEnum() <em>Enum</em>}' attribute.
	 * @see #getEnum()
	 */
	protected IEnumParameters enum_ = ENUM_EDEFAULT;

	/**
	 * The cached value of the '{@link #isVisible() <em>Visible</em>}' attribute.
	 * @see #isVisible()
	 */
	protected boolean visible = VISIBLE_EDEFAULT;

	/**
	 * The cached value of the '{@link #isActive() <em>Active</em>}' attribute.
	 * @see #isActive()
	 */
	protected boolean active = ACTIVE_EDEFAULT;

	/**
	 * The cached value of the '{@link #isReadOnly() <em>Read Only</em>}' attribute.
	 * @see #isReadOnly()
	 */
	protected boolean readOnly = READ_ONLY_EDEFAULT;

	/**
	 * The cached value of the '{@link #isChanged() <em>Changed</em>}' attribute.
	 * @see #isChanged()
	 */
	protected boolean changed = CHANGED_EDEFAULT;

	/**
	 * The cached value of the '{@link #isValid() <em>Valid</em>}' attribute.
	 * @see #isValid()
	 */
	protected boolean valid = VALID_EDEFAULT;

	/**
	 * The cached value of the '{@link #isMandatory() <em>Mandatory</em>}' attribute.
	 * @see #isMandatory()
	 */
	protected boolean mandatory = MANDATORY_EDEFAULT;

	/**
	 * The cached value of the '{@link #getErrorMessage() <em>Error Message</em>}' attribute.
	 * @see #getErrorMessage()
	 */
	protected IEnumErrorCode errorMessage = ERROR_MESSAGE_EDEFAULT;

	/**
	 * The cached value of the '{@link #isUserVisible() <em>User Visible</em>}' attribute.
	 * @see #isUserVisible()
	 */
	protected boolean userVisible = USER_VISIBLE_EDEFAULT;

	/**
	 * The cached value of the '{@link #isUserWriteable() <em>User Writeable</em>}' attribute.
	 * @see #isUserWriteable()
	 */
	protected boolean userWriteable = USER_WRITEABLE_EDEFAULT;

	/**
	 * The cached value of the '{@link #isInProfile() <em>In Profile</em>}' attribute.
	 * @see #isInProfile()
	 */
	protected boolean inProfile = IN_PROFILE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getRawGetterMethod() <em>Raw Getter Method</em>}' attribute.
	 * @see #getRawGetterMethod()
	 */
	protected Method rawGetterMethod = RAW_GETTER_METHOD_EDEFAULT;

	/**
	 * The cached value of the '{@link #getRawSetterMethod() <em>Raw Setter Method</em>}' attribute.
	 * @see #getRawSetterMethod()
	 */
	protected Method rawSetterMethod = RAW_SETTER_METHOD_EDEFAULT;

	/**
	 * The cached value of the '{@link #getRawValidatorMethod() <em>Raw Validator Method</em>}' attribute.
	 * @see #getRawValidatorMethod()
	 */
	protected Method rawValidatorMethod = RAW_VALIDATOR_METHOD_EDEFAULT;

	/**
	 * The cached value of the '{@link #getParameterGetterMethod() <em>Parameter Getter Method</em>}' attribute.
	 * @see #getParameterGetterMethod()
	 */
	protected Method parameterGetterMethod = PARAMETER_GETTER_METHOD_EDEFAULT;

	/**
	 * The cached value of the '{@link #getParameterDefaultGetterMethod() <em>Parameter Default Getter Method</em>}' attribute.
	 * @see #getParameterDefaultGetterMethod()
	 */
	protected Method parameterDefaultGetterMethod = PARAMETER_DEFAULT_GETTER_METHOD_EDEFAULT;

	/**
	 * The cached value of the '{@link #getParameterSetterMethod() <em>Parameter Setter Method</em>}' attribute.
	 * @see #getParameterSetterMethod()
	 */
	protected Method parameterSetterMethod = PARAMETER_SETTER_METHOD_EDEFAULT;

	/**
	 * The cached value of the '{@link #getContextChangeMethods() <em>Context Change Methods</em>}' attribute list.
	 * @see #getContextChangeMethods()
	 */
	protected EList<Method> contextChangeMethods;

	/**
	 * The cached value of the '{@link #getRamChangeMethods() <em>Ram Change Methods</em>}' attribute list.
	 * @see #getRamChangeMethods()
	 */
	protected EList<Method> ramChangeMethods;

	/**
	 * The cached value of the '{@link #getContextObject() <em>Context Object</em>}' attribute.
	 * @see #getContextObject()
	 */
	protected Object contextObject = CONTEXT_OBJECT_EDEFAULT;

	/**
	 * The cached value of the '{@link #getInvocationObject() <em>Invocation Object</em>}' attribute.
	 * @see #getInvocationObject()
	 */
	protected Object invocationObject = INVOCATION_OBJECT_EDEFAULT;

	/**
	 * The cached value of the '{@link #getRawInvocationObject() <em>Raw Invocation Object</em>}' attribute.
	 * @see #getRawInvocationObject()
	 */
	protected Object rawInvocationObject = RAW_INVOCATION_OBJECT_EDEFAULT;

	/**
	 * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @see #getType()
	 */
	protected ParameterType type = TYPE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getUnit() <em>Unit</em>}' attribute.
	 * @see #getUnit()
	 */
	protected Unit unit = UNIT_EDEFAULT;

	/**
	 * The cached value of the '{@link #getListenedBy() <em>Listened By</em>}' reference list.
	 * @see #getListenedBy()
	 */
	protected EList<IParameterValue> listenedBy;

	/**
	 * The cached value of the '{@link #getListensOn() <em>Listens On</em>}' reference list.
	 * @see #getListensOn()
	 */
	protected EList<IParameterValue> listensOn;

	/**
	 * The cached value of the '{@link #getReadsRam() <em>Reads Ram</em>}' reference list.
	 * @see #getReadsRam()
	 */
	protected EList<IRAMValue> readsRam;

	/**
	 * The cached value of the '{@link #getWritesRam() <em>Writes Ram</em>}' reference list.
	 * @see #getWritesRam()
	 */
	protected EList<IRAMValue> writesRam;

	/**
	 * The cached value of the '{@link #getSubGroups() <em>Sub Groups</em>}' reference list.
	 * @see #getSubGroups()
	 */
	protected EList<ISubGroup> subGroups;

	/**
	 * The cached value of the '{@link #getSelection() <em>Selection</em>}' attribute.
	 * @see #getSelection()
	 */
	protected V selection;

	/**
	 * The cached value of the '{@link #getPossibleValues() <em>Possible Values</em>}' attribute list.
	 * @see #getPossibleValues()
	 */
	protected EList<V> possibleValues;

	/**
	 * Maps the unit feature (30) of this class to feature 0 of {@link IParameterWithUnit}.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		// Other features of IParameterWithUnit have no counterpart in this class, and -1 signals
		// that there is no mapping.
		if (baseClass == IParameterWithUnit.class) {
			switch (derivedFeatureID) {
				case 30: return 0;
				default: return -1;
			}
		}
		// Feature IDs for any other base class are resolved by the superclass.
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * Maps feature 0 of {@link IParameterWithUnit} to the unit feature (30) of this class.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == IParameterWithUnit.class) {
			switch (baseFeatureID) {
				// This is the reverse of eBaseStructuralFeatureID. Both methods must change
				// together if the unit feature moves from ID 30.
				case 0: return 30;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	/**
	 * Reflective read by feature ID, used by generic EMF code instead of the typed getters.
	 * resolve and coreType are ignored here. Many-valued features return the live list, which is
	 * created on first access, so callers that change it change this object. Boolean features come
	 * back boxed.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getName();
			case 1:
				return getDefaultParameter();
			case 2:
				return getEnum();
			case 3:
				return isVisible();
			case 4:
				return isActive();
			case 5:
				return isReadOnly();
			case 6:
				return isChanged();
			case 7:
				return isValid();
			case 8:
				return isMandatory();
			case 9:
				return getErrorMessage();
			case 10:
				return getListenedBy();
			case 11:
				return getListensOn();
			case 12:
				return getReadsRam();
			case 13:
				return getWritesRam();
			case 14:
				return isUserVisible();
			case 15:
				return isUserWriteable();
			case 16:
				return isInProfile();
			case 17:
				return getSubGroups();
			case 18:
				return getRawGetterMethod();
			case 19:
				return getRawSetterMethod();
			case 20:
				return getRawValidatorMethod();
			case 21:
				return getParameterGetterMethod();
			case 22:
				return getParameterDefaultGetterMethod();
			case 23:
				return getParameterSetterMethod();
			case 24:
				return getContextChangeMethods();
			case 25:
				return getRamChangeMethods();
			case 26:
				return getContextObject();
			case 27:
				return getInvocationObject();
			case 28:
				return getRawInvocationObject();
			case 29:
				return getType();
			case 30:
				return getUnit();
			case 31:
				return getSelection();
			case 32:
				return getPossibleValues();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Only the five reference lists with opposite ends (10, 11, 12, 13 and 17) take part in
	 * inverse updates. Any other ID goes to the superclass.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 10:
				// Called when the other end has added this object to its opposite list. basicAdd
				// inserts without calling back to the other end. A plain add here would trigger
				// the inverse update again and loop between the two ends. The double cast only
				// retypes the list so it accepts an InternalEObject.
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getListenedBy()).basicAdd(otherEnd, msgs);
			case 11:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getListensOn()).basicAdd(otherEnd, msgs);
			case 12:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getReadsRam()).basicAdd(otherEnd, msgs);
			case 13:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getWritesRam()).basicAdd(otherEnd, msgs);
			case 17:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getSubGroups()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 10:
				// basicRemove drops the entry without notifying the other end back, because that
				// end has already removed its side.
				return ((InternalEList<?>)getListenedBy()).basicRemove(otherEnd, msgs);
			case 11:
				return ((InternalEList<?>)getListensOn()).basicRemove(otherEnd, msgs);
			case 12:
				return ((InternalEList<?>)getReadsRam()).basicRemove(otherEnd, msgs);
			case 13:
				return ((InternalEList<?>)getWritesRam()).basicRemove(otherEnd, msgs);
			case 17:
				return ((InternalEList<?>)getSubGroups()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// With a null default, "set" simply means non-null. The equals branch only takes
				// effect if the default constant is ever made non-null.
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case 1:
				return DEFAULT_PARAMETER_EDEFAULT == null ? defaultParameter != null : !DEFAULT_PARAMETER_EDEFAULT.equals(defaultParameter);
			case 2:
				return ENUM_EDEFAULT == null ? enum_ != null : !ENUM_EDEFAULT.equals(enum_);
			case 3:
				// A boolean feature counts as set whenever it differs from its default. visible,
				// active, readOnly, valid and inProfile default to true, so false is their set
				// state. changed, mandatory, userVisible and userWriteable default to false, so
				// true is theirs.
				return visible != VISIBLE_EDEFAULT;
			case 4:
				return active != ACTIVE_EDEFAULT;
			case 5:
				return readOnly != READ_ONLY_EDEFAULT;
			case 6:
				return changed != CHANGED_EDEFAULT;
			case 7:
				return valid != VALID_EDEFAULT;
			case 8:
				return mandatory != MANDATORY_EDEFAULT;
			case 9:
				return ERROR_MESSAGE_EDEFAULT == null ? errorMessage != null : !ERROR_MESSAGE_EDEFAULT.equals(errorMessage);
			case 10:
				// A list counts as set only once it has been created and is non-empty. An emptied
				// list therefore reads as unset, the same as one never accessed.
				return listenedBy != null && !listenedBy.isEmpty();
			case 11:
				return listensOn != null && !listensOn.isEmpty();
			case 12:
				return readsRam != null && !readsRam.isEmpty();
			case 13:
				return writesRam != null && !writesRam.isEmpty();
			case 14:
				return userVisible != USER_VISIBLE_EDEFAULT;
			case 15:
				return userWriteable != USER_WRITEABLE_EDEFAULT;
			case 16:
				return inProfile != IN_PROFILE_EDEFAULT;
			case 17:
				return subGroups != null && !subGroups.isEmpty();
			case 18:
				return RAW_GETTER_METHOD_EDEFAULT == null ? rawGetterMethod != null : !RAW_GETTER_METHOD_EDEFAULT.equals(rawGetterMethod);
			case 19:
				return RAW_SETTER_METHOD_EDEFAULT == null ? rawSetterMethod != null : !RAW_SETTER_METHOD_EDEFAULT.equals(rawSetterMethod);
			case 20:
				return RAW_VALIDATOR_METHOD_EDEFAULT == null ? rawValidatorMethod != null : !RAW_VALIDATOR_METHOD_EDEFAULT.equals(rawValidatorMethod);
			case 21:
				return PARAMETER_GETTER_METHOD_EDEFAULT == null ? parameterGetterMethod != null : !PARAMETER_GETTER_METHOD_EDEFAULT.equals(parameterGetterMethod);
			case 22:
				return PARAMETER_DEFAULT_GETTER_METHOD_EDEFAULT == null ? parameterDefaultGetterMethod != null : !PARAMETER_DEFAULT_GETTER_METHOD_EDEFAULT.equals(parameterDefaultGetterMethod);
			case 23:
				return PARAMETER_SETTER_METHOD_EDEFAULT == null ? parameterSetterMethod != null : !PARAMETER_SETTER_METHOD_EDEFAULT.equals(parameterSetterMethod);
			case 24:
				return contextChangeMethods != null && !contextChangeMethods.isEmpty();
			case 25:
				return ramChangeMethods != null && !ramChangeMethods.isEmpty();
			case 26:
				return CONTEXT_OBJECT_EDEFAULT == null ? contextObject != null : !CONTEXT_OBJECT_EDEFAULT.equals(contextObject);
			case 27:
				return INVOCATION_OBJECT_EDEFAULT == null ? invocationObject != null : !INVOCATION_OBJECT_EDEFAULT.equals(invocationObject);
			case 28:
				return RAW_INVOCATION_OBJECT_EDEFAULT == null ? rawInvocationObject != null : !RAW_INVOCATION_OBJECT_EDEFAULT.equals(rawInvocationObject);
			case 29:
				return TYPE_EDEFAULT == null ? type != null : !TYPE_EDEFAULT.equals(type);
			case 30:
				return UNIT_EDEFAULT == null ? unit != null : !UNIT_EDEFAULT.equals(unit);
			case 31:
				// selection has no default constant, so any non-null value counts as set.
				return selection != null;
			case 32:
				return possibleValues != null && !possibleValues.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Reflective write by feature ID. The IDs must match those in eGet, eIsSet and eUnset and the
	 * feature order of SINGLE_SELECTION_PARAMETER_VALUE. IDs outside 0 to 32 go to the superclass.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setName((String)newValue);
				return;
			case 1:
				setDefaultParameter((IParameter)newValue);
				return;
			case 2:
				setEnum((IEnumParameters)newValue);
				return;
			case 3:
				// The cast to Boolean is unboxed. A null newValue for any boolean feature
				// therefore throws a NullPointerException instead of resetting the feature. Use
				// eUnset to return a feature to its default.
				setVisible((Boolean)newValue);
				return;
			case 4:
				setActive((Boolean)newValue);
				return;
			case 5:
				setReadOnly((Boolean)newValue);
				return;
			case 6:
				setChanged((Boolean)newValue);
				return;
			case 7:
				setValid((Boolean)newValue);
				return;
			case 8:
				setMandatory((Boolean)newValue);
				return;
			case 9:
				setErrorMessage((IEnumErrorCode)newValue);
				return;
			case 10:
				// A list is replaced by clear followed by addAll, so each removal and each
				// addition fires its own notification. For reference lists, each step also updates
				// the opposite ends. newValue must be a Collection; a null newValue makes addAll
				// throw a NullPointerException after the list has already been cleared.
				getListenedBy().clear();
				getListenedBy().addAll((Collection<? extends IParameterValue>)newValue);
				return;
			case 11:
				getListensOn().clear();
				getListensOn().addAll((Collection<? extends IParameterValue>)newValue);
				return;
			case 12:
				getReadsRam().clear();
				getReadsRam().addAll((Collection<? extends IRAMValue>)newValue);
				return;
			case 13:
				getWritesRam().clear();
				getWritesRam().addAll((Collection<? extends IRAMValue>)newValue);
				return;
			case 14:
				setUserVisible((Boolean)newValue);
				return;
			case 15:
				setUserWriteable((Boolean)newValue);
				return;
			case 16:
				setInProfile((Boolean)newValue);
				return;
			case 17:
				getSubGroups().clear();
				getSubGroups().addAll((Collection<? extends ISubGroup>)newValue);
				return;
			case 18:
				setRawGetterMethod((Method)newValue);
				return;
			case 19:
				setRawSetterMethod((Method)newValue);
				return;
			case 20:
				setRawValidatorMethod((Method)newValue);
				return;
			case 21:
				setParameterGetterMethod((Method)newValue);
				return;
			case 22:
				setParameterDefaultGetterMethod((Method)newValue);
				return;
			case 23:
				setParameterSetterMethod((Method)newValue);
				return;
			case 24:
				getContextChangeMethods().clear();
				getContextChangeMethods().addAll((Collection<? extends Method>)newValue);
				return;
			case 25:
				getRamChangeMethods().clear();
				getRamChangeMethods().addAll((Collection<? extends Method>)newValue);
				return;
			case 26:
				setContextObject(newValue);
				return;
			case 27:
				setInvocationObject(newValue);
				return;
			case 28:
				setRawInvocationObject(newValue);
				return;
			case 29:
				setType((ParameterType)newValue);
				return;
			case 30:
				setUnit((Unit)newValue);
				return;
			case 31:
				// The cast to V is unchecked because of erasure. A value of the wrong type is
				// stored without error and fails only where it is later read as V.
				setSelection((V)newValue);
				return;
			case 32:
				getPossibleValues().clear();
				getPossibleValues().addAll((Collection<? extends V>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public EClass eStaticClass() {
		// Every numeric feature ID in this class indexes into this EClass. Reordering its features
		// without renumbering the switches and notifications here breaks reflective access.
		return ParameterPackageImpl.Literals.SINGLE_SELECTION_PARAMETER_VALUE;
	}

	/**
	 * Returns each feature to its default constant, so eIsSet reports false afterwards. Lists are
	 * cleared in place rather than dropped, and for reference lists the clear also detaches this
	 * object from the opposite ends.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setName(NAME_EDEFAULT);
				return;
			case 1:
				setDefaultParameter(DEFAULT_PARAMETER_EDEFAULT);
				return;
			case 2:
				setEnum(ENUM_EDEFAULT);
				return;
			case 3:
				setVisible(VISIBLE_EDEFAULT);
				return;
			case 4:
				setActive(ACTIVE_EDEFAULT);
				return;
			case 5:
				setReadOnly(READ_ONLY_EDEFAULT);
				return;
			case 6:
				setChanged(CHANGED_EDEFAULT);
				return;
			case 7:
				setValid(VALID_EDEFAULT);
				return;
			case 8:
				setMandatory(MANDATORY_EDEFAULT);
				return;
			case 9:
				setErrorMessage(ERROR_MESSAGE_EDEFAULT);
				return;
			case 10:
				getListenedBy().clear();
				return;
			case 11:
				getListensOn().clear();
				return;
			case 12:
				getReadsRam().clear();
				return;
			case 13:
				getWritesRam().clear();
				return;
			case 14:
				setUserVisible(USER_VISIBLE_EDEFAULT);
				return;
			case 15:
				setUserWriteable(USER_WRITEABLE_EDEFAULT);
				return;
			case 16:
				setInProfile(IN_PROFILE_EDEFAULT);
				return;
			case 17:
				getSubGroups().clear();
				return;
			case 18:
				setRawGetterMethod(RAW_GETTER_METHOD_EDEFAULT);
				return;
			case 19:
				setRawSetterMethod(RAW_SETTER_METHOD_EDEFAULT);
				return;
			case 20:
				setRawValidatorMethod(RAW_VALIDATOR_METHOD_EDEFAULT);
				return;
			case 21:
				setParameterGetterMethod(PARAMETER_GETTER_METHOD_EDEFAULT);
				return;
			case 22:
				setParameterDefaultGetterMethod(PARAMETER_DEFAULT_GETTER_METHOD_EDEFAULT);
				return;
			case 23:
				setParameterSetterMethod(PARAMETER_SETTER_METHOD_EDEFAULT);
				return;
			case 24:
				getContextChangeMethods().clear();
				return;
			case 25:
				getRamChangeMethods().clear();
				return;
			case 26:
				setContextObject(CONTEXT_OBJECT_EDEFAULT);
				return;
			case 27:
				setInvocationObject(INVOCATION_OBJECT_EDEFAULT);
				return;
			case 28:
				setRawInvocationObject(RAW_INVOCATION_OBJECT_EDEFAULT);
				return;
			case 29:
				setType(TYPE_EDEFAULT);
				return;
			case 30:
				setUnit(UNIT_EDEFAULT);
				return;
			case 31:
				// With no default constant for selection, null is its unset state.
				setSelection((V)null);
				return;
			case 32:
				getPossibleValues().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public List<Method> getContextChangeMethods() {
		if (contextChangeMethods == null) {
			// The list is created on first access, so the field stays null until a getter or
			// reflective call runs. It is a unique list: a method already present is not added a
			// second time.
			contextChangeMethods = new EDataTypeUniqueEList<Method>(Method.class, this, 24);
		}
		return contextChangeMethods;
	}

	@Override
	public Object getContextObject() {
		return contextObject;
	}

	@Override
	public IParameter getDefaultParameter() {
		return defaultParameter;
	}

	@Override
	public IEnumParameters getEnum() {
		return enum_;
	}

	@Override
	public IEnumErrorCode getErrorMessage() {
		return errorMessage;
	}

	@Override
	public Object getInvocationObject() {
		return invocationObject;
	}

	@Override
	public List<IParameterValue> getListenedBy() {
		if (listenedBy == null) {
			// Feature 10 here pairs with feature 11 of the IParameterValue at the other end.
			// Adding X to this list also adds this object to X's feature 11 list, and removals are
			// mirrored the same way.
			listenedBy = new EObjectWithInverseResolvingEList.ManyInverse<IParameterValue>(IParameterValue.class, this, 10, 11);
		}
		return listenedBy;
	}

	@Override
	public List<IParameterValue> getListensOn() {
		if (listensOn == null) {
			// This is the mirror of listenedBy. Feature 11 here pairs with feature 10 of the other
			// object, so two linked parameter values each appear in the other's opposite list.
			listensOn = new EObjectWithInverseResolvingEList.ManyInverse<IParameterValue>(IParameterValue.class, this, 11, 10);
		}
		return listensOn;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public Method getParameterDefaultGetterMethod() {
		return parameterDefaultGetterMethod;
	}

	@Override
	public Method getParameterGetterMethod() {
		return parameterGetterMethod;
	}

	@Override
	public Method getParameterSetterMethod() {
		return parameterSetterMethod;
	}

	@Override
	public List<V> getPossibleValues() {
		if (possibleValues == null) {
			// Object.class is passed as the element type because V is erased at runtime. Like the
			// other data lists, it does not accept the same value twice.
			possibleValues = new EDataTypeUniqueEList<V>(Object.class, this, 32);
		}
		return possibleValues;
	}

	@Override
	public List<Method> getRamChangeMethods() {
		if (ramChangeMethods == null) {
			// This is the same lazily created unique list as contextChangeMethods, registered
			// under feature 25.
			ramChangeMethods = new EDataTypeUniqueEList<Method>(Method.class, this, 25);
		}
		return ramChangeMethods;
	}

	@Override
	public Method getRawGetterMethod() {
		return rawGetterMethod;
	}

	@Override
	public Object getRawInvocationObject() {
		return rawInvocationObject;
	}

	@Override
	public Method getRawSetterMethod() {
		return rawSetterMethod;
	}

	@Override
	public Method getRawValidatorMethod() {
		return rawValidatorMethod;
	}

	@Override
	public List<IRAMValue> getReadsRam() {
		if (readsRam == null) {
			// Feature 12 pairs with feature 6 of the IRAMValue at the other end. Every add and
			// remove here updates that end as well.
			readsRam = new EObjectWithInverseResolvingEList.ManyInverse<IRAMValue>(IRAMValue.class, this, 12, 6);
		}
		return readsRam;
	}

	@Override
	public V getSelection() {
		return selection;
	}

	@Override
	public List<ISubGroup> getSubGroups() {
		if (subGroups == null) {
			// Feature 17 pairs with feature 2 of the ISubGroup at the other end, and the two are
			// kept in step on every add and remove.
			subGroups = new EObjectWithInverseResolvingEList.ManyInverse<ISubGroup>(ISubGroup.class, this, 17, 2);
		}
		return subGroups;
	}

	@Override
	public ParameterType getType() {
		return type;
	}

	@Override
	public Unit getUnit() {
		return unit;
	}

	@Override
	public List<IRAMValue> getWritesRam() {
		if (writesRam == null) {
			// Feature 13 pairs with feature 7 of the IRAMValue at the other end, and the two are
			// kept in step on every add and remove.
			writesRam = new EObjectWithInverseResolvingEList.ManyInverse<IRAMValue>(IRAMValue.class, this, 13, 7);
		}
		return writesRam;
	}

	@Override
	public boolean isActive() {
		return active;
	}

	@Override
	public boolean isChanged() {
		return changed;
	}

	@Override
	public boolean isInProfile() {
		return inProfile;
	}

	@Override
	public boolean isMandatory() {
		return mandatory;
	}

	@Override
	public boolean isReadOnly() {
		return readOnly;
	}

	@Override
	public boolean isUserVisible() {
		return userVisible;
	}

	@Override
	public boolean isUserWriteable() {
		return userWriteable;
	}

	@Override
	public boolean isValid() {
		return valid;
	}

	@Override
	public boolean isVisible() {
		return visible;
	}

	@Override
	public void setActive(boolean newActive) {
		// The old value is captured first so it can go into the event. The field is written before
		// notifying, so listeners already read the new value. There is no equality check, so
		// setting the same value still sends a SET event when listeners are attached. Every setter
		// below follows this pattern, each with its own feature ID.
		boolean oldActive = active;
		active = newActive;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldActive, active));
	}

	@Override
	public void setChanged(boolean newChanged) {
		boolean oldChanged = changed;
		changed = newChanged;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldChanged, changed));
	}

	@Override
	public void setContextObject(Object newContextObject) {
		Object oldContextObject = contextObject;
		contextObject = newContextObject;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 26, oldContextObject, contextObject));
	}

	@Override
	public void setDefaultParameter(IParameter newDefaultParameter) {
		IParameter oldDefaultParameter = defaultParameter;
		defaultParameter = newDefaultParameter;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldDefaultParameter, defaultParameter));
	}

	@Override
	public void setEnum(IEnumParameters newEnum) {
		IEnumParameters oldEnum = enum_;
		enum_ = newEnum;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldEnum, enum_));
	}

	@Override
	public void setErrorMessage(IEnumErrorCode newErrorMessage) {
		IEnumErrorCode oldErrorMessage = errorMessage;
		errorMessage = newErrorMessage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldErrorMessage, errorMessage));
	}

	@Override
	public void setInProfile(boolean newInProfile) {
		boolean oldInProfile = inProfile;
		inProfile = newInProfile;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldInProfile, inProfile));
	}

	@Override
	public void setInvocationObject(Object newInvocationObject) {
		Object oldInvocationObject = invocationObject;
		invocationObject = newInvocationObject;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 27, oldInvocationObject, invocationObject));
	}

	@Override
	public void setMandatory(boolean newMandatory) {
		boolean oldMandatory = mandatory;
		mandatory = newMandatory;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldMandatory, mandatory));
	}

	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldName, name));
	}

	@Override
	public void setParameterDefaultGetterMethod(Method newParameterDefaultGetterMethod) {
		Method oldParameterDefaultGetterMethod = parameterDefaultGetterMethod;
		parameterDefaultGetterMethod = newParameterDefaultGetterMethod;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 22, oldParameterDefaultGetterMethod, parameterDefaultGetterMethod));
	}

	@Override
	public void setParameterGetterMethod(Method newParameterGetterMethod) {
		Method oldParameterGetterMethod = parameterGetterMethod;
		parameterGetterMethod = newParameterGetterMethod;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21, oldParameterGetterMethod, parameterGetterMethod));
	}

	@Override
	public void setParameterSetterMethod(Method newParameterSetterMethod) {
		Method oldParameterSetterMethod = parameterSetterMethod;
		parameterSetterMethod = newParameterSetterMethod;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 23, oldParameterSetterMethod, parameterSetterMethod));
	}

	@Override
	public void setRawGetterMethod(Method newRawGetterMethod) {
		Method oldRawGetterMethod = rawGetterMethod;
		rawGetterMethod = newRawGetterMethod;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldRawGetterMethod, rawGetterMethod));
	}

	@Override
	public void setRawInvocationObject(Object newRawInvocationObject) {
		Object oldRawInvocationObject = rawInvocationObject;
		rawInvocationObject = newRawInvocationObject;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 28, oldRawInvocationObject, rawInvocationObject));
	}

	@Override
	public void setRawSetterMethod(Method newRawSetterMethod) {
		Method oldRawSetterMethod = rawSetterMethod;
		rawSetterMethod = newRawSetterMethod;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldRawSetterMethod, rawSetterMethod));
	}

	@Override
	public void setRawValidatorMethod(Method newRawValidatorMethod) {
		Method oldRawValidatorMethod = rawValidatorMethod;
		rawValidatorMethod = newRawValidatorMethod;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20, oldRawValidatorMethod, rawValidatorMethod));
	}

	@Override
	public void setReadOnly(boolean newReadOnly) {
		boolean oldReadOnly = readOnly;
		readOnly = newReadOnly;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldReadOnly, readOnly));
	}

	@Override
	public void setSelection(V newSelection) {
		// Any value is accepted here, including null or one that is not in possibleValues. The
		// event uses feature 31, matching eGet and eSet.
		V oldSelection = selection;
		selection = newSelection;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 31, oldSelection, selection));
	}

	@Override
	public void setType(ParameterType newType) {
		ParameterType oldType = type;
		type = newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 29, oldType, type));
	}

	@Override
	public void setUnit(Unit newUnit) {
		Unit oldUnit = unit;
		unit = newUnit;
		// Feature 30 is also reported through IParameterWithUnit as its feature 0, by the mapping
		// in eBaseStructuralFeatureID.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 30, oldUnit, unit));
	}

	@Override
	public void setUserVisible(boolean newUserVisible) {
		boolean oldUserVisible = userVisible;
		userVisible = newUserVisible;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldUserVisible, userVisible));
	}

	@Override
	public void setUserWriteable(boolean newUserWriteable) {
		boolean oldUserWriteable = userWriteable;
		userWriteable = newUserWriteable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldUserWriteable, userWriteable));
	}

	@Override
	public void setValid(boolean newValid) {
		boolean oldValid = valid;
		valid = newValid;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldValid, valid));
	}

	@Override
	public void setVisible(boolean newVisible) {
		boolean oldVisible = visible;
		visible = newVisible;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldVisible, visible));
	}

	@Override
	public String toString() {
		// A proxy prints only the base form and does not read its fields.
		if (eIsProxy())
			return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (Name: ");
		result.append(name);
		result.append(", DefaultParameter: ");
		result.append(defaultParameter);
		result.append(", Enum: ");
		result.append(enum_);
		result.append(", Visible: ");
		result.append(visible);
		result.append(", Active: ");
		result.append(active);
		result.append(", ReadOnly: ");
		result.append(readOnly);
		result.append(", Changed: ");
		result.append(changed);
		result.append(", Valid: ");
		result.append(valid);
		result.append(", Mandatory: ");
		result.append(mandatory);
		result.append(", ErrorMessage: ");
		result.append(errorMessage);
		result.append(", UserVisible: ");
		result.append(userVisible);
		result.append(", UserWriteable: ");
		result.append(userWriteable);
		result.append(", InProfile: ");
		result.append(inProfile);
		result.append(", RawGetterMethod: ");
		result.append(rawGetterMethod);
		result.append(", RawSetterMethod: ");
		result.append(rawSetterMethod);
		result.append(", RawValidatorMethod: ");
		result.append(rawValidatorMethod);
		result.append(", ParameterGetterMethod: ");
		result.append(parameterGetterMethod);
		result.append(", ParameterDefaultGetterMethod: ");
		result.append(parameterDefaultGetterMethod);
		result.append(", ParameterSetterMethod: ");
		result.append(parameterSetterMethod);
		result.append(", ContextChangeMethods: ");
		// The fields are read directly rather than through their getters. A list that was never
		// accessed therefore prints as null, not as an empty list.
		result.append(contextChangeMethods);
		result.append(", RamChangeMethods: ");
		result.append(ramChangeMethods);
		result.append(", ContextObject: ");
		result.append(contextObject);
		result.append(", InvocationObject: ");
		result.append(invocationObject);
		result.append(", RawInvocationObject: ");
		result.append(rawInvocationObject);
		result.append(", Type: ");
		result.append(type);
		result.append(", Unit: ");
		result.append(unit);
		result.append(", Selection: ");
		result.append(selection);
		result.append(", PossibleValues: ");
		result.append(possibleValues);
		result.append(')');
		return result.toString();
	}

} //SingleSelectionParameterValueImpl
