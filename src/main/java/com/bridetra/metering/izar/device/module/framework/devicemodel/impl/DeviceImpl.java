/*
 * Holds one device's model object: a containment list of device data, a single device service and
 * a single device GUI, plus a package name string and a role-concept flag. The typed getters and
 * setters and the reflective eGet, eSet, eIsSet and eUnset all reach the same fields through
 * integer feature IDs, so each switch case must stay in step with its typed accessor. The service
 * and GUI setters keep the other object's container link in line with the field. They collect the
 * resulting notifications in one NotificationChain and dispatch it once at the end. Proxies held
 * in the service and GUI fields are resolved lazily on the first typed read.
 */
package com.bridetra.metering.izar.device.module.framework.devicemodel.impl;

import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IDevice;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IDeviceData;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IDeviceGUI;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IDeviceService;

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
 * Feature IDs: 0 device data, 1 device service, 2 device GUI, 3 package name,
 * 4 role concept enabled.
 */
public class DeviceImpl extends EObjectImpl implements IDevice {
	/**
	 * The default value of the '{@link #getPackageName() <em>Package Name</em>}' attribute.
	 * @see #getPackageName()
	 */
	protected static final String PACKAGE_NAME_EDEFAULT = null;

	/**
	 * The default value of the '{@link #isRoleConceptEnabled() <em>Role Concept Enabled</em>}' attribute.
	 * @see #isRoleConceptEnabled()
	 */
	protected static final boolean ROLE_CONCEPT_ENABLED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #getDeviceData() <em>Device Data</em>}' containment reference list.
	 * @see #getDeviceData()
	 */
	protected EList<IDeviceData> deviceData;

	/**
	 * The cached value of the '{@link #getDeviceGUI() <em>Device GUI</em>}' reference.
	 * @see #getDeviceGUI()
	 */
	protected IDeviceGUI deviceGUI;

	/**
	 * The cached value of the '{@link #getDeviceService() <em>Device Service</em>}' reference.
	 * @see #getDeviceService()
	 */
	protected IDeviceService deviceService;

	/**
	 * The cached value of the '{@link #getPackageName() <em>Package Name</em>}' attribute.
	 * @see #getPackageName()
	 */
	protected String packageName = PACKAGE_NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #isRoleConceptEnabled() <em>Role Concept Enabled</em>}' attribute.
	 * @see #isRoleConceptEnabled()
	 */
	protected boolean roleConceptEnabled = ROLE_CONCEPT_ENABLED_EDEFAULT;

	/**
	 * Returns the stored GUI without proxy resolution, so an unresolved proxy comes back as is;
	 * eGet uses this when resolve is false.
	 */
	public IDeviceGUI basicGetDeviceGUI() {
		return deviceGUI;
	}

	public IDeviceService basicGetDeviceService() {
		return deviceService;
	}

	/**
	 * Swaps the field and queues a SET notification for feature 2 but leaves the GUI's container
	 * link untouched; callers handle that link and must dispatch the returned chain. When no chain
	 * is passed in, the new notification itself becomes the chain.
	 */
	public NotificationChain basicSetDeviceGUI(IDeviceGUI newDeviceGUI, NotificationChain msgs) {
		IDeviceGUI oldDeviceGUI = deviceGUI;
		deviceGUI = newDeviceGUI;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
					2, oldDeviceGUI, newDeviceGUI);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Same pattern as basicSetDeviceGUI, for feature 1: no inverse update happens here, and the
	 * caller dispatches.
	 */
	public NotificationChain basicSetDeviceService(IDeviceService newDeviceService, NotificationChain msgs) {
		IDeviceService oldDeviceService = deviceService;
		deviceService = newDeviceService;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
					1, oldDeviceService, newDeviceService);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getDeviceData();
			case 1:
				// With resolve true a proxy is replaced by the real service and events fire; with
				// false the raw field, possibly still a proxy, is returned.
				if (resolve) return getDeviceService();
				return basicGetDeviceService();
			case 2:
				if (resolve) return getDeviceGUI();
				return basicGetDeviceGUI();
			case 3:
				return getPackageName();
			case 4:
				// The boolean is autoboxed, so reflective callers receive a Boolean.
				return isRoleConceptEnabled();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				// Runs when a device-data element leaves this list from the other side;
				// basicRemove drops it without calling back into that element, which would
				// otherwise loop.
				return ((InternalEList<?>)getDeviceData()).basicRemove(otherEnd, msgs);
			case 1:
				// Only the field is cleared, because the service is already detaching itself; the
				// public setter would call its eInverseRemove a second time.
				return basicSetDeviceService(null, msgs);
			case 2:
				return basicSetDeviceGUI(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// An empty list counts as unset, the same as a list that was never created.
				return deviceData != null && !deviceData.isEmpty();
			case 1:
				return deviceService != null;
			case 2:
				return deviceGUI != null;
			case 3:
				// With a null default this reduces to packageName != null, so an empty string
				// still counts as set.
				return PACKAGE_NAME_EDEFAULT == null ? packageName != null : !PACKAGE_NAME_EDEFAULT.equals(packageName);
			case 4:
				return roleConceptEnabled != ROLE_CONCEPT_ENABLED_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				// Clearing before addAll makes this a full replace; newValue must be a Collection
				// of IDeviceData or the cast fails, and every added element becomes contained by
				// this device.
				getDeviceData().clear();
				getDeviceData().addAll((Collection<? extends IDeviceData>)newValue);
				return;
			case 1:
				setDeviceService((IDeviceService)newValue);
				return;
			case 2:
				setDeviceGUI((IDeviceGUI)newValue);
				return;
			case 3:
				setPackageName((String)newValue);
				return;
			case 4:
				// Unboxing means newValue must be a non-null Boolean; a null throws
				// NullPointerException.
				setRoleConceptEnabled((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public EClass eStaticClass() {
		return DeviceModelPackageImpl.Literals.DEVICE;
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				// The list is emptied in place rather than dropped, so code holding the list
				// returned by getDeviceData still sees the change.
				getDeviceData().clear();
				return;
			case 1:
				setDeviceService((IDeviceService)null);
				return;
			case 2:
				setDeviceGUI((IDeviceGUI)null);
				return;
			case 3:
				setPackageName(PACKAGE_NAME_EDEFAULT);
				return;
			case 4:
				setRoleConceptEnabled(ROLE_CONCEPT_ENABLED_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public List<IDeviceData> getDeviceData() {
		if (deviceData == null) {
			// Created only on first access. It is a resolving containment list bound to feature 0,
			// so adding an element makes this device its container, and proxies in it are resolved
			// when read.
			deviceData = new EObjectContainmentEList.Resolving<IDeviceData>(IDeviceData.class, this, 0);
		}
		return deviceData;
	}

	@Override
	public IDeviceGUI getDeviceGUI() {
		// Only a proxy needs work; a real object or null is returned directly.
		if (deviceGUI != null && deviceGUI.eIsProxy()) {
			InternalEObject oldDeviceGUI = (InternalEObject)deviceGUI;
			deviceGUI = (IDeviceGUI)eResolveProxy(oldDeviceGUI);
			// If the proxy cannot be resolved, eResolveProxy hands back the same object and
			// nothing else happens.
			if (deviceGUI != oldDeviceGUI) {
				InternalEObject newDeviceGUI = (InternalEObject)deviceGUI;
				// The proxy is released as a child of this device, and the real object is attached
				// in its place unless it already has a container. Both events share one chain that
				// is dispatched before the RESOLVE notice.
				NotificationChain msgs = oldDeviceGUI.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 2, null, null);
				if (newDeviceGUI.eInternalContainer() == null) {
					msgs = newDeviceGUI.eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
				}
				if (msgs != null) msgs.dispatch();
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 2, oldDeviceGUI, deviceGUI));
			}
		}
		return deviceGUI;
	}

	@Override
	public IDeviceService getDeviceService() {
		if (deviceService != null && deviceService.eIsProxy()) {
			InternalEObject oldDeviceService = (InternalEObject)deviceService;
			deviceService = (IDeviceService)eResolveProxy(oldDeviceService);
			if (deviceService != oldDeviceService) {
				InternalEObject newDeviceService = (InternalEObject)deviceService;
				// Same resolve-and-relink steps as getDeviceGUI, applied to feature 1.
				NotificationChain msgs = oldDeviceService.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 1, null, null);
				if (newDeviceService.eInternalContainer() == null) {
					msgs = newDeviceService.eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
				}
				if (msgs != null) msgs.dispatch();
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 1, oldDeviceService, deviceService));
			}
		}
		return deviceService;
	}

	@Override
	public String getPackageName() {
		return packageName;
	}

	@Override
	public boolean isRoleConceptEnabled() {
		return roleConceptEnabled;
	}

	@Override
	public void setDeviceGUI(IDeviceGUI newDeviceGUI) {
		// This is a reference comparison, so passing the current instance skips relinking and only
		// fires a SET whose old and new values are equal.
		if (newDeviceGUI != deviceGUI) {
			NotificationChain msgs = null;
			if (deviceGUI != null)
				msgs = ((InternalEObject)deviceGUI).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
			if (newDeviceGUI != null)
				msgs = ((InternalEObject)newDeviceGUI).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
			msgs = basicSetDeviceGUI(newDeviceGUI, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, newDeviceGUI, newDeviceGUI));
	}

	@Override
	public void setDeviceService(IDeviceService newDeviceService) {
		// Mirrors setDeviceGUI for feature 1, including the SET notice sent when the value is
		// unchanged.
		if (newDeviceService != deviceService) {
			NotificationChain msgs = null;
			if (deviceService != null)
				msgs = ((InternalEObject)deviceService).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			if (newDeviceService != null)
				msgs = ((InternalEObject)newDeviceService).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			msgs = basicSetDeviceService(newDeviceService, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, newDeviceService, newDeviceService));
	}

	@Override
	public void setPackageName(String newPackageName) {
		String oldPackageName = packageName;
		// There is no equality check, so with listeners present every call fires SET for feature
		// 3, even when the name is the same.
		packageName = newPackageName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldPackageName, packageName));
	}

	@Override
	public void setRoleConceptEnabled(boolean newRoleConceptEnabled) {
		boolean oldRoleConceptEnabled = roleConceptEnabled;
		roleConceptEnabled = newRoleConceptEnabled;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldRoleConceptEnabled, roleConceptEnabled));
	}

	@Override
	public String toString() {
		// A proxy prints only the base form, without attribute values. Otherwise a fresh device
		// appends " (PackageName: null, RoleConceptEnabled: false)".
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (PackageName: ");
		result.append(packageName);
		result.append(", RoleConceptEnabled: ");
		result.append(roleConceptEnabled);
		result.append(')');
		return result.toString();
	}

} //DeviceImpl
