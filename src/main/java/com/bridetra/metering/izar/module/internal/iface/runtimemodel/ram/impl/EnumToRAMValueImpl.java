/*
 * Implements one entry of an EMF map from a parameter enum to a RAM value, so each entry is itself
 * a model object whose feature 0 is the key and feature 1 the value. The reflective eGet, eSet,
 * eIsSet and eUnset switch on these two IDs and hand off to the typed accessors, which send SET
 * notifications to any attached listeners. The value is a non-containment reference that may be a
 * proxy and is resolved when read. The key's hash is computed on first use and cached.
 */
package com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.impl;

import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api.IRAMValue;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.BasicEMap;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class EnumToRAMValueImpl extends EObjectImpl
        implements BasicEMap.Entry<IEnumParameters, IRAMValue> {
    /**
     * The default value of the '{@link #getKey() <em>Key</em>}' attribute.
     *
     * @see #getKey()
     */
    protected static final IEnumParameters KEY_EDEFAULT = null;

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
    protected IEnumParameters key = KEY_EDEFAULT;

    /**
     * Cached key hash, with -1 meaning not yet computed; a key whose hashCode is itself -1 is
     * recomputed on every call.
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
            // With resolve false the raw reference is returned, so a proxy stays unresolved.
            if (resolve) return getTypedValue();
            return basicGetTypedValue();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 0:
                // As the default key is null, the key counts as set exactly when it is non-null.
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
            setTypedKey((IEnumParameters) newValue);
            return;
            case 1:
            setTypedValue((IRAMValue) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public EClass eStaticClass() {
        return RamPackageImpl.Literals.ENUM_TO_RAM_VALUE;
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 0:
            setTypedKey(KEY_EDEFAULT);
            return;
            case 1:
            // Unsetting the value clears the reference to null, which makes eIsSet report it as
            // unset.
            setTypedValue((IRAMValue)null);
            return;
        }
        super.eUnset(featureID);
    }

    public EMap<IEnumParameters, IRAMValue> getEMap() {
        final EObject eContainer = eContainer();
        // Reaches the owning map by reading the container's containment feature; a detached entry
        // yields null.
        return eContainer == null ? null : (EMap<IEnumParameters, IRAMValue>) eContainer.eGet(eContainmentFeature());
    }

    @Override
    public int getHash() {
        if (hash == -1) {
            IEnumParameters theKey = getKey();
            hash = theKey == null ? 0 : theKey.hashCode();
        }
        return hash;
    }

    public IEnumParameters getTypedKey() {
        return key;
    }

    public IRAMValue getTypedValue() {
        // A proxy is swapped for the resolved object, and a RESOLVE notification is sent only if
        // the object changed and a listener is attached.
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

    public void setTypedKey(IEnumParameters newKey) {
        IEnumParameters oldKey = key;
        // The cached hash is left as is, so a key changed after getHash keeps the earlier hash
        // until setHash resets it.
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
    public IEnumParameters getKey() {
        return getTypedKey();
    }

    @Override
    public IRAMValue getValue() {
        return getTypedValue();
    }

    @Override
    public void setKey(IEnumParameters newKey) {
        setTypedKey(newKey);
    }

    @Override
    public IRAMValue setValue(IRAMValue newValue) {
        // Reading through getValue resolves a proxy first, so the returned previous value is the
        // resolved object.
        IRAMValue oldValue = getValue();
        setTypedValue(newValue);
        return oldValue;
    }

}
