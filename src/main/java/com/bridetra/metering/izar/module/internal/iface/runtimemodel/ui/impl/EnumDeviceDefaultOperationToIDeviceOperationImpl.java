package com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.impl;

import com.bridetra.metering.izar.module.internal.iface.device.common.IDeviceOperation;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.EnumDeviceDefaultOperation;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.BasicEMap;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Enum Device Default Operation To IDevice Operation</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.impl.EnumDeviceDefaultOperationToIDeviceOperationImpl#getKey <em>Key</em>}</li>
 *   <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.impl.EnumDeviceDefaultOperationToIDeviceOperationImpl#getValue <em>Value</em>}</li>
 * </ul>
 * </p>
 */
public class EnumDeviceDefaultOperationToIDeviceOperationImpl extends EObjectImpl implements BasicEMap.Entry<EnumDeviceDefaultOperation, IDeviceOperation> {
	
  /**
	 * The default value of the '{@link #getKey() <em>Key</em>}' attribute.
	 * @see #getKey()
	 */
  protected static final EnumDeviceDefaultOperation KEY_EDEFAULT = EnumDeviceDefaultOperation.INITIALIZE;

  /**
	 * The cached value of the '{@link #getKey() <em>Key</em>}' attribute.
	 * @see #getKey()
	 */
  protected EnumDeviceDefaultOperation key = KEY_EDEFAULT;

  /**
	 * The default value of the '{@link #getValue() <em>Value</em>}' attribute.
	 * @see #getValue()
	 */
  protected static final IDeviceOperation VALUE_EDEFAULT = null;

  /**
	 * The cached value of the '{@link #getValue() <em>Value</em>}' attribute.
	 * @see #getValue()
	 */
  protected IDeviceOperation value = VALUE_EDEFAULT;

  /**
	 * The cached value of the '{@link #getHash() <em>Hash</em>}' attribute.
	 * @see #getHash()
	 */
  protected int hash = -1;

  @Override
  public EClass eStaticClass() {
		return UiPackageImpl.Literals.ENUM_DEVICE_DEFAULT_OPERATION_TO_IDEVICE_OPERATION;
	}

  public EnumDeviceDefaultOperation getTypedKey() {
		return key;
	}

  /**
	 * Sets the key; <code>null</code> falls back to the default key.
	 */
  public void setTypedKey(EnumDeviceDefaultOperation newKey) {
		EnumDeviceDefaultOperation oldKey = key;
		// A null key is stored as INITIALIZE, so the key is never null. The notification carries
		// the stored key, not the argument.
		key = newKey == null ? KEY_EDEFAULT : newKey;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldKey, key));
	}

  public IDeviceOperation getTypedValue() {
		return value;
	}

  public void setTypedValue(IDeviceOperation newValue) {
		IDeviceOperation oldValue = value;
		value = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldValue, value));
	}

  /**
	 * Returns the cached hash, computing it from the key on first use.
	 */
  @Override
  public int getHash() {
		// The value -1 marks the hash as not yet computed, and a later setKey does not reset it. A
		// key whose hashCode is -1 is recomputed on every call.
		if (hash == -1) {
			EnumDeviceDefaultOperation theKey = getKey();
			hash = (theKey == null ? 0 : theKey.hashCode());
		}
		return hash;
	}

  @Override
  public void setHash(int newHash) {
		hash = newHash;
	}

  /**
	 * Returns the map containing this entry, or <code>null</code> if it has no container.
	 */
  @SuppressWarnings("unchecked")
  public EMap<EnumDeviceDefaultOperation, IDeviceOperation> getEMap() {
		EObject container = eContainer();
		// The containment feature is assumed to hold an EMap of this key and value type; the cast
		// is unchecked.
		return container == null ? null : (EMap<EnumDeviceDefaultOperation, IDeviceOperation>)container.eGet(eContainmentFeature());
	}

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			// Feature IDs 0 for key and 1 for value must match those in the notifications and in
			// the class's features.
			case 0: // key
				return getTypedKey();
			case 1: // value
				return getTypedValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

  @Override
  public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0: // key
				setTypedKey((EnumDeviceDefaultOperation)newValue);
				return;
			case 1: // value
				setTypedValue((IDeviceOperation)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

  @Override
  public void eUnset(int featureID) {
		switch (featureID) {
			case 0: // key
				// Unsetting the key restores INITIALIZE, the same value a null key becomes.
				setTypedKey(KEY_EDEFAULT);
				return;
			case 1: // value
				setTypedValue(VALUE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

  @Override
  public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0: // key
				// Because this compares with INITIALIZE, a key explicitly set to INITIALIZE
				// reports as not set.
				return key != KEY_EDEFAULT;
			case 1: // value
				return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
		}
		return super.eIsSet(featureID);
	}

  @Override
  public String toString() {
		// A proxy prints only the base description, without its key or value.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (key: ");
		result.append(key);
		result.append(", value: ");
		result.append(value);
		result.append(')');
		return result.toString();
	}

  @Override
  public EnumDeviceDefaultOperation getKey() {
		return getTypedKey();
	}

  @Override
  public void setKey(EnumDeviceDefaultOperation newKey) {
		setTypedKey(newKey);
	}

  @Override
  public IDeviceOperation getValue() {
		return getTypedValue();
	}

  /**
	 * Sets the value and returns the previous one.
	 */
  @Override
  public IDeviceOperation setValue(IDeviceOperation newValue) {
		// Following Map.Entry, this returns the value held before the change.
		IDeviceOperation oldValue = getValue();
		setTypedValue(newValue);
		return oldValue;
	}

}
