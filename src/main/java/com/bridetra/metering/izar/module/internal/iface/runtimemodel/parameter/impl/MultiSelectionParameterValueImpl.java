/*
 * Holds the runtime state of a parameter whose value is a set of entries chosen from a list of
 * possible values, as an EMF object with 32 numbered features (IDs 0 to 31). The typed getters and
 * setters read and write the fields directly, and the reflective eGet, eSet, eIsSet and eUnset map
 * each feature ID onto those same accessors, so both routes share one store. Each single-valued
 * setter sends a SET notification when adapters are attached, and the many-valued features live in
 * lists created on first access that notify on their own. Five reference lists are bidirectional,
 * and eInverseAdd and eInverseRemove keep the matching list on the other object in step.
 */
package com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.impl;

import com.bridetra.metering.izar.device.module.framework.devicemodel.api.ParameterType;
import com.bridetra.metering.izar.module.common.api.v1r0.exception.IEnumErrorCode;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.IParameter;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IMultiSelectionParameterValue;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IParameterValue;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api.IRAMValue;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.ISubGroup;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.List;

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
 * Notification, proxy handling and the fallback for unknown feature IDs come from EObjectImpl. V
 * is the element type of both the selection and the possible values, but the lists holding them
 * are built with Object.class as their data class and generics are erased at runtime, so an entry
 * of any type can be stored regardless of V.
 */
public class MultiSelectionParameterValueImpl<V> extends EObjectImpl implements IMultiSelectionParameterValue<V> {
    /**
     * The default value of the '{@link #getName() <em>Name</em>}' attribute.
     *
     * @see #getName()
     */
    protected static final String NAME_EDEFAULT = null;
    /**
     * The default value of the '{@link #getDefaultParameter() <em>Default Parameter</em>}' attribute.
     *
     * @see #getDefaultParameter()
     */
    protected static final IParameter DEFAULT_PARAMETER_EDEFAULT = null;
    /**
     * The default value of the '{@link #getEnum() <em>Enum</em>}' attribute.
     *
     * @see #getEnum()
     */
    protected static final IEnumParameters ENUM_EDEFAULT = null;
    /**
     * The default value of the '{@link #isVisible() <em>Visible</em>}' attribute.
     *
     * @see #isVisible()
     */
    protected static final boolean VISIBLE_EDEFAULT = true;
    /**
     * The default value of the '{@link #isActive() <em>Active</em>}' attribute.
     *
     * @see #isActive()
     */
    protected static final boolean ACTIVE_EDEFAULT = true;
    /**
     * The default value of the '{@link #isReadOnly() <em>Read Only</em>}' attribute.
     *
     * @see #isReadOnly()
     */
    protected static final boolean READ_ONLY_EDEFAULT = true;
    /**
     * The default value of the '{@link #isChanged() <em>Changed</em>}' attribute.
     *
     * @see #isChanged()
     */
    protected static final boolean CHANGED_EDEFAULT = false;
    /**
     * The default value of the '{@link #isValid() <em>Valid</em>}' attribute.
     *
     * @see #isValid()
     */
    protected static final boolean VALID_EDEFAULT = true;
    /**
     * The default value of the '{@link #isMandatory() <em>Mandatory</em>}' attribute.
     *
     * @see #isMandatory()
     */
    protected static final boolean MANDATORY_EDEFAULT = false;
    /**
     * The default value of the '{@link #getErrorMessage() <em>Error Message</em>}' attribute.
     *
     * @see #getErrorMessage()
     */
    protected static final IEnumErrorCode ERROR_MESSAGE_EDEFAULT = null;
    /**
     * The default value of the '{@link #isUserVisible() <em>User Visible</em>}' attribute.
     *
     * @see #isUserVisible()
     */
    protected static final boolean USER_VISIBLE_EDEFAULT = false;
    /**
     * The default value of the '{@link #isUserWriteable() <em>User Writeable</em>}' attribute.
     *
     * @see #isUserWriteable()
     */
    protected static final boolean USER_WRITEABLE_EDEFAULT = false;
    /**
     * The default value of the '{@link #isInProfile() <em>In Profile</em>}' attribute.
     *
     * @see #isInProfile()
     */
    protected static final boolean IN_PROFILE_EDEFAULT = true;
    /**
     * The default value of the '{@link #getRawGetterMethod() <em>Raw Getter Method</em>}' attribute.
     *
     * @see #getRawGetterMethod()
     */
    protected static final Method RAW_GETTER_METHOD_EDEFAULT = null;
    /**
     * The default value of the '{@link #getRawSetterMethod() <em>Raw Setter Method</em>}' attribute.
     *
     * @see #getRawSetterMethod()
     */
    protected static final Method RAW_SETTER_METHOD_EDEFAULT = null;
    /**
     * The default value of the '{@link #getRawValidatorMethod() <em>Raw Validator Method</em>}' attribute.
     *
     * @see #getRawValidatorMethod()
     */
    protected static final Method RAW_VALIDATOR_METHOD_EDEFAULT = null;
    /**
     * The default value of the '{@link #getParameterGetterMethod() <em>Parameter Getter Method</em>}' attribute.
     *
     * @see #getParameterGetterMethod()
     */
    protected static final Method PARAMETER_GETTER_METHOD_EDEFAULT = null;
    /**
     * The default value of the '{@link #getParameterDefaultGetterMethod() <em>Parameter Default Getter Method</em>}' attribute.
     *
     * @see #getParameterDefaultGetterMethod()
     */
    protected static final Method PARAMETER_DEFAULT_GETTER_METHOD_EDEFAULT = null;
    /**
     * The default value of the '{@link #getParameterSetterMethod() <em>Parameter Setter Method</em>}' attribute.
     *
     * @see #getParameterSetterMethod()
     */
    protected static final Method PARAMETER_SETTER_METHOD_EDEFAULT = null;
    /**
     * The default value of the '{@link #getContextObject() <em>Context Object</em>}' attribute.
     *
     * @see #getContextObject()
     */
    protected static final Object CONTEXT_OBJECT_EDEFAULT = null;
    /**
     * The default value of the '{@link #getInvocationObject() <em>Invocation Object</em>}' attribute.
     *
     * @see #getInvocationObject()
     */
    protected static final Object INVOCATION_OBJECT_EDEFAULT = null;
    /**
     * The default value of the '{@link #getRawInvocationObject() <em>Raw Invocation Object</em>}' attribute.
     *
     * @see #getRawInvocationObject()
     */
    protected static final Object RAW_INVOCATION_OBJECT_EDEFAULT = null;
    /**
     * The default value of the '{@link #getType() <em>Type</em>}' attribute.
     *
     * @see #getType()
     */
    protected static final ParameterType TYPE_EDEFAULT = null;
    /**
     * The cached value of the '{@link #getContextChangeMethods() <em>Context Change Methods</em>}' attribute list.
     *
     * @see #getContextChangeMethods()
     */
    protected EList<Method> contextChangeMethods;
    /**
     * The cached value of the '{@link #getRamChangeMethods() <em>Ram Change Methods</em>}' attribute list.
     *
     * @see #getRamChangeMethods()
     */
    protected EList<Method> ramChangeMethods;
    /**
     * The cached value of the '{@link #getListenedBy() <em>Listened By</em>}' reference list.
     *
     * @see #getListenedBy()
     */
    protected EList<IParameterValue> listenedBy;
    /**
     * The cached value of the '{@link #getListensOn() <em>Listens On</em>}' reference list.
     *
     * @see #getListensOn()
     */
    protected EList<IParameterValue> listensOn;
    /**
     * The cached value of the '{@link #getReadsRam() <em>Reads Ram</em>}' reference list.
     *
     * @see #getReadsRam()
     */
    protected EList<IRAMValue> readsRam;
    /**
     * The cached value of the '{@link #getWritesRam() <em>Writes Ram</em>}' reference list.
     *
     * @see #getWritesRam()
     */
    protected EList<IRAMValue> writesRam;
    /**
     * The cached value of the '{@link #getSubGroups() <em>Sub Groups</em>}' reference list.
     *
     * @see #getSubGroups()
     */
    protected EList<ISubGroup> subGroups;
    /**
     * The cached value of the '{@link #getSelection() <em>Selection</em>}' attribute list.
     *
     * @see #getSelection()
     */
    protected EList<V> selection;
    /**
     * The cached value of the '{@link #getPossibleValues() <em>Possible Values</em>}' attribute list.
     *
     * @see #getPossibleValues()
     */
    protected EList<V> possibleValues;
    /**
     * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
     *
     * @see #getName()
     */
    protected String name = NAME_EDEFAULT;
    /**
     * The cached value of the '{@link #getDefaultParameter() <em>Default Parameter</em>}' attribute.
     *
     * @see #getDefaultParameter()
     */
    protected IParameter defaultParameter = DEFAULT_PARAMETER_EDEFAULT;
    /**
     * The cached value of the '{@link #getEnum() <em>Enum</em>}' attribute.
     *
     * @see #getEnum()
     */
    protected IEnumParameters enum_ = ENUM_EDEFAULT;
    /**
     * The cached value of the '{@link #isVisible() <em>Visible</em>}' attribute.
     *
     * @see #isVisible()
     */
    protected boolean visible = VISIBLE_EDEFAULT;
    /**
     * The cached value of the '{@link #isActive() <em>Active</em>}' attribute.
     *
     * @see #isActive()
     */
    protected boolean active = ACTIVE_EDEFAULT;
    /**
     * The cached value of the '{@link #isReadOnly() <em>Read Only</em>}' attribute.
     *
     * @see #isReadOnly()
     */
    protected boolean readOnly = READ_ONLY_EDEFAULT;
    /**
     * The cached value of the '{@link #isChanged() <em>Changed</em>}' attribute.
     *
     * @see #isChanged()
     */
    protected boolean changed = CHANGED_EDEFAULT;
    /**
     * The cached value of the '{@link #isValid() <em>Valid</em>}' attribute.
     *
     * @see #isValid()
     */
    protected boolean valid = VALID_EDEFAULT;
    /**
     * The cached value of the '{@link #isMandatory() <em>Mandatory</em>}' attribute.
     *
     * @see #isMandatory()
     */
    protected boolean mandatory = MANDATORY_EDEFAULT;
    /**
     * The cached value of the '{@link #getErrorMessage() <em>Error Message</em>}' attribute.
     *
     * @see #getErrorMessage()
     */
    protected IEnumErrorCode errorMessage = ERROR_MESSAGE_EDEFAULT;
    /**
     * The cached value of the '{@link #isUserVisible() <em>User Visible</em>}' attribute.
     *
     * @see #isUserVisible()
     */
    protected boolean userVisible = USER_VISIBLE_EDEFAULT;
    /**
     * The cached value of the '{@link #isUserWriteable() <em>User Writeable</em>}' attribute.
     *
     * @see #isUserWriteable()
     */
    protected boolean userWriteable = USER_WRITEABLE_EDEFAULT;
    /**
     * The cached value of the '{@link #isInProfile() <em>In Profile</em>}' attribute.
     *
     * @see #isInProfile()
     */
    protected boolean inProfile = IN_PROFILE_EDEFAULT;
    /**
     * The cached value of the '{@link #getRawGetterMethod() <em>Raw Getter Method</em>}' attribute.
     *
     * @see #getRawGetterMethod()
     */
    protected Method rawGetterMethod = RAW_GETTER_METHOD_EDEFAULT;
    /**
     * The cached value of the '{@link #getRawSetterMethod() <em>Raw Setter Method</em>}' attribute.
     *
     * @see #getRawSetterMethod()
     */
    protected Method rawSetterMethod = RAW_SETTER_METHOD_EDEFAULT;
    /**
     * The cached value of the '{@link #getRawValidatorMethod() <em>Raw Validator Method</em>}' attribute.
     *
     * @see #getRawValidatorMethod()
     */
    protected Method rawValidatorMethod = RAW_VALIDATOR_METHOD_EDEFAULT;
    /**
     * The cached value of the '{@link #getParameterGetterMethod() <em>Parameter Getter Method</em>}' attribute.
     *
     * @see #getParameterGetterMethod()
     */
    protected Method parameterGetterMethod = PARAMETER_GETTER_METHOD_EDEFAULT;
    /**
     * The cached value of the '{@link #getParameterDefaultGetterMethod() <em>Parameter Default Getter Method</em>}' attribute.
     *
     * @see #getParameterDefaultGetterMethod()
     */
    protected Method parameterDefaultGetterMethod = PARAMETER_DEFAULT_GETTER_METHOD_EDEFAULT;
    /**
     * The cached value of the '{@link #getParameterSetterMethod() <em>Parameter Setter Method</em>}' attribute.
     *
     * @see #getParameterSetterMethod()
     */
    protected Method parameterSetterMethod = PARAMETER_SETTER_METHOD_EDEFAULT;
    /**
     * The cached value of the '{@link #getContextObject() <em>Context Object</em>}' attribute.
     *
     * @see #getContextObject()
     */
    protected Object contextObject = CONTEXT_OBJECT_EDEFAULT;
    /**
     * The cached value of the '{@link #getInvocationObject() <em>Invocation Object</em>}' attribute.
     *
     * @see #getInvocationObject()
     */
    protected Object invocationObject = INVOCATION_OBJECT_EDEFAULT;
    /**
     * The cached value of the '{@link #getRawInvocationObject() <em>Raw Invocation Object</em>}' attribute.
     *
     * @see #getRawInvocationObject()
     */
    protected Object rawInvocationObject = RAW_INVOCATION_OBJECT_EDEFAULT;
    /**
     * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
     *
     * @see #getType()
     */
    protected ParameterType type = TYPE_EDEFAULT;

    /**
     * Reflective read that maps a feature ID to its typed getter. The resolve and coreType flags
     * are not consulted for any of the 32 features handled here. Boolean features come back boxed,
     * so a fresh object returns true for feature 3 because visible starts true.
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        // case labels are the feature IDs of this class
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
            // Features 10 to 13 return the live reference lists, creating them on first call. A
            // caller that edits the returned list edits this object, and the inverse lists on the
            // other objects change with it.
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
            // Feature 17 returns the live sub group list rather than a copy, built on first use
            // like the other lists.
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
            // Features 24 and 25 return the live Method lists; an entry added through them is not
            // added again if it is already present.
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
            // Features 30 and 31 return the live selection and possible-value lists; both are
            // empty, never null, on first access.
            case 30:
                return getSelection();
            case 31:
                return getPossibleValues();
        }
        // IDs outside 0 to 31 go to the base class, which handles any feature it knows or reports
        // an unknown feature.
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * Called when the other end of a bidirectional reference adds this object. basicAdd puts
     * otherEnd into the matching local list without firing the inverse update again, which would
     * otherwise bounce back and forth between the two objects forever. Any notifications are
     * chained onto msgs, and the caller dispatches them.
     */
    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 10:
                // The cast through the wildcard list lets the list accept an InternalEObject even
                // though its declared element type is the interface. The same cast appears in the
                // four cases below.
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
        // Features that are not bidirectional references here are passed to the base class
        // unchanged.
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    /**
     * Mirror of eInverseAdd. When the other end drops this object, basicRemove takes otherEnd out
     * of the local list only, so the removal does not echo back to the object that started it.
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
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
        // Non-inverse feature IDs fall through to the base implementation.
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * A feature counts as set when it differs from its default. For the reference and object
     * attributes the default is null, so any non-null value counts as set. Serialisers and copiers
     * use this answer to decide which features to write.
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 0:
                // NAME_EDEFAULT is null, so this test reduces to whether a name has been assigned.
                if (NAME_EDEFAULT == null) {
                    return name != null;
                } else {
                    return !NAME_EDEFAULT.equals(name);
                }
            case 1:
                if (DEFAULT_PARAMETER_EDEFAULT == null) {
                    return defaultParameter != null;
                } else {
                    return !DEFAULT_PARAMETER_EDEFAULT.equals(defaultParameter);
                }
            case 2:
                if (ENUM_EDEFAULT == null) {
                    return enum_ != null;
                } else {
                    return !ENUM_EDEFAULT.equals(enum_);
                }
            // Boolean features compare against their own default. Visible starts true, so
            // setVisible(true) still reports unset and setVisible(false) reports set.
            case 3:
                return visible != VISIBLE_EDEFAULT;
            case 4:
                return active != ACTIVE_EDEFAULT;
            case 5:
                // The default for readOnly is true, so only a read-only value of false reports as
                // set.
                return readOnly != READ_ONLY_EDEFAULT;
            case 6:
                // The default for changed is false, so the feature reports set while the flag is
                // true.
                return changed != CHANGED_EDEFAULT;
            case 7:
                return valid != VALID_EDEFAULT;
            case 8:
                return mandatory != MANDATORY_EDEFAULT;
            case 9:
                if (ERROR_MESSAGE_EDEFAULT == null) {
                    return errorMessage != null;
                } else {
                    return !ERROR_MESSAGE_EDEFAULT.equals(errorMessage);
                }
            // A list counts as set only once it has been created and holds at least one element. A
            // list emptied through eUnset or clear therefore reports false again.
            case 10:
                return listenedBy != null && !listenedBy.isEmpty();
            case 11:
                return listensOn != null && !listensOn.isEmpty();
            case 12:
                return readsRam != null && !readsRam.isEmpty();
            case 13:
                return writesRam != null && !writesRam.isEmpty();
            case 14:
                // Both user flags default to false, so each reports set only while it is true.
                return userVisible != USER_VISIBLE_EDEFAULT;
            case 15:
                return userWriteable != USER_WRITEABLE_EDEFAULT;
            case 16:
                // inProfile defaults to true, so only false counts as set.
                return inProfile != IN_PROFILE_EDEFAULT;
            case 17:
                return subGroups != null && !subGroups.isEmpty();
            case 18:
                // All six Method attributes default to null, so each is set exactly when it holds
                // a Method.
                if (RAW_GETTER_METHOD_EDEFAULT == null) {
                    return rawGetterMethod != null;
                } else {
                    return !RAW_GETTER_METHOD_EDEFAULT.equals(rawGetterMethod);
                }
            case 19:
                if (RAW_SETTER_METHOD_EDEFAULT == null) {
                    return rawSetterMethod != null;
                } else {
                    return !RAW_SETTER_METHOD_EDEFAULT.equals(rawSetterMethod);
                }
            case 20:
                if (RAW_VALIDATOR_METHOD_EDEFAULT == null) {
                    return rawValidatorMethod != null;
                } else {
                    return !RAW_VALIDATOR_METHOD_EDEFAULT.equals(rawValidatorMethod);
                }
            case 21:
                if (PARAMETER_GETTER_METHOD_EDEFAULT == null) {
                    return parameterGetterMethod != null;
                } else {
                    return !PARAMETER_GETTER_METHOD_EDEFAULT.equals(parameterGetterMethod);
                }
            case 22:
                if (PARAMETER_DEFAULT_GETTER_METHOD_EDEFAULT == null) {
                    return parameterDefaultGetterMethod != null;
                } else {
                    return !PARAMETER_DEFAULT_GETTER_METHOD_EDEFAULT.equals(parameterDefaultGetterMethod);
                }
            case 23:
                if (PARAMETER_SETTER_METHOD_EDEFAULT == null) {
                    return parameterSetterMethod != null;
                } else {
                    return !PARAMETER_SETTER_METHOD_EDEFAULT.equals(parameterSetterMethod);
                }
            case 24:
                // The two Method lists follow the list rule: they count as set only when created
                // and non-empty.
                return contextChangeMethods != null && !contextChangeMethods.isEmpty();
            case 25:
                return ramChangeMethods != null && !ramChangeMethods.isEmpty();
            case 26:
                // The three Object attributes also default to null, so any stored object marks
                // them as set.
                if (CONTEXT_OBJECT_EDEFAULT == null) {
                    return contextObject != null;
                } else {
                    return !CONTEXT_OBJECT_EDEFAULT.equals(contextObject);
                }
            case 27:
                if (INVOCATION_OBJECT_EDEFAULT == null) {
                    return invocationObject != null;
                } else {
                    return !INVOCATION_OBJECT_EDEFAULT.equals(invocationObject);
                }
            case 28:
                if (RAW_INVOCATION_OBJECT_EDEFAULT == null) {
                    return rawInvocationObject != null;
                } else {
                    return !RAW_INVOCATION_OBJECT_EDEFAULT.equals(rawInvocationObject);
                }
            case 29:
                if (TYPE_EDEFAULT == null) {
                    return type != null;
                } else {
                    return !TYPE_EDEFAULT.equals(type);
                }
            case 30:
                // Selection and possible values use the same non-empty list test. An empty
                // selection therefore reads as unset even after an explicit clear.
                return selection != null && !selection.isEmpty();
            case 31:
                return possibleValues != null && !possibleValues.isEmpty();
        }
        // Feature IDs not handled here are answered by the base class.
        return super.eIsSet(featureID);
    }

    /**
     * Reflective write. newValue is cast to the feature's type, so a value of the wrong type
     * throws ClassCastException, and null for a boolean feature throws NullPointerException while
     * unboxing. Single-valued features go through their typed setter, so they send the same
     * notification as a direct call.
     */
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 0:
                setName((String) newValue);
                return;
            case 1:
                setDefaultParameter((IParameter) newValue);
                return;
            case 2:
                setEnum((IEnumParameters) newValue);
                return;
            case 3:
                // The cast to Boolean followed by automatic unboxing means null cannot be passed
                // for any of the boolean features in this switch.
                setVisible((Boolean) newValue);
                return;
            case 4:
                setActive((Boolean) newValue);
                return;
            case 5:
                setReadOnly((Boolean) newValue);
                return;
            case 6:
                setChanged((Boolean) newValue);
                return;
            case 7:
                setValid((Boolean) newValue);
                return;
            case 8:
                setMandatory((Boolean) newValue);
                return;
            case 9:
                setErrorMessage((IEnumErrorCode) newValue);
                return;
            // List features are replaced as a whole: clear first, then addAll, so the list ends up
            // holding exactly newValue's elements. For a bidirectional list, the clear also takes
            // this object out of each former partner's opposite list before the new partners are
            // linked.
            case 10:
                getListenedBy().clear();
                // newValue must be a Collection; a single element instead of a collection fails
                // the cast.
                getListenedBy().addAll((Collection<? extends IParameterValue>) newValue);
                return;
            case 11:
                getListensOn().clear();
                getListensOn().addAll((Collection<? extends IParameterValue>) newValue);
                return;
            case 12:
                getReadsRam().clear();
                getReadsRam().addAll((Collection<? extends IRAMValue>) newValue);
                return;
            case 13:
                getWritesRam().clear();
                getWritesRam().addAll((Collection<? extends IRAMValue>) newValue);
                return;
            case 14:
                setUserVisible((Boolean) newValue);
                return;
            case 15:
                setUserWriteable((Boolean) newValue);
                return;
            case 16:
                setInProfile((Boolean) newValue);
                return;
            case 17:
                getSubGroups().clear();
                getSubGroups().addAll((Collection<? extends ISubGroup>) newValue);
                return;
            case 18:
                setRawGetterMethod((Method) newValue);
                return;
            case 19:
                setRawSetterMethod((Method) newValue);
                return;
            case 20:
                setRawValidatorMethod((Method) newValue);
                return;
            case 21:
                setParameterGetterMethod((Method) newValue);
                return;
            case 22:
                setParameterDefaultGetterMethod((Method) newValue);
                return;
            case 23:
                setParameterSetterMethod((Method) newValue);
                return;
            // The Method lists are unique, so if newValue contains the same Method twice only one
            // entry is kept.
            case 24:
                getContextChangeMethods().clear();
                getContextChangeMethods().addAll((Collection<? extends Method>) newValue);
                return;
            case 25:
                getRamChangeMethods().clear();
                getRamChangeMethods().addAll((Collection<? extends Method>) newValue);
                return;
            case 26:
                // The Object attributes take newValue with no cast, so any value, including null,
                // is accepted.
                setContextObject(newValue);
                return;
            case 27:
                setInvocationObject(newValue);
                return;
            case 28:
                setRawInvocationObject(newValue);
                return;
            case 29:
                setType((ParameterType) newValue);
                return;
            // The selection accepts any objects because its data class is Object. Duplicates in
            // newValue collapse to a single entry, so passing [a, a, b] leaves [a, b].
            case 30:
                getSelection().clear();
                getSelection().addAll((Collection<? extends V>) newValue);
                return;
            case 31:
                getPossibleValues().clear();
                getPossibleValues().addAll((Collection<? extends V>) newValue);
                return;
        }
        // Unknown IDs are handed to the base class, which rejects features this class does not
        // declare.
        super.eSet(featureID, newValue);
    }

    /**
     * Returns the EClass that the switch statements in this class number against. Feature IDs 0 to
     * 31 used in the switches, list constructors and notifications must line up with this EClass's
     * features.
     */
    @Override
    public EClass eStaticClass() {
        return ParameterPackageImpl.Literals.MULTI_SELECTION_PARAMETER_VALUE;
    }

    /**
     * Restores each single-valued feature to its default through the normal setter, so a
     * notification still fires. List features are emptied rather than discarded, and eIsSet
     * reports an empty list as unset just like a list that was never created.
     */
    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 0:
                // The defaults passed here are the same constants eIsSet compares against, so
                // after any of these calls eIsSet returns false for that feature.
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
            // Clearing a bidirectional list also removes this object from each former partner's
            // opposite list, because the list's clear reaches the other ends.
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
                // Clearing the Method lists drops only the references kept here; the Method
                // objects themselves are untouched.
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
            // An unset selection is an empty list, and the possible values below are emptied the
            // same way.
            case 30:
                getSelection().clear();
                return;
            case 31:
                getPossibleValues().clear();
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * Created lazily on first access and bound to feature 24, so its changes notify under that ID.
     * As a unique data list it ignores an add of a Method it already holds and returns false for
     * that call.
     */
    @Override
    public List<Method> getContextChangeMethods() {
        if (contextChangeMethods == null) {
            contextChangeMethods = new EDataTypeUniqueEList<Method>(Method.class, this, 24);
        }
        return contextChangeMethods;
    }

    /**
     * Returns the stored reference itself; no copy is made and null means none was set.
     */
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

    /**
     * Created on first access. The resolving list replaces a proxy with the loaded object when an
     * element is read. Adding b here also adds this object to b's list under feature 11, and
     * removing b undoes both sides.
     */
    @Override
    public List<IParameterValue> getListenedBy() {
        if (listenedBy == null) {
            // inverse of the listensOn feature (11)
            listenedBy = new EObjectWithInverseResolvingEList.ManyInverse<IParameterValue>(IParameterValue.class,
                    this, 10, 11);
        }
        return listenedBy;
    }

    /**
     * Same bidirectional pairing in the other direction: adding b here also adds this object to
     * b's list under feature 10.
     */
    @Override
    public List<IParameterValue> getListensOn() {
        if (listensOn == null) {
            // inverse of the listenedBy feature (10)
            listensOn = new EObjectWithInverseResolvingEList.ManyInverse<IParameterValue>(IParameterValue.class, this,
                    11, 10);
        }
        return listensOn;
    }

    /**
     * Null until setName is called, because the default is null.
     */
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

    /**
     * Created on first access under feature 31. Its data class is Object, so any value passes the
     * element check, and a value already in the list is not added again.
     */
    @Override
    public List<V> getPossibleValues() {
        if (possibleValues == null) {
            possibleValues = new EDataTypeUniqueEList<V>(Object.class, this, 31);
        }
        return possibleValues;
    }

    /**
     * Created on first use under feature 25, with the same uniqueness rule as the context change
     * list: a Method already present is not added again.
     */
    @Override
    public List<Method> getRamChangeMethods() {
        if (ramChangeMethods == null) {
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

    /**
     * Bidirectional with feature 6 of each IRAMValue it holds. Adding r here also adds this object
     * to r's list for that feature, and removing r undoes both sides.
     */
    @Override
    public List<IRAMValue> getReadsRam() {
        if (readsRam == null) {
            readsRam = new EObjectWithInverseResolvingEList.ManyInverse<IRAMValue>(IRAMValue.class, this,
                    12, 6);
        }
        return readsRam;
    }

    /**
     * Created on first access under feature 30. Entries are stored as given and are independent of
     * what possibleValues holds. Adding a value that is already selected leaves the list
     * unchanged.
     */
    @Override
    public List<V> getSelection() {
        if (selection == null) {
            selection = new EDataTypeUniqueEList<V>(Object.class, this, 30);
        }
        return selection;
    }

    @Override
    public List<ISubGroup> getSubGroups() {
        // Bidirectional with feature 2 of each ISubGroup, so linking a sub group here also records
        // this object on the sub group's side, and unlinking clears both.
        if (subGroups == null) {
            subGroups = new EObjectWithInverseResolvingEList.ManyInverse<ISubGroup>(ISubGroup.class, this,
                    17, 2);
        }
        return subGroups;
    }

    @Override
    public ParameterType getType() {
        return type;
    }

    /**
     * Bidirectional with feature 7 of each IRAMValue, kept apart from readsRam so that reading and
     * writing links are tracked separately.
     */
    @Override
    public List<IRAMValue> getWritesRam() {
        if (writesRam == null) {
            writesRam = new EObjectWithInverseResolvingEList.ManyInverse<IRAMValue>(IRAMValue.class, this,
                    13, 7);
        }
        return writesRam;
    }

    /**
     * Starts true via ACTIVE_EDEFAULT until setActive changes it.
     */
    @Override
    public boolean isActive() {
        return active;
    }

    /**
     * Starts false until setChanged is called; nothing in this class sets it by itself.
     */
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

    /**
     * Starts true; this class never recomputes it, so it reflects only the last setValid call.
     */
    @Override
    public boolean isValid() {
        return valid;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    /**
     * The pattern shared by every setter below is to keep the old value, assign the new one, and
     * then notify only if adapters are listening. There is no equality check, so setting the same
     * value still sends a notification whose old and new values are equal. Capturing the old value
     * first is what lets listeners see both values.
     */
    @Override
    public void setActive(boolean newActive) {
        boolean oldActive = active;
        active = newActive;
        // eNotificationRequired is false when no adapters are attached and delivery is not turned
        // off, so the notification object is not built at all in that case. The assignment above
        // happens either way.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 4,
                    oldActive, active));
    }

    /**
     * Notifies as feature 6, matching case 6 in eGet and eSet, so reflective and typed access
     * report the same feature.
     */
    @Override
    public void setChanged(boolean newChanged) {
        boolean oldChanged = changed;
        changed = newChanged;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    6, oldChanged, changed));
    }

    /**
     * Stores the reference as given, with no copy and no type check, because the feature's type is
     * Object.
     */
    @Override
    public void setContextObject(Object newContextObject) {
        Object oldContextObject = contextObject;
        contextObject = newContextObject;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    26, oldContextObject, contextObject));
    }

    /**
     * Null is accepted and equals the default, so setDefaultParameter(null) makes eIsSet(1) false
     * again.
     */
    @Override
    public void setDefaultParameter(IParameter newDefaultParameter) {
        IParameter oldDefaultParameter = defaultParameter;
        defaultParameter = newDefaultParameter;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    1, oldDefaultParameter,
                    defaultParameter));
    }

    /**
     * Writes the field enum_, since enum is a reserved word in Java. The notification uses feature
     * ID 2.
     */
    @Override
    public void setEnum(IEnumParameters newEnum) {
        IEnumParameters oldEnum = enum_;
        enum_ = newEnum;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 2,
                    oldEnum, enum_));
    }

    /**
     * Passing null removes the stored error code and returns eIsSet(9) to false.
     */
    @Override
    public void setErrorMessage(IEnumErrorCode newErrorMessage) {
        IEnumErrorCode oldErrorMessage = errorMessage;
        errorMessage = newErrorMessage;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    9, oldErrorMessage, errorMessage));
    }

    /**
     * The default is true, so a listener sees old true and new false the first time this is turned
     * off.
     */
    @Override
    public void setInProfile(boolean newInProfile) {
        boolean oldInProfile = inProfile;
        inProfile = newInProfile;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    16, oldInProfile, inProfile));
    }

    /**
     * Holds the object that any reflective call would be made on; this class only stores it and
     * never invokes anything with it.
     */
    @Override
    public void setInvocationObject(Object newInvocationObject) {
        Object oldInvocationObject = invocationObject;
        invocationObject = newInvocationObject;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    27, oldInvocationObject,
                    invocationObject));
    }

    /**
     * The default is false, so setMandatory(true) is what first makes eIsSet(8) true.
     */
    @Override
    public void setMandatory(boolean newMandatory) {
        boolean oldMandatory = mandatory;
        mandatory = newMandatory;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    8, oldMandatory, mandatory));
    }

    /**
     * Null is allowed and matches the default, so setName(null) leaves eIsSet(0) false.
     */
    @Override
    public void setName(String newName) {
        String oldName = name;
        name = newName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 0, oldName,
                    name));
    }

    /**
     * Only stores the Method reference under feature 22; nothing in this class invokes it.
     */
    @Override
    public void setParameterDefaultGetterMethod(Method newParameterDefaultGetterMethod) {
        Method oldParameterDefaultGetterMethod = parameterDefaultGetterMethod;
        parameterDefaultGetterMethod = newParameterDefaultGetterMethod;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    22,
                    oldParameterDefaultGetterMethod, parameterDefaultGetterMethod));
    }

    /**
     * Stores the Method under feature 21 without checking its signature or the class it belongs
     * to.
     */
    @Override
    public void setParameterGetterMethod(Method newParameterGetterMethod) {
        Method oldParameterGetterMethod = parameterGetterMethod;
        parameterGetterMethod = newParameterGetterMethod;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    21, oldParameterGetterMethod,
                    parameterGetterMethod));
    }

    /**
     * Stored under feature 23. This is a plain reference, so null clears it and turns eIsSet(23)
     * false.
     */
    @Override
    public void setParameterSetterMethod(Method newParameterSetterMethod) {
        Method oldParameterSetterMethod = parameterSetterMethod;
        parameterSetterMethod = newParameterSetterMethod;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    23, oldParameterSetterMethod,
                    parameterSetterMethod));
    }

    /**
     * Stored under feature 18; like the other raw Method attributes it is only kept here, never
     * called.
     */
    @Override
    public void setRawGetterMethod(Method newRawGetterMethod) {
        Method oldRawGetterMethod = rawGetterMethod;
        rawGetterMethod = newRawGetterMethod;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    18, oldRawGetterMethod, rawGetterMethod));
    }

    /**
     * Stored under feature 28 and kept separate from invocationObject, so the two can refer to
     * different objects.
     */
    @Override
    public void setRawInvocationObject(Object newRawInvocationObject) {
        Object oldRawInvocationObject = rawInvocationObject;
        rawInvocationObject = newRawInvocationObject;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    28, oldRawInvocationObject,
                    rawInvocationObject));
    }

    /**
     * Stored under feature 19. The notification carries the old and new Method so a listener can
     * compare them.
     */
    @Override
    public void setRawSetterMethod(Method newRawSetterMethod) {
        Method oldRawSetterMethod = rawSetterMethod;
        rawSetterMethod = newRawSetterMethod;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    19, oldRawSetterMethod, rawSetterMethod));
    }

    /**
     * Stored under feature 20; the validator itself is never run by this class.
     */
    @Override
    public void setRawValidatorMethod(Method newRawValidatorMethod) {
        Method oldRawValidatorMethod = rawValidatorMethod;
        rawValidatorMethod = newRawValidatorMethod;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    20, oldRawValidatorMethod,
                    rawValidatorMethod));
    }

    /**
     * The default is true, so a new object starts read only until this is set to false.
     */
    @Override
    public void setReadOnly(boolean newReadOnly) {
        boolean oldReadOnly = readOnly;
        readOnly = newReadOnly;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    5, oldReadOnly, readOnly));
    }

    /**
     * Null is accepted and equals the default, so it makes eIsSet(29) false.
     */
    @Override
    public void setType(ParameterType newType) {
        ParameterType oldType = type;
        type = newType;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 29,
                    oldType, type));
    }

    /**
     * The default is false; the notification uses feature ID 14.
     */
    @Override
    public void setUserVisible(boolean newUserVisible) {
        boolean oldUserVisible = userVisible;
        userVisible = newUserVisible;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    14, oldUserVisible, userVisible));
    }

    /**
     * The default is false; the notification uses feature ID 15.
     */
    @Override
    public void setUserWriteable(boolean newUserWriteable) {
        boolean oldUserWriteable = userWriteable;
        userWriteable = newUserWriteable;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    15, oldUserWriteable, userWriteable));
    }

    /**
     * Only stores the flag under feature 7; no validation runs when it changes.
     */
    @Override
    public void setValid(boolean newValid) {
        boolean oldValid = valid;
        valid = newValid;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    7, oldValid, valid));
    }

    /**
     * The default is true, so the first change a listener can see is from true to false.
     */
    @Override
    public void setVisible(boolean newVisible) {
        boolean oldVisible = visible;
        visible = newVisible;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    3, oldVisible, visible));
    }

    /**
     * Builds a one-line dump of the attribute values for logging and debugging.
     */
    @Override
    public String toString() {
        // A proxy prints only the base form, which includes its proxy URI, because its own fields
        // have not been filled in.
        if (eIsProxy())
            return super.toString();

        // Starts from the base text, which names the class and identity, then appends each
        // attribute in a fixed order inside parentheses.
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
        // Lists that were never accessed are still null and print as null rather than []. A
        // populated list prints through its own toString, for example [a, b].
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
        // The five reference lists and the sub groups are not printed; only attributes appear,
        // ending with the selection and possible values.
        result.append(", Selection: ");
        result.append(selection);
        result.append(", PossibleValues: ");
        result.append(possibleValues);
        result.append(')');
        return result.toString();
    }

} // MultiSelectionParameterValueImpl
