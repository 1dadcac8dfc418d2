package com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api;

import java.util.List;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Tab</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.ITab#getName <em>Name</em>}</li>
 * <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.ITab#isUserVisible <em>User Visible</em>}</li>
 * <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.ITab#getSubGroups <em>Sub Groups</em>}</li>
 * <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.ITab#getOperations <em>Operations</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public interface ITab extends ITranslateable{
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 * @model
	 * @generated
	 */
	String getName();

	/**
	 * Returns the value of the '<em><b>Operations</b></em>' reference list. The list contents are of type {@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.IOperation}. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return the value of the '<em>Operations</em>' reference list.
	 * @generated
	 */
	List<IOperation> getOperations();

	/**
	 * Returns the value of the '<em><b>Sub Groups</b></em>' reference list. The list contents are of type {@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.ISubGroup}. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return the value of the '<em>Sub Groups</em>' reference list.
	 * @generated
	 */
	List<ISubGroup> getSubGroups();

	/**
	 * Sets the value of the '{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.ITab#getName <em>Name</em>}' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * @param value
	 *            the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 * @generated
	 */
	void setName(final String value);

	/**
	 * Sets the value of the '{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.ITab#isUserVisible <em>User Visible</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @param value
	 *            the new value of the '<em>User Visible</em>' attribute.
	 * @see #isUserVisible()
	 * @generated
	 */
	void setUserVisible(final boolean value);

	/**
	 * Returns the value of the '<em><b>User Visible</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the value of the '<em>User Visible</em>' attribute.
	 * @see #setUserVisible(boolean)
	 * @model default="true"
	 * @generated
	 */
	boolean isUserVisible();

}
