package com.bridetra.metering.izar.device.module.framework.devicemodel.impl;

import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IUIDefinition;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IUIGroup;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IUIOperation;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * Named UI layout: Name 0, contained UIOperations 1, contained UIGroups 2.
 */
public class UIDefinitionImpl extends EObjectImpl implements IUIDefinition {

	protected static final String NAME_EDEFAULT = null;
	protected String name = NAME_EDEFAULT;
	protected EList<IUIOperation> uiOperations;
	protected EList<IUIGroup> uiGroups;

	protected UIDefinitionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DeviceModelPackageImpl.Literals.UI_DEFINITION;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(final String newValue) {
		final String old = name;
		name = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, old, name));
	}

	@Override
	public List<IUIOperation> getUIOperations() {
		if (uiOperations == null) {
			uiOperations = new EObjectContainmentEList<IUIOperation>(IUIOperation.class, this, 1);
		}
		return uiOperations;
	}

	@Override
	public List<IUIGroup> getUIGroups() {
		if (uiGroups == null) {
			uiGroups = new EObjectContainmentEList<IUIGroup>(IUIGroup.class, this, 2);
		}
		return uiGroups;
	}

	@Override
	public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID, final NotificationChain msgs) {
		switch (featureID) {
			case 1:
				return ((InternalEList<?>) getUIOperations()).basicRemove(otherEnd, msgs);
			case 2:
				return ((InternalEList<?>) getUIGroups()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
			case 0:
				return getName();
			case 1:
				return getUIOperations();
			case 2:
				return getUIGroups();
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
				getUIOperations().clear();
				getUIOperations().addAll((Collection<? extends IUIOperation>) newValue);
				return;
			case 2:
				getUIGroups().clear();
				getUIGroups().addAll((Collection<? extends IUIGroup>) newValue);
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
				getUIOperations().clear();
				return;
			case 2:
				getUIGroups().clear();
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
				return uiOperations != null && !uiOperations.isEmpty();
			case 2:
				return uiGroups != null && !uiGroups.isEmpty();
		}
		return super.eIsSet(featureID);
	}
}
