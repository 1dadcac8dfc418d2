package com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.impl;

import com.bridetra.metering.izar.device.module.framework.devicemodel.api.ParameterType;
import com.bridetra.metering.izar.module.common.api.v1r0.exception.IEnumErrorCode;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.IParameter;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IMultiSelectionParameterValue;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IPrimitiveParameterValue;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.ISingleSelectionParameterValue;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.util.IParameterFactory;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class ParameterFactoryImpl extends EFactoryImpl implements IParameterFactory
{
  /**
   * The singleton instance of the factory.
   */
  public static final ParameterFactoryImpl eINSTANCE = init();

  /**
   * Creates the default factory implementation.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public static ParameterFactoryImpl init()
  {
    try
    {
      ParameterFactoryImpl theParameterFactory = (ParameterFactoryImpl)EPackage.Registry.INSTANCE.getEFactory("http://com/bridetra/metering/izar/module/internal/iface/runtimemodel/parameter"); 
      if (theParameterFactory != null)
      {
        return theParameterFactory;
      }
    }
    catch (Exception exception)
    {
      EcorePlugin.INSTANCE.log(exception);
    }
    return new ParameterFactoryImpl();
  }

  /**
   * Creates an instance of the factory.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public ParameterFactoryImpl()
  {
    super();
  }

  @Override
  public EObject create(EClass eClass)
  {
    // classifier IDs: 2 primitive, 3 single selection, 4 multi selection
    switch (eClass.getClassifierID())
    {
      case 2: return createPrimitiveParameterValue();
      case 3: return createSingleSelectionParameterValue();
      case 4: return createMultiSelectionParameterValue();
      default:
        throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
    }
  }

  @Override
  public Object createFromString(EDataType eDataType, String initialValue)
  {
    // data type IDs: 5 parameter identification, 6 enum parameters, 7 enum error code, 8 parameter type
    switch (eDataType.getClassifierID())
    {
      case 5:
        return createParameterIdentificationFromString(eDataType, initialValue);
      case 6:
        return createIEnumParametersFromString(eDataType, initialValue);
      case 7:
        return createIEnumErrorCodeFromString(eDataType, initialValue);
      case 8:
        return createParameterTypeFromString(eDataType, initialValue);
      default:
        throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
    }
  }

  @Override
  public String convertToString(EDataType eDataType, Object instance)
  {
    switch (eDataType.getClassifierID())
    {
      case 5:
        return convertParameterIdentificationToString(eDataType, instance);
      case 6:
        return convertIEnumParametersToString(eDataType, instance);
      case 7:
        return convertIEnumErrorCodeToString(eDataType, instance);
      case 8:
        return convertParameterTypeToString(eDataType, instance);
      default:
        throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
    }
  }

  @Override
  public IPrimitiveParameterValue createPrimitiveParameterValue()
  {
    return new PrimitiveParameterValueImpl();
  }

  @Override
  public <V> ISingleSelectionParameterValue<V> createSingleSelectionParameterValue()
  {
    return new SingleSelectionParameterValueImpl<V>();
  }

  @Override
  public <V> IMultiSelectionParameterValue<V> createMultiSelectionParameterValue()
  {
    return new MultiSelectionParameterValueImpl<V>();
  }

  public IParameter createParameterIdentificationFromString(EDataType eDataType, String initialValue)
  {
    return (IParameter)super.createFromString(eDataType, initialValue);
  }

  public String convertParameterIdentificationToString(EDataType eDataType, Object instanceValue)
  {
    return super.convertToString(eDataType, instanceValue);
  }

  public IEnumParameters createIEnumParametersFromString(EDataType eDataType, String initialValue)
  {
    return (IEnumParameters)super.createFromString(eDataType, initialValue);
  }

  public String convertIEnumParametersToString(EDataType eDataType, Object instanceValue)
  {
    return super.convertToString(eDataType, instanceValue);
  }

  public IEnumErrorCode createIEnumErrorCodeFromString(EDataType eDataType, String initialValue)
  {
    return (IEnumErrorCode)super.createFromString(eDataType, initialValue);
  }

  public String convertIEnumErrorCodeToString(EDataType eDataType, Object instanceValue)
  {
    return super.convertToString(eDataType, instanceValue);
  }

  public ParameterType createParameterTypeFromString(EDataType eDataType, String initialValue)
  {

    return (ParameterType)super.createFromString(eDataType, initialValue);
  }

  public String convertParameterTypeToString(EDataType eDataType, Object instanceValue)
  {
    return super.convertToString(eDataType, instanceValue);
  }

  public ParameterPackageImpl getParameterPackage()
  {
    return (ParameterPackageImpl)getEPackage();
  }

  @Deprecated
  public static ParameterPackageImpl getPackage()
  {
    return ParameterPackageImpl.eINSTANCE;
  }

} //ParameterFactoryImpl
