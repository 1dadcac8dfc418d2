/*
 * Implements one entry of an EMF map from a name string to a RAM value, stored as a model object
 * with the key as feature 0 and the value reference as feature 1. Reflective access by feature ID
 * is routed to the typed getters and setters, and the setters notify attached listeners with old
 * and new values. Reading the value resolves it if it is a proxy, while eGet can skip that when
 * resolve is false. The hash used by the map is derived from the key once and kept.
 */
package com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.impl;

import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api.IRAMValue;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.BasicEMap;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class NameToRAMValueImpl extends EObjectImpl
        implements BasicEMap.Entry<String, IRAMValue> {
    /**
     * The default value of the '{@link #getKey() <em>Key</em>}' attribute.
     *
     * @see #getKey()
     */
    protected static final String KEY_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getValue() <em>Value</em>}' reference.
     *
     * @see #getValue()
     */
    protected IRAMValue value;

    /**
     * The cached value of the '{@link #getKey() <em>Key</em>}' attribute.
     *
     * @see #getKey()
     */
    protected String key = KEY_EDEFAULT;

    /**
     * Holds the key's hash once computed, with -1 marking it as pending; for key "A", getHash
     * stores 65, the string's hashCode, and returns it on later calls without recomputing.
     */
    protected int hash = -1;

    public IRAMValue basicGetTypedValue() {
        return value;
    }

    @Override
    public Object eGet(
            int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 0:
            return getTypedKey();
            case 1:
            if (resolve) return getTypedValue();
            return basicGetTypedValue();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 0:
                // Null is the default key, so eIsSet is true for any non-null name.
                return KEY_EDEFAULT == null ? key != null : !KEY_EDEFAULT.equals(key);
            case 1:
                return value != null;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 0:
            setTypedKey((String) newValue);
            return;
            case 1:
            setTypedValue((IRAMValue) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public EClass eStaticClass() {
        return RamPackageImpl.Literals.NAME_TO_RAM_VALUE;
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 0:
            setTypedKey(KEY_EDEFAULT);
            return;
            case 1:
            setTypedValue((IRAMValue)null);
            return;
        }
        super.eUnset(featureID);
    }

    public EMap<String, IRAMValue> getEMap() {
        final EObject eContainer = eContainer();
        // The owning EMap is found as the container's value for the feature that contains this
        // entry; without a container the result is null.
        return eContainer == null ? null : (EMap<String, IRAMValue>)eContainer.eGet(eContainmentFeature());
    }

    @Override
    public int getHash() {
        if (hash == -1) {
            String theKey = getKey();
            // A null key hashes to 0.
            hash = theKey == null ? 0 : theKey.hashCode();
        }
        return hash;
    }

    public String getTypedKey() {
        return key;
    }

    public IRAMValue getTypedValue() {
        // Only proxies are resolved; if resolution returns a different object, the field is
        // replaced and listeners get a RESOLVE notification for feature 1.
        if (value != null && value.eIsProxy()) {
            InternalEObject oldValue = (InternalEObject)value;
            value = (IRAMValue)eResolveProxy(oldValue);
            if (value != oldValue) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, 1, oldValue, value));
            }
        }
        return value;
    }

    @Override
    public void setHash(int hash) {
        this.hash = hash;
    }

    public void setTypedKey(String newKey) {
        String oldKey = key;
        // Setting the key leaves hash unchanged, so setHash is the way to drop a hash cached for
        // the earlier key.
        key = newKey;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 0, oldKey, key));
    }

    public void setTypedValue(IRAMValue newValue) {
        IRAMValue oldValue = value;
        value = newValue;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 1, oldValue, value));
    }

    @Override
    public String toString() {
        if (eIsProxy()) return super.toString();

        StringBuilder result = new StringBuilder(super.toString());
        result.append(" (key: ");
        result.append(key);
        result.append(')');
        return result.toString();
    }

    @Override
    public String getKey() {
        return getTypedKey();
    }

    @Override
    public IRAMValue getValue() {
        return getTypedValue();
    }

    @Override
    public void setKey(String newKey) {
        setTypedKey(newKey);
    }

    @Override
    public IRAMValue setValue(IRAMValue newValue) {
        // The old value is taken through getValue, so a pending proxy is resolved before being
        // returned.
        IRAMValue oldValue = getValue();
        setTypedValue(newValue);
        return oldValue;
    }

}
