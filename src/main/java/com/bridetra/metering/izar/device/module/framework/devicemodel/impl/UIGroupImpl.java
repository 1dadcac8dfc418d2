package com.bridetra.metering.izar.device.module.framework.devicemodel.impl;

import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IUIGroup;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IUIOperation;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IUIParameter;
import com.bridetra.metering.izar.device.module.framework.utils.DeviceModelNameParser;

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
 * UI group: Name 0, contained UIParameter 1, contained SubGroups 2, NLSKey 3 (derived from the name, not stored), contained UIOperations 4.
 */
public class UIGroupImpl extends EObjectImpl implements IUIGroup {

	protected static final String NAME_EDEFAULT = null;
	protected String name = NAME_EDEFAULT;
	protected EList<IUIParameter> uiParameter;
	protected EList<IUIGroup> subGroups;
	protected EList<IUIOperation> uiOperations;

	protected UIGroupImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DeviceModelPackageImpl.Literals.UI_GROUP;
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
	public List<IUIParameter> getUIParameter() {
		if (uiParameter == null) {
			uiParameter = new EObjectContainmentEList<IUIParameter>(IUIParameter.class, this, 1);
		}
		return uiParameter;
	}

	@Override
	public List<IUIGroup> getSubGroups() {
		if (subGroups == null) {
			subGroups = new EObjectContainmentEList<IUIGroup>(IUIGroup.class, this, 2);
		}
		return subGroups;
	}

	@Override
	public String getNLSKey() {
		return DeviceModelNameParser.getNLSGroupKeyName(getName());
	}

	@Override
	public List<IUIOperation> getUIOperations() {
		if (uiOperations == null) {
			uiOperations = new EObjectContainmentEList<IUIOperation>(IUIOperation.class, this, 4);
		}
		return uiOperations;
	}

	@Override
	public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID, final NotificationChain msgs) {
		switch (featureID) {
			case 1:
				return ((InternalEList<?>) getUIParameter()).basicRemove(otherEnd, msgs);
			case 2:
				return ((InternalEList<?>) getSubGroups()).basicRemove(otherEnd, msgs);
			case 4:
				return ((InternalEList<?>) getUIOperations()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
			case 0:
				return getName();
			case 1:
				return getUIParameter();
			case 2:
				return getSubGroups();
			case 3:
				return getNLSKey();
			case 4:
				return getUIOperations();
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
				getUIParameter().clear();
				getUIParameter().addAll((Collection<? extends IUIParameter>) newValue);
				return;
			case 2:
				getSubGroups().clear();
				getSubGroups().addAll((Collection<? extends IUIGroup>) newValue);
				return;
			case 4:
				getUIOperations().clear();
				getUIOperations().addAll((Collection<? extends IUIOperation>) newValue);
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
				getUIParameter().clear();
				return;
			case 2:
				getSubGroups().clear();
				return;
			case 4:
				getUIOperations().clear();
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
				return uiParameter != null && !uiParameter.isEmpty();
			case 2:
				return subGroups != null && !subGroups.isEmpty();
			case 3:
				return getNLSKey() != null;
			case 4:
				return uiOperations != null && !uiOperations.isEmpty();
		}
		return super.eIsSet(featureID);
	}
}
