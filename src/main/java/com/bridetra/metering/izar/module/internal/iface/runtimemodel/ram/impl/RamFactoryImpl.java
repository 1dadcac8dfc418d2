package com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.impl;

import com.bridetra.metering.izar.device.module.framework.devicemodel.api.DataOrderType;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.EnumUserRole;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api.IRAMByteValue;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api.IRAMValue;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api.IRamCache;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.util.IRamFactory;

import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Factory</b>. <!-- end-user-doc -->
 *
 * @generated
 */
public class RamFactoryImpl extends EFactoryImpl implements IRamFactory {
    /**
     * The singleton instance of the factory. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    public static final RamFactoryImpl eINSTANCE = init();

    /**
     * Creates the default factory implementation. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    public static RamFactoryImpl init() {
        try {
            final RamFactoryImpl theRamFactory = (RamFactoryImpl) EPackage.Registry.INSTANCE.getEFactory(
                    "http://com/bridetra/metering/izar/module/internal/iface/runtimemodel/ram");
            if (theRamFactory != null)
                return theRamFactory;
        }
        catch (final Exception exception) {
            EcorePlugin.INSTANCE.log(exception);
        }
        return new RamFactoryImpl();
    }

    /**
     * Creates an instance of the factory. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    public RamFactoryImpl() {
        super();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    public String convertDataOrderTypeToString(final EDataType eDataType, final Object instanceValue) {
        return super.convertToString(eDataType, instanceValue);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    public String convertEnumUserRoleToString(final EDataType eDataType, final Object instanceValue) {
        return super.convertToString(eDataType, instanceValue);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public String convertToString(final EDataType eDataType, final Object instanceValue) {
        switch (eDataType.getClassifierID()) {
            case 7:
                return convertDataOrderTypeToString(eDataType, instanceValue);
            case 8:
                return convertEnumUserRoleToString(eDataType, instanceValue);
            default:
                throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
        }
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public EObject create(final EClass eClass) {
        switch (eClass.getClassifierID()) {
            case 0:
                return createRamCache();
            case 1:
                return createRAMValue();
            case 2:
                return createRAMByteValue();
            case 3:
                return (EObject) createOffsetToRAMByteValue();
            case 4:
                return (EObject) createNameToRAMValue();
            case 5:
                return (EObject) createEnumToRAMValue();
            case 6:
                return (EObject) createNameToRoleList();
            default:
                throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
        }
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    public DataOrderType createDataOrderTypeFromString(final EDataType eDataType, final String initialValue) {
        return (DataOrderType) super.createFromString(eDataType, initialValue);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    public Map.Entry<IEnumParameters, IRAMValue> createEnumToRAMValue() {
        return new EnumToRAMValueImpl();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    public EnumUserRole createEnumUserRoleFromString(final EDataType eDataType, final String initialValue) {
        return (EnumUserRole) super.createFromString(eDataType, initialValue);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public Object createFromString(final EDataType eDataType, final String initialValue) {
        switch (eDataType.getClassifierID()) {
            case 7:
                return createDataOrderTypeFromString(eDataType, initialValue);
            case 8:
                return createEnumUserRoleFromString(eDataType, initialValue);
            default:
                throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
        }
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    public Map.Entry<String, IRAMValue> createNameToRAMValue() {
        return new NameToRAMValueImpl();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    public Map.Entry<String, List<EnumUserRole>> createNameToRoleList() {
        return new NameToRoleListImpl();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    public Map.Entry<Integer, IRAMByteValue> createOffsetToRAMByteValue() {
        return new OffsetToRAMByteValueImpl();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     * @NOT
     */
    @Override
    public IRAMByteValue createRAMByteValue() {
        return new RAMByteValueImpl();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     * @NOT
     */
    @Override
    public IRAMValue createRAMValue() {
        return new RAMValueImpl();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     * @NOT
     */
    @Override
    public IRamCache createRamCache() {
        return new RamCacheImpl();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Deprecated
    public static RamPackageImpl getPackage() {
        return RamPackageImpl.eINSTANCE;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    public RamPackageImpl getRamPackage() {
        return (RamPackageImpl) getEPackage();
    }

} // RamFactoryImpl
