package com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc --> The {@link Enumerator} contract of the enumeration '<em><b>Device Default Operation</b></em>
 * '. <!-- end-user-doc -->
 * 
 * @generated
 */
interface InternalEnumDeviceDefaultOperation extends Enumerator{
} // InternalEnumDeviceDefaultOperation
