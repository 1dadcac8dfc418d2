package com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.impl;

import com.bridetra.metering.izar.device.module.framework.devicemodel.api.DataOrderType;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;
import com.bridetra.metering.izar.module.internal.iface.device.runtimemodel.ram.util.RamValueUtil;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IParameterValue;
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

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>RAM Value</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.impl.RAMValueImpl#getName
 * <em>Name</em>}</li>
 * <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.impl.RAMValueImpl#getOffset
 * <em>Offset</em>}</li>
 * <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.impl.RAMValueImpl#getSize
 * <em>Size</em>}</li>
 * <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.impl.RAMValueImpl#getMask
 * <em>Mask</em>}</li>
 * <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.impl.RAMValueImpl#getByteOrder
 * <em>Byte Order</em>}</li>
 * <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.impl.RAMValueImpl#getDocumentation
 * <em>Documentation</em>}</li>
 * <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.impl.RAMValueImpl#getReadByParameter
 * <em>Read By Parameter</em>}</li>
 * <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.impl.RAMValueImpl#getWrittenByParameter
 * <em>Written By Parameter</em>}</li>
 * <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.impl.RAMValueImpl#getConsistsOf
 * <em>Consists Of</em>}</li>
 * <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.impl.RAMValueImpl#getCalculatedMask
 * <em>Calculated Mask</em>}</li>
 * <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.impl.RAMValueImpl#getEnum <em>Enum</em>}
 * </li>
 * </ul>
 *
 * @generated
 */
public class RAMValueImpl extends EObjectImpl implements IRAMValue {
    /**
     * The default value of the '{@link #getDocumentation() <em>Documentation</em>}' attribute. <!-- begin-user-doc
     * --> <!-- end-user-doc -->
     *
     * @see #getDocumentation()
     * @generated
     * @ordered
     */
    protected static final String DOCUMENTATION_EDEFAULT = "";
    /**
     * The default value of the '{@link #getMask() <em>Mask</em>}' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @see #getMask()
     * @generated
     * @ordered
     */
    protected static final String MASK_EDEFAULT = null;
    /**
     * The default value of the '{@link #getName() <em>Name</em>}' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @see #getName()
     * @generated
     * @ordered
     */
    protected static final String NAME_EDEFAULT = null;
    /**
     * The default value of the '{@link #getOffset() <em>Offset</em>}' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @see #getOffset()
     * @generated
     * @ordered
     */
    protected static final long OFFSET_EDEFAULT = 0L;
    /**
     * The default value of the '{@link #getSize() <em>Size</em>}' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @see #getSize()
     * @generated
     * @ordered
     */
    protected static final long SIZE_EDEFAULT = 0L;
    /**
     * The default value of the '{@link #getByteOrder() <em>Byte Order</em>}' attribute. <!-- begin-user-doc
     * --> <!-- end-user-doc -->
     *
     * @see #getByteOrder()
     * @generated
     * @ordered
     */
    protected static final DataOrderType BYTE_ORDER_EDEFAULT = DataOrderType.LSB_FIRST;
    /**
     * The default value of the '{@link #getCalculatedMask() <em>Calculated Mask</em>}' attribute. <!-- begin-user-doc
     * --> <!-- end-user-doc -->
     *
     * @see #getCalculatedMask()
     * @generated
     * @ordered
     */
    protected static final byte[] CALCULATED_MASK_EDEFAULT = null;
    /**
     * The default value of the '{@link #getEnum() <em>Enum</em>}' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @see #getEnum()
     * @generated
     * @ordered
     */
    protected static final IEnumParameters ENUM_EDEFAULT = null;
    /**
     * The cached value of the '{@link #getReadByParameter() <em>Read By Parameter</em>}' reference list. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getReadByParameter()
     * @generated
     * @ordered
     */
    protected EList<IParameterValue> readByParameter;
    /**
     * The cached value of the '{@link #getWrittenByParameter() <em>Written By Parameter</em>}' reference list. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getWrittenByParameter()
     * @generated
     * @ordered
     */
    protected EList<IParameterValue> writtenByParameter;
    /**
     * The cached value of the '{@link #getConsistsOf() <em>Consists Of</em>}' reference list. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getConsistsOf()
     * @generated
     * @ordered
     */
    protected EList<IRAMByteValue> consistsOf;
    /**
     * The cached value of the '{@link #getName() <em>Name</em>}' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @see #getName()
     * @generated
     * @ordered
     */
    protected String name = NAME_EDEFAULT;
    /**
     * The cached value of the '{@link #getOffset() <em>Offset</em>}' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @see #getOffset()
     * @generated
     * @ordered
     */
    protected long offset = OFFSET_EDEFAULT;
    /**
     * The cached value of the '{@link #getSize() <em>Size</em>}' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @see #getSize()
     * @generated
     * @ordered
     */
    protected long size = SIZE_EDEFAULT;
    /**
     * The cached value of the '{@link #getMask() <em>Mask</em>}' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @see #getMask()
     * @generated
     * @ordered
     */
    protected String mask = MASK_EDEFAULT;
    /**
     * The cached value of the '{@link #getByteOrder() <em>Byte Order</em>}' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getByteOrder()
     * @generated
     * @ordered
     */
    protected DataOrderType byteOrder = BYTE_ORDER_EDEFAULT;
    /**
     * The cached value of the '{@link #getDocumentation() <em>Documentation</em>}' attribute. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getDocumentation()
     * @generated
     * @ordered
     */
    protected String documentation = DOCUMENTATION_EDEFAULT;
    /**
     * The cached value of the '{@link #getEnum() <em>Enum</em>}' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @see #getEnum()
     * @generated
     * @ordered
     */
    protected IEnumParameters enum_ = ENUM_EDEFAULT;
    /**
     * A flag indicating whether the '{@link #getDocumentation() <em>Documentation</em>}' attribute has been set or
     * not. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getDocumentation()
     * @generated
     * @ordered
     */
    protected boolean documentationESet;

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
        switch (featureID) {
            case 0:
                return getName();
            case 1:
                return getOffset();
            case 2:
                return getSize();
            case 3:
                return getMask();
            case 4:
                return getByteOrder();
            case 5:
                return getDocumentation();
            case 6:
                return getReadByParameter();
            case 7:
                return getWrittenByParameter();
            case 8:
                return getConsistsOf();
            case 9:
                return getCalculatedMask();
            case 10:
                return getEnum();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @SuppressWarnings("unchecked")
    @Override
    public NotificationChain eInverseAdd(
            final InternalEObject otherEnd,
            final int featureID,
            NotificationChain msgs) {
        switch (featureID) {
            case 6:
                return ((InternalEList<InternalEObject>) (InternalEList<?>) getReadByParameter()).basicAdd(
                        otherEnd,
                        msgs);
            case 7:
                return ((InternalEList<InternalEObject>) (InternalEList<?>) getWrittenByParameter()).basicAdd(
                        otherEnd,
                        msgs);
            case 8:
                return ((InternalEList<InternalEObject>) (InternalEList<?>) getConsistsOf()).basicAdd(otherEnd, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public NotificationChain eInverseRemove(
            final InternalEObject otherEnd,
            final int featureID,
            final NotificationChain msgs) {
        switch (featureID) {
            case 6:
                return ((InternalEList<?>) getReadByParameter()).basicRemove(otherEnd, msgs);
            case 7:
                return ((InternalEList<?>) getWrittenByParameter()).basicRemove(otherEnd, msgs);
            case 8:
                return ((InternalEList<?>) getConsistsOf()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public boolean eIsSet(final int featureID) {
        switch (featureID) {
            case 0:
                return NAME_EDEFAULT == null ? this.name != null : !NAME_EDEFAULT.equals(this.name);
            case 1:
                return this.offset != OFFSET_EDEFAULT;
            case 2:
                return this.size != SIZE_EDEFAULT;
            case 3:
                return MASK_EDEFAULT == null ? this.mask != null : !MASK_EDEFAULT.equals(this.mask);
            case 4:
                return BYTE_ORDER_EDEFAULT == null ? this.byteOrder != null : !BYTE_ORDER_EDEFAULT.equals(
                        this.byteOrder);
            case 5:
                return isSetDocumentation();
            case 6:
                return this.readByParameter != null && !this.readByParameter.isEmpty();
            case 7:
                return this.writtenByParameter != null && !this.writtenByParameter.isEmpty();
            case 8:
                return this.consistsOf != null && !this.consistsOf.isEmpty();
            case 9:
                return CALCULATED_MASK_EDEFAULT == null ? getCalculatedMask() != null : !CALCULATED_MASK_EDEFAULT
                        .equals(getCalculatedMask());
            case 10:
                return ENUM_EDEFAULT == null ? this.enum_ != null : !ENUM_EDEFAULT.equals(this.enum_);
        }
        return super.eIsSet(featureID);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @SuppressWarnings("unchecked")
    @Override
    public void eSet(final int featureID, final Object newValue) {
        switch (featureID) {
            case 0:
                setName((String) newValue);
                return;
            case 1:
                setOffset((Long) newValue);
                return;
            case 2:
                setSize((Long) newValue);
                return;
            case 3:
                setMask((String) newValue);
                return;
            case 4:
                setByteOrder((DataOrderType) newValue);
                return;
            case 5:
                setDocumentation((String) newValue);
                return;
            case 6:
                getReadByParameter().clear();
                getReadByParameter().addAll((Collection<? extends IParameterValue>) newValue);
                return;
            case 8:
                getConsistsOf().clear();
                getConsistsOf().addAll((Collection<? extends IRAMByteValue>) newValue);
                return;
            case 10:
                setEnum((IEnumParameters) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public EClass eStaticClass() {
        return RamPackageImpl.Literals.RAM_VALUE;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void eUnset(final int featureID) {
        switch (featureID) {
            case 0:
                setName(NAME_EDEFAULT);
                return;
            case 1:
                setOffset(OFFSET_EDEFAULT);
                return;
            case 2:
                setSize(SIZE_EDEFAULT);
                return;
            case 3:
                setMask(MASK_EDEFAULT);
                return;
            case 4:
                setByteOrder(BYTE_ORDER_EDEFAULT);
                return;
            case 5:
                unsetDocumentation();
                return;
            case 6:
                getReadByParameter().clear();
                return;
            case 8:
                getConsistsOf().clear();
                return;
            case 10:
                setEnum(ENUM_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     * @NOT
     */
    @Override
    public DataOrderType getByteOrder() {
        return this.byteOrder;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     * @NOT
     */
    @Override
    public byte[] getCalculatedMask() {
        return RamValueUtil.INSTANCE.getCalculatedMask(this);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public List<IRAMByteValue> getConsistsOf() {
        if (this.consistsOf == null) {
            this.consistsOf = new EObjectWithInverseResolvingEList.ManyInverse<>(
                    IRAMByteValue.class,
                    this,
                    8,
                    3);
        }
        return this.consistsOf;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     * @NOT
     */
    @Override
    public String getDocumentation() {
        return this.documentation;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     * @NOT
     */
    @Override
    public IEnumParameters getEnum() {
        return this.enum_;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     * @NOT
     */
    @Override
    public String getMask() {
        return this.mask;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     * @NOT
     */
    @Override
    public String getName() {
        return this.name;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     * @NOT
     */
    @Override
    public long getOffset() {
        return this.offset;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public List<IParameterValue> getReadByParameter() {
        if (this.readByParameter == null) {
            this.readByParameter = new EObjectWithInverseResolvingEList.ManyInverse<>(
                    IParameterValue.class,
                    this,
                    6,
                    12);
        }
        return this.readByParameter;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     * @NOT
     */
    @Override
    public long getSize() {
        return this.size;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public List<IParameterValue> getWrittenByParameter() {
        if (this.writtenByParameter == null) {
            this.writtenByParameter = new EObjectWithInverseResolvingEList.ManyInverse<>(
                    IParameterValue.class,
                    this,
                    7,
                    13);
        }
        return this.writtenByParameter;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public boolean isSetDocumentation() {
        return this.documentationESet;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     * @NOT
     */
    @Override
    public void setByteOrder(final DataOrderType newByteOrder) {
        final DataOrderType oldByteOrder = this.byteOrder;
        this.byteOrder = newByteOrder;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this,
                    Notification.SET,
                    4,
                    oldByteOrder,
                    this.byteOrder));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     * @NOT
     */
    @Override
    public void setDocumentation(final String newDocumentation) {
        final String oldDocumentation = this.documentation;
        this.documentation = newDocumentation;
        final boolean oldDocumentationESet = this.documentationESet;
        this.documentationESet = true;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this,
                    Notification.SET,
                    5,
                    oldDocumentation,
                    this.documentation,
                    !oldDocumentationESet));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     * @NOT
     */
    @Override
    public void setEnum(final IEnumParameters newEnum) {
        final IEnumParameters oldEnum = this.enum_;
        this.enum_ = newEnum;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this,
                    Notification.SET,
                    10,
                    oldEnum,
                    this.enum_));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     * @NOT
     */
    @Override
    public void setMask(final String newMask) {
        final String oldMask = this.mask;
        this.mask = newMask;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 3, oldMask, this.mask));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     * @NOT
     */
    @Override
    public void setName(final String newName) {
        final String oldName = this.name;
        this.name = newName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 0, oldName, this.name));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     * @NOT
     */
    @Override
    public void setOffset(final long newOffset) {
        final long oldOffset = this.offset;
        this.offset = newOffset;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this,
                    Notification.SET,
                    1,
                    oldOffset,
                    this.offset));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     * @NOT
     */
    @Override
    public void setSize(final long newSize) {
        final long oldSize = this.size;
        this.size = newSize;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 2, oldSize, this.size));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public String toString() {
        if (eIsProxy())
            return super.toString();

        final StringBuilder result = new StringBuilder(super.toString());
        result.append(" (Name: ");
        result.append(this.name);
        result.append(", Offset: ");
        result.append(this.offset);
        result.append(", Size: ");
        result.append(this.size);
        result.append(", Mask: ");
        result.append(this.mask);
        result.append(", ByteOrder: ");
        result.append(this.byteOrder);
        result.append(", Documentation: ");
        if (this.documentationESet)
            result.append(this.documentation);
        else
            result.append("<unset>");
        result.append(", Enum: ");
        result.append(this.enum_);
        result.append(')');
        return result.toString();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     * @NOT
     */
    @Override
    public void unsetDocumentation() {
        final String oldDocumentation = this.documentation;
        final boolean oldDocumentationESet = this.documentationESet;
        this.documentation = DOCUMENTATION_EDEFAULT;
        this.documentationESet = false;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this,
                    Notification.UNSET,
                    5,
                    oldDocumentation,
                    DOCUMENTATION_EDEFAULT,
                    oldDocumentationESet));
    }

} // RAMValueImpl
