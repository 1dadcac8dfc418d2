package com.bridetra.metering.izar.device.module.framework.devicemodel.impl;

import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IDefaultParameterGroup;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IDeviceService;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IService;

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
 * A device's services: contained Service 0, UseDefaultOperations 1 (true when not set), contained DefaultParameters 2.
 */
public class DeviceServiceImpl extends EObjectImpl implements IDeviceService {

	protected EList<IService> service;
	protected static final boolean USE_DEFAULT_OPERATIONS_EDEFAULT = true;
	protected boolean useDefaultOperations = USE_DEFAULT_OPERATIONS_EDEFAULT;
	protected EList<IDefaultParameterGroup> defaultParameters;

	protected DeviceServiceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DeviceModelPackageImpl.Literals.DEVICE_SERVICE;
	}

	@Override
	public List<IService> getService() {
		if (service == null) {
			service = new EObjectContainmentEList<IService>(IService.class, this, 0);
		}
		return service;
	}

	@Override
	public boolean isUseDefaultOperations() {
		return useDefaultOperations;
	}

	@Override
	public void setUseDefaultOperations(final boolean newValue) {
		final boolean old = useDefaultOperations;
		useDefaultOperations = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, old, useDefaultOperations));
	}

	@Override
	public List<IDefaultParameterGroup> getDefaultParameters() {
		if (defaultParameters == null) {
			defaultParameters = new EObjectContainmentEList<IDefaultParameterGroup>(IDefaultParameterGroup.class, this, 2);
		}
		return defaultParameters;
	}

	@Override
	public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID, final NotificationChain msgs) {
		switch (featureID) {
			case 0:
				return ((InternalEList<?>) getService()).basicRemove(otherEnd, msgs);
			case 2:
				return ((InternalEList<?>) getDefaultParameters()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
			case 0:
				return getService();
			case 1:
				return isUseDefaultOperations();
			case 2:
				return getDefaultParameters();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
			case 0:
				getService().clear();
				getService().addAll((Collection<? extends IService>) newValue);
				return;
			case 1:
				setUseDefaultOperations((Boolean) newValue);
				return;
			case 2:
				getDefaultParameters().clear();
				getDefaultParameters().addAll((Collection<? extends IDefaultParameterGroup>) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
			case 0:
				getService().clear();
				return;
			case 1:
				setUseDefaultOperations(USE_DEFAULT_OPERATIONS_EDEFAULT);
				return;
			case 2:
				getDefaultParameters().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
			case 0:
				return service != null && !service.isEmpty();
			case 1:
				return useDefaultOperations != USE_DEFAULT_OPERATIONS_EDEFAULT;
			case 2:
				return defaultParameters != null && !defaultParameters.isEmpty();
		}
		return super.eIsSet(featureID);
	}
}
