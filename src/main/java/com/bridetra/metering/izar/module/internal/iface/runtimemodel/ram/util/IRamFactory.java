package com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.util;

import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api.IRAMByteValue;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api.IRAMValue;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api.IRamCache;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.impl.RamFactoryImpl;

/**
 * <!-- begin-user-doc --> The <b>Factory</b> for the model. It provides a create method for each non-abstract
 * class of the model. <!-- end-user-doc -->
 * 
 * @generated
 */
public interface IRamFactory {
	/**
	 * The singleton instance of the factory. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	IRamFactory INSTANCE = RamFactoryImpl.eINSTANCE;

	/**
	 * Returns a new object of class '<em>Ram Byte Value</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return a new object of class '<em>Ram Byte Value</em>'.
	 * @generated
	 */
	IRAMByteValue createRAMByteValue();

	/**
	 * Returns a new object of class '<em>RAM Value</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return a new object of class '<em>RAM Value</em>'.
	 * @generated
	 */
	IRAMValue createRAMValue();

	/**
	 * Returns a new object of class '<em>Ram Cache</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return a new object of class '<em>Ram Cache</em>'.
	 * @generated
	 */
	IRamCache createRamCache();

}
