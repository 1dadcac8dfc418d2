package com.bridetra.metering.izar.device.module.framework.devicemodel.impl;

import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IDefaultParameterGroup;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IParameter;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * Named group of parameters: Name 0, Parameters 1 (contained; each parameter's DefaultGroup is
 * the group holding it).
 */
public class DefaultParameterGroupImpl extends EObjectImpl implements IDefaultParameterGroup {

	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;
	protected EList<IParameter> parameters;

	protected DefaultParameterGroupImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DeviceModelPackageImpl.Literals.DEFAULT_PARAMETER_GROUP;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(final String newName) {
		final String old = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, old, name));
	}

	@Override
	public List<IParameter> getParameters() {
		if (parameters == null) {
			parameters = new EObjectContainmentWithInverseEList<IParameter>(IParameter.class, this, 1,
					DeviceModelPackageImpl.PARAMETER__DEFAULT_GROUP);
		}
		return parameters;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(final InternalEObject otherEnd, final int featureID, final NotificationChain msgs) {
		if (featureID == 1) {
			return ((InternalEList<InternalEObject>) (InternalEList<?>) getParameters()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID, final NotificationChain msgs) {
		if (featureID == 1) {
			return ((InternalEList<?>) getParameters()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
			case 0:
				return getName();
			case 1:
				return getParameters();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
			case 0:
				setName((String) newValue);
				return;
			case 1:
				getParameters().clear();
				getParameters().addAll((Collection<? extends IParameter>) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
			case 0:
				setName(NAME_EDEFAULT);
				return;
			case 1:
				getParameters().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
			case 0:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case 1:
				return parameters != null && !parameters.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();
		return super.toString() + " (Name: " + name + ')';
	}
}
