package com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.util;

import com.bridetra.metering.izar.device.module.framework.devicemodel.api.EnumUserRole;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api.IRAMByteValue;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api.IRAMValue;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api.IRamCache;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.impl.RamPackageImpl;

import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for the class of the object;
 * if that returns null, the default case is used.
 */
public class RamSwitch<T> extends Switch<T> {
    
	/**
	 * The cached model package
	 */
	protected static RamPackageImpl modelPackage;

    /**
	 * Creates an instance of the switch.
	 */
	public RamSwitch() {
        // This uses the same lazy static caching as the adapter factory; all switches share the
        // one package instance used by isSwitchFor.
        if (modelPackage == null) {
			modelPackage = RamPackageImpl.eINSTANCE;
		}
	}

	/**
	 * Checks whether this is a switch for the given package.
     * @param ePackage the package in question.
     * @return whether this is a switch for the given package.
	 */
	@Override
	public boolean isSwitchFor(EPackage ePackage) {
		// This is an identity comparison; the base Switch dispatches through doSwitch(int,
		// EObject) only for the package that passes this test.
		return ePackage == modelPackage;
	}

    /**
	 * Calls <code>caseXXX</code> for the class of the model; if it returns null, the default case is used.
     * @return the result of the <code>caseXXX</code> call, or of the default case.
	 */
	@Override
	public T doSwitch(int classifierID, EObject theEObject) {
		// The numbers 0 to 6 must equal the classifier IDs that RamPackageImpl assigns; if they
		// drift, an object is cast to the wrong interface.
		switch (classifierID) {
			case 0: { // ram cache
				// The cast assumes classifier 0 is implemented by an IRamCache; a mismatched
				// object throws ClassCastException.
				IRamCache ramCache = (IRamCache)theEObject;
				T result = caseRamCache(ramCache);
				// A null from the specific case falls back to defaultCase, so an override only
				// needs to handle the types it cares about.
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 1: { // RAM value
				IRAMValue ramValue = (IRAMValue)theEObject;
				T result = caseRAMValue(ramValue);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 2: { // RAM byte value
				IRAMByteValue ramByteValue = (IRAMByteValue)theEObject;
				T result = caseRAMByteValue(ramByteValue);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 3: { // offset to RAM byte value
				// The generic Map.Entry cast is unchecked; key and value types are not verified
				// until the entry is used.
				@SuppressWarnings("unchecked") Map.Entry<Integer, IRAMByteValue> offsetToRAMByteValue = (Map.Entry<Integer, IRAMByteValue>)theEObject;
				T result = caseOffsetToRAMByteValue(offsetToRAMByteValue);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 4: { // name to RAM value
				@SuppressWarnings("unchecked") Map.Entry<String, IRAMValue> nameToRAMValue = (Map.Entry<String, IRAMValue>)theEObject;
				T result = caseNameToRAMValue(nameToRAMValue);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 5: { // enum to RAM value
				@SuppressWarnings("unchecked") Map.Entry<IEnumParameters, IRAMValue> enumToRAMValue = (Map.Entry<IEnumParameters, IRAMValue>)theEObject;
				T result = caseEnumToRAMValue(enumToRAMValue);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 6: { // name to role list
				@SuppressWarnings("unchecked") Map.Entry<String, List<EnumUserRole>> nameToRoleList = (Map.Entry<String, List<EnumUserRole>>)theEObject;
				T result = caseNameToRoleList(nameToRoleList);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// IDs outside 0 to 6 go straight to defaultCase, so with no overrides doSwitch returns
			// null.
			default: return defaultCase(theEObject);
		}
	}

    /**
	 * Returns the result of interpreting the object as an instance of '<em>Enum To RAM Value</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Enum To RAM Value</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseEnumToRAMValue(Map.Entry<IEnumParameters, IRAMValue> object) {
		return null;
	}

    /**
	 * Returns the result of interpreting the object as an instance of '<em>Name To RAM Value</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Name To RAM Value</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseNameToRAMValue(Map.Entry<String, IRAMValue> object) {
		return null;
	}

    /**
	 * Returns the result of interpreting the object as an instance of '<em>Name To Role List</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Name To Role List</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseNameToRoleList(Map.Entry<String, List<EnumUserRole>> object) {
		return null;
	}

    /**
	 * Returns the result of interpreting the object as an instance of '<em>Offset To RAM Byte Value</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Offset To RAM Byte Value</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseOffsetToRAMByteValue(Map.Entry<Integer, IRAMByteValue> object) {
		return null;
	}

    /**
	 * Returns the result of interpreting the object as an instance of '<em>RAM Byte Value</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>RAM Byte Value</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseRAMByteValue(IRAMByteValue object) {
		return null;
	}

    /**
	 * Returns the result of interpreting the object as an instance of '<em>RAM Value</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>RAM Value</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseRAMValue(IRAMValue object) {
		return null;
	}

    /**
	 * Returns the result of interpreting the object as an instance of '<em>Ram Cache</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Ram Cache</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseRamCache(IRamCache object) {
		return null;
	}

    /**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch, but this is the last case anyway.
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	@Override
	public T defaultCase(EObject object) {
		// With this default the adapter factory gets null for every object that no specific case
		// answered.
		return null;
	}

}
