/*
 * Produces EMF adapters for UI model objects by routing each object through a UiSwitch whose cases
 * each call one create...Adapter hook. Every hook here returns null, so this class alone yields no
 * adapters; subclasses override the hooks they need. For operations, subgroups and tabs, the
 * switch falls back from the type-specific hook to the ITranslateable hook; every kind then ends
 * at createEObjectAdapter. isFactoryForType limits the factory to this model's package.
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

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

public class UiAdapterFactory extends AdapterFactoryImpl {
    /**
     * Static and shared by all instances. The constructor fills it with the package singleton the
     * first time any instance is built, and isFactoryForType compares against it by identity.
     */
    protected static UiPackageImpl modelPackage;
    protected UiSwitch<Adapter> modelSwitch;

    public UiAdapterFactory() {
        super();
        // Each case only forwards to the matching factory hook, so overriding a hook in a subclass
        // is enough to change what that model type gets. A null hook result lets UiSwitch try the
        // next, more general case.
        this.modelSwitch = new UiSwitch<Adapter>() {
            @Override
            public Adapter caseEnumDeviceDefaultOperationToIDeviceOperation(Map.Entry<EnumDeviceDefaultOperation, IDeviceOperation> entry) {
                return UiAdapterFactory.this.createEnumDeviceDefaultOperationToIDeviceOperationAdapter();
            }

            @Override
            public Adapter caseEnumDeviceOperationToIDeviceOperation(Map.Entry<EnumDeviceOperation, IDeviceOperation> entry) {
                return UiAdapterFactory.this.createEnumDeviceOperationToIDeviceOperationAdapter();
            }

            @Override
            public Adapter caseOperation(IOperation iOperation) {
                return UiAdapterFactory.this.createOperationAdapter();
            }

            @Override
            public Adapter caseScreen(IScreen iScreen) {
                return UiAdapterFactory.this.createScreenAdapter();
            }

            @Override
            public Adapter caseSubGroup(ISubGroup iSubGroup) {
                return UiAdapterFactory.this.createSubGroupAdapter();
            }

            @Override
            public Adapter caseTab(ITab iTab) {
                return UiAdapterFactory.this.createTabAdapter();
            }

            @Override
            public Adapter caseTranslateable(ITranslateable iTranslateable) {
                return UiAdapterFactory.this.createTranslateableAdapter();
            }

            @Override
            public Adapter defaultCase(EObject eObject) {
                return UiAdapterFactory.this.createEObjectAdapter();
            }
        };
        if (modelPackage == null) {
            modelPackage = UiPackageImpl.eINSTANCE;
        }
    }

    @Override
    public Adapter createAdapter(Notifier notifier) {
        // The notifier is cast to EObject, so a notifier that is not an EObject fails here with
        // ClassCastException.
        return this.modelSwitch.doSwitch((EObject) notifier);
    }

    /**
     * Fallback hook, reached through defaultCase when no more specific hook returned an adapter;
     * null means no adapter.
     */
    public Adapter createEObjectAdapter() {
        return null;
    }

    public Adapter createEnumDeviceDefaultOperationToIDeviceOperationAdapter() {
        return null;
    }

    public Adapter createEnumDeviceOperationToIDeviceOperationAdapter() {
        return null;
    }

    public Adapter createOperationAdapter() {
        return null;
    }

    public Adapter createScreenAdapter() {
        return null;
    }

    public Adapter createSubGroupAdapter() {
        return null;
    }

    public Adapter createTabAdapter() {
        return null;
    }

    public Adapter createTranslateableAdapter() {
        return null;
    }

    @Override
    public boolean isFactoryForType(Object object) {
        if (object == modelPackage) {
            return true;
        }
        if (object instanceof EObject) {
            return ((EObject) object).eClass().getEPackage() == modelPackage;
        }
        return false;
    }
}
