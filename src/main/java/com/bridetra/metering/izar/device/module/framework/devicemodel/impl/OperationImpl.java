/*
 * Holds an EMF model object for one device operation: a numeric ID, an optional default operation,
 * a suffix, and a contained list of parameters. Each setter stores the new value and, when
 * listeners are attached, fires a SET notification carrying the feature index and the old and new
 * values. The reflective eGet, eSet, eUnset and eIsSet methods dispatch indices 2 to 5 to these
 * accessors and hand every other index to the superclass. The NLS key is derived from the name on
 * each call instead of being stored.
 */
package com.bridetra.metering.izar.device.module.framework.devicemodel.impl;

import com.bridetra.metering.izar.device.module.framework.devicemodel.api.EnumDeviceOperation;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IOperation;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IOperationParameter;
import com.bridetra.metering.izar.device.module.framework.utils.DeviceModelNameParser;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * A device operation: Name 0, NLSKey 1 (operation key of the name), ID 2 (-1000000 when not set),
 * DefaultOperation 3 (optional, null when not set), Suffix 4, contained Parameters 5.
 */
public class OperationImpl extends ServiceImpl implements IOperation {

	/**
	 * Marks an unset ID, so an ID explicitly set to -1000000 is still reported as unset by eIsSet.
	 */
	protected static final int ID_EDEFAULT = -1000000;
	protected static final EnumDeviceOperation DEFAULT_OPERATION_EDEFAULT = null;
	protected static final String SUFFIX_EDEFAULT = null;

	protected int id = ID_EDEFAULT;
	protected EnumDeviceOperation defaultOperation = DEFAULT_OPERATION_EDEFAULT;
	protected String suffix = SUFFIX_EDEFAULT;
	/**
	 * Stays null until getParameters is first called, so eIsSet can answer without creating the
	 * list.
	 */
	protected EList<IOperationParameter> parameters;

	protected OperationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DeviceModelPackageImpl.Literals.OPERATION;
	}

	@Override
	public String getNLSKey() {
		// Recomputed from getName() on each call, so it follows name changes but fires no
		// notification of its own.
		return DeviceModelNameParser.getOperationKeyName(getName());
	}

	@Override
	public int getID() {
		return id;
	}

	@Override
	public void setID(final int newID) {
		// The old value is captured before the overwrite so the notification can report both
		// values.
		final int old = id;
		id = newID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, old, id));
	}

	@Override
	public EnumDeviceOperation getDefaultOperation() {
		return defaultOperation;
	}

	@Override
	public void setDefaultOperation(final EnumDeviceOperation newDefaultOperation) {
		final EnumDeviceOperation old = defaultOperation;
		defaultOperation = newDefaultOperation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, old, defaultOperation));
	}

	@Override
	public String getSuffix() {
		return suffix;
	}

	@Override
	public void setSuffix(final String newSuffix) {
		final String old = suffix;
		suffix = newSuffix;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, old, suffix));
	}

	@Override
	public List<IOperationParameter> getParameters() {
		if (parameters == null) {
			// A containment list bound to feature 5 makes this operation the container of each
			// added parameter, and that index must match the ones used in eGet and eInverseRemove.
			parameters = new EObjectContainmentEList<IOperationParameter>(IOperationParameter.class, this, 5);
		}
		return parameters;
	}

	@Override
	public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID, final NotificationChain msgs) {
		if (featureID == 5) {
			// basicRemove drops a parameter that is leaving this container without notifying its
			// inverse side again.
			return ((InternalEList<?>) getParameters()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
			case 2:
				return getID();
			case 3:
				return getDefaultOperation();
			case 4:
				return getSuffix();
			case 5:
				return getParameters();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
			case 2:
				// The cast unboxes the Integer, so a null value throws NullPointerException here.
				setID((Integer) newValue);
				return;
			case 3:
				setDefaultOperation((EnumDeviceOperation) newValue);
				return;
			case 4:
				setSuffix((String) newValue);
				return;
			case 5:
				// Replaces the contents rather than merging them: setting [a, b] over [c] leaves
				// [a, b].
				getParameters().clear();
				getParameters().addAll((Collection<? extends IOperationParameter>) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
			case 2:
				setID(ID_EDEFAULT);
				return;
			case 3:
				setDefaultOperation(DEFAULT_OPERATION_EDEFAULT);
				return;
			case 4:
				setSuffix(SUFFIX_EDEFAULT);
				return;
			case 5:
				// Clearing keeps the list object, and eIsSet then reports false through its
				// isEmpty check.
				getParameters().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
			case 2:
				return id != ID_EDEFAULT;
			case 3:
				return defaultOperation != DEFAULT_OPERATION_EDEFAULT;
			case 4:
				// With a null default this reduces to suffix != null, so an empty suffix counts as
				// set.
				return SUFFIX_EDEFAULT == null ? suffix != null : !SUFFIX_EDEFAULT.equals(suffix);
			case 5:
				return parameters != null && !parameters.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// For a proxy, only the superclass text is returned and the attribute values are left out.
		if (eIsProxy()) return super.toString();
		return super.toString() + " (ID: " + id + ", DefaultOperation: " + defaultOperation + ", Suffix: " + suffix + ')';
	}
}
