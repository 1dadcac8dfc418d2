/*
 * Implements one entry of an EMF map from an integer offset to a RAM byte value, held as a model
 * object with the key under feature 0 and the byte value reference under feature 1. The reflective
 * feature methods defer to the typed accessors, and each setter notifies attached listeners of the
 * old and new value. A proxied byte value is resolved on read unless eGet is asked not to resolve.
 * The map's hash comes from the key and is cached after the first computation.
 */
package com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.impl;

import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api.IRAMByteValue;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.BasicEMap;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class OffsetToRAMByteValueImpl extends EObjectImpl
        implements BasicEMap.Entry<Integer, IRAMByteValue> {
    /**
     * The default value of the '{@link #getKey() <em>Key</em>}' attribute.
     *
     * @see #getKey()
     */
    protected static final Integer KEY_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getValue() <em>Value</em>}' reference.
     *
     * @see #getValue()
     */
    protected IRAMByteValue value;

    /**
     * The cached value of the '{@link #getKey() <em>Key</em>}' attribute.
     *
     * @see #getKey()
     */
    protected Integer key = KEY_EDEFAULT;

    /**
     * -1 stands for not yet computed; an Integer hashes to its int value, so offset 16 gives hash
     * 16, while offset -1 gives -1 and is therefore recomputed on each getHash call.
     */
    protected int hash = -1;

    public IRAMByteValue basicGetTypedValue() {
        return value;
    }

    @Override
    public Object eGet(
            int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 0:
            return getTypedKey();
            case 1:
            // Passing resolve false returns the stored reference as is, even if it is a proxy.
            if (resolve) return getTypedValue();
            return basicGetTypedValue();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 0:
                // A null key is the default, so any non-null offset, including 0, counts as set.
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
            setTypedKey((Integer) newValue);
            return;
            case 1:
            setTypedValue((IRAMByteValue) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public EClass eStaticClass() {
        return RamPackageImpl.Literals.OFFSET_TO_RAM_BYTE_VALUE;
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 0:
            setTypedKey(KEY_EDEFAULT);
            return;
            case 1:
            setTypedValue((IRAMByteValue)null);
            return;
        }
        super.eUnset(featureID);
    }

    public EMap<Integer, IRAMByteValue> getEMap() {
        final EObject eContainer = eContainer();
        // Returns the map that contains this entry by asking the container for its containment
        // feature; a detached entry returns null.
        return eContainer == null ? null : (EMap<Integer, IRAMByteValue>) eContainer.eGet(eContainmentFeature());
    }

    @Override
    public int getHash() {
        if (hash == -1) {
            Integer theKey = getKey();
            hash = theKey == null ? 0 : theKey.hashCode();
        }
        return hash;
    }

    public Integer getTypedKey() {
        return key;
    }

    public IRAMByteValue getTypedValue() {
        // When the stored value is a proxy it is resolved and, if a different object comes back,
        // replaced, with a RESOLVE notification sent if someone listens.
        if (value != null && value.eIsProxy()) {
            InternalEObject oldValue = (InternalEObject)value;
            value = (IRAMByteValue)eResolveProxy(oldValue);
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

    public void setTypedKey(Integer newKey) {
        Integer oldKey = key;
        // hash is not refreshed here; after a key change, setHash must be used to drop the value
        // cached for the old key.
        key = newKey;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 0, oldKey, key));
    }

    public void setTypedValue(IRAMByteValue newValue) {
        IRAMByteValue oldValue = value;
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
    public Integer getKey() {
        return getTypedKey();
    }

    @Override
    public IRAMByteValue getValue() {
        return getTypedValue();
    }

    @Override
    public void setKey(Integer newKey) {
        setTypedKey(newKey);
    }

    @Override
    public IRAMByteValue setValue(IRAMByteValue newValue) {
        // The previous value is fetched with proxy resolution before the new one is stored.
        IRAMByteValue oldValue = getValue();
        setTypedValue(newValue);
        return oldValue;
    }

}
