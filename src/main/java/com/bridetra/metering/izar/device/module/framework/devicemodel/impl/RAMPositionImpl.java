package com.bridetra.metering.izar.device.module.framework.devicemodel.impl;

import com.bridetra.metering.izar.device.module.framework.devicemodel.api.ByteDefinitionType;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.DataOrderType;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IParameter;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IRAMPosition;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * An implementation of the model object '<em><b>RAM Position</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.bridetra.metering.izar.device.module.framework.devicemodel.impl.RAMPositionImpl#getName
 * <em>Name</em>}</li>
 * <li>{@link com.bridetra.metering.izar.device.module.framework.devicemodel.impl.RAMPositionImpl#getOffset
 * <em>Offset</em>}</li>
 * <li>{@link com.bridetra.metering.izar.device.module.framework.devicemodel.impl.RAMPositionImpl#getSize
 * <em>Size</em>}</li>
 * <li>{@link com.bridetra.metering.izar.device.module.framework.devicemodel.impl.RAMPositionImpl#getMask
 * <em>Mask</em>}</li>
 * <li>{@link com.bridetra.metering.izar.device.module.framework.devicemodel.impl.RAMPositionImpl#getType
 * <em>Type</em>}</li>
 * <li>{@link com.bridetra.metering.izar.device.module.framework.devicemodel.impl.RAMPositionImpl#getByteOrder
 * <em>Byte Order</em>}</li>
 * <li>{@link com.bridetra.metering.izar.device.module.framework.devicemodel.impl.RAMPositionImpl#getID
 * <em>ID</em>}</li>
 * <li>{@link com.bridetra.metering.izar.device.module.framework.devicemodel.impl.RAMPositionImpl#getDocumentation
 * <em>Documentation</em>}</li>
 * <li>{@link com.bridetra.metering.izar.device.module.framework.devicemodel.impl.RAMPositionImpl#getWrittenBy
 * <em>Written By</em>}</li>
 * <li>{@link com.bridetra.metering.izar.device.module.framework.devicemodel.impl.RAMPositionImpl#getReadBy
 * <em>Read By</em>}</li>
 * </ul>
 */
public class RAMPositionImpl extends EObjectImpl implements IRAMPosition {
	/**
	 * The default value of the '{@link #getMask() <em>Mask</em>}' attribute.
	 *
	 * @see #getMask()
	 */
	protected static final String MASK_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 *
	 * @see #getName()
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getOffset() <em>Offset</em>}' attribute.
	 *
	 * @see #getOffset()
	 */
	protected static final long OFFSET_EDEFAULT = 0L;

	/**
	 * The default value of the '{@link #getSize() <em>Size</em>}' attribute.
	 *
	 * @see #getSize()
	 */
	protected static final long SIZE_EDEFAULT = 0L;

	/**
	 * The default value of the '{@link #getType() <em>Type</em>}' attribute.
	 *
	 * @see #getType()
	 */
	protected static final ByteDefinitionType TYPE_EDEFAULT = ByteDefinitionType.HEX_BIT;

	/**
	 * The default value of the '{@link #getByteOrder() <em>Byte Order</em>}' attribute.
	 *
	 * @see #getByteOrder()
	 */
	protected static final DataOrderType BYTE_ORDER_EDEFAULT = DataOrderType.LSB_FIRST;

	/**
	 * The default value of the '{@link #getID() <em>ID</em>}' attribute.
	 *
	 * @see #getID()
	 */
	protected static final String ID_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getDocumentation() <em>Documentation</em>}' attribute.
	 *
	 * @see #getDocumentation()
	 */
	protected static final String DOCUMENTATION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 *
	 * @see #getName()
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getOffset() <em>Offset</em>}' attribute.
	 *
	 * @see #getOffset()
	 */
	protected long offset = OFFSET_EDEFAULT;

	/**
	 * The cached value of the '{@link #getSize() <em>Size</em>}' attribute.
	 *
	 * @see #getSize()
	 */
	protected long size = SIZE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getMask() <em>Mask</em>}' attribute.
	 *
	 * @see #getMask()
	 */
	protected String mask = MASK_EDEFAULT;

	/**
	 * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
	 *
	 * @see #getType()
	 */
	protected ByteDefinitionType type = TYPE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getByteOrder() <em>Byte Order</em>}' attribute.
	 *
	 * @see #getByteOrder()
	 */
	protected DataOrderType byteOrder = BYTE_ORDER_EDEFAULT;

	/**
	 * The cached value of the '{@link #getID() <em>ID</em>}' attribute.
	 *
	 * @see #getID()
	 */
	protected String id = ID_EDEFAULT;

	/**
	 * The cached value of the '{@link #getDocumentation() <em>Documentation</em>}' attribute.
	 *
	 * @see #getDocumentation()
	 */
	protected String documentation = DOCUMENTATION_EDEFAULT;

	/**
	 * The cached value of the '{@link #getWrittenBy() <em>Written By</em>}' reference list.
	 *
	 * @see #getWrittenBy()
	 */
	protected EList<IParameter> writtenBy;

	/**
	 * The cached value of the '{@link #getReadBy() <em>Read By</em>}' reference list.
	 *
	 * @see #getReadBy()
	 */
	protected EList<IParameter> readBy;

	// Feature IDs: 0 Name, 1 Offset, 2 Size, 3 Mask, 4 Type, 5 ByteOrder, 6 ID, 7 Documentation,
	// 8 WrittenBy, 9 ReadBy
	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		// IDs 0 to 9 must match the feature order of RAM_POSITION in the package and the IDs used
		// in the setters and list constructors below.
		switch (featureID) {
			case 0:
				return this.getName();
			case 1:
				return this.getOffset();
			case 2:
				return this.getSize();
			case 3:
				return this.getMask();
			case 4:
				return this.getType();
			case 5:
				return this.getByteOrder();
			case 6:
				return this.getID();
			case 7:
				return this.getDocumentation();
			case 8:
				return this.getWrittenBy();
			case 9:
				return this.getReadBy();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
			case 0:
				// With a null default this reduces to a null check. Any non-null name counts as
				// set. ID, mask and documentation follow the same rule.
				return RAMPositionImpl.NAME_EDEFAULT == null ? this.name != null
						: !RAMPositionImpl.NAME_EDEFAULT.equals(this.name);
			case 1:
				// An offset of 0 cannot be told apart from "never set". The size case below
				// behaves the same way.
				return this.offset != RAMPositionImpl.OFFSET_EDEFAULT;
			case 2:
				return this.size != RAMPositionImpl.SIZE_EDEFAULT;
			case 3:
				return RAMPositionImpl.MASK_EDEFAULT == null ? this.mask != null
						: !RAMPositionImpl.MASK_EDEFAULT.equals(this.mask);
			case 4:
				// Set-ness is a comparison with the default. A type explicitly set to HEX_BIT
				// reports unset, exactly like one never touched. The byte order case below behaves
				// the same way.
				return this.type != RAMPositionImpl.TYPE_EDEFAULT;
			case 5:
				return this.byteOrder != RAMPositionImpl.BYTE_ORDER_EDEFAULT;
			case 6:
				return RAMPositionImpl.ID_EDEFAULT == null ? this.id != null
						: !RAMPositionImpl.ID_EDEFAULT.equals(this.id);
			case 7:
				return RAMPositionImpl.DOCUMENTATION_EDEFAULT == null ? this.documentation != null
						: !RAMPositionImpl.DOCUMENTATION_EDEFAULT.equals(this.documentation);
			case 8:
				// These lists have no unset flag. An empty list reads as unset, the same as a list
				// that was never created.
				return this.writtenBy != null && !this.writtenBy.isEmpty();
			case 9:
				return this.readBy != null && !this.readBy.isEmpty();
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
				// The boxed value must be a Long. An Integer throws ClassCastException, and null
				// throws NullPointerException when unboxed.
				setOffset((Long) newValue);
				return;
			case 2:
				setSize((Long) newValue);
				return;
			case 3:
				setMask((String) newValue);
				return;
			case 4:
				setType((ByteDefinitionType) newValue);
				return;
			case 5:
				setByteOrder((DataOrderType) newValue);
				return;
			case 6:
				setID((String) newValue);
				return;
			case 7:
				setDocumentation((String) newValue);
				return;
			case 8:
				// Replaces the whole list. newValue must be a Collection of IParameter, and null
				// fails in addAll.
				getWrittenBy().clear();
				getWrittenBy().addAll((Collection<? extends IParameter>) newValue);
				return;
			case 9:
				getReadBy().clear();
				getReadBy().addAll((Collection<? extends IParameter>) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public EClass eStaticClass() {
		return DeviceModelPackageImpl.Literals.RAM_POSITION;
	}

	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
			case 0:
				setName(RAMPositionImpl.NAME_EDEFAULT);
				return;
			case 1:
				setOffset(RAMPositionImpl.OFFSET_EDEFAULT);
				return;
			case 2:
				setSize(RAMPositionImpl.SIZE_EDEFAULT);
				return;
			case 3:
				setMask(RAMPositionImpl.MASK_EDEFAULT);
				return;
			case 4:
				setType(RAMPositionImpl.TYPE_EDEFAULT);
				return;
			case 5:
				setByteOrder(RAMPositionImpl.BYTE_ORDER_EDEFAULT);
				return;
			case 6:
				setID(RAMPositionImpl.ID_EDEFAULT);
				return;
			case 7:
				setDocumentation(RAMPositionImpl.DOCUMENTATION_EDEFAULT);
				return;
			case 8:
				// Only drops the references. The parameters themselves stay where they are owned.
				getWrittenBy().clear();
				return;
			case 9:
				getReadBy().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public DataOrderType getByteOrder() {
		return this.byteOrder;
	}

	@Override
	public String getDocumentation() {
		return this.documentation;
	}

	@Override
	public String getID() {
		return this.id;
	}

	@Override
	public String getMask() {
		return this.mask;
	}

	@Override
	public String getName() {
		return this.name;
	}

	@Override
	public long getOffset() {
		return this.offset;
	}

	@Override
	public List<IParameter> getReadBy() {
		if (this.readBy == null)
			this.readBy = new EObjectResolvingEList<>(IParameter.class, this, 9);
		return this.readBy;
	}

	@Override
	public long getSize() {
		return this.size;
	}

	@Override
	public ByteDefinitionType getType() {
		return this.type;
	}

	@Override
	public List<IParameter> getWrittenBy() {
		if (this.writtenBy == null)
			this.writtenBy = new EObjectResolvingEList<>(IParameter.class, this, 8);
		return this.writtenBy;
	}

	@Override
	public void setByteOrder(final DataOrderType newByteOrder) {
		final DataOrderType oldByteOrder = this.byteOrder;
		// A null argument stores the default LSB_FIRST, so setByteOrder(null) and eUnset(5) have
		// the same effect and this setter never stores null. The notification carries the value
		// actually stored, not the argument.
		this.byteOrder = newByteOrder == null ? BYTE_ORDER_EDEFAULT : newByteOrder;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldByteOrder, this.byteOrder));
		}
	}

	@Override
	public void setDocumentation(final String newDocumentation) {
		final String oldDocumentation = this.documentation;
		this.documentation = newDocumentation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldDocumentation, this.documentation));
	}

	@Override
	public void setID(final String newID) {
		final String oldID = this.id;
		this.id = newID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldID, this.id));
	}

	@Override
	public void setMask(final String newMask) {
		final String oldMask = this.mask;
		this.mask = newMask;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldMask, this.mask));
	}

	@Override
	public void setName(final String newName) {
		final String oldName = this.name;
		this.name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldName, this.name));
	}

	@Override
	public void setOffset(final long newOffset) {
		final long oldOffset = this.offset;
		this.offset = newOffset;
		// Notifies even when the value is unchanged. Listeners receive the old and new values as
		// boxed longs.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldOffset, this.offset));
	}

	@Override
	public void setSize(final long newSize) {
		final long oldSize = this.size;
		this.size = newSize;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldSize, this.size));
	}

	@Override
	public void setType(final ByteDefinitionType newType) {
		final ByteDefinitionType oldType = this.type;
		// Same rule as the byte order. Null becomes HEX_BIT, so this setter never stores a null
		// type.
		this.type = newType == null ? TYPE_EDEFAULT : newType;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldType, this.type));
		}
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		// The written-by and read-by lists are not included in this text. A proxy returns only the
		// base text above.
		final StringBuilder result = new StringBuilder(super.toString());
		result.append(" (Name: ");
		result.append(this.name);
		result.append(", Offset: ");
		result.append(this.offset);
		result.append(", Size: ");
		result.append(this.size);
		result.append(", Mask: ");
		result.append(this.mask);
		result.append(", Type: ");
		result.append(this.type);
		result.append(", ByteOrder: ");
		result.append(this.byteOrder);
		result.append(", ID: ");
		result.append(this.id);
		result.append(", Documentation: ");
		result.append(this.documentation);
		result.append(')');
		return result.toString();
	}

} // RAMPositionImpl
