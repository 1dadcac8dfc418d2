/*
 * Dispatches an EObject of the UI model to a type-specific case method and returns the first
 * non-null result. EMF's Switch base calls doSwitch with the object's classifier ID when
 * isSwitchFor accepts its package. Every case method returns null here, meaning unhandled. A
 * subclass therefore overrides only the cases it needs, and the rest fall through to more general
 * cases and finally defaultCase.
 */
package com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.util;

import com.bridetra.metering.izar.device.module.framework.devicemodel.api.EnumDeviceOperation;
import com.bridetra.metering.izar.module.internal.iface.device.common.IDeviceOperation;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.EnumDeviceDefaultOperation;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.IOperation;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.IScreen;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.ISubGroup;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.ITab;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.ITranslateable;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.impl.UiPackageImpl;

import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

public class UiSwitch<T>
        extends Switch<T> {
    /**
     * Shared across all instances and set on first construction; isSwitchFor compares against it
     * by identity.
     */
    protected static UiPackageImpl modelPackage;

    public UiSwitch() {
        if (modelPackage == null) {
            modelPackage = UiPackageImpl.eINSTANCE;
        }
    }

    public T caseEnumDeviceDefaultOperationToIDeviceOperation(Map.Entry<EnumDeviceDefaultOperation, IDeviceOperation> entry) {
        return null;
    }

    public T caseEnumDeviceOperationToIDeviceOperation(Map.Entry<EnumDeviceOperation, IDeviceOperation> entry) {
        return null;
    }

    public T caseOperation(IOperation iOperation) {
        return null;
    }

    public T caseScreen(IScreen iScreen) {
        return null;
    }

    public T caseSubGroup(ISubGroup iSubGroup) {
        return null;
    }

    public T caseTab(ITab iTab) {
        return null;
    }

    public T caseTranslateable(ITranslateable iTranslateable) {
        return null;
    }

    @Override
    public T defaultCase(EObject eObject) {
        return null;
    }

    /**
     * Tries the most specific case first, then the ITranslateable case for IDs 3, 2 and 1
     * (operation, subgroup, tab), then defaultCase. Screens (0) and the two map entries (5, 6)
     * skip the ITranslateable step. Example: for a tab whose caseTab returns null and whose
     * caseTranslateable returns X, the result is X and defaultCase is not called. Because null
     * means unhandled, a case cannot return null as a real answer.
     */
    @Override
    public T doSwitch(int classifierID, EObject eObject) {
        switch (classifierID) {
            case 0: {
                IScreen iScreen = (IScreen) eObject;
                T t = this.caseScreen(iScreen);
                if (t == null) {
                    t = this.defaultCase(eObject);
                }
                return t;
            }
            case 3: {
                IOperation iOperation = (IOperation) eObject;
                Object object = this.caseOperation(iOperation);
                if (object == null) {
                    object = this.caseTranslateable(iOperation);
                }
                if (object == null) {
                    object = this.defaultCase(eObject);
                }
                return (T) object;
            }
            case 2: {
                ISubGroup iSubGroup = (ISubGroup) eObject;
                Object object = this.caseSubGroup(iSubGroup);
                if (object == null) {
                    object = this.caseTranslateable(iSubGroup);
                }
                if (object == null) {
                    object = this.defaultCase(eObject);
                }
                return (T) object;
            }
            case 1: {
                ITab iTab = (ITab) eObject;
                Object object = this.caseTab(iTab);
                if (object == null) {
                    object = this.caseTranslateable(iTab);
                }
                if (object == null) {
                    object = this.defaultCase(eObject);
                }
                return (T) object;
            }
            case 4: {
                ITranslateable iTranslateable = (ITranslateable) eObject;
                T t = this.caseTranslateable(iTranslateable);
                if (t == null) {
                    t = this.defaultCase(eObject);
                }
                return t;
            }
            case 5: {
                // The cast to Map.Entry matches what UiFactoryImpl.create builds for IDs 5 and 6.
                Map.Entry<EnumDeviceDefaultOperation, IDeviceOperation> entry = (Map.Entry<EnumDeviceDefaultOperation, IDeviceOperation>) eObject;
                T t = this.caseEnumDeviceDefaultOperationToIDeviceOperation(entry);
                if (t == null) {
                    t = this.defaultCase(eObject);
                }
                return t;
            }
            case 6: {
                Map.Entry<EnumDeviceOperation, IDeviceOperation> entry = (Map.Entry<EnumDeviceOperation, IDeviceOperation>) eObject;
                T t = this.caseEnumDeviceOperationToIDeviceOperation(entry);
                if (t == null) {
                    t = this.defaultCase(eObject);
                }
                return t;
            }
        }
        // IDs without a case go straight to defaultCase instead of throwing, unlike
        // UiFactoryImpl.create.
        return this.defaultCase(eObject);
    }

    @Override
    public boolean isSwitchFor(EPackage ePackage) {
        return ePackage == modelPackage;
    }
}
