/*
 * Selects M-Bus devices through two fixed filters and passes status, view, device description and
 * extended link layer work straight to the default interpreters the caller supplies. Its only own
 * logic is in interpretData, which runs the default data interpreter first and then edits that
 * result in place. It reads the current DATE_TIME value of the main measurement source; if one is
 * found, each history entry whose date recurs every year is given a new date built with that
 * reading's calendar, and DATE values are removed from every history entry. The filter list is
 * built once in the static block and shared by every call to initialize.
 */
package com.bridetra.metering.izar.module.device.plugins.mbus.sontex;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DatePoint;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DateTimePoint;
import com.bridetra.metering.izar.module.readout.api.v1r0.IReadoutDecryptSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.DeviceErrorDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.AbstractMeasurementData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.Measurement;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementDate;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementSource;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.DeviceDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.DeviceViewDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretCallable;
import com.bridetra.metering.izar.module.readout.api.v1r0.plugin.IDevicePluginSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.plugin.IMBusDevicePluginSPI;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * A Sontex M-Bus device plugin.
 * </p>
 * 
 */
public final class MBusDevicePluginSontexImpl extends IMBusDevicePluginSPI
{
 // members

  private static final Logger logger = LoggerFactory.getLogger(MBusDevicePluginSontexImpl.class);

  /**
   * Filled once in the static block and wrapped as unmodifiable, so every caller of initialize
   * gets the same list and cannot add or remove entries.
   */
  private static final List<DeviceFilterMBus> deviceFilters;

 // construction

  static
  {
    // Built locally and only published through deviceFilters after both entries are in place.
    final List<DeviceFilterMBus> filters = new LinkedList<DeviceFilterMBus>();

    {
      // Both filters use the same two-byte first value and a null third argument; they differ only
      // in the one-byte second value.
      filters.add(new DeviceFilterMBus(new HexString(new int[]{0xEE, 0x4D}), new HexString(new int[]{0x16}), null));
    }

    {
      filters.add(new DeviceFilterMBus(new HexString(new int[]{0xEE, 0x4D}), new HexString(new int[]{0x1B}), null));
    }

    // Wrapping after filling means any later add or remove through the shared list throws
    // UnsupportedOperationException.
    deviceFilters = Collections.unmodifiableList(filters);
  }

 // overrides

  @Override
  public
    final <F extends AbstractFrameDescMBus> List<DeviceErrorDesc> determineStatus(final AbstractReadingData<F, ISemanticValue> abstractReadingData,
                                                                                  final IDevicePluginSPI.AbstractDefaultStatusInterpreter<AbstractFrameDescMBus, ISemanticValue> abstractDefaultStatusInterpreter,
                                                                                  final IInterpretCallable... interpretCallableArgs)
  {
    // No device-specific status rules; the result is exactly what the default interpreter returns.
    return abstractDefaultStatusInterpreter.interpretStatus(abstractReadingData, interpretCallableArgs);
  }

  @Override
  public
    final <F extends AbstractFrameDescMBus> DeviceViewDesc getViewDesc(final AbstractReadingData<F, ISemanticValue> abstractReadingData,
                                                                 final IDevicePluginSPI.IDefaultViewDescGetter<AbstractFrameDescMBus, ISemanticValue> iDefaultViewDescGetter,
                                                                 final IInterpretCallable... interpretCallableArgs)
  {
    // The view description comes unchanged from the default getter.
    return iDefaultViewDescGetter.getViewDesc(abstractReadingData, interpretCallableArgs);
  }

  @Override
  public
    final List<DeviceFilterMBus> initialize()
  {
    // Returns the shared static list itself, so repeated calls return the same instance.
    return MBusDevicePluginSontexImpl.deviceFilters;
  }

  /**
   * The default interpretation must run first because the date rewrite and DATE removal below work
   * on the measurements it produces.
   */
  @Override
  public
    final <F extends AbstractFrameDescMBus> AbstractReadingData<F, ISemanticValue> interpretData(final AbstractReadingData<F, ISemanticValue> abstractReadingData,
                                                                                           final byte[] frameBuffer,
                                                                                           final int frameBufferTail,
                                                                                           final IReadoutDecryptSPI iReadoutDecryptSPI,
                                                                                           final IDevicePluginSPI.IDefaultDataInterpreter<AbstractFrameDescMBus, ISemanticValue> iDefaultDataInterpreter,
                                                                                           final IInterpretCallable... interpretCallableArgs)
  {
    // 1. interpret default data
    final AbstractReadingData<F, ISemanticValue> data = iDefaultDataInterpreter.interpretData(abstractReadingData, frameBuffer, frameBufferTail, iReadoutDecryptSPI, interpretCallableArgs);

    // 2. interpret device specific data
    final MeasurementSource measurementSource = data.getMainMeasurementSource();

    // 2.1 Get the date from the current values
    AbstractMeasurementData measurementData = data.getMeasurementsCurrent(measurementSource).getMeasurement(new SemanticValueMBus(SemanticValueMBus.EnumDescription.DATE_TIME).getUid());
    // Without a current DATE_TIME value nothing is changed: yearly history dates keep their form
    // and history DATE values stay in place.
    if (measurementData != null)
    {
      // 2.2 History dates marked as recurring every year are resolved against the current date
      logger.trace("Changing date for the device {}", measurementSource);
      // The DATE_TIME measurement is cast to MeasurementDate; its value supplies the calendar used
      // for every yearly history date in the loop.
      final DateTimePoint date = ((MeasurementDate)measurementData).getValue();
      final List<Measurement<ISemanticValue>> measurementsHistory = data.getMeasurementsHistory(measurementSource);
      // Each history entry is handled in two independent steps: a possible date rewrite, then a
      // possible DATE removal.
      for (final Measurement measurement : measurementsHistory)
      {
        final DateTimePoint measurementDate = measurement.getTimePoint();
        // Entries without a time point skip the rewrite but still reach the DATE removal below.
        if (measurementDate != null)
        {
          final DatePoint measurementDate2 = measurementDate.getDate();
          // Only dates flagged as every-year are rewritten; fixed dates are left untouched.
          if (measurementDate2.isEveryYear())
          {
            // update year
            measurementDate.setDate(new DatePoint(0,
                                                  measurementDate2.getMonth(),
                                                  measurementDate2.getDay(),
                                                  true,
                                                  false,
                                                  false,
                                                  date.toCalendar()));
          }
        }

        // Reuses measurementData, since the DATE_TIME value is no longer needed once date has been
        // read; here it looks up the DATE value inside the history entry.
        measurementData = measurement.getMeasurement(new SemanticValueMBus(SemanticValueMBus.EnumDescription.DATE).getUid());
        if (measurementData != null)
        {
          // remove date value from history
          logger.trace("Remove date for the device {}", measurementSource);
          // Removal happens whether or not the date was rewritten, and changes the entry in place.
          measurement.removeMeasurement(measurementData);
        }
      }
    }
    
    // This is the same object the default interpreter returned, now holding the in-place edits.
    return data;
  }

  @Override
  public
    final <F extends AbstractFrameDescMBus> DeviceDesc interpretDeviceDesc(final AbstractReadingData<F, ISemanticValue> abstractReadingData,
                                                                     final IDevicePluginSPI.IDefaultDeviceDescInterpreter<AbstractFrameDescMBus, ISemanticValue> iDefaultDeviceDescInterpreter,
                                                                     final IInterpretCallable... interpretCallableArgs)
  {
    // The device description comes unchanged from the default interpreter.
    return iDefaultDeviceDescInterpreter.interpretDeviceDesc(abstractReadingData, interpretCallableArgs);
  }

  @Override
  public
    final <F extends AbstractFrameDescMBus, S extends ISemanticValue> int interpretExtendedLinkLayer(final AbstractReadingData<F, S> abstractReadingData,
                                                                                               final byte[] frameBuffer,
                                                                                               final int frameBufferTail,
                                                                                               final int supportedControlFieldCI,
                                                                                               final IReadoutDecryptSPI iReadoutDecryptSPI,
                                                                                               final IMBusDevicePluginSPI.IDefaultExtendedLinkLayerInterpreter<S> iDefaultExtendedLinkLayerInterpreter)
  {
    // The int result is passed back as the default interpreter produced it, with no
    // Sontex-specific handling.
    return iDefaultExtendedLinkLayerInterpreter.interpretExtendedLinkLayer(abstractReadingData, frameBuffer, frameBufferTail, supportedControlFieldCI, iReadoutDecryptSPI);
  }
}
