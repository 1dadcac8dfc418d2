/*
 * Implements one entry of an EMF map from a name string to a list of user roles, stored as a model
 * object whose feature 0 is the key and feature 1 the role list. The list is created lazily on
 * first access and then edited in place: setting the value clears it and copies the new roles in
 * rather than replacing the list object. Key changes send SET notifications, while list edits
 * notify through the list itself. The key's hash is computed once and cached.
 */
package com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.impl;

import com.bridetra.metering.izar.device.module.framework.devicemodel.api.EnumUserRole;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.BasicEMap;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

public class NameToRoleListImpl extends EObjectImpl
        implements BasicEMap.Entry<String, List<EnumUserRole>> {
    /**
     * The default value of the '{@link #getKey() <em>Key</em>}' attribute.
     *
     * @see #getKey()
     */
    protected static final String KEY_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getValue() <em>Value</em>}' attribute list.
     *
     * @see #getValue()
     */
    protected EList<EnumUserRole> value;

    /**
     * The cached value of the '{@link #getKey() <em>Key</em>}' attribute.
     *
     * @see #getKey()
     */
    protected String key = KEY_EDEFAULT;

    /**
     * -1 means the key hash has not been computed yet; getHash fills it from the key, using 0 for
     * a null key.
     */
    protected int hash = -1;

    @Override
    public Object eGet(
            int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 0:
            return getTypedKey();
            case 1:
            // The role list is an attribute list with nothing to resolve, so resolve is ignored
            // and the lazily created list is returned.
            return getTypedValue();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 0:
                return KEY_EDEFAULT == null ? key != null : !KEY_EDEFAULT.equals(key);
            case 1:
                // An empty list counts as unset, the same as a list never created.
                return value != null && !value.isEmpty();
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
            // The list is refilled in place, so references to it held elsewhere see the new roles.
            getTypedValue().clear();
            getTypedValue().addAll((Collection<? extends EnumUserRole>)newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public EClass eStaticClass() {
        return RamPackageImpl.Literals.NAME_TO_ROLE_LIST;
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 0:
            setTypedKey(KEY_EDEFAULT);
            return;
            case 1:
            // Unsetting empties the list, creating it first if needed, instead of dropping it.
            getTypedValue().clear();
            return;
        }
        super.eUnset(featureID);
    }

    public EMap<String, List<EnumUserRole>> getEMap() {
        final EObject eContainer = eContainer();
        return eContainer == null ? null : (EMap<String, List<EnumUserRole>>) eContainer.eGet(eContainmentFeature());
    }

    @Override
    public int getHash() {
        if (hash == -1) {
            String theKey = getKey();
            hash = theKey == null ? 0 : theKey.hashCode();
        }
        return hash;
    }

    public String getTypedKey() {
        return key;
    }

    public List<EnumUserRole> getTypedValue() {
        if (value == null) {
            // The unique list is owned by this entry under feature 1, so its changes notify
            // listeners and a role already present is not added again; adding two equal roles
            // leaves one.
            value = new EDataTypeUniqueEList<>(EnumUserRole.class, this, 1);
        }
        return value;
    }

    @Override
    public void setHash(int hash) {
        this.hash = hash;
    }

    public void setTypedKey(String newKey) {
        String oldKey = key;
        key = newKey;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 0, oldKey, key));
    }

    @Override
    public String toString() {
        if (eIsProxy()) return super.toString();

        StringBuilder result = new StringBuilder(super.toString());
        result.append(" (key: ");
        result.append(key);
        result.append(", value: ");
        // The field is read directly, so a list never created prints as null.
        result.append(value);
        result.append(')');
        return result.toString();
    }

    @Override
    public String getKey() {
        return getTypedKey();
    }

    @Override
    public List<EnumUserRole> getValue() {
        return getTypedValue();
    }

    @Override
    public void setKey(String newKey) {
        setTypedKey(newKey);
    }

    @Override
    public List<EnumUserRole> setValue(List<EnumUserRole> newValue) {
        // oldValue is the same list object that is then cleared and refilled, so after the call it
        // holds the new roles, not the earlier ones.
        List<EnumUserRole> oldValue = getValue();
        getTypedValue().clear();
        getTypedValue().addAll(newValue);
        return oldValue;
    }

}
