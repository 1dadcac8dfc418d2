/*
 * Creates the UI runtime-model objects and converts this model's data-type values to and from
 * strings for EMF. Object creation (create) and both string paths (convertToString,
 * createFromString) switch on the classifier ID of the EClass or EDataType passed in, then hand
 * off to one typed helper per ID. An ID with no case throws IllegalArgumentException. One shared
 * instance is built when the class loads, and it is taken from the global EPackage registry when a
 * factory is registered there. Most string helpers defer to the EFactoryImpl defaults; the
 * EnumDeviceDefaultOperation pair has its own handling.
 */
package com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.impl;

import com.bridetra.metering.izar.device.module.framework.devicemodel.api.EnumDeviceOperation;
import com.bridetra.metering.izar.module.internal.iface.device.common.IDeviceOperation;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.EnumDeviceDefaultOperation;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.IOperation;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.IScreen;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.ISubGroup;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.ITab;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.util.IUiFactory;

import java.lang.reflect.Method;
import java.util.Comparator;
import java.util.Map;

import javax.measure.Unit;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class UiFactoryImpl extends EFactoryImpl implements IUiFactory {
    /**
     * Shared factory, set once by the static initializer. IUiFactory.INSTANCE reads this field, so
     * touching either type builds it.
     */
    public static final UiFactoryImpl eINSTANCE;

    static {
        eINSTANCE = init();
    }

    @Deprecated
    public static UiPackageImpl getPackage() {
        return UiPackageImpl.eINSTANCE;
    }

    /**
     * Prefers the factory that the global EPackage registry holds for this package's namespace
     * URI, so the registered factory and this singleton are the same object. If the lookup or the
     * cast throws, for example a ClassCastException when a factory of another type is registered
     * under that URI, the error is logged through EcorePlugin. In that case, and when the lookup
     * returns null, a fresh, unregistered factory is returned.
     */
    public static UiFactoryImpl init() {
        try {
            UiFactoryImpl uiFactoryImpl = (UiFactoryImpl) EPackage.Registry.INSTANCE.getEFactory(
                    "http://com/bridetra/metering/izar/module/internal/iface/runtimemodel/ui");
            if (uiFactoryImpl != null) {
                return uiFactoryImpl;
            }
        } catch (Exception exception) {
            EcorePlugin.INSTANCE.log(exception);
        }
        return new UiFactoryImpl();
    }

    /**
     * Uses the one-argument EFactoryImpl.convertToString, so eDataType is not consulted on this
     * path.
     */
    public String convertComparatorToString(EDataType eDataType, Object object) {
        return super.convertToString(object);
    }

    /**
     * Writes the enumerator's toString text, and a null value gives null rather than a string. The
     * reverse path is createEnumDeviceDefaultOperationFromString.
     */
    public String convertEnumDeviceDefaultOperationToString(EDataType eDataType, Object object) {
        return object == null ? null : object.toString();
    }

    public String convertEnumDeviceOperationToString(EDataType eDataType, Object object) {
        return super.convertToString(eDataType, object);
    }

    public String convertIDeviceOperationToString(EDataType eDataType, Object object) {
        return super.convertToString(eDataType, object);
    }

    public String convertInitDoneTwiceExceptionToString(EDataType eDataType, Object object) {
        return super.convertToString(eDataType, object);
    }

    public String convertMethodToString(EDataType eDataType, Object object) {
        return super.convertToString(eDataType, object);
    }

    /**
     * Uses the same seven data-type IDs as createFromString, so a new data type needs a case in
     * both switches to round-trip. Example: an EDataType with ID 14 goes to convertUnitToString
     * and from there to the EFactoryImpl default. Any ID without a case, including the ID of an
     * EClass, reaches the exception below.
     */
    @Override
    public String convertToString(EDataType eDataType, Object object) {
        switch (eDataType.getClassifierID()) {
            case 7: {
                return this.convertEnumDeviceDefaultOperationToString(eDataType, object);
            }
            case 15: {
                return this.convertEnumDeviceOperationToString(eDataType, object);
            }
            case 13: {
                return this.convertIDeviceOperationToString(eDataType, object);
            }
            case 8: {
                return this.convertInitDoneTwiceExceptionToString(eDataType, object);
            }
            case 12: {
                return this.convertMethodToString(eDataType, object);
            }
            case 11: {
                return this.convertComparatorToString(eDataType, object);
            }
            case 14: {
                return this.convertUnitToString(eDataType, object);
            }
        }
        throw new IllegalArgumentException(
                "The datatype '" + String.valueOf(eDataType) + "' is not a valid classifier");
    }

    public String convertUnitToString(EDataType eDataType, Object object) {
        return super.convertToString(eDataType, object);
    }

    /**
     * Maps an EClass ID to its implementation: 0 screen, 1 tab, 2 subgroup, 3 operation, and 5 and
     * 6 the two map-entry types. There is no case for 4, so that ID, like any unknown one, throws
     * IllegalArgumentException.
     */
    @Override
    public EObject create(EClass eClass) {
        switch (eClass.getClassifierID()) {
            case 0: {
                return this.createScreen();
            }
            case 1: {
                return this.createTab();
            }
            case 3: {
                return this.createOperation();
            }
            case 2: {
                return this.createSubGroup();
            }
            case 6: {
                // The map-entry factory methods are typed as Map.Entry, so the result is cast to
                // fit create's EObject return type. The cast holds only while the entry
                // implementation classes are also EObjects.
                return (EObject) this.createEnumDeviceOperationToIDeviceOperation();
            }
            case 5: {
                return (EObject) this.createEnumDeviceDefaultOperationToIDeviceOperation();
            }
        }
        throw new IllegalArgumentException("The class '" + eClass
                .getName() + "' is not a valid classifier");
    }

    public Comparator<?> createComparatorFromString(EDataType eDataType, String string) {
        return (Comparator) super.createFromString(string);
    }

    /**
     * Looks the text up with EnumDeviceDefaultOperation.get and treats a null result as an unknown
     * literal. Instead of returning null, it throws an IllegalArgumentException naming both the
     * text and the data type.
     */
    public EnumDeviceDefaultOperation createEnumDeviceDefaultOperationFromString(EDataType eDataType, String string) {
        EnumDeviceDefaultOperation enumDeviceDefaultOperation = EnumDeviceDefaultOperation.get(string);
        if (enumDeviceDefaultOperation == null) {
            throw new IllegalArgumentException("The value '" + string + "' is not a valid enumerator of '" + String.valueOf(
                    eDataType) + "'");
        }
        return enumDeviceDefaultOperation;
    }

    /**
     * Returns a new entry for the EnumDeviceDefaultOperation-keyed operation map; create reaches
     * this for classifier ID 5.
     */
    public Map.Entry<EnumDeviceDefaultOperation, IDeviceOperation> createEnumDeviceDefaultOperationToIDeviceOperation() {
        return new EnumDeviceDefaultOperationToIDeviceOperationImpl();
    }

    public EnumDeviceOperation createEnumDeviceOperationFromString(EDataType eDataType, String string) {
        return (EnumDeviceOperation) super.createFromString(eDataType, string);
    }

    /**
     * Returns a new entry for the EnumDeviceOperation-keyed operation map; create reaches this for
     * classifier ID 6.
     */
    public Map.Entry<EnumDeviceOperation, IDeviceOperation> createEnumDeviceOperationToIDeviceOperation() {
        return new EnumDeviceOperationToIDeviceOperationImpl();
    }

    /**
     * Mirror of convertToString: each data-type ID goes to the matching create...FromString
     * helper, and unknown IDs throw.
     */
    @Override
    public Object createFromString(EDataType eDataType, String string) {
        switch (eDataType.getClassifierID()) {
            case 7: {
                return this.createEnumDeviceDefaultOperationFromString(eDataType, string);
            }
            case 15: {
                return this.createEnumDeviceOperationFromString(eDataType, string);
            }
            case 13: {
                return this.createIDeviceOperationFromString(eDataType, string);
            }
            case 8: {
                return this.createInitDoneTwiceExceptionFromString(eDataType, string);
            }
            case 12: {
                return this.createMethodFromString(eDataType, string);
            }
            case 11: {
                return this.createComparatorFromString(eDataType, string);
            }
            case 14: {
                return this.createUnitFromString(eDataType, string);
            }
        }
        throw new IllegalArgumentException(
                "The datatype '" + String.valueOf(eDataType) + "' is not a valid classifier");
    }

    /**
     * Like the other typed helpers, this casts the EFactoryImpl default result to the declared
     * type, so a value of another type fails here with ClassCastException.
     */
    public IDeviceOperation createIDeviceOperationFromString(EDataType eDataType, String string) {
        return (IDeviceOperation) super.createFromString(eDataType, string);
    }

    public Exception createInitDoneTwiceExceptionFromString(EDataType eDataType, String string) {
        return (Exception) super.createFromString(eDataType, string);
    }

    public Method createMethodFromString(EDataType eDataType, String string) {
        return (Method) super.createFromString(eDataType, string);
    }

    @Override
    public IOperation createOperation() {
        return new OperationImpl();
    }

    @Override
    public IScreen createScreen() {
        return new ScreenImpl();
    }

    @Override
    public ISubGroup createSubGroup() {
        return new SubGroupImpl();
    }

    @Override
    public ITab createTab() {
        return new TabImpl();
    }

    public Unit createUnitFromString(EDataType eDataType, String string) {
        return (Unit) super.createFromString(eDataType, string);
    }

    /**
     * Reads the package this factory is attached to through getEPackage and casts it. This differs
     * from the static getPackage, which always returns UiPackageImpl.eINSTANCE.
     */
    public UiPackageImpl getUiPackage() {
        return (UiPackageImpl) this.getEPackage();
    }
}
