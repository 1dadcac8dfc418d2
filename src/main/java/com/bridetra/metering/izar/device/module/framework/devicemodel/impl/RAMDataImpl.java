package com.bridetra.metering.izar.device.module.framework.devicemodel.impl;

import com.bridetra.metering.izar.device.module.framework.devicemodel.api.EnumUserRole;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IRAMData;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IRAMPosition;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>RAM Data</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.bridetra.metering.izar.device.module.framework.devicemodel.impl.RAMDataImpl#getName
 * <em>Name</em>}</li>
 * <li>{@link com.bridetra.metering.izar.device.module.framework.devicemodel.impl.RAMDataImpl#getReadRoles
 * <em>Read Roles</em>}</li>
 * <li>{@link com.bridetra.metering.izar.device.module.framework.devicemodel.impl.RAMDataImpl#getWriteRoles
 * <em>Write Roles</em>}</li>
 * <li>{@link com.bridetra.metering.izar.device.module.framework.devicemodel.impl.RAMDataImpl#getRAMPosition
 * <em>RAM Position</em>}</li>
 * <li>{@link com.bridetra.metering.izar.device.module.framework.devicemodel.impl.RAMDataImpl#getRAMStartAddress
 * <em>RAM Start Address</em>}</li>
 * <li>{@link com.bridetra.metering.izar.device.module.framework.devicemodel.impl.RAMDataImpl#getRAMEndAddress
 * <em>RAM End Address</em>}</li>
 * </ul>
 */
public class RAMDataImpl extends EObjectImpl implements IRAMData {
	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 *
	 * @see #getName()
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getRAMEndAddress() <em>RAM End Address</em>}' attribute.
	 *
	 * @see #getRAMEndAddress()
	 */
	protected static final int RAM_END_ADDRESS_EDEFAULT = 0;

	/**
	 * The default value of the '{@link #getRAMStartAddress() <em>RAM Start Address</em>}' attribute.
	 *
	 * @see #getRAMStartAddress()
	 */
	protected static final int RAM_START_ADDRESS_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 *
	 * @see #getName()
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getReadRoles() <em>Read Roles</em>}' attribute list.
	 *
	 * @see #getReadRoles()
	 */
	protected EList<EnumUserRole> readRoles;

	/**
	 * The cached value of the '{@link #getWriteRoles() <em>Write Roles</em>}' attribute list.
	 *
	 * @see #getWriteRoles()
	 */
	protected EList<EnumUserRole> writeRoles;

	/**
	 * The cached value of the '{@link #getRAMPosition() <em>RAM Position</em>}' containment reference
	 * list.
	 *
	 * @see #getRAMPosition()
	 */
	protected EList<IRAMPosition> ramPosition;

	/**
	 * The cached value of the '{@link #getRAMStartAddress() <em>RAM Start Address</em>}' attribute.
	 *
	 * @see #getRAMStartAddress()
	 */
	protected int ramStartAddress = RAM_START_ADDRESS_EDEFAULT;

	/**
	 * The cached value of the '{@link #getRAMEndAddress() <em>RAM End Address</em>}' attribute.
	 *
	 * @see #getRAMEndAddress()
	 */
	protected int ramEndAddress = RAM_END_ADDRESS_EDEFAULT;

	// Feature IDs: 0 Name, 1 ReadRoles, 2 WriteRoles, 3 RAMPosition, 4 RAMStartAddress, 5 RAMEndAddress
	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		// These IDs must match the feature order of RAM_DATA in the package and the IDs passed to
		// the lists and notifications below. A mismatch routes reflective access to the wrong
		// field.
		switch (featureID) {
			case 0:
				return this.getName();
			case 1:
				return this.getReadRoles();
			case 2:
				return this.getWriteRoles();
			case 3:
				return this.getRAMPosition();
			case 4:
				return this.getRAMStartAddress();
			case 5:
				return this.getRAMEndAddress();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID,
			final NotificationChain msgs) {
		switch (featureID) {
			case 3:
				// Called by EMF when a contained position is moved to another container or
				// detached elsewhere. basicRemove drops it from this list without sending the
				// inverse call back again. Without this case the position would stay listed here
				// as well as in its new owner.
				return ((InternalEList<?>) this.getRAMPosition()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
			case 0:
				return RAMDataImpl.NAME_EDEFAULT == null ? this.name != null : !RAMDataImpl.NAME_EDEFAULT.equals(this.name);
			case 1:
				return this.isSetReadRoles();
			case 2:
				return this.isSetWriteRoles();
			case 3:
				// The containment list has no unset flag, so an empty list counts as unset, the
				// same as one that was never created.
				return this.ramPosition != null && !this.ramPosition.isEmpty();
			case 4:
				return this.ramStartAddress != RAM_START_ADDRESS_EDEFAULT;
			case 5:
				return this.ramEndAddress != RAM_END_ADDRESS_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
			case 0:
				setName((String) newValue);
				return;
			case 1:
				getReadRoles().clear();
				// The unique list keeps one copy of each role, so a collection holding a role
				// twice ends up with a single entry.
				getReadRoles().addAll((Collection<? extends EnumUserRole>) newValue);
				return;
			case 2:
				getWriteRoles().clear();
				getWriteRoles().addAll((Collection<? extends EnumUserRole>) newValue);
				return;
			case 3:
				getRAMPosition().clear();
				// Adding to a containment list takes each position out of its previous container,
				// so the collection passed in may lose elements from its old owner. newValue must
				// be a Collection; null fails in addAll.
				getRAMPosition().addAll((Collection<? extends IRAMPosition>) newValue);
				return;
			case 4:
				// The cast unboxes the value. A null value throws NullPointerException and a
				// non-Integer throws ClassCastException.
				setRAMStartAddress((Integer) newValue);
				return;
			case 5:
				setRAMEndAddress((Integer) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public EClass eStaticClass() {
		return DeviceModelPackageImpl.Literals.RAM_DATA;
	}

	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
			case 0:
				setName(RAMDataImpl.NAME_EDEFAULT);
				return;
			case 1:
				unsetReadRoles();
				return;
			case 2:
				unsetWriteRoles();
				return;
			case 3:
				// Clearing the containment list detaches every position this object owns.
				getRAMPosition().clear();
				return;
			case 4:
				setRAMStartAddress(RAM_START_ADDRESS_EDEFAULT);
				return;
			case 5:
				setRAMEndAddress(RAM_END_ADDRESS_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public String getName() {
		return this.name;
	}

	@Override
	public int getRAMEndAddress() {
		return this.ramEndAddress;
	}

	@Override
	public List<IRAMPosition> getRAMPosition() {
		if (this.ramPosition == null)
			this.ramPosition = new EObjectContainmentEList.Resolving<>(IRAMPosition.class, this, 3);
		return this.ramPosition;
	}

	@Override
	public int getRAMStartAddress() {
		return this.ramStartAddress;
	}

	@Override
	public List<EnumUserRole> getReadRoles() {
		if (this.readRoles == null)
			this.readRoles = new EDataTypeUniqueEList.Unsettable<>(EnumUserRole.class, this, 1);
		return this.readRoles;
	}

	@Override
	public List<EnumUserRole> getWriteRoles() {
		if (this.writeRoles == null)
			this.writeRoles = new EDataTypeUniqueEList.Unsettable<>(EnumUserRole.class, this, 2);
		return this.writeRoles;
	}

	@Override
	public boolean isSetReadRoles() {
		// The Unsettable list tells "never set" apart from "set to an empty list". A list that was
		// never created counts as unset, and calling getReadRoles() alone creates it without
		// marking it set.
		return this.readRoles != null && ((InternalEList.Unsettable<?>) this.readRoles).isSet();
	}

	@Override
	public boolean isSetWriteRoles() {
		return this.writeRoles != null && ((InternalEList.Unsettable<?>) this.writeRoles).isSet();
	}

	@Override
	public void setName(final String newName) {
		final String oldName = this.name;
		this.name = newName;
		// A notification is only built when adapters are attached, and it is sent even if the new
		// name equals the old one.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldName, this.name));
	}

	@Override
	public void setRAMEndAddress(final int newRAMEndAddress) {
		final int oldRAMEndAddress = this.ramEndAddress;
		this.ramEndAddress = newRAMEndAddress;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldRAMEndAddress, this.ramEndAddress));
	}

	@Override
	public void setRAMStartAddress(final int newRAMStartAddress) {
		final int oldRAMStartAddress = this.ramStartAddress;
		this.ramStartAddress = newRAMStartAddress;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldRAMStartAddress, this.ramStartAddress));
	}

	@Override
	public String toString() {
		// A proxy has no loaded state, so only the base text is printed.
		if (eIsProxy())
			return super.toString();

		// The position list is left out of this text; only the attributes and role lists appear.
		final StringBuilder result = new StringBuilder(super.toString());
		result.append(" (Name: ");
		result.append(this.name);
		result.append(", ReadRoles: ");
		result.append(this.readRoles);
		result.append(", WriteRoles: ");
		result.append(this.writeRoles);
		result.append(", RAMStartAddress: ");
		result.append(this.ramStartAddress);
		result.append(", RAMEndAddress: ");
		result.append(this.ramEndAddress);
		result.append(')');
		return result.toString();
	}

	@Override
	public void unsetReadRoles() {
		// Does nothing if the list was never created. Otherwise the list is emptied and flagged
		// unset, so isSetReadRoles() returns false afterwards.
		if (this.readRoles != null)
			((InternalEList.Unsettable<?>) this.readRoles).unset();
	}

	@Override
	public void unsetWriteRoles() {
		if (this.writeRoles != null)
			((InternalEList.Unsettable<?>) this.writeRoles).unset();
	}

} // RAMDataImpl
