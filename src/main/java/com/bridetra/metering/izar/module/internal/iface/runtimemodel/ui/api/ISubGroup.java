package com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api;

import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IParameterValue;

import java.util.List;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Sub Group</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.ISubGroup#getTab <em>Tab</em>}</li>
 * <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.ISubGroup#getName <em>Name</em>}</li>
 * <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.ISubGroup#isUserVisible <em>User Visible</em>}</li>
 * <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.ISubGroup#getParameters <em>Parameters</em>}</li>
 * <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.ISubGroup#getOperations <em>Operations</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public interface ISubGroup extends ITranslateable{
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
	 * Returns the value of the '<em><b>Parameters</b></em>' reference list. The list contents are of type {@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IParameterValue}. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Parameters</em>' reference list.
	 * @generated
	 */
	List<IParameterValue> getParameters();

	/**
	 * Returns the value of the '<em><b>Tab</b></em>' container reference. <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Tab</em>' container reference isn't clear, there really should be more of a description
	 * here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Tab</em>' container reference.
	 * @see #setTab(ITab)
	 * @generated
	 */
	ITab getTab();

	/**
	 * Sets the value of the '{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.ISubGroup#getName <em>Name</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @param value
	 *            the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 * @generated
	 */
	void setName(final String value);

	/**
	 * Sets the value of the '{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.ISubGroup#getTab <em>Tab</em>}' container reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Tab</em>' container reference isn't clear, there really should be more of a description
	 * here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @param value
	 *            the new value of the '<em>Tab</em>' container reference.
	 * @see #getTab()
	 * @generated
	 */
	void setTab(final ITab value);

	/**
	 * Sets the value of the '{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.ISubGroup#isUserVisible <em>User Visible</em>}' attribute.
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
