/*
 * Holds one byte of RAM data as an EMF model object: a nullable Integer offset, a signed byte
 * value, a byte of modified bits, and a many-to-many partOf reference to IRAMValue objects. The
 * reflective methods eGet, eSet, eIsSet and eUnset map feature IDs 0 to 3 to the typed accessors
 * and pass any other ID to EObjectImpl. Each setter stores the new value first and then, if
 * adapters are listening, sends a SET notification with the old and new values. The partOf list is
 * created on first access and kept in step with its opposite end through the inverse add and
 * remove callbacks.
 */
package com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.impl;

import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api.IRAMByteValue;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api.IRAMValue;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class RAMByteValueImpl extends EObjectImpl implements IRAMByteValue {
	/**
	 * The default value of the '{@link #getModifiedBits() <em>Modified Bits</em>}' attribute.
	 * 
	 * 
	 * @see #getModifiedBits()
	 */
	protected static final byte MODIFIED_BITS_EDEFAULT = 0;

	/**
	 * The default value of the '{@link #getOffset() <em>Offset</em>}' attribute.
	 * 
	 * 
	 * @see #getOffset()
	 */
	protected static final Integer OFFSET_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getValue() <em>Value</em>}' attribute.
	 * 
	 * 
	 * @see #getValue()
	 */
	protected static final byte VALUE_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getModifiedBits() <em>Modified Bits</em>}' attribute.
	 * 
	 * 
	 * @see #getModifiedBits()
	 */
	protected byte modifiedBits = MODIFIED_BITS_EDEFAULT;

	/**
	 * The cached value of the '{@link #getOffset() <em>Offset</em>}' attribute.
	 * 
	 * 
	 * @see #getOffset()
	 */
	protected Integer offset = OFFSET_EDEFAULT;

	/**
	 * The cached value of the '{@link #getPartOf() <em>Part Of</em>}' reference list.
	 * 
	 * 
	 * @see #getPartOf()
	 */
	protected EList<IRAMValue> partOf;

	/**
	 * The cached value of the '{@link #getValue() <em>Value</em>}' attribute.
	 * 
	 * 
	 * @see #getValue()
	 */
	protected byte value = VALUE_EDEFAULT;

	/**
	 * Value and ModifiedBits come back autoboxed as Byte. The IDs 0 to 3 used here must match
	 * those passed to the setters' notifications and to the partOf list.
	 */
	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
			case 0: // Offset
				return this.getOffset();
			case 1: // Value
				return this.getValue();
			case 2: // ModifiedBits
				return this.getModifiedBits();
			case 3: // PartOf
				return this.getPartOf();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * EMF calls this when the opposite end links to this object. basicAdd inserts without calling
	 * back the other side, which would otherwise loop. The double cast lets the IRAMValue list
	 * accept an InternalEObject.
	 */
	@Override
	public NotificationChain eInverseAdd(final InternalEObject otherEnd,
			final int featureID,
			NotificationChain msgs) {
		switch (featureID) {
			case 3: // PartOf
				return ((InternalEList<InternalEObject>) (InternalEList<?>) this.getPartOf()).basicAdd(
						otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * Mirrors eInverseAdd: basicRemove drops the link without notifying the opposite end again.
	 */
	@Override
	public NotificationChain eInverseRemove(final InternalEObject otherEnd,
			final int featureID,
			NotificationChain msgs) {
		switch (featureID) {
			case 3: // PartOf
				return ((InternalEList<?>) this.getPartOf()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Offset counts as set whenever it is non-null, so an offset of 0 is set. A value or
	 * modifiedBits of 0 equals the default and counts as unset, even after an explicit set. A
	 * partOf list that is still null or is empty is unset.
	 */
	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
			case 0: // Offset
				return RAMByteValueImpl.OFFSET_EDEFAULT == null ? this.offset != null : !RAMByteValueImpl.OFFSET_EDEFAULT.equals(this.offset);
			case 1: // Value
				return this.value != RAMByteValueImpl.VALUE_EDEFAULT;
			case 2: // ModifiedBits
				return this.modifiedBits != RAMByteValueImpl.MODIFIED_BITS_EDEFAULT;
			case 3: // PartOf
				return this.partOf != null && !this.partOf.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * A null newValue for Value or ModifiedBits fails when unboxing to byte. PartOf is replaced by
	 * clearing and re-adding, and each change goes through the inverse list, so the old and new
	 * opposite ends are updated.
	 */
	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
			case 0: // Offset
				this.setOffset((Integer) newValue);
				return;
			case 1: // Value
				this.setValue((Byte) newValue);
				return;
			case 2: // ModifiedBits
				this.setModifiedBits((Byte) newValue);
				return;
			case 3: // PartOf
				this.getPartOf().clear();
				this.getPartOf().addAll((Collection<? extends IRAMValue>) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public EClass eStaticClass() {
		return RamPackageImpl.Literals.RAM_BYTE_VALUE;
	}

	/**
	 * Resets go through the setters, so listeners see each change; Offset goes back to null.
	 */
	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
			case 0: // Offset
				this.setOffset(RAMByteValueImpl.OFFSET_EDEFAULT);
				return;
			case 1: // Value
				this.setValue(RAMByteValueImpl.VALUE_EDEFAULT);
				return;
			case 2: // ModifiedBits
				this.setModifiedBits(RAMByteValueImpl.MODIFIED_BITS_EDEFAULT);
				return;
			case 3: // PartOf
				this.getPartOf().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public byte getModifiedBits() {
		return this.modifiedBits;
	}

	@Override
	public Integer getOffset() {
		return this.offset;
	}

	/**
	 * Proxies are resolved when elements are read. The 3 is this feature's own ID.
	 */
	@Override
	public List<IRAMValue> getPartOf() {
		if (this.partOf == null) {
			// opposite of RAMValue's ConsistsOf (feature 8)
			this.partOf = new EObjectWithInverseResolvingEList.ManyInverse<IRAMValue>(
					IRAMValue.class, this, 3,
					8);
		}
		return this.partOf;
	}

	@Override
	public byte getValue() {
		return this.value;
	}

	/**
	 * A notification is sent even when the new byte equals the old one.
	 */
	@Override
	public void setModifiedBits(final byte newModifiedBits) {
		final byte oldModifiedBits = this.modifiedBits;
		this.modifiedBits = newModifiedBits;
		if (this.eNotificationRequired()) {
			this.eNotify(new ENotificationImpl(this, Notification.SET,
					2, oldModifiedBits,
					this.modifiedBits));
		}
	}

	/**
	 * Null is accepted and restores the unset state.
	 */
	@Override
	public void setOffset(final Integer newOffset) {
		final Integer oldOffset = this.offset;
		this.offset = newOffset;
		if (this.eNotificationRequired()) {
			this.eNotify(new ENotificationImpl(this, Notification.SET,
					0, oldOffset, this.offset));
		}
	}

	@Override
	public void setValue(final byte newValue) {
		final byte oldValue = this.value;
		this.value = newValue;
		if (this.eNotificationRequired()) {
			this.eNotify(new ENotificationImpl(this, Notification.SET,
					1, oldValue, this.value));
		}
	}

	/**
	 * Proxies are printed without attributes. A byte holding all ones prints as -1, for example "
	 * (Offset: 4, Value: -1, ModifiedBits: 0)".
	 */
	@Override
	public String toString() {
		if (this.eIsProxy()) {
			return super.toString();
		}

		final StringBuilder result = new StringBuilder(super.toString());
		result.append(" (Offset: "); //$NON-NLS-1$
		result.append(this.offset);
		result.append(", Value: "); //$NON-NLS-1$
		result.append(this.value);
		result.append(", ModifiedBits: "); //$NON-NLS-1$
		result.append(this.modifiedBits);
		result.append(')');
		return result.toString();
	}

}
