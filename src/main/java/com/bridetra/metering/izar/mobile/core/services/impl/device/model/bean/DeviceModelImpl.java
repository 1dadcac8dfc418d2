/*
 * Holds the runtime model of one device. The command registry, static model, UI definition and
 * screen, identification and runtime data are plain fields. RAM data, annotations, bootstrap,
 * command listener and UI editing objects live in one DeviceModuleContext, which the instance owns
 * for its whole life. Listeners are kept in two places: profile listeners in a list, and model
 * listeners grouped per IParameterValue in a map, where a group is created the first time
 * something is added to it. Callers get unmodifiable views of these lists, so they see later
 * registrations but cannot change the lists themselves.
 */
package com.bridetra.metering.izar.mobile.core.services.impl.device.model.bean;

import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IDevice;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IUIDefinition;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.refresh.DeviceModelInfo;
import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IApplicationLayer;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.devicedata.IDeviceIdentification;
import com.bridetra.metering.izar.module.internal.iface.device.EnumDeviceModule;
import com.bridetra.metering.izar.module.internal.iface.device.annotations.IDeviceAnnotations;
import com.bridetra.metering.izar.module.internal.iface.device.common.AbstractBootstrap;
import com.bridetra.metering.izar.module.internal.iface.device.common.IDeviceCommandRegistry;
import com.bridetra.metering.izar.module.internal.iface.device.common.IDeviceModelListener;
import com.bridetra.metering.izar.module.internal.iface.device.common.IDeviceProfileListener;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;
import com.bridetra.metering.izar.module.internal.iface.device.identification.IDeviceRuntimeData;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IParameterValue;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api.IRamCache;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.util.IRamFactory;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.IScreen;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

import org.eclipse.emf.common.command.CommandStack;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Implementation of @link {@link IDeviceModelInternal}.
 *
 */
public final class DeviceModelImpl implements IDeviceModelInternal
{
  @Getter
  @Setter
  private IDeviceCommandRegistry commandRegistry;
  @Getter
  @Setter
  private EnumDeviceModule deviceModule;
  @Getter
  @Setter
  private IDeviceRuntimeData< ? extends IApplicationLayer, ?, ? extends Identifiable > deviceRuntimeData;
  @Getter
  @Setter
  private IDevice staticDeviceModel;
  @Getter
  @Setter
  private IUIDefinition uiDefinition;
  @Getter
  @Setter
  private IScreen runtimeUiScreen;
  @Getter
  @Setter
  private IDeviceIdentification deviceIdentification;
  /**
   * Created with the instance and never replaced. The delegating getters and setters below all go
   * through it, so what setRamData, setAnnotations or setRamCommandListener store is what the
   * matching getters later return.
   */
  @Getter( )
  private final DeviceModuleContext objectCache = new DeviceModuleContext( );
  /**
   * One cache per model instance, created at construction. It has no setter, so it cannot be
   * swapped.
   */
  @Getter
  private final IRamCache ramCache = IRamFactory.INSTANCE.createRamCache( );
  /**
   * Starts empty. Only addProfileListener adds to it, and nothing in this class removes entries.
   */
  @Getter( )
  private List< IDeviceProfileListener > profileListeners = new ArrayList<>( 0 );
  /**
   * Maps each parameter value to its listeners. The public setter lets callers replace the map or
   * set it to null, and the listener methods below then do nothing.
   */
  @Getter
  @Setter
  private Map< IParameterValue, List< IDeviceModelListener > > listenerMap = new HashMap< IParameterValue, List< IDeviceModelListener > >( );

  /**
   * Appends without a duplicate check, so registering the same listener twice makes it appear
   * twice in getProfileListeners.
   */
  public void addProfileListener ( IDeviceProfileListener listener )
  {
    profileListeners.add( listener );
  }

  /**
   * Creates the list for a value on first use. For example, addListener(a, v) followed by
   * addListener(b, v) leaves v -> [a, b]. Adding a again gives [a, b, a], because no duplicate
   * check is made.
   */
  @Override
  public void addListener( IDeviceModelListener listener, //
      IParameterValue forValue )
  {
    List< IDeviceModelListener > list;
    // If the map was set to null, the listener is silently dropped.
    if ( listenerMap != null )
    {
      if ( listenerMap.containsKey( forValue ) )
      {
        list = listenerMap.get( forValue );
      }
      else
      {
        list = new ArrayList< IDeviceModelListener >( );
        listenerMap.put( forValue, list );
      }
      list.add( listener );
    }
  }

  @Override
  public Map< Class< ? >, Object > getAdditionalObjectCache( )
  {
    return getObjectCache( ).getServicesByClass( );
  }

  @Override
  public IDeviceAnnotations getAnnotations( )
  {
    return getObjectCache( ).getAnnotations( );
  }

  @Override
  public IDeviceIdentification getDeviceIdentification ( )
  {
    return deviceIdentification;
  }

  @Override
  public EnumDeviceModule getDeviceModule ()
  {
    return deviceModule;
  }

  @Override
  public IDeviceRuntimeData< ? extends IApplicationLayer, ?, ? extends Identifiable > getDeviceRuntimeData ( )
  {
    return deviceRuntimeData;
  }

  @Override
  public IScreen getRuntimeUiScreen ( )
  {
    return runtimeUiScreen;
  }

  @Override
  public IDevice getStaticDeviceModel ()
  {
    return staticDeviceModel;
  }

  @Override
  public IDeviceCommandRegistry getCommandRegistry ( )
  {
    return commandRegistry;
  }

  /**
   * Returns an immutable empty list when the value is unknown or the map is null. Otherwise it
   * returns an unmodifiable view of the stored list, not a copy, so it reflects listeners added or
   * removed later.
   */
  @Override
  public List< IDeviceModelListener > getListeners( IParameterValue forValue )
  {
    List< IDeviceModelListener > result = Collections.< IDeviceModelListener > emptyList( );
    if ( listenerMap != null )
    {
      if ( listenerMap.containsKey( forValue ) )
      {
        result = listenerMap.get( forValue );
        result = Collections.unmodifiableList( result );
      }
    }
    return result;
  }

  @Override
  public DeviceModuleContext getObjectCache( )
  {
    return objectCache;
  }

  @Override
  public Class< ? extends IEnumParameters > getParametersEnumClass( )
  {
    return getObjectCache( ).getOtherEnumParametersClass( );
  }

  @Override
  public List< IDeviceProfileListener > getProfileListeners( )
  {
    // Read-only view of the live list; any attempt to modify it throws
    // UnsupportedOperationException.
    return Collections.unmodifiableList( profileListeners );
  }

  @Override
  public IRamCache getRamCache( )
  {
    return ramCache;
  }

  /**
   * Reads the DeviceModelInfo that setRamCommandListener stores in the context.
   */
  @Override
  public DeviceModelInfo getRamCommandListener( )
  {
    return getObjectCache( ).getDeviceModelInfo( );
  }

  @Override
  public Object getRamData( )
  {
    // Reads the context's primary slot, which setRamData fills.
    return getObjectCache( ).getPrimaryContext( );
  }

  @SuppressWarnings( "unchecked" )
  @Override
  public Class< ? extends IEnumParameters > getRamEnumClass( )
  {
    return getObjectCache( ).getEnumParametersClass( );
  }

  @Override
  public CommandStack getUiCommandStack( )
  {
    return getObjectCache( ).getCommandStack( );
  }

  @Override
  public EditingDomain getUiEditingDomain( )
  {
    return getObjectCache( ).getEditingDomain( );
  }

  /**
   * Removes only the first matching entry, so a listener added twice stays registered once. The
   * list for that value stays in the map even when it becomes empty.
   */
  @Override
  public void removeListener( IDeviceModelListener listener, //
      IParameterValue forValue )
  {
    if ( listenerMap != null )
    {
      final List< IDeviceModelListener > list = listenerMap.get( forValue );
      if ( list != null )
      {
        list.remove( listener );
      }
    }
  }

  @SuppressWarnings( {"unchecked"} )
  public void setAdditionalObjectCache( Object createObject )
  {
    // Stores the object in the context's tertiary slot.
    getObjectCache( ).setTertiaryContext( createObject );
  }

  public void setAnnotations( IDeviceAnnotations annotations )
  {
    getObjectCache( ).setAnnotations( annotations );
  }

  public void setBootstrap( AbstractBootstrap bootstrap )
  {
    getObjectCache( ).setBootstrap( bootstrap );
  }

  @Override
  public void setDeviceRuntimeData( //
      IDeviceRuntimeData< ? extends IApplicationLayer, ?, ? extends Identifiable > deviceRuntimeData )
  {
    // Plain field assignment; unlike the setters around it, this one does not touch the context.
    this.deviceRuntimeData = deviceRuntimeData;
  }

  @SuppressWarnings( "unchecked" )
  public void setRamData( Object ramData )
  {
    getObjectCache( ).setPrimaryContext( ramData );
  }

  public void setRamCommandListener( DeviceModelInfo ramCommandListener )
  {
    getObjectCache( ).setDeviceModelInfo( ramCommandListener );
  }

}
