/*
 * Holds the model state of a RAM cache as EMF features: a contained list of RAM values, lookup
 * maps keyed by name, by enum parameter and by integer offset, a list of loaded device data names,
 * and two maps from names to user role lists, one for read and one for write. Each collection is
 * created on the first call to its getter, so fields may still be null until then. The reflective
 * methods route feature IDs 0 to 6 to those getters. The IDs passed to each collection constructor
 * must match the switch cases below.
 */
package com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.impl;

import com.bridetra.metering.izar.device.module.framework.devicemodel.api.EnumUserRole;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api.IRAMByteValue;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api.IRAMValue;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api.IRamCache;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>RAM Cache</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.impl.RamCacheImpl#getRAMValues <em>RAM Values</em>}</li>
 *   <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.impl.RamCacheImpl#getNameCache <em>Name Cache</em>}</li>
 *   <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.impl.RamCacheImpl#getEnumCache <em>Enum Cache</em>}</li>
 *   <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.impl.RamCacheImpl#getOffsetRAMByteValueCache <em>Offset RAM Byte Value Cache</em>}</li>
 *   <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.impl.RamCacheImpl#getLoadedDeviceDataNames <em>Loaded Device Data Names</em>}</li>
 *   <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.impl.RamCacheImpl#getNameToRolesRead <em>Name To Roles Read</em>}</li>
 *   <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.impl.RamCacheImpl#getNameToRolesWrite <em>Name To Roles Write</em>}</li>
 * </ul>
 */
public class RamCacheImpl extends EObjectImpl implements IRamCache {

	/**
	 * The cached value of the '{@link #getRAMValues() <em>RAM Values</em>}' containment reference list.
	 *
	 * @see #getRAMValues()
	 */
	protected EList<IRAMValue> ramValues;

	/**
	 * The cached value of the '{@link #getNameCache() <em>Name Cache</em>}' map.
	 *
	 * @see #getNameCache()
	 */
	protected EMap<String, IRAMValue> nameCache;

	/**
	 * The cached value of the '{@link #getEnumCache() <em>Enum Cache</em>}' map.
	 *
	 * @see #getEnumCache()
	 */
	protected EMap<IEnumParameters, IRAMValue> enumCache;

	/**
	 * The cached value of the '{@link #getOffsetRAMByteValueCache() <em>Offset RAM Byte Value Cache</em>}' map.
	 *
	 * @see #getOffsetRAMByteValueCache()
	 */
	protected EMap<Integer, IRAMByteValue> offsetRAMByteValueCache;

	/**
	 * The cached value of the '{@link #getLoadedDeviceDataNames() <em>Loaded Device Data Names</em>}' attribute list.
	 *
	 * @see #getLoadedDeviceDataNames()
	 */
	protected EList<String> loadedDeviceDataNames;

	/**
	 * The cached value of the '{@link #getNameToRolesRead() <em>Name To Roles Read</em>}' map.
	 *
	 * @see #getNameToRolesRead()
	 */
	protected EMap<String, List<EnumUserRole>> nameToRolesRead;

	/**
	 * The cached value of the '{@link #getNameToRolesWrite() <em>Name To Roles Write</em>}' map.
	 *
	 * @see #getNameToRolesWrite()
	 */
	protected EMap<String, List<EnumUserRole>> nameToRolesWrite;

	/**
	 * Creates an empty cache; no collection exists until its getter is first called.
	 */
	public RamCacheImpl() {
		super();
	}

	@Override
	public EClass eStaticClass() {
		// Reflective EMF code uses this class descriptor to find the features that the numeric IDs
		// in the switches stand for.
		return RamPackageImpl.Literals.RAM_CACHE;
	}

	@Override
	public List<IRAMValue> getRAMValues() {
		// Lazy creation means a cache that is never read allocates no list; eIsSet and toString
		// read the field directly and must allow for null.
		if (ramValues == null) {
			// A containment list makes this cache the container of each added value; adding the
			// same value to another containment list removes it from this one, and proxies are
			// resolved when read.
			ramValues = new EObjectContainmentEList.Resolving<IRAMValue>(IRAMValue.class, this, 0);
		}
		return ramValues;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Map<String, IRAMValue> getNameCache() {
		if (nameCache == null) {
			// Entries are stored as contained entry objects of the given entry class, and feature
			// ID 1 ties this map to case 1 in the reflective switches.
			nameCache = new EcoreEMap<String,IRAMValue>(RamPackageImpl.Literals.NAME_TO_RAM_VALUE, NameToRAMValueImpl.class, this, 1);
		}
		// Callers get a java.util.Map view; the reflective methods cast it back to
		// EMap.InternalMapView to reach the entry list behind it.
		return nameCache.map();
	}

	@SuppressWarnings("unchecked")
	@Override
	public Map<IEnumParameters, IRAMValue> getEnumCache() {
		if (enumCache == null) {
			// Feature ID 2, using the enum-keyed entry class.
			enumCache = new EcoreEMap<IEnumParameters,IRAMValue>(RamPackageImpl.Literals.ENUM_TO_RAM_VALUE, EnumToRAMValueImpl.class, this, 2);
		}
		return enumCache.map();
	}

	@SuppressWarnings("unchecked")
	@Override
	public Map<Integer, IRAMByteValue> getOffsetRAMByteValueCache() {
		if (offsetRAMByteValueCache == null) {
			// Feature ID 3; keys are boxed Integer offsets and values are byte values.
			offsetRAMByteValueCache = new EcoreEMap<Integer,IRAMByteValue>(RamPackageImpl.Literals.OFFSET_TO_RAM_BYTE_VALUE, OffsetToRAMByteValueImpl.class, this, 3);
		}
		return offsetRAMByteValueCache.map();
	}

	@Override
	public List<String> getLoadedDeviceDataNames() {
		if (loadedDeviceDataNames == null) {
			// A unique data type list rejects a name already present, so adding the same name
			// twice leaves one entry.
			loadedDeviceDataNames = new EDataTypeUniqueEList<String>(String.class, this, 4);
		}
		return loadedDeviceDataNames;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Map<String, List<EnumUserRole>> getNameToRolesRead() {
		if (nameToRolesRead == null) {
			// Read and write maps share one entry class but use feature IDs 5 and 6, which keeps
			// them as separate features.
			nameToRolesRead = new EcoreEMap<String,List<EnumUserRole>>(RamPackageImpl.Literals.NAME_TO_ROLE_LIST, NameToRoleListImpl.class, this, 5);
		}
		return nameToRolesRead.map();
	}

	@SuppressWarnings("unchecked")
	@Override
	public Map<String, List<EnumUserRole>> getNameToRolesWrite() {
		if (nameToRolesWrite == null) {
			// Feature ID 6 must differ from the read map's 5, or eGet and eSet would mix up the
			// two maps.
			nameToRolesWrite = new EcoreEMap<String,List<EnumUserRole>>(RamPackageImpl.Literals.NAME_TO_ROLE_LIST, NameToRoleListImpl.class, this, 6);
		}
		return nameToRolesWrite.map();
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// EMF calls this when a contained object leaves this cache; basicRemove drops it without
		// sending another inverse notification back, and any events are added to msgs.
		switch (featureID) {
			case 0:
				return ((InternalEList<?>)getRAMValues()).basicRemove(otherEnd, msgs);
			case 1:
				// For map features the entry objects are what is contained, so removal goes to the
				// EMap's internal entry list, not to the Map view.
				return ((InternalEList<?>)((EMap.InternalMapView<String, IRAMValue>)getNameCache()).eMap()).basicRemove(otherEnd, msgs);
			case 2:
				return ((InternalEList<?>)((EMap.InternalMapView<IEnumParameters, IRAMValue>)getEnumCache()).eMap()).basicRemove(otherEnd, msgs);
			case 3:
				return ((InternalEList<?>)((EMap.InternalMapView<Integer, IRAMByteValue>)getOffsetRAMByteValueCache()).eMap()).basicRemove(otherEnd, msgs);
			// Feature 4 has no case here because it holds plain strings, not contained objects; it
			// falls through to super.
			case 5:
				return ((InternalEList<?>)((EMap.InternalMapView<String, List<EnumUserRole>>)getNameToRolesRead()).eMap()).basicRemove(otherEnd, msgs);
			case 6:
				return ((InternalEList<?>)((EMap.InternalMapView<String, List<EnumUserRole>>)getNameToRolesWrite()).eMap()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Each case calls the getter, so a reflective read also creates a missing collection.
		switch (featureID) {
			case 0:
				return getRAMValues();
			case 1:
				// With coreType true the caller receives the EMap of entry objects; otherwise it
				// receives the java.util.Map view that the typed getter returns.
				if (coreType) return ((EMap.InternalMapView<String, IRAMValue>)getNameCache()).eMap();
				else return getNameCache();
			case 2:
				if (coreType) return ((EMap.InternalMapView<IEnumParameters, IRAMValue>)getEnumCache()).eMap();
				else return getEnumCache();
			case 3:
				if (coreType) return ((EMap.InternalMapView<Integer, IRAMByteValue>)getOffsetRAMByteValueCache()).eMap();
				else return getOffsetRAMByteValueCache();
			case 4:
				return getLoadedDeviceDataNames();
			case 5:
				if (coreType) return ((EMap.InternalMapView<String, List<EnumUserRole>>)getNameToRolesRead()).eMap();
				else return getNameToRolesRead();
			case 6:
				if (coreType) return ((EMap.InternalMapView<String, List<EnumUserRole>>)getNameToRolesWrite()).eMap();
				else return getNameToRolesWrite();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				// A containment list is replaced by clearing first and then adding; values added
				// here are taken into this cache's containment.
				getRAMValues().clear();
				getRAMValues().addAll((Collection<? extends IRAMValue>)newValue);
				return;
			// Map features hand the new value to the EMap's Setting.set, which performs the
			// replacement on the entry list itself.
			case 1:
				((EStructuralFeature.Setting)((EMap.InternalMapView<String, IRAMValue>)getNameCache()).eMap()).set(newValue);
				return;
			case 2:
				((EStructuralFeature.Setting)((EMap.InternalMapView<IEnumParameters, IRAMValue>)getEnumCache()).eMap()).set(newValue);
				return;
			case 3:
				((EStructuralFeature.Setting)((EMap.InternalMapView<Integer, IRAMByteValue>)getOffsetRAMByteValueCache()).eMap()).set(newValue);
				return;
			case 4:
				// Because the list is unique, duplicate names in newValue are kept once.
				getLoadedDeviceDataNames().clear();
				getLoadedDeviceDataNames().addAll((Collection<? extends String>)newValue);
				return;
			case 5:
				((EStructuralFeature.Setting)((EMap.InternalMapView<String, List<EnumUserRole>>)getNameToRolesRead()).eMap()).set(newValue);
				return;
			case 6:
				((EStructuralFeature.Setting)((EMap.InternalMapView<String, List<EnumUserRole>>)getNameToRolesWrite()).eMap()).set(newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Unsetting clears a collection but keeps the object, so after eUnset(1) nameCache is
		// non-null and empty, and eIsSet(1) returns false.
		switch (featureID) {
			case 0:
				getRAMValues().clear();
				return;
			case 1:
				getNameCache().clear();
				return;
			case 2:
				getEnumCache().clear();
				return;
			case 3:
				getOffsetRAMByteValueCache().clear();
				return;
			case 4:
				getLoadedDeviceDataNames().clear();
				return;
			case 5:
				getNameToRolesRead().clear();
				return;
			case 6:
				getNameToRolesWrite().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		// A feature counts as set only when its collection exists and holds at least one element;
		// an empty collection reads the same as one never created.
		switch (featureID) {
			case 0:
				// The field is read directly instead of through the getter, so this check never
				// creates the list.
				return ramValues != null && !ramValues.isEmpty();
			case 1:
				return nameCache != null && !nameCache.isEmpty();
			case 2:
				return enumCache != null && !enumCache.isEmpty();
			case 3:
				return offsetRAMByteValueCache != null && !offsetRAMByteValueCache.isEmpty();
			case 4:
				return loadedDeviceDataNames != null && !loadedDeviceDataNames.isEmpty();
			case 5:
				return nameToRolesRead != null && !nameToRolesRead.isEmpty();
			case 6:
				return nameToRolesWrite != null && !nameToRolesWrite.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@SuppressWarnings("nls")
	@Override
	public String toString() {
		// For an unresolved proxy the base class text is returned without the attribute section.
		if (eIsProxy()) return super.toString();

		// Only the loaded device data names are printed, for example " (LoadedDeviceDataNames: [a,
		// b])"; if the list was never created, StringBuilder prints "null".
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (LoadedDeviceDataNames: ");
		result.append(loadedDeviceDataNames);
		result.append(')');
		return result.toString();
	}

} //RamCacheImpl
