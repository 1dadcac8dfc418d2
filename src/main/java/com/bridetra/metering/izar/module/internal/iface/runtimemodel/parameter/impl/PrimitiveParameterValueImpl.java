package com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.impl;

import com.bridetra.metering.izar.device.module.framework.devicemodel.api.ParameterType;
import com.bridetra.metering.izar.module.common.api.v1r0.exception.IEnumErrorCode;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.IParameter;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IParameterValue;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IParameterWithUnit;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IPrimitiveParameterValue;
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

/** Implementation of the primitive parameter value interface.
 *
 * @generated NOT
 *
 */
public class PrimitiveParameterValueImpl extends EObjectImpl implements IPrimitiveParameterValue {
	/** Name (key).
	 * @see #getName()
	 * @see #setName(String)
	 * @generated
	 * @ordered
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected static final String NAME_EDEFAULT = null;

	/** Default parameter configuration in this profile.
	 * @see #getDefaultParameter()
	 * @see #setDefaultParameter(IParameter)
	 * @generated
	 * @ordered
	 */
	protected IParameter defaultParameter = DEFAULT_PARAMETER_EDEFAULT;

	/**
	 * The default value of the '{@link #getDefaultParameter() <em>Default Parameter</em>}' attribute.
	 * @see #getDefaultParameter()
	 * @generated
	 * @ordered
	 */
	protected static final IParameter DEFAULT_PARAMETER_EDEFAULT = null;

	/** Enum type, if defined, {@code null} otherwise.
	 * @see #getEnum()
	 * @see #setEnum(IEnumParameters)
	 * @generated
	 * @ordered
	 */
	protected IEnumParameters enum_ = ENUM_EDEFAULT;

	/**
	 * The default value of the '{@link #getEnum() <em>Enum</em>}' attribute.
	 * @see #getEnum()
	 * @generated
	 * @ordered
	 */
	protected static final IEnumParameters ENUM_EDEFAULT = null;

	/** {@code true} if this parameter is relevant for UI, {@code false} otherwise.
	 * @see #isVisible()
	 * @see #setVisible(boolean)
	 * @generated
	 * @ordered
	 */
	protected boolean visible = VISIBLE_EDEFAULT;

	/**
	 * The default value of the '{@link #isVisible() <em>Visible</em>}' attribute.
	 * @see #isVisible()
	 * @generated
	 * @ordered
	 */
	protected static final boolean VISIBLE_EDEFAULT = true;

	/** {@code true} if this parameter is active for recording etc., {@code false} otherwise.
	 * @see #isActive()
	 * @see #setActive(boolean)
	 * @generated
	 * @ordered
	 */
	protected boolean active = ACTIVE_EDEFAULT;

	/**
	 * The default value of the '{@link #isActive() <em>Active</em>}' attribute.
	 * @see #isActive()
	 * @generated
	 * @ordered
	 */
	protected static final boolean ACTIVE_EDEFAULT = true;

	/** {@code true} if this parameter is not writeable by applications.
	 * @see #isReadOnly()
	 * @see #setReadOnly(boolean)
	 * @generated
	 * @ordered
	 */
	protected boolean readOnly = READ_ONLY_EDEFAULT;

	/**
	 * The default value of the '{@link #isReadOnly() <em>Read Only</em>}' attribute.
	 * @see #isReadOnly()
	 * @generated
	 * @ordered
	 */
	protected static final boolean READ_ONLY_EDEFAULT = true;

	/** {@code true} if this parameter has changed recently.
	 * @see #isChanged()
	 * @see #setChanged(boolean)
	 * @generated
	 * @ordered
	 */
	protected boolean changed = CHANGED_EDEFAULT;

	/**
	 * The default value of the '{@link #isChanged() <em>Changed</em>}' attribute.
	 * @see #isChanged()
	 * @generated
	 * @ordered
	 */
	protected static final boolean CHANGED_EDEFAULT = false;

	/** {@code true} if this parameter is valid (the application values are consistent), {@code false} otherwise.
	 * @see #isValid()
	 * @see #setValid(boolean)
	 * @generated
	 * @ordered
	 */
	protected boolean valid = VALID_EDEFAULT;

	/**
	 * The default value of the '{@link #isValid() <em>Valid</em>}' attribute.
	 * @see #isValid()
	 * @generated
	 * @ordered
	 */
	protected static final boolean VALID_EDEFAULT = true;

	/** {@code true} if this parameter must have a defined (non-{@code null}) value, {@code false} otherwise.
	 * @see #isMandatory()
	 * @see #setMandatory(boolean)
	 * @generated
	 * @ordered
	 */
	protected boolean mandatory = MANDATORY_EDEFAULT;

	/**
	 * The default value of the '{@link #isMandatory() <em>Mandatory</em>}' attribute.
	 * @see #isMandatory()
	 * @generated
	 * @ordered
	 */
	protected static final boolean MANDATORY_EDEFAULT = false;

	/** Validation error message.
	 * @see #getErrorMessage()
	 * @see #setErrorMessage(IEnumErrorCode)
	 * @generated
	 * @ordered
	 */
	protected IEnumErrorCode errorMessage = ERROR_MESSAGE_EDEFAULT;

	/**
	 * The default value of the '{@link #getErrorMessage() <em>Error Message</em>}' attribute.
	 * @see #getErrorMessage()
	 * @generated
	 * @ordered
	 */
	protected static final IEnumErrorCode ERROR_MESSAGE_EDEFAULT = null;

	/** {@code true} if the UI is required to display this parameter, {@code false} otherwise.
	 * @see #isUserVisible()
	 * @see #setUserVisible(boolean)
	 * @generated
	 * @ordered
	 */
	protected boolean userVisible = USER_VISIBLE_EDEFAULT;

	/**
	 * The default value of the '{@link #isUserVisible() <em>User Visible</em>}' attribute.
	 * @see #isUserVisible()
	 * @generated
	 * @ordered
	 */
	protected static final boolean USER_VISIBLE_EDEFAULT = false;

	/** {@code true} if the UI is allowed to modify this parameter, {@code false} otherwise.
	 * If this attribute is {@code true}, {@link #userVisible} must be {@code true} too.
	 * @see #isUserWriteable()
	 * @see #setUserWriteable(boolean)
	 * @generated
	 * @ordered
	 */
	protected boolean userWriteable = USER_WRITEABLE_EDEFAULT;

	/**
	 * The default value of the '{@link #isUserWriteable() <em>User Writeable</em>}' attribute.
	 * @see #isUserWriteable()
	 * @generated
	 * @ordered
	 */
	protected static final boolean USER_WRITEABLE_EDEFAULT = false;

	/** {@code true} if the parameters defined in a profile additionally to the default parameter configuration, {@code false} otherwise.
	 * @see #isInProfile()
	 * @see #setInProfile(boolean)
	 * @generated
	 * @ordered
	 */
	protected boolean inProfile = IN_PROFILE_EDEFAULT;

	/**
	 * The default value of the '{@link #isInProfile() <em>In Profile</em>}' attribute.
	 * @see #isInProfile()
	 * @generated
	 * @ordered
	 */
	protected static final boolean IN_PROFILE_EDEFAULT = true;

	/** Java getter method that returns the value this parameter represents, same parameters as {@link #getParameterGetterMethod}.
	 * @see #getRawGetterMethod()
	 * @see #setRawGetterMethod(Method)
	 * @generated
     * @ordered
	 */
	protected Method rawGetterMethod = RAW_GETTER_METHOD_EDEFAULT;

	/**
	 * The default value of the '{@link #getRawGetterMethod() <em>Raw Getter Method</em>}' attribute.
	 * @see #getRawGetterMethod()
	 * @generated
	 * @ordered
	 */
	protected static final Method RAW_GETTER_METHOD_EDEFAULT = null;

	/** Java method that sets the value this parameter represents, same parameters as {@link #getParameterSetterMethod}.
	 * @see #getRawSetterMethod()
	 * @see #setRawSetterMethod(Method)
	 * @generated
     * @ordered
	 */
	protected Method rawSetterMethod = RAW_SETTER_METHOD_EDEFAULT;

	/**
	 * The default value of the '{@link #getRawSetterMethod() <em>Raw Setter Method</em>}' attribute.
	 * @see #getRawSetterMethod()
	 * @generated
	 * @ordered
	 */
	protected static final Method RAW_SETTER_METHOD_EDEFAULT = null;

	/** Java method that checks the parameter's value for a possible new value, same parameters as {@link #getParameterGetterMethod}.
	 * @see #getRawValidatorMethod()
	 * @see #setRawValidatorMethod(Method)
	 * @generated
     * @ordered
	 */
	protected Method rawValidatorMethod = RAW_VALIDATOR_METHOD_EDEFAULT;

	/**
	 * The default value of the '{@link #getRawValidatorMethod() <em>Raw Validator Method</em>}' attribute.
	 * @see #getRawValidatorMethod()
	 * @generated
	 * @ordered
	 */
	protected static final Method RAW_VALIDATOR_METHOD_EDEFAULT = null;

	/** Java getter method that returns the value this parameter represents, with parameters defined by the abstract model.
	 * @see #getParameterGetterMethod()
	 * @see #setParameterGetterMethod(Method)
	 * @generated
     * @ordered
	 */
	protected Method parameterGetterMethod = PARAMETER_GETTER_METHOD_EDEFAULT;

	/**
	 * The default value of the '{@link #getParameterGetterMethod() <em>Parameter Getter Method</em>}' attribute.
	 * @see #getParameterGetterMethod()
	 * @generated
	 * @ordered
	 */
	protected static final Method PARAMETER_GETTER_METHOD_EDEFAULT = null;

	/** Java method that returns the default value of this parameter, with parameters defined by the abstract model.
	 * @see #getParameterDefaultGetterMethod()
	 * @see #setParameterDefaultGetterMethod(Method)
	 * @generated
     * @ordered
	 */
	protected Method parameterDefaultGetterMethod = PARAMETER_DEFAULT_GETTER_METHOD_EDEFAULT;

	/**
	 * The default value of the '{@link #getParameterDefaultGetterMethod() <em>Parameter Default Getter Method</em>}' attribute.
	 * @see #getParameterDefaultGetterMethod()
	 * @generated
	 * @ordered
	 */
	protected static final Method PARAMETER_DEFAULT_GETTER_METHOD_EDEFAULT = null;

	/** Java method that sets the value this parameter represents, with parameters defined by the abstract model.
	 * @see #getParameterSetterMethod()
	 * @see #setParameterSetterMethod(Method)
	 * @generated
	 * @ordered
	 */
	protected Method parameterSetterMethod = PARAMETER_SETTER_METHOD_EDEFAULT;

	/**
	 * The default value of the '{@link #getParameterSetterMethod() <em>Parameter Setter Method</em>}' attribute.
	 * @see #getParameterSetterMethod()
	 * @generated
	 * @ordered
	 */
	protected static final Method PARAMETER_SETTER_METHOD_EDEFAULT = null;

	/** List of Java methods that are invoked if the business context of this parameter changes.
	 * @see #getContextChangeMethods()
	 * @generated
	 * @ordered
	 */
	protected EList<Method> contextChangeMethods;

	/** List of Java methods that are invoked if the RAM value(s) this parameter is linked to changes.
	 * @see #getRamChangeMethods()
	 * @generated
	 * @ordered
	 */
	protected EList<Method> ramChangeMethods;

	/** Object that has the business context methods {@link #getContextChangeMethods()}, {@code null} if the generated model class.
	 * @see #getContextObject()
	 * @see #setContextObject(Object)
	 * @generated
	 * @ordered
	 */
	protected Object contextObject = CONTEXT_OBJECT_EDEFAULT;

	/**
	 * The default value of the '{@link #getContextObject() <em>Context Object</em>}' attribute.
	 * @see #getContextObject()
	 * @generated
	 * @ordered
	 */
	protected static final Object CONTEXT_OBJECT_EDEFAULT = null;

	/** Object that has the methods that returns the value this parameter represents, same parameters as {@link #getParameterGetterMethod}.
	 * @see #getInvocationObject()
	 * @see #setInvocationObject(Object)
	 * @generated
     * @ordered
	 */
	protected Object invocationObject = INVOCATION_OBJECT_EDEFAULT;

	/**
	 * The default value of the '{@link #getInvocationObject() <em>Invocation Object</em>}' attribute.
	 * @see #getInvocationObject()
	 * @generated
	 * @ordered
	 */
	protected static final Object INVOCATION_OBJECT_EDEFAULT = null;

	/** Object which has the raw methods {@link #getRawGetterMethod}/{@link #getRawSetterMethod}/{@link #getRawValidatorMethod}.
	 * @see #getRawInvocationObject()
	 * @see #setRawInvocationObject(Object)
	 * @generated
     * @ordered
	 */
	protected Object rawInvocationObject = RAW_INVOCATION_OBJECT_EDEFAULT;

	/**
	 * The default value of the '{@link #getRawInvocationObject() <em>Raw Invocation Object</em>}' attribute.
	 * @see #getRawInvocationObject()
	 * @generated
	 * @ordered
	 */
	protected static final Object RAW_INVOCATION_OBJECT_EDEFAULT = null;

	/** Type of the parameter, {@code null} if no type is defined.
	 * @see #getType()
	 * @see #setType(ParameterType)
	 * @generated
	 * @ordered
	 */
	protected ParameterType type = TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @see #getType()
	 * @generated
	 * @ordered
	 */
	protected static final ParameterType TYPE_EDEFAULT = null;

	/** Unit of the parameter value.
	 * @see #getUnit()
	 * @see #setUnit(Unit)
	 * @generated
	 * @ordered
	 */
	protected Unit<?> unit = UNIT_EDEFAULT;

	/**
	 * The default value of the '{@link #getUnit() <em>Unit</em>}' attribute.
	 * @see #getUnit()
	 * @generated
	 * @ordered
	 */
	protected static final Unit UNIT_EDEFAULT = null;

	/** Current value of the parameter, {@code null} if the value is not set.
	 * @see #getValue()
	 * @see #setValue(Object)
	 * @generated
	 * @ordered
	 */
	protected Object value = VALUE_EDEFAULT;

	/**
	 * The default value of the '{@link #getValue() <em>Value</em>}' attribute.
	 * @see #getValue()
	 * @generated
	 * @ordered
	 */
	protected static final Object VALUE_EDEFAULT = null;

	/** RAM values, whose changes causes this primitive parameter to change, {@code null} if none.
	 * @see #getReadsRam()
	 * @generated
	 * @ordered
	 */
	protected EList<IRAMValue> readsRam;

	/** RAM values, that store the value of this parameter, {@code null} if none.
	 * @see #getWritesRam()
	 * @generated
	 * @ordered
	 */
	protected EList<IRAMValue> writesRam;

	/** List of parameters, that depend on this value (React on changes of this parameter), {@code null} if none.
	 * @see #getListenedBy()
	 * @generated
	 * @ordered
	 */
	protected EList<IParameterValue> listenedBy;

	/** List of parameters, that this one depends on (changes of those parameters will cause this parameter to change too), {@code null} if none.
	 * @see #getListensOn()
	 * @generated
	 * @ordered
	 */
	protected EList<IParameterValue> listensOn;

	/** Subgroups this parameter belongs to right now, {@code null} if none.
	 * @see #getSubGroups()
	 * @generated
	 * @ordered
	 */
	protected EList<ISubGroup> subGroups;

	/**
	 * {@inheritDoc}
	 *
	 * @generated NOT
	 */
	@Override
	public int eBaseStructuralFeatureID(final int derivedFeatureID, final Class<?> baseClass) {
		if (IParameterWithUnit.class == baseClass) {
			switch (derivedFeatureID) {
				case 30:
					return 0;
			}
			return -1;
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * {@inheritDoc}
	 *
	 * @generated NOT
	 */
	@Override
	public int eDerivedStructuralFeatureID(final int baseFeatureID, final Class<?> baseClass) {
		if (IParameterWithUnit.class == baseClass) {
			switch (baseFeatureID) {
				case 0:
					return 30;
			}
			return -1;
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	/**
	 * {@inheritDoc}
	 *
	 * @generated NOT
	 */
	@SuppressWarnings("incomplete-switch")
	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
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
				return getValue();
			default:
				return super.eGet(featureID, resolve, coreType);
		}
	}

	/**
	 * {@inheritDoc}
	 *
	 * @generated NOT
	 */
	@SuppressWarnings({ "unchecked", "incomplete-switch" })
	@Override
	public NotificationChain eInverseAdd(final InternalEObject otherEnd, final int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 10:
				return ((InternalEList<InternalEObject>) (InternalEList<?>) getListenedBy()).basicAdd(otherEnd, msgs);
			case 11:
				return ((InternalEList<InternalEObject>) (InternalEList<?>) getListensOn()).basicAdd(otherEnd, msgs);
			case 12:
				return ((InternalEList<InternalEObject>) (InternalEList<?>) getReadsRam()).basicAdd(otherEnd, msgs);
			case 13:
				return ((InternalEList<InternalEObject>) (InternalEList<?>) getWritesRam()).basicAdd(otherEnd, msgs);
			case 17:
				return ((InternalEList<InternalEObject>) (InternalEList<?>) getSubGroups()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * {@inheritDoc}
	 *
	 * @generated NOT
	 */
	@SuppressWarnings("incomplete-switch")
	@Override
	public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 10:
				return ((InternalEList<?>) getListenedBy()).basicRemove(otherEnd, msgs);
			case 11:
				return ((InternalEList<?>) getListensOn()).basicRemove(otherEnd, msgs);
			case 12:
				return ((InternalEList<?>) getReadsRam()).basicRemove(otherEnd, msgs);
			case 13:
				return ((InternalEList<?>) getWritesRam()).basicRemove(otherEnd, msgs);
			case 17:
				return ((InternalEList<?>) getSubGroups()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * {@inheritDoc}
	 *
	 * @generated NOT
	 */
	@SuppressWarnings("incomplete-switch")
	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
			case 0:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case 1:
				return DEFAULT_PARAMETER_EDEFAULT == null ? defaultParameter != null : !DEFAULT_PARAMETER_EDEFAULT.equals(defaultParameter);
			case 2:
				return ENUM_EDEFAULT == null ? enum_ != null : !ENUM_EDEFAULT.equals(enum_);
			case 3:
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
				return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * {@inheritDoc}
	 *
	 * @generated NOT
	 */
	@SuppressWarnings({"unchecked", "incomplete-switch"})
	@Override
	public void eSet(final int featureID, final Object newValue) {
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
				setUnit((Unit<?>)newValue);
				return;
			case 31:
				setValue(newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * {@inheritDoc}
	 *
	 * @generated NOT
	 */
	@Override
	public EClass eStaticClass() {
		return ParameterPackageImpl.Literals.PRIMITIVE_PARAMETER_VALUE;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @generated NOT
	 */
	@SuppressWarnings("incomplete-switch")
	@Override
	public void eUnset(final int featureID) {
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
				setValue(VALUE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * {@inheritDoc}
	 *
	 * @generated NOT
	 */
	@Override
	public List<Method> getContextChangeMethods() {
		if (contextChangeMethods == null) {
			contextChangeMethods = new EDataTypeUniqueEList<Method>(Method.class, this, 24);
		}
		return contextChangeMethods;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @generated NOT
	 */
	@Override
	public Object getContextObject() {
		return contextObject;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @generated NOT
	 */
	@Override
	public IParameter getDefaultParameter() {
		return defaultParameter;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @generated NOT
	 */
	@Override
	public IEnumParameters getEnum() {
		return enum_;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @generated NOT
	 */
	@Override
	public IEnumErrorCode getErrorMessage() {
		return errorMessage;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @generated NOT
	 */
	@Override
	public Object getInvocationObject() {
		return invocationObject;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @generated NOT
	 */
	@Override
	public List<IParameterValue> getListenedBy() {
		if (listenedBy == null) {
			listenedBy = new EObjectWithInverseResolvingEList.ManyInverse<IParameterValue>(IParameterValue.class, this, 10, 11);
		}
		return listenedBy;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @generated NOT
	 */
	@Override
	public List<IParameterValue> getListensOn() {
		if (listensOn == null) {
			listensOn = new EObjectWithInverseResolvingEList.ManyInverse<IParameterValue>(IParameterValue.class, this, 11, 10);
		}
		return listensOn;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @generated NOT
	 */
	@Override
	public String getName() {
		return name;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @generated NOT
	 */
	@Override
	public Method getParameterDefaultGetterMethod() {
		return parameterDefaultGetterMethod;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @generated NOT
	 */
	@Override
	public Method getParameterGetterMethod() {
		return parameterGetterMethod;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @generated NOT
	 */
	@Override
	public Method getParameterSetterMethod() {
		return parameterSetterMethod;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @generated NOT
	 */
	@Override
	public List<Method> getRamChangeMethods() {
		if (ramChangeMethods == null) {
			ramChangeMethods = new EDataTypeUniqueEList<Method>(Method.class, this, 25);
		}
		return ramChangeMethods;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @generated NOT
	 */
	@Override
	public Method getRawGetterMethod() {
		return rawGetterMethod;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @generated NOT
	 */
	@Override
	public Object getRawInvocationObject() {
		return rawInvocationObject;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @generated NOT
	 */
	@Override
	public Method getRawSetterMethod() {
		return rawSetterMethod;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @generated NOT
	 */
	@Override
	public Method getRawValidatorMethod() {
		return rawValidatorMethod;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @generated NOT
	 */
	@Override
	public List<IRAMValue> getReadsRam() {
		if (readsRam == null) {
			readsRam = new EObjectWithInverseResolvingEList.ManyInverse<IRAMValue>(IRAMValue.class, this, 12, 6);
		}
		return readsRam;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @generated NOT
	 */
	@Override
	public List<ISubGroup> getSubGroups() {
		if (subGroups == null) {
			subGroups = new EObjectWithInverseResolvingEList.ManyInverse<ISubGroup>(ISubGroup.class, this, 17, 2);
		}
		return subGroups;
	}


	/**
	 * {@inheritDoc}
	 *
	 * @generated NOT
	 */
	@Override
	public ParameterType getType() {
		return type;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @generated NOT
	 */
	@Override
	public Unit<?> getUnit() {
		return unit;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @generated NOT
	 */
	@Override
	public Object getValue() {
		return value;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @generated NOT
	 */
	@Override
	public List<IRAMValue> getWritesRam() {
		if (writesRam == null) {
			writesRam = new EObjectWithInverseResolvingEList.ManyInverse<IRAMValue>(IRAMValue.class, this, 13, 7);
		}
		return writesRam;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @generated NOT
	 */
	@Override
	public boolean isActive() {
		return active;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @generated NOT
	 */
	@Override
	public boolean isChanged() {
		return changed;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @generated NOT
	 */
	@Override
	public boolean isInProfile() {
		return inProfile;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @generated NOT
	 */
	@Override
	public boolean isMandatory() {
		return mandatory;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @generated NOT
	 */
	@Override
	public boolean isReadOnly() {
		return readOnly;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @generated NOT
	 */
	@Override
	public boolean isUserVisible() {
		return userVisible;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @generated NOT
	 */
	@Override
	public boolean isUserWriteable() {
		return userWriteable;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @generated NOT
	 */
	@Override
	public boolean isValid() {
		return valid;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @generated NOT
	 */
	@Override
	public boolean isVisible() {
		return visible;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @generated NOT
	 */
	@Override
	public void setActive(final boolean newActive) {
		final boolean oldActive = active;
		active = newActive;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldActive, active));
		}
	}

	/**
	 * {@inheritDoc}
	 *
	 * @generated NOT
	 */
	@Override
	public void setChanged(final boolean newChanged) {
		final boolean oldChanged = changed;
		changed = newChanged;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldChanged, changed));
		}
	}

	/**
	 * {@inheritDoc}
	 *
	 * @generated NOT
	 */
	@Override
	public void setContextObject(final Object newContextObject) {
		final Object oldContextObject = contextObject;
		contextObject = newContextObject;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 26, oldContextObject, contextObject));
		}
	}

	/**
	 * {@inheritDoc}
	 *
	 * @generated NOT
	 */
	@Override
	public void setDefaultParameter(final IParameter newDefaultParameter) {
		final IParameter oldDefaultParameter = defaultParameter;
		defaultParameter = newDefaultParameter;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldDefaultParameter, defaultParameter));
		}
	}

	/**
	 * {@inheritDoc}
	 *
	 * @generated NOT
	 */
	@Override
	public void setEnum(final IEnumParameters newEnum) {
		final IEnumParameters oldEnum = enum_;
		enum_ = newEnum;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldEnum, enum_));
		}
	}

	/**
	 * {@inheritDoc}
	 *
	 * @generated NOT
	 */
	@Override
	public void setErrorMessage(final IEnumErrorCode newErrorMessage) {
		final IEnumErrorCode oldErrorMessage = errorMessage;
		errorMessage = newErrorMessage;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldErrorMessage, errorMessage));
		}
	}

	/**
	 * {@inheritDoc}
	 *
	 * @generated NOT
	 */
	@Override
	public void setInProfile(final boolean newInProfile) {
		final boolean oldInProfile = inProfile;
		inProfile = newInProfile;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldInProfile, inProfile));
		}
	}

	/**
	 * {@inheritDoc}
	 *
	 * @generated NOT
	 */
	@Override
	public void setInvocationObject(final Object newInvocationObject) {
		final Object oldInvocationObject = invocationObject;
		invocationObject = newInvocationObject;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 27, oldInvocationObject, invocationObject));
		}
	}

	/**
	 * {@inheritDoc}
	 *
	 * @generated NOT
	 */
	@Override
	public void setMandatory(final boolean newMandatory) {
		final boolean oldMandatory = mandatory;
		mandatory = newMandatory;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldMandatory, mandatory));
		}
	}

	/**
	 * {@inheritDoc}
	 *
	 * @generated NOT
	 */
	@Override
	public void setName(final String newName) {
		final String oldName = name;
		name = newName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldName, name));
		}
	}

	/**
	 * {@inheritDoc}
	 *
	 * @generated NOT
	 */
	@Override
	public void setParameterDefaultGetterMethod(final Method newParameterDefaultGetterMethod) {
		final Method oldParameterDefaultGetterMethod = parameterDefaultGetterMethod;
		parameterDefaultGetterMethod = newParameterDefaultGetterMethod;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 22, oldParameterDefaultGetterMethod, parameterDefaultGetterMethod));
		}
	}

	/**
	 * {@inheritDoc}
	 *
	 * @generated NOT
	 */
	@Override
	public void setParameterGetterMethod(final Method newParameterGetterMethod) {
		final Method oldParameterGetterMethod = parameterGetterMethod;
		parameterGetterMethod = newParameterGetterMethod;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 21, oldParameterGetterMethod, parameterGetterMethod));
		}
	}

	/**
	 * {@inheritDoc}
	 *
	 * @generated NOT
	 */
	@Override
	public void setParameterSetterMethod(final Method newParameterSetterMethod) {
		final Method oldParameterSetterMethod = parameterSetterMethod;
		parameterSetterMethod = newParameterSetterMethod;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 23, oldParameterSetterMethod, parameterSetterMethod));
		}
	}

	/**
	 * {@inheritDoc}
	 *
	 * @generated NOT
	 */
	@Override
	public void setRawGetterMethod(final Method newRawGetterMethod) {
		final Method oldRawGetterMethod = rawGetterMethod;
		rawGetterMethod = newRawGetterMethod;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldRawGetterMethod, rawGetterMethod));
		}
	}

	/**
	 * {@inheritDoc}
	 *
	 * @generated NOT
	 */
	@Override
	public void setRawInvocationObject(final Object newRawInvocationObject) {
		final Object oldRawInvocationObject = rawInvocationObject;
		rawInvocationObject = newRawInvocationObject;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 28, oldRawInvocationObject, rawInvocationObject));
		}
	}

	/**
	 * {@inheritDoc}
	 *
	 * @generated NOT
	 */
	@Override
	public void setRawSetterMethod(final Method newRawSetterMethod) {
		final Method oldRawSetterMethod = rawSetterMethod;
		rawSetterMethod = newRawSetterMethod;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldRawSetterMethod, rawSetterMethod));
		}
	}

	/**
	 * {@inheritDoc}
	 *
	 * @generated NOT
	 */
	@Override
	public void setRawValidatorMethod(final Method newRawValidatorMethod) {
		final Method oldRawValidatorMethod = rawValidatorMethod;
		rawValidatorMethod = newRawValidatorMethod;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 20, oldRawValidatorMethod, rawValidatorMethod));
		}
	}

	/**
	 * {@inheritDoc}
	 *
	 * @generated NOT
	 */
	@Override
	public void setReadOnly(final boolean newReadOnly) {
		final boolean oldReadOnly = readOnly;
		readOnly = newReadOnly;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldReadOnly, readOnly));
		}
	}

	/**
	 * {@inheritDoc}
	 *
	 * @generated NOT
	 */
	@Override
	public void setType(final ParameterType newType) {
		final ParameterType oldType = type;
		type = newType;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 29, oldType, type));
		}
	}

	/**
	 * {@inheritDoc}
	 *
	 * @generated NOT
	 */
	@Override
	public void setUnit(final Unit newUnit) {
		final Unit<?> oldUnit = unit;
		unit = newUnit;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 30, oldUnit, unit));
		}
	}

	/**
	 * {@inheritDoc}
	 *
	 * @generated NOT
	 */
	@Override
	public void setUserVisible(final boolean newUserVisible) {
		final boolean oldUserVisible = userVisible;
		userVisible = newUserVisible;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldUserVisible, userVisible));
		}
	}

	/**
	 * {@inheritDoc}
	 *
	 * @generated NOT
	 */
	@Override
	public void setUserWriteable(final boolean newUserWriteable) {
		final boolean oldUserWriteable = userWriteable;
		userWriteable = newUserWriteable;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldUserWriteable, userWriteable));
		}
	}

	/**
	 * {@inheritDoc}
	 *
	 * @generated NOT
	 */
	@Override
	public void setValid(final boolean newValid) {
		final boolean oldValid = valid;
		valid = newValid;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldValid, valid));
		}
	}

	/**
	 * {@inheritDoc}
	 *
	 * @generated NOT
	 */
	@Override
	public void setValue(final Object newValue) {
		final Object oldValue = value;
		value = newValue;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 31, oldValue, value));
		}
	}

	/**
	 * {@inheritDoc}
	 *
	 * @generated NOT
	 */
	@Override
	public void setVisible(final boolean newVisible) {
		final boolean oldVisible = visible;
		visible = newVisible;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldVisible, visible));
		}
	}

	/**
	 * {@inheritDoc}
	 *
	 * @generated NOT
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		final StringBuilder result = new StringBuilder(super.toString());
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
		result.append(", Value: ");
		result.append(value);
		result.append(')');
		return result.toString();
	}

}
