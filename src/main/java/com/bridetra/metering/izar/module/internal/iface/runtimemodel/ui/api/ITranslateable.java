package com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Translateable</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.ITranslateable#getTranslationKey <em>Translation Key</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public interface ITranslateable extends EObject {

	/**
	 * Returns the value of the '<em><b>Translation Key</b></em>' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return the value of the '<em>Translation Key</em>' attribute.
	 * @see #setTranslationKey(String)
	 * @model
	 * @generated
	 */
	String getTranslationKey();

	/**
	 * Sets the value of the '{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.ITranslateable#getTranslationKey <em>Translation Key</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @param value
	 *            the new value of the '<em>Translation Key</em>' attribute.
	 * @see #getTranslationKey()
	 * @generated
	 */
	void setTranslationKey(String value);

}
