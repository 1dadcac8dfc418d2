package com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.util;

import com.bridetra.metering.izar.device.module.framework.devicemodel.api.EnumUserRole;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api.IRAMByteValue;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api.IRAMValue;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api.IRamCache;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.impl.RamPackageImpl;

import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the model. It provides an adapter
 * <code>createXXX</code> method for each class of the model.
 */
public class RamAdapterFactory extends AdapterFactoryImpl {
	
    /**
	 * The cached model package.
	 */
	protected static RamPackageImpl modelPackage;

	
    /**
	 * Creates an instance of the adapter factory.
     */
	public RamAdapterFactory() {
        // The package is held in a static field and filled on first construction, so every factory
        // and subclass shares the one RamPackageImpl.eINSTANCE that isFactoryForType compares
        // against.
        if (modelPackage == null) {
			modelPackage = RamPackageImpl.eINSTANCE;
		}
	}

    /**
	 * Returns whether this factory is applicable for the type of the object.
     * This implementation returns <code>true</code> if the object is either
     * the model's package or is an instance object of the model.
     * @return whether this factory is applicable for the type of the object.
     */
	@Override
	public boolean isFactoryForType(Object object) {
        // This is an identity check: only the package singleton itself matches, not an equal copy.
        if (object == modelPackage) {
			return true;
		}
		// Any other EObject qualifies only if its class belongs to this exact package; objects of
		// other packages and non-EObjects give false.
		if (object instanceof EObject) {
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

    /**
	 * The switch that delegates to the <code>createXXX</code> methods.
     */
	protected RamSwitch<Adapter> modelSwitch =
		new RamSwitch<Adapter>() {
			// Each case ignores its argument and returns the matching createXXX result; with the
			// default null, the switch falls through to defaultCase.
			@Override
			public Adapter caseEnumToRAMValue(Map.Entry<IEnumParameters, IRAMValue> object) {
				return createEnumToRAMValueAdapter();
			}
			@Override
			public Adapter caseNameToRAMValue(Map.Entry<String, IRAMValue> object) {
				return createNameToRAMValueAdapter();
			}
			@Override
			public Adapter caseNameToRoleList(Map.Entry<String, List<EnumUserRole>> object) {
				return createNameToRoleListAdapter();
			}
			@Override
			public Adapter caseOffsetToRAMByteValue(Map.Entry<Integer, IRAMByteValue> object) {
				return createOffsetToRAMByteValueAdapter();
			}
			@Override
			public Adapter caseRAMByteValue(IRAMByteValue object) {
				return createRAMByteValueAdapter();
			}
			@Override
			public Adapter caseRAMValue(IRAMValue object) {
				return createRAMValueAdapter();
			}
			@Override
			public Adapter caseRamCache(IRamCache object) {
				return createRamCacheAdapter();
			}
			@Override
			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

    /**
	 * Creates an adapter for the <code>target</code>.
     * @param target the object to adapt.
     * @return the adapter for the <code>target</code>.
     */
	@Override
	public Adapter createAdapter(Notifier target) {
        // The cast requires an EObject; any other Notifier fails here with ClassCastException.
        return modelSwitch.doSwitch((EObject)target);
	}


    /**
	 * Creates a new adapter for an object of class '{@link java.util.Map.Entry <em>Enum To RAM Value</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
     * @see java.util.Map.Entry
	 */
	public Adapter createEnumToRAMValueAdapter() {
		// A null return means no adapter for this type; subclasses override only the create
		// methods for the types they adapt.
		return null;
	}

    /**
	 * Creates a new adapter for an object of class '{@link java.util.Map.Entry <em>Name To RAM Value</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
     * @see java.util.Map.Entry
	 */
	public Adapter createNameToRAMValueAdapter() {
		return null;
	}

    /**
	 * Creates a new adapter for an object of class '{@link java.util.Map.Entry <em>Name To Role List</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
     * @see java.util.Map.Entry
	 */
	public Adapter createNameToRoleListAdapter() {
		return null;
	}

    /**
	 * Creates a new adapter for an object of class '{@link java.util.Map.Entry <em>Offset To RAM Byte Value</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
     * @see java.util.Map.Entry
	 */
	public Adapter createOffsetToRAMByteValueAdapter() {
		return null;
	}

    /**
	 * Creates a new adapter for an object of class '{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api.IRAMByteValue <em>RAM Byte Value</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
     * @see com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api.IRAMByteValue
	 */
	public Adapter createRAMByteValueAdapter() {
		return null;
	}

    /**
	 * Creates a new adapter for an object of class '{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api.IRAMValue <em>RAM Value</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
     * @see com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api.IRAMValue
	 */
	public Adapter createRAMValueAdapter() {
		return null;
	}

    /**
	 * Creates a new adapter for an object of class '{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api.IRamCache <em>Ram Cache</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
     * @see com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api.IRamCache
	 */
	public Adapter createRamCacheAdapter() {
		return null;
	}

    /**
	 * Creates a new adapter for the default case.
	 * This default implementation returns null.
	 * @return the new adapter.
	 */
	public Adapter createEObjectAdapter() {
		// This is the final fallback for every type, so returning non-null here adapts everything
		// the specific methods leave at null.
		return null;
	}

}
