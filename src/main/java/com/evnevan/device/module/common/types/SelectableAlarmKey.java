/*
 * Builds a selection key from a device error, passing the error's runtime class name as context,
 * its error code as name, and its severity then flag names as arguments to the superclass.
 */
package com.evnevan.device.module.common.types;

import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.DeviceErrorDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumErrorFlag;

import java.util.ArrayList;
import java.util.List;

/**
 * The Class SelectableAlarmKey.
 */
public class SelectableAlarmKey extends AbstractSelectionKey {

  /**
   * The severity name is always first, followed by one entry per error flag in iteration order.
   */
  private static String[] createArgs(final DeviceErrorDesc pErrorDesc) {
    final List<String> list = new ArrayList<>(10);
    list.add(pErrorDesc.getSeverity().name());
    for (final EnumErrorFlag iterator : pErrorDesc.getErrorFlags()) {
      list.add(iterator.name());
    }
    return list.toArray(new String[list.size()]);
  }

  private static String createContext(final DeviceErrorDesc pErrorDesc) {
    // This is the runtime class, so each subclass of the error description yields a different
    // context.
    return pErrorDesc.getClass().getName();

  }

  private static String createName(final DeviceErrorDesc pErrorDesc) {
    return pErrorDesc.getErrorCode();

  }

  public SelectableAlarmKey(final DeviceErrorDesc pErrorDesc) {
    // The helpers are static because only static calls may run before the superclass constructor.
    super(createContext(pErrorDesc), createName(pErrorDesc), createArgs(pErrorDesc));
  }

}
