/*
 * Models a screen of the UI runtime model as an EMF object with five features: tabs and
 * parameters, which are plain references; operations, which this screen contains; and two maps
 * from operation enums to device operations. Each feature's collection is created on the first
 * getter call and cached in its field. Reflective access (eGet, eSet, eUnset, eIsSet,
 * eInverseRemove) switches on the feature IDs 0 to 4 and goes through the same getters, so typed
 * and reflective callers share one list or map per feature.
 */
package com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.impl;

import com.bridetra.metering.izar.device.module.framework.devicemodel.api.EnumDeviceOperation;
import com.bridetra.metering.izar.module.internal.iface.device.common.IDeviceOperation;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IParameterValue;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.EnumDeviceDefaultOperation;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.IOperation;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.IScreen;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.ITab;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Screen</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.impl.ScreenImpl#getTabs <em>Tabs</em>}</li>
 *   <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.impl.ScreenImpl#getOperations <em>Operations</em>}</li>
 *   <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.impl.ScreenImpl#getParameters <em>Parameters</em>}</li>
 *   <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.impl.ScreenImpl#getDefaultOperations <em>Default Operations</em>}</li>
 *   <li>{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.impl.ScreenImpl#getSpecialOperations <em>Special Operations</em>}</li>
 * </ul>
 * </p>
 */
public class ScreenImpl extends EObjectImpl implements IScreen
{
  /**
   * The cached value of the '{@link #getTabs() <em>Tabs</em>}' reference list.
   * @see #getTabs()
   */
  protected EList<ITab> tabs;

  /**
   * The cached value of the '{@link #getOperations() <em>Operations</em>}' containment reference list.
   * @see #getOperations()
   */
  protected EList<IOperation> operations;

  /**
   * The cached value of the '{@link #getParameters() <em>Parameters</em>}' reference list.
   * @see #getParameters()
   */
  protected EList<IParameterValue> parameters;

  /**
   * The cached value of the '{@link #getDefaultOperations() <em>Default Operations</em>}' map.
   * @see #getDefaultOperations()
   */
  protected EMap<EnumDeviceDefaultOperation, IDeviceOperation> defaultOperations;

  /**
   * The cached value of the '{@link #getSpecialOperations() <em>Special Operations</em>}' map.
   * @see #getSpecialOperations()
   */
  protected EMap<EnumDeviceOperation, IDeviceOperation> specialOperations;

  /**
   * The feature IDs handed to the lists and maps below (0 to 4) are the ones the reflective
   * switches use, so they must stay aligned with this class.
   */
  @Override
  public EClass eStaticClass()
  {
    return UiPackageImpl.Literals.SCREEN;
  }

  @Override
  public List<ITab> getTabs()
  {
    // A null field means the feature was never touched, which eIsSet relies on to report it unset
    // without allocating.
    if (tabs == null)
    {
      // Non-containment list: adding a tab does not change the tab's container, and proxies are
      // resolved when read; ID 0 tags its notifications as the tabs feature.
      tabs = new EObjectResolvingEList<ITab>(ITab.class, this, 0);
    }
    return tabs;
  }

  @Override
  public List<IOperation> getOperations()
  {
    if (operations == null)
    {
      // Containment list: adding an operation makes this screen its container, and ID 1 is the
      // value eInverseRemove receives when that operation is moved elsewhere.
      operations = new EObjectContainmentEList.Resolving<IOperation>(IOperation.class, this, 1);
    }
    return operations;
  }

  @Override
  public List<IParameterValue> getParameters()
  {
    if (parameters == null)
    {
      // Same kind of plain reference list as tabs, under ID 2.
      parameters = new EObjectResolvingEList<IParameterValue>(IParameterValue.class, this, 2);
    }
    return parameters;
  }

  @Override
  public Map<EnumDeviceDefaultOperation, IDeviceOperation> getDefaultOperations()
  {
    if (defaultOperations == null)
    {
      // Entries are stored as EnumDeviceDefaultOperationToIDeviceOperationImpl objects of the
      // given entry EClass and are contained by this screen under ID 3.
      defaultOperations = new EcoreEMap<EnumDeviceDefaultOperation,IDeviceOperation>(UiPackageImpl.Literals.ENUM_DEVICE_DEFAULT_OPERATION_TO_IDEVICE_OPERATION, EnumDeviceDefaultOperationToIDeviceOperationImpl.class, this, 3);
    }
    // Callers get a java.util.Map view backed by the EMap, so a put through it changes the entry
    // list and fires notifications.
    return defaultOperations.map();
  }

  @Override
  public Map<EnumDeviceOperation, IDeviceOperation> getSpecialOperations()
  {
    if (specialOperations == null)
    {
      // Same structure as the default operations map, with EnumDeviceOperation keys under ID 4.
      specialOperations = new EcoreEMap<EnumDeviceOperation,IDeviceOperation>(UiPackageImpl.Literals.ENUM_DEVICE_OPERATION_TO_IDEVICE_OPERATION, EnumDeviceOperationToIDeviceOperationImpl.class, this, 4);
    }
    return specialOperations.map();
  }

  // Feature IDs: 0 = tabs, 1 = operations, 2 = parameters, 3 = defaultOperations, 4 = specialOperations
  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
  {
    // Only operations and the two maps contain objects, so only IDs 1, 3 and 4 detach here; tabs
    // and parameters fall through to the superclass.
    switch (featureID)
    {
      case 1:
        return ((InternalEList<?>)getOperations()).basicRemove(otherEnd, msgs);
      case 3:
        // The cast to InternalMapView reaches the EMap behind the view, whose entry list can drop
        // an entry without echoing the inverse call back.
        return ((InternalEList<?>)((EMap.InternalMapView<EnumDeviceDefaultOperation, IDeviceOperation>)getDefaultOperations()).eMap()).basicRemove(otherEnd, msgs);
      case 4:
        return ((InternalEList<?>)((EMap.InternalMapView<EnumDeviceOperation, IDeviceOperation>)getSpecialOperations()).eMap()).basicRemove(otherEnd, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType)
  {
    // The resolve flag is not used here because the lists resolve proxies themselves.
    switch (featureID)
    {
      case 0:
        return getTabs();
      case 1:
        return getOperations();
      case 2:
        return getParameters();
      case 3:
        // With coreType true the EMap entry list is returned instead of the Map view, giving
        // reflective callers the entries themselves.
        if (coreType) return ((EMap.InternalMapView<EnumDeviceDefaultOperation, IDeviceOperation>)getDefaultOperations()).eMap();
        else return getDefaultOperations();
      case 4:
        if (coreType) return ((EMap.InternalMapView<EnumDeviceOperation, IDeviceOperation>)getSpecialOperations()).eMap();
        else return getSpecialOperations();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @Override
  public void eSet(int featureID, Object newValue)
  {
    // Every list case replaces the whole content: clear, then add all; a newValue that is not a
    // Collection fails with ClassCastException.
    switch (featureID)
    {
      case 0:
        getTabs().clear();
        getTabs().addAll((Collection<? extends ITab>)newValue);
        return;
      case 1:
        // Clearing operations first detaches the old ones, so for example setting [A, B] over [C]
        // leaves C with no container.
        getOperations().clear();
        getOperations().addAll((Collection<? extends IOperation>)newValue);
        return;
      case 2:
        getParameters().clear();
        getParameters().addAll((Collection<? extends IParameterValue>)newValue);
        return;
      // The EMap's entry list is a Setting, so set hands newValue to it to replace the map's
      // contents.
      case 3:
        ((EStructuralFeature.Setting)((EMap.InternalMapView<EnumDeviceDefaultOperation, IDeviceOperation>)getDefaultOperations()).eMap()).set(newValue);
        return;
      case 4:
        ((EStructuralFeature.Setting)((EMap.InternalMapView<EnumDeviceOperation, IDeviceOperation>)getSpecialOperations()).eMap()).set(newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID)
  {
    // Unset clears rather than nulling the field, which eIsSet still reads as unset because the
    // collection is empty.
    switch (featureID)
    {
      case 0:
        getTabs().clear();
        return;
      case 1:
        getOperations().clear();
        return;
      case 2:
        getParameters().clear();
        return;
      case 3:
        getDefaultOperations().clear();
        return;
      case 4:
        getSpecialOperations().clear();
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID)
  {
    // Fields are read directly instead of via getters so a check never creates a collection; an
    // empty collection counts as unset.
    switch (featureID)
    {
      case 0:
        return tabs != null && !tabs.isEmpty();
      case 1:
        return operations != null && !operations.isEmpty();
      case 2:
        return parameters != null && !parameters.isEmpty();
      case 3:
        return defaultOperations != null && !defaultOperations.isEmpty();
      case 4:
        return specialOperations != null && !specialOperations.isEmpty();
    }
    // IDs outside 0 to 4 belong to the superclass.
    return super.eIsSet(featureID);
  }

} //ScreenImpl
