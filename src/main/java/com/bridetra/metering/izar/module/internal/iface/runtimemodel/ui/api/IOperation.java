package com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api;

import com.bridetra.metering.izar.device.module.framework.devicemodel.api.EnumDeviceOperation;
import com.bridetra.metering.izar.module.internal.iface.device.common.IDeviceOperation;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IParameterValue;

import java.util.List;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Operation</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.IOperation#getClassName <em>Class Name</em>}</li>
 * <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.IOperation#getID <em>ID</em>}</li>
 * <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.IOperation#isLongRunning <em>Long Running</em>}</li>
 * <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.IOperation#getParameters <em>Parameters</em>}</li>
 * <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.IOperation#getOperation <em>Operation</em>}</li>
 * <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.IOperation#isUserExecutable <em>User Executable</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public interface IOperation extends ITranslateable{
  /**
   * Returns the value of the '<em><b>Class Name</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @return the value of the '<em>Class Name</em>' attribute.
   * @see #setClassName(String)
   * @model
   * @generated
   */
  String getClassName();

  /**
   * Sets the value of the '{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.IOperation#getClassName <em>Class Name</em>}' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @param value the new value of the '<em>Class Name</em>' attribute.
   * @see #getClassName()
   * @generated
   */
  void setClassName(String value);

  /**
   * Returns the value of the '<em><b>ID</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @return the value of the '<em>ID</em>' attribute.
   * @see #setID(EnumDeviceOperation)
   * @model
   * @generated
   */
  EnumDeviceOperation getID();

  /**
   * Sets the value of the '{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.IOperation#getID <em>ID</em>}' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @param value the new value of the '<em>ID</em>' attribute.
   * @see #getID()
   * @generated
   */
  void setID(EnumDeviceOperation value);

  /**
   * Returns the value of the '<em><b>Long Running</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @return the value of the '<em>Long Running</em>' attribute.
   * @see #setLongRunning(boolean)
   * @generated
   */
  boolean isLongRunning();

  /**
   * Sets the value of the '{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.IOperation#isLongRunning <em>Long Running</em>}'
   * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @param value the new value of the '<em>Long Running</em>' attribute.
   * @see #isLongRunning()
   * @generated
   */
  void setLongRunning(boolean value);

  /**
   * Returns the value of the '<em><b>Parameters</b></em>' reference list. The list contents are of type {@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IParameterValue}. <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @return the value of the '<em>Parameters</em>' reference list.
   * @generated
   */
  List<IParameterValue> getParameters();

  /**
   * Returns the value of the '<em><b>Operation</b></em>' reference. <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @return the value of the '<em>Operation</em>' reference.
   * @see #setOperation(IDeviceOperation)
   * @generated
   */
  IDeviceOperation getOperation();

  /**
   * Sets the value of the '{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.IOperation#getOperation <em>Operation</em>}'
   * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @param value the new value of the '<em>Operation</em>' reference.
   * @see #getOperation()
   * @generated
   */
  void setOperation(IDeviceOperation value);

  /**
   * Returns the value of the '<em><b>User Executable</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @return the value of the '<em>User Executable</em>' attribute.
   * @see #setUserExecutable(boolean)
   * @model default="false"
   * @generated
   */
  boolean isUserExecutable();

  /**
   * Sets the value of the '{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.IOperation#isUserExecutable <em>User Executable</em>}'
   * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @param value the new value of the '<em>User Executable</em>' attribute.
   * @see #isUserExecutable()
   * @generated
   */
  void setUserExecutable(boolean value);

}
